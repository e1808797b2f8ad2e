package u

/** The bring-into-view node under R8's name, as the DelegatableNode whose coordinates it reads. */
typealias g_2 = androidx.compose.ui.node.DelegatableNode
