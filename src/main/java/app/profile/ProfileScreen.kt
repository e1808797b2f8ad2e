package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import app.campaign.SmsViewModel
import app.compose.WeightedLabelContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.campaign.ui.ServerType
import app.campaign.ui.serverTypeButtons
import app.campaign.ui.valueSectionContent
import uz.ownsms.sender.R

/** Profile: sign up or pair this phone, where its SIM limits come from, its device key and pairing code. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(appState: SmsViewModel) {
    val server = remember { mutableStateOf(appState.settings.baseUrl()) }
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val busy = appState.busy.collectAsState().value
    val mode = remember { mutableStateOf(if (appState.simConfigs.value.isEmpty()) ServerType.LOCAL else ServerType.SERVER) }
    LaunchedEffect(mode.value) { if (mode.value == ServerType.LOCAL) appState.useLocalConfig() }
    val status = appState.status.collectAsState().value
    val deviceKey = remember(status, busy) { derivedStateOf { appState.settings.deviceKey().orEmpty() } }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        appState.notice.collectAsState().value?.let { Text(it) }
        appState.error.collectAsState().value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedTextField(server.value, { server.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.settings_server_url)) })
        OutlinedTextField(phone.value, { phone.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.profile_phone)) })
        Button(onClick = { appState.signup(server.value, phone.value) }, enabled = !busy && phone.value.isNotBlank()) {
            Text(stringResource(R.string.profile_signup))
        }
        OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.profile_pair_code)) })
        Button(onClick = { appState.pair(server.value, code.value) }, enabled = !busy && code.value.isNotBlank()) {
            Text(stringResource(R.string.profile_pair))
        }
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth(), content = serverTypeButtons(mode.value, mode, appState))
        Column(content = valueSectionContent(deviceKey, appState, remember(busy) { mutableStateOf(busy) }))
        status?.let { Text("${it.model} · ${it.app_version} · ${it.sims.size} SIM") }
        if (deviceKey.value.isNotEmpty()) {
            WeightedLabelContent(deviceKey.value, false, false, remember { mutableStateOf<Any?>(false) }, LocalClipboardManager.current,
                deviceKey.value, LocalContext.current)(currentComposer, 0)
        }
        Row { OutlinedButton(onClick = appState::showPairingCode, enabled = !busy) { Text(stringResource(R.string.profile_show_code)) } }
    }
}
