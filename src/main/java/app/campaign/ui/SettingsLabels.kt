/*
 * Keeps each settings label and button content as a ready-made composable lambda showing one
 * string resource, so callers can hand it straight to a field's label slot or a button's content
 * slot.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uz.ownsms.sender.R

/** The settings cards' field labels and button contents. */
object SettingsLabels {
    val keyNameLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_api_key_name)) }
    val keyDescriptionLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_api_key_description)) }
    val webhookUrlLabel: @Composable () -> Unit = { Text(stringResource(R.string.settings_webhook_url)) }
    /**
     * Button contents take RowScope as receiver to match the buttons' content slot; the field
     * labels above take none.
     */
    val createKeyButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_api_key_create)) }
    val dismissKeyButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_api_key_dismiss)) }
    val saveWebhookButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.settings_webhook_save)) }
}
