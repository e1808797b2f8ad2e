package Y

/** Compose's Color under R8's name. */
typealias s_2 = androidx.compose.ui.graphics.Color
