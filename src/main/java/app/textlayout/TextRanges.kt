/*
 * Compares two TextRange values by equality under a static name.
 */
package app.textlayout

import androidx.compose.ui.text.TextRange

/** TextRange.equals-impl0. */
object TextRanges {
    @JvmStatic fun equal(a: TextRange, b: TextRange): Boolean = a == b
}
