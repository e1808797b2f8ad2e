@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package W

/** compose-ui's FocusTargetNode under R8's name. */
typealias n_2 = androidx.compose.ui.focus.FocusTargetNode
