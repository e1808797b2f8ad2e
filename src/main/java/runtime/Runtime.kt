/*
 * Thin forwarders with fixed, readable names for code that holds a Composer itself. Neither
 * Composables nor ComposeHelpers keeps any state. Each function passes its arguments on unchanged
 * and in order. disposableEffect also wraps the DisposableEffect call in callComposable together
 * with the given composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import app.compose.callComposable

/** invalidApplier, Updater.set and DisposableEffect. */
object Composables {
    fun invalidApplier() = G.s_2.G()

    fun <T, V> setNodeValue(composer: Composer, setter: T.(V) -> Unit, value: V) = G.s_2.S(composer, setter, value)

    /**
     * The key and the effect go to DisposableEffect as given, so the effect runs again only when
     * key differs from the previous composition's.
     */
    fun disposableEffect(key: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) =
        callComposable(composer) { DisposableEffect(key, effect) }
}

/** The outlines of an inlined Layout (G.m_2) under readable names. */
object ComposeHelpers {
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) = G.m_2.r(hash, composer, value, setter)

    fun materialize(changed: Int, materializer: (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int) =
        G.m_2.s(changed, materializer, updater, composer, key)

    fun endLayout(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) = G.m_2.v(composer, a, b, c, d)
}
