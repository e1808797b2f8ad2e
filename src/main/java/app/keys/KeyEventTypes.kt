@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.keys

import androidx.compose.ui.input.key.KeyEventType

/** KeyEventType.equals-impl0: whether [type] is the type of value [value] (2 = KeyDown). */
object KeyEventTypes {
    @JvmStatic fun equal(type: KeyEventType, value: Int): Boolean = type == KeyEventType(value)
}
