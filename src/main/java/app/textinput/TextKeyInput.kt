/*
 * Wraps foundation's internal TextFieldKeyInput and exposes its members under the names callers
 * use. Internal members are read directly. Private fields and the private apply method are reached
 * by reflection on each access. SelectionState wraps the prepared-selection state so its cached x
 * can be read and written.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.textinput

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import java.lang.reflect.Field

/** A library object's private field [name], opened. */
internal fun Any.declaredField(name: String): Field = javaClass.getDeclaredField(name).apply { isAccessible = true }

/** foundation's TextFieldKeyInput (internal there, so wrapped), with its members as the callers name them. */
class TextKeyInput(val input: TextFieldKeyInput) {
    /**
     * Each access looks up and opens the field again, searching only the object's own class. A
     * missing name throws NoSuchFieldException.
     */
    val deadKeyCombiner get() = input.declaredField("keyCombiner").get(input) as DeadKeyCombiner
    /**
     * Each access builds a new wrapper. It holds the library state object itself, so writes
     * through it reach the library.
     */
    val selectionState get() = SelectionState(input.preparedSelectionState)
    val editable get() = input.editable
    val keyMapping get() = input.declaredField("keyMapping").get(input) as KeyMapping
    val fieldState get() = input.state
    val textValue get() = input.value
    val offsetMapping get() = input.offsetMapping
    val onValueChange get() = input.declaredField("onValueChange").get(input) as (TextFieldValue) -> Unit
    val undoManager get() = input.undoManager

    /** The private apply(commands). */
    fun applyCommands(commands: List<EditCommand>) {
        // Looks up apply(List) on every call. Any exception from apply arrives wrapped in an
        // InvocationTargetException.
        input.javaClass.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }.invoke(input, commands)
    }

    /** TextPreparedSelectionState (internal there, so wrapped). */
    class SelectionState(val state: TextPreparedSelectionState) {
        /**
         * Reads and writes pass straight through to the wrapped library state.
         */
        var cachedX: Float?
            get() = state.cachedX
            set(value) { state.cachedX = value }
    }
}
