package app.ui

import androidx.compose.ui.unit.Density

/**
 * size goes through X1.a_2.x, and the second component is always 0.
 */
class DpLambda(val size: Float) : Function1<Density, H0.i_2> {
    override fun invoke(it: Density): H0.i_2 = H0.i_2(X1.a_2.a(X1.a_2.x(size), 0))
}
