@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z

/** foundation's SelectionManager under R8's name. */
typealias N_2 = androidx.compose.foundation.text.selection.SelectionManager
