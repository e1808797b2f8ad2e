/*
 * Builds, for a key command number, a block that runs the foundation library's own key-command
 * handler on a PreparedSelection. The returned function unwraps each PreparedSelection to the
 * TextFieldPreparedSelection the library block expects.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.runtime

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import app.selection.PreparedSelection
import app.textinput.TextKeyInput
import kotlin.jvm.internal.Ref

/** TextFieldKeyInput.process's commandExecutionContext block for key command [command] (KeyCommand ordinal + 1): the library's own lambda. */
fun KeyCommandAction(command: Int, input: TextKeyInput, consumed: Ref.BooleanRef): (PreparedSelection) -> Unit {
    // command is one-based: 1 maps to KeyCommand.entries[0], so 0 or a number above the entry
    // count throws. single() throws unless the class has exactly one constructor. The consumed Ref
    // is handed over as the same object.
    val block = Class.forName("androidx.compose.foundation.text.TextFieldKeyInput\$process\$2").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(KeyCommand.entries[command - 1], input.input, consumed) as (TextFieldPreparedSelection) -> Unit
    // Each call passes the wrapper's prepared field, so callers never touch the internal type.
    return { block(it.prepared) }
}
