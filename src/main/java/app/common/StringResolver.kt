/*
 * Runs a string lookup and a labelled text field as plain functions that take a Composer, each
 * through callComposable.
 */
package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.callComposable

object StringResolver {
    /** stringResource(id) */
    fun resolve(id: Int, composer: Composer): String = callComposable(composer) { stringResource(id) }

    /** A labelled value to read and copy; typing does not change it. */
    fun valueField(label: String, value: String, composer: Composer, changedFlags: Int, completeChanged: Int, readOnly: Boolean = false) =
        callComposable(composer) {
            // With a no-op onValueChange, typing is dropped and the field keeps showing value,
            // even with readOnly left false.
            OutlinedTextField(value, {}, Modifier.fillMaxWidth(), readOnly = readOnly, label = { Text(label) })
        }
}
