/*
 * Gives the app plain entry points into Material3: button size values, TextButton,
 * ProvideTextStyle, a graphics-layer alpha block, shape tokens and the colour-scheme local. Each
 * call takes its Composer and flag arguments explicitly, and composable work runs inside
 * callComposable with that composer. The suppressions let the file reach internal material3 and
 * runtime members. IndicatorLayerBlock needs alphaState to hold a Number.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.TextStyle
import app.compose.callComposable

/** ButtonDefaults.MinWidth / MinHeight in dp. */
object ButtonSizes {
    /**
     * The Dp's value is its plain number of dp, so callers get a Float rather than a Dp.
     */
    @JvmField val minWidth = ButtonDefaults.MinWidth.value
    @JvmField val minHeight = ButtonDefaults.MinHeight.value
}

/** TextButton(onClick, content) in compiled form ($default 510: every other parameter default). */
object Buttons {
    /**
     * Only onClick and content reach TextButton, and the other slots take TextButton's defaults.
     * content must be a ComposableLambda, because it is cast and called with the button's RowScope
     * as its receiver.
     */
    fun textButton(onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, source: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        callComposable(composer) { TextButton({ onClick() }) { (content as androidx.compose.runtime.internal.ComposableLambda)(this, currentComposer, 0) } }
}

/** ProvideTextStyle(style, content) in compiled form. */
object TextStyleProvider {
    /**
     * content runs with the current composer and a changed value of 0.
     */
    fun provide(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        callComposable(composer) { ProvideTextStyle(style) { content(currentComposer, 0) } }
}

/** The indicator's graphicsLayer block: { alpha = alphaState.value }. */
fun IndicatorLayerBlock(alphaState: State<Any?>, kind: Int): (Any?) -> Any? = { (it as GraphicsLayerScope).alpha = (alphaState.value as Number).toFloat() }

/** ShapeKeyTokens (unboxed to ordinal + 1).value */
object ShapeTokens {
    /**
     * token is the ordinal plus one, so 1 picks entries[0]; 0, or anything past the entry count,
     * throws IndexOutOfBoundsException.
     */
    fun shapeFor(token: Int, composer: Composer) = callComposable(composer) { ShapeKeyTokens.entries[token - 1].value }
}

/** LocalColorScheme */
object ColorPalettes {
    /**
     * A CompositionLocal of the ColorScheme, readable inside composition.
     */
    @JvmField val localPalette = LocalColorScheme
}
