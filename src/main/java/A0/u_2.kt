package A0

import androidx.compose.ui.text.font.FontFamily

/** FontFamily.Companion under R8's name: c = Monospace. */
object u_2 {
    @JvmField val c: FontFamily = FontFamily.Monospace
}
