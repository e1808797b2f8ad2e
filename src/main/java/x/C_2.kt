@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x

/** foundation's text Handle enum under R8's name. */
typealias C_2 = androidx.compose.foundation.text.Handle
