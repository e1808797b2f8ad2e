@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o0

/** compose-ui's SemanticsNodeWithAdjustedBounds under R8's name. */
typealias G0_2 = androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
