/*
 * Holds the arguments of one of three composable calls and replays that call on invoke, passing
 * changed OR 1 through s_2.U. Each public constructor fixes kind and what first and second hold,
 * and invoke casts them back by kind.
 */
package app.compose

import G.s_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import o.L_2

import z.P_2
import z.c0_2

/** Restart callback that composes one of three composables again; [kind] picks which. */
class DispatchingComposable private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val flag: Boolean,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 1 passes modifier and action on to P_2.e.
     */
    constructor(modifier: Modifier, action: L_2, flag: Boolean, changed: Int) : this(1, modifier, action, flag, changed)

    constructor(title: String, flag: Boolean, content: ComposableLambda, changed: Int) : this(0, title, content, flag, changed)

    /**
     * Kind 2 puts value in first and state in second, so the slot order differs from the parameter
     * order; any kind besides 0 and 1 goes to P_2.g.
     */
    constructor(flag: Boolean, value: ResolvedTextDirection, state: c0_2, changed: Int) : this(2, value, state, flag, changed)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val changedFlags = s_2.U(changed or 1)
                CollapsibleSection(first as String, flag, second as ComposableLambda, composer, changedFlags)
            }
            1 -> {
                val changedFlags = s_2.U(changed or 1)
                P_2.e(first as Modifier, second as L_2, flag, composer, changedFlags)
            }
            else -> {
                val changedFlags = s_2.U(changed or 1)
                P_2.g(flag, first as ResolvedTextDirection, second as c0_2, composer, changedFlags)
            }
        }
    }
}
