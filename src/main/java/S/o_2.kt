package S

/** Compose's Modifier under R8's name. */
typealias o_2 = androidx.compose.ui.Modifier
