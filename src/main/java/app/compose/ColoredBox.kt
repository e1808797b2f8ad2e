package app.compose

import G.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restart callback that composes the colored box again with the same arguments. */
class ColoredBox(val filled: Boolean, val color: Long, val modifier: Modifier, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // ORs 1 into changed; the flags passed to invoke are not used.
        val changedFlags = s_2.U(changed or 1)
        StatusDot(filled, color, modifier, composer, changedFlags)
    }
}
