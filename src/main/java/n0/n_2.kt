package n0

/** DelegatingNode under R8's name. */
typealias n_2 = androidx.compose.ui.node.DelegatingNode
