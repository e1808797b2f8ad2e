@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o0

/** compose-ui's AndroidComposeViewAccessibilityDelegateCompat under R8's name. */
typealias I_2 = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
