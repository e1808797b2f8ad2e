package app.compose

import G.q_2
import G.s_2

import S.o_2

import o.L_2

import t1.D_2

import z.P_2
import z.c0_2

/** Restart callback that composes one of three composables again; [kind] picks which. */
class DispatchingComposable private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val flag: Boolean,
    val changed: Int
) : Function2<q_2, Int, Unit> {
    constructor(modifier: o_2, action: L_2, flag: Boolean, changed: Int) : this(1, modifier, action, flag, changed)

    constructor(title: String, flag: Boolean, content: O.a_2, changed: Int) : this(0, title, content, flag, changed)

    constructor(flag: Boolean, value: G0.h_2, state: c0_2, changed: Int) : this(2, value, state, flag, changed)

    override fun invoke(composer: q_2, flags: Int) {
        when (kind) {
            0 -> {
                // Every branch ORs 1 into the stored changed flags; the flags passed to invoke are
                // ignored.
                val changedFlags = s_2.U(changed or 1)
                D_2.a(first as String, flag, second as O.a_2, composer, changedFlags)
            }
            1 -> {
                val changedFlags = s_2.U(changed or 1)
                P_2.e(first as o_2, second as L_2, flag, composer, changedFlags)
            }
            else -> {
                val changedFlags = s_2.U(changed or 1)
                P_2.g(flag, first as G0.h_2, second as c0_2, composer, changedFlags)
            }
        }
    }
}
