package app.ui

/**
 * size goes through X1.a_2.x, and the second component is always 0.
 */
class DpLambda(val size: Float) : Function1<H0.b_2, H0.i_2> {
    override fun invoke(it: H0.b_2): H0.i_2 = H0.i_2(X1.a_2.a(X1.a_2.x(size), 0))
}
