/*
 * Wraps foundation's internal TextFieldPreparedSelection so code outside the library can pass it
 * around. The inner object is built from the value, the offset mapping, the optional layout and
 * the unwrapped selection state.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.selection

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.textinput.TextKeyInput

/** foundation's TextFieldPreparedSelection (internal there, so wrapped). */
class PreparedSelection(value: TextFieldValue, offsetMapping: OffsetMapping, layout: TextLayoutResultProxy?, state: TextKeyInput.SelectionState) {
    /**
     * Built once per wrapper. KeyCommandAction hands this object to the library block.
     */
    val prepared = TextFieldPreparedSelection(value, offsetMapping, layout, state.state)
    /**
     * Read on each access, so it shows any change made to the prepared selection.
     */
    val selection get() = prepared.selection
    val text get() = prepared.annotatedString.text
}
