/*
 * Draws the settings screen: a server URL field with save and refresh buttons, five send-rate
 * override fields, an API-key section and a collapsible webhook section. Editable values live in
 * remembered MutableStates. A LaunchedEffect that runs once loads keys and webhook config from the
 * view model and then copies its flows into those states. The buttons and section contents receive
 * these states through SettingsActionHandler, SaveActionLambda and SettingsCardContent, which read
 * them when invoked.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.CollapsibleSection
import app.compose.LabelledSection
import app.compose.TitledSection
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.campaign.SettingsViewModel
import app.campaign.ui.ServerType
import app.campaign.ui.SettingValueSetter
import app.campaign.ui.SettingsActionHandler
import app.campaign.ui.SettingsCardContent
import uz.ownsms.sender.R

/** Settings: the server URL, the send-rate overrides, the API keys and the webhook. */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    // Seeded once from the stored base URL. A later change in settings does not refresh it while
    // this composable stays in composition.
    val url = remember { mutableStateOf<Any?>(viewModel.settings.currentBaseUrl()) }
    val mode = remember { mutableStateOf<Any?>(ServerType.SERVER) }
    // Each override pairs a label with its view-model flow and a text state seeded from the flow's
    // value, or empty when that value is null. remember runs inside map, so the list's size and
    // order must stay fixed across recompositions.
    val overrides = listOf(
        R.string.settings_pause to viewModel.overridePauseSec, R.string.settings_rate_min to viewModel.overrideRatePerMin,
        R.string.settings_rate_hour to viewModel.overrideRatePerHour, R.string.settings_rate_day to viewModel.overrideRatePerDay,
        R.string.settings_quota to viewModel.overrideQuota,
    ).map { (label, flow) -> Triple(label, flow, remember { mutableStateOf<Any?>(flow.value?.toString().orEmpty()) }) }
    // These states are filled by the LaunchedEffect below and read by the section contents.
    val keys = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    val created = remember { mutableStateOf<Any?>(null) }
    val keyName = remember { mutableStateOf("") }
    val send = remember { mutableStateOf(true) }
    val read = remember { mutableStateOf(false) }
    val description = remember { mutableStateOf<Any?>("") }
    val hookUrl = remember { mutableStateOf("") }
    val sent = remember { mutableStateOf(true) }
    val delivered = remember { mutableStateOf(true) }
    val failed = remember { mutableStateOf<Any?>(true) }
    val enabled = remember { mutableStateOf<Any?>(true) }
    val hook = remember { mutableStateOf<Any?>(null) }
    // Keyed on Unit, so it runs once per entry into composition. The two load calls come first.
    // The webhook collect at the end suspends this block until its flow completes, so the other
    // two flows are collected in their own child coroutines.
    LaunchedEffect(Unit) {
        viewModel.loadApiKeys()
        viewModel.loadWebhookConfig()
        launch { viewModel.apiKeys.collect { keys.value = it } }
        launch { viewModel.createdKey.collect { created.value = it } }
        viewModel.webhook.collect {
            hook.value = it
            // A null webhook only resets hook and leaves the form fields as they are. For example,
            // events ["message.sent"] set sent true and set delivered and failed false.
            if (it != null) {
                hookUrl.value = it.url
                sent.value = "message.sent" in it.events
                delivered.value = "message.delivered" in it.events
                failed.value = "message.failed" in it.events
                enabled.value = it.enabled
            }
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Shown only while the view model's error flow holds a non-null message.
        viewModel.error.collectAsState().value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedTextField(url.value as String, SettingValueSetter(url, 0), Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.settings_server_url)) })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Save uses SettingsActionHandler kind 1 with the url state. Refresh uses kind 0 with
            // the mode state, which starts as ServerType.SERVER and is not changed here.
            Button(onClick = SettingsActionHandler(viewModel, url, 1)) { Text(stringResource(R.string.settings_save)) }
            OutlinedButton(onClick = SettingsActionHandler(viewModel, mode, 0)) { Text(stringResource(R.string.action_refresh)) }
        }
        // After SaveActionLambda stores the five values, each text state is reset from its flow. A
        // pause of 1 therefore shows as 2, and unparsable text shows as empty.
        val limits: @Composable ColumnScope.() -> Unit = {
            for ((label, _, state) in overrides) {
                // The number keyboard is only a hint. Empty or non-numeric text parses to null,
                // and a null removes that override.
                OutlinedTextField(state.value as String, SettingValueSetter(state, 0), Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(stringResource(label)) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            }
            val (pause, perMin, perHour, perDay, quota) = overrides.map { it.third }
            Button(onClick = {
                SaveActionLambda(viewModel, pause, perMin, perHour, perDay, quota, 2)()
                for ((_, flow, state) in overrides) state.value = flow.value?.toString().orEmpty()
            }) { Text(stringResource(R.string.settings_save)) }
        }
        // LabelledSection receives the limits content as a ComposableLambda, with the current
        // composer and 0.
        LabelledSection(stringResource(R.string.settings_limits), limits as ComposableLambda, currentComposer, 0)
        // Each section's content is wrapped with composableLambda under its own constant key, with
        // tracking on. The two SettingsCardContent calls take different argument lists, one for
        // the API-key card and one for the webhook card.
        TitledSection(stringResource(R.string.settings_api_keys), composableLambda(currentComposer, 1_771_000_010, true,
            SettingsCardContent(viewModel, keys, keyName, send, read, description, created)), currentComposer, 0)
        CollapsibleSection(stringResource(R.string.settings_webhook), true, composableLambda(currentComposer, 1_771_000_011, true,
            SettingsCardContent(hookUrl, sent, delivered, failed, viewModel, enabled, hook)), currentComposer, 0)
    }
}
