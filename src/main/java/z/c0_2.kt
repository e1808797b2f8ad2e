@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package z

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/** foundation's TextFieldSelectionManager under its short name (internal there, so wrapped). */
class c0_2(@JvmField val manager: TextFieldSelectionManager)
