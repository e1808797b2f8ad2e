package app.guide

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.campaign.LocalSetupActions
import app.campaign.SmsViewModel
import app.sender.tasks.AutoStartComponents
import uz.ownsms.sender.R

/** The setup steps: permissions, battery exemption, default SMS app and the vendor's autostart screen. */
@Composable
fun GuideScreen(appState: SmsViewModel) {
    val context = LocalContext.current
    val (permissions, battery, defaultSms) = LocalSetupActions.current + List(3) { {} }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val ready = appState.canSend.collectAsState().value
        Text(stringResource(if (ready) R.string.guide_ready else R.string.guide_not_ready))
        OutlinedButton(onClick = permissions, Modifier.fillMaxWidth()) { Text(stringResource(R.string.guide_permissions)) }
        OutlinedButton(onClick = battery, Modifier.fillMaxWidth()) { Text(stringResource(R.string.guide_battery)) }
        if (!appState.isDefaultSmsApp.collectAsState().value) {
            OutlinedButton(onClick = defaultSms, Modifier.fillMaxWidth()) { Text(stringResource(R.string.guide_default_sms)) }
        }
        // Most phones have none of these screens: each is tried in turn until one opens.
        OutlinedButton(onClick = {
            AutoStartComponents.COMPONENTS.firstOrNull { component ->
                runCatching { context.startActivity(Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
            }
        }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.guide_autostart)) }
    }
}
