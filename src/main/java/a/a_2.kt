package a

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** R8's merged statics (library members only): Rect(offset, size), coerceAtMost, coerceIn. */
object a_2 {
    /** Rect(offset, size) */
    @JvmStatic fun h(offset: Offset, size: Size): Rect = Rect(offset, size)

    /** Float.coerceAtMost(max) */
    @JvmStatic fun p(value: Float, max: Float): Float = value.coerceAtMost(max)

    /** Float.coerceIn(min, max) */
    @JvmStatic fun r(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Int.coerceIn(min, max) */
    @JvmStatic fun s(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
