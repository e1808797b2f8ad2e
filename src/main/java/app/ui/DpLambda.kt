package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * size is rounded to the nearest Int, and the second component is always 0.
 */
class DpLambda(val size: Float) : Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset = IntOffset(size.roundToInt(), 0)
}
