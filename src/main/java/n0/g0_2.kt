package n0

/** SemanticsModifierNode under R8's name. */
typealias g0_2 = androidx.compose.ui.node.SemanticsModifierNode
