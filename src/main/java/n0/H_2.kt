@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n0

/** compose-ui's MeasurePassDelegate under R8's name. */
typealias H_2 = androidx.compose.ui.node.LayoutNodeLayoutDelegate.MeasurePassDelegate
