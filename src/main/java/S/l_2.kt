package S

import androidx.compose.ui.Modifier

/** Modifier.Companion under R8's name: c = the empty Modifier. */
object l_2 {
    @JvmField val c: Modifier = Modifier
}
