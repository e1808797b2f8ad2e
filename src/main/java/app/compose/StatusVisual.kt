/*
 * Pairs a label, an optional glyph and a color; symbol just returns glyph.
 */
package app.compose

import androidx.compose.ui.graphics.Color

data class StatusVisual(val label: String, val glyph: String?, val color: Color) {
    val symbol: String? get() = glyph
}
