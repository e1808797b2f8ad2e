package app.compose

import G.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import t1.D_2

/** Restart callback that composes [label] with [content] again; [kind] picks the composable. */
class ContentWrapper(val label: String, val content: ComposableLambda, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Kind 0 goes to D_2.e and every other value to a.a_2.d; both OR 1 into changed.
        when (kind) {
            0 -> {
                val changedFlags = s_2.U(changed or 1)
                D_2.e(label, content, composer, changedFlags)
            }
            else -> {
                val changedFlags = s_2.U(changed or 1)
                a.a_2.d(label, content, composer, changedFlags)
            }
        }
    }
}
