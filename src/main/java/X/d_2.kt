package X

/** Compose's geometry Rect under R8's name. */
typealias d_2 = androidx.compose.ui.geometry.Rect
