@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o0

/** compose-ui's AndroidComposeView (the Owner) under R8's name. */
typealias u_2 = androidx.compose.ui.platform.AndroidComposeView
