@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package androidx.compose.foundation.text

/** The legacy text field's state under its older name (LegacyTextFieldState in this Compose). */
typealias TextFieldState = LegacyTextFieldState
