@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n0

/** compose-ui's TailModifierNode under R8's name. */
typealias h0_2 = androidx.compose.ui.node.TailModifierNode
