package v0

import androidx.compose.ui.text.TextRange

/** TextRange's statics under R8's name. */
object x_2 {
    /** equals-impl0 */
    @JvmStatic fun a(a: TextRange, b: TextRange): Boolean = a == b
}
