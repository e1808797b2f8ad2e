package a

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.compose.ContentWrapper
import app.compose.LabelContent

/** R8's merged statics: Rect(offset, size), coerceAtMost, coerceIn, and the app's plain labelled section. */
object a_2 {
    /** [label] above [content] (LabelContent), restarted through ContentWrapper. */
    @JvmStatic fun d(label: String, content: ComposableLambda, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1_771_000_003)
        LabelContent(label, content, 1)(c, changed)
        c.endRestartGroup()?.updateScope(ContentWrapper(label, content, changed, 1))
    }

    /** Rect(offset, size) */
    @JvmStatic fun h(offset: Offset, size: Size): Rect = Rect(offset, size)

    /** Float.coerceAtMost(max) */
    @JvmStatic fun p(value: Float, max: Float): Float = value.coerceAtMost(max)

    /** Float.coerceIn(min, max) */
    @JvmStatic fun r(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Int.coerceIn(min, max) */
    @JvmStatic fun s(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
