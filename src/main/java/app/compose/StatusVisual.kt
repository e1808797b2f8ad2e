package app.compose

import Y.s_2

/**
 * glyph may be null; label and color are always required.
 */
data class StatusVisual(val label: String, val glyph: String?, val color: s_2) {
    val symbol: String? get() = glyph
}
