package H0

/** Compose's Density under R8's name. */
typealias b_2 = androidx.compose.ui.unit.Density
