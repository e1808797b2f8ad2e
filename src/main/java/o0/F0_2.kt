@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o0

/** compose-ui's ScrollObservationScope under R8's name. */
typealias F0_2 = androidx.compose.ui.platform.ScrollObservationScope
