package app.compose

import G.s_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Restart callback that composes [label] with [content] again; [kind] picks the composable. */
class ContentWrapper(val label: String, val content: ComposableLambda, val changed: Int, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Kind 0 goes to TitledSection, any other to LabelledSection; both OR 1 into changed.
        when (kind) {
            0 -> {
                val changedFlags = s_2.U(changed or 1)
                TitledSection(label, content, composer, changedFlags)
            }
            else -> {
                val changedFlags = s_2.U(changed or 1)
                LabelledSection(label, content, composer, changedFlags)
            }
        }
    }
}
