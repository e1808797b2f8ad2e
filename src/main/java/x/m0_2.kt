@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x

/** foundation's LegacyTextFieldState under R8's name. */
typealias m0_2 = androidx.compose.foundation.text.LegacyTextFieldState
