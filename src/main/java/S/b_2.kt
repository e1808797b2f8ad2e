package S

import androidx.compose.ui.Alignment

/** Alignment.Companion under R8's name: c = TopStart, s = CenterVertically, u = Start. */
object b_2 {
    @JvmField val c: Alignment = Alignment.TopStart
    @JvmField val s: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val u: Alignment.Horizontal = Alignment.Start
}
