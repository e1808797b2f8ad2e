package S

/** Modifier.Node under R8's name. */
typealias n_2 = androidx.compose.ui.Modifier.Node
