package app.compose

import G.q_2
import G.s_2
import S.o_2
import u1.u_2

/** Restart callback that composes the colored box again with the same arguments. */
class ColoredBox(val filled: Boolean, val color: Long, val modifier: o_2, val changed: Int) : Function2<q_2, Int, Unit> {
    override fun invoke(composer: q_2, flags: Int) {
        // ORs 1 into changed; the flags passed to invoke are not used.
        val changedFlags = s_2.U(changed or 1)
        u_2.g(filled, color, modifier, composer, changedFlags)
    }
}
