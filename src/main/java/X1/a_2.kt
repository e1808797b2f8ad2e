@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package X1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** R8's merged statics: IntOffset(x, y), Offset(x, y) (packed) and roundToInt. */
object a_2 {
    @JvmStatic fun a(x: Int, y: Int): Long = IntOffset(x, y).packedValue

    @JvmStatic fun e(x: Float, y: Float): Long = Offset(x, y).packedValue

    @JvmStatic fun x(value: Float): Int = value.roundToInt()
}
