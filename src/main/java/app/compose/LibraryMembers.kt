@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

package app.compose

import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle

// Short member names on library types, for this package's callers (an extension is seen without import only in its own package).

/** Composer.skipping */
internal fun Composer.B(): Boolean = skipping

/** Composer.skipToGroupEnd() */
internal fun Composer.P() = skipToGroupEnd()

/** Composer.startReplaceableGroup(key) */
internal fun Composer.U(key: Int) = startReplaceableGroup(key)

/** Composer.compoundKeyHash */
internal val Composer.P: Int get() = compoundKeyHash

/** Composer.currentCompositionLocalMap */
internal fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.applier */
internal val Composer.a: Applier<*> get() = applier

/** Composer.startReusableNode() */
internal fun Composer.X() = startReusableNode()

/** Composer.inserting */
internal val Composer.O_3: Boolean get() = inserting

/** Composer.createNode(factory) */
internal fun <T> Composer.o(factory: () -> T) = createNode(factory)

/** Composer.useNode() */
internal fun Composer.j0() = useNode()

/** Composer.rememberedValue() */
internal fun Composer.K(): Any? = rememberedValue()

/** Composer.updateRememberedValue(value) */
internal fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** Composer.consume(key) */
internal fun <T> Composer.m(key: CompositionLocal<T>): T = consume(key)

/** ComposerImpl.end(isNode): endNode() for a node, else endReplaceableGroup() */
internal fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** Typography.titleMedium */
internal val Typography.h: TextStyle get() = titleMedium

/** Typography.bodyMedium */
internal val Typography.k: TextStyle get() = bodyMedium

/** State.value */
internal fun <T> State<T>.getValue(): T = value

/** MutableState.value = value */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Color(color).copy(alpha = alpha) on packed colours */
internal fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** DrawScope.size */
internal fun DrawScope.h(): Size = size

/** drawCircle(color, radius) on [scope], as its $default form with mask 124 (center, alpha, style, colorFilter, blendMode default) */
internal fun DrawScope.Companion.m(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
    scope.drawCircle(Color(color.toULong()), radius)

/** CacheDrawScope.cacheParams */
internal val CacheDrawScope.c: BuildDrawCacheParams get() = cacheParams

/** BuildDrawCacheParams.size */
internal fun BuildDrawCacheParams.h(): Size = size

/** CacheDrawScope.onDrawWithContent(block) */
internal fun CacheDrawScope.a(block: (ContentDrawScope) -> Unit): DrawResult = onDrawWithContent(block)
