/*
 * Wraps the foundation's lazy-layout item content factory. Callers get ItemProvider-wrapped
 * providers, the factory's saveable state holder and a measure scope, and the file defines its own
 * cached-item record.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package lazylayout

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.reflect.field
import lazyitems.ItemProvider

/** LazyLayoutItemContentFactory (experimental there, so wrapped), with the members the callers use. */
@OptIn(ExperimentalFoundationApi::class)
class ItemContentFactory(val factory: LazyLayoutItemContentFactory) {
    /**
     * Each call wraps the factory's current provider in a new ItemProvider, and nothing is cached
     * between calls.
     */
    val itemProvider: () -> Any = { ItemProvider(factory.itemProvider.invoke()) }
    /**
     * Each read looks up the private field named saveableStateHolder through app.reflect.field and
     * casts the result.
     */
    val saveableStateHolder get() = factory.field("saveableStateHolder").get(factory) as SaveableStateHolder
}

/** LazyLayoutMeasureScopeImpl(itemContentFactory, subcomposeMeasureScope) */
@OptIn(ExperimentalFoundationApi::class)
fun LazyMeasureScope(factory: ItemContentFactory, scope: SubcomposeMeasureScope): Any = LazyLayoutMeasureScopeImpl(factory.factory, scope)

/** LazyLayoutItemContentFactory.CachedItemContent (private there): own, with the members the callers use. */
class CachedItemContent(val key: Any, var lastKnownIndex: Int) {
    // effects.CachedContentDisposer sets this back to null when the item's DisposableEffect is
    // disposed.
    var content: Any? = null
}
