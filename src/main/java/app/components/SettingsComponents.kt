/*
 * Draws small settings rows as plain functions that take the composer and changed flags last, each
 * running its body through callComposable; none of them reads changed. They keep no state: values
 * come in as arguments and actions go out through the callbacks, so the caller owns every toggled
 * value.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiKeyInfo

/** The settings cards' rows, in the compiled form their callers use (composer and changed flags last). */
object SettingsComponents {
    fun sectionHeader(onRefresh: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        TextButton(onClick = onRefresh) { Text(stringResource(R.string.action_refresh)) }
    }

    fun apiKeyItem(info: ApiKeyInfo, onRevoke: () -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // Shows the name, the key prefix with an ellipsis, and the scopes joined by commas,
            // e.g. name "ci", prefix "ab12", scopes [send, read] gives "ci · ab12… · send, read".
            // weight(1f) gives the text the width the revoke button leaves.
            Text("${info.name} · ${info.prefix}… · ${info.scopes.joinToString()}", Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onRevoke) { Text(stringResource(R.string.settings_api_key_revoke)) }
        }
    }

    fun toggleRow(label: String, checked: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(label)
            // The switch shows checked as passed in and moves only when the caller passes back the
            // new value after onToggle.
            Switch(checked, onToggle)
        }
    }

    fun compactToggle(label: String, checked: Boolean, onToggle: (Boolean) -> Unit, composer: Composer, changed: Int) = callComposable(composer) {
        // Unlike toggleRow this row takes only its content's width, with the checkbox first and
        // the label after it in the small body style.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, onToggle)
            Text(label, style = MaterialTheme.typography.bodySmall)
        }
    }
}
