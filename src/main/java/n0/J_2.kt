@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n0

/** compose-ui's LayoutNodeLayoutDelegate under R8's name. */
typealias J_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate
