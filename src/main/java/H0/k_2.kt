package H0

/** IntSize under R8's name. */
typealias k_2 = androidx.compose.ui.unit.IntSize
