package X

/** Offset under R8's name. */
typealias c_2 = androidx.compose.ui.geometry.Offset
