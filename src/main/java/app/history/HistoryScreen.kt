package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.campaign.SmsViewModel
import app.campaign.devMessageItems
import app.campaign.jobItems
import app.campaign.ui.Filter
import app.campaign.ui.confirmButton
import app.campaign.ui.jobRowContent
import app.campaign.ui.loadMoreItem
import app.campaign.ui.messageRecipientText
import app.campaign.ui.messageRowContent
import app.campaign.ui.statusVisual
import app.ui.ActionLambda
import app.ui.DetailLambda
import uz.ownsms.sender.R
import uz.ownsms.sender.data.db.JobEntity
import uz.ownsms.sender.data.remote.DevMessage

/** The groups of states each filter shows. */
private val filterStates = mapOf("queued" to setOf("queued", "sending"), "sent" to setOf("sent", "delivered"),
    "failed" to setOf("failed", "expired", "canceled"))

/** History: this phone's jobs and the server's messages, filtered by state, each with its details. */
@Composable
fun HistoryScreen(appState: SmsViewModel) {
    val jobs = remember { appState.jobs.observeAll() }.collectAsState(emptyList()).value
    val messages = appState.messages.collectAsState().value
    val error = appState.error.collectAsState().value
    val hasMore = appState.hasMore.collectAsState().value
    val busy = appState.busy.collectAsState().value
    val filter = remember { mutableStateOf<Any?>(Filter.ALL.label) }
    val selectedJob = remember { mutableStateOf<JobEntity?>(null) }
    val selectedMessage = remember { mutableStateOf<DevMessage?>(null) }
    val shown = { state: String -> filterStates[filter.value]?.contains(state) ?: true }
    LaunchedEffect(Unit) { if (!appState.initialLoaded) appState.refresh() }
    LazyColumn(Modifier.padding(horizontal = 16.dp)) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (f in Filter.entries) FilterChip(filter.value == f.label, { ActionLambda(f, 5, filter)() }, { Text(f.label) })
            }
        }
        item { Text(stringResource(R.string.history_jobs), style = MaterialTheme.typography.titleMedium) }
        jobItems(jobs.filter { shown(it.state) }, selectedJob)
        item { Text(stringResource(R.string.history_messages), style = MaterialTheme.typography.titleMedium) }
        error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        devMessageItems(messages.filter { shown(it.status) }) { message ->
            ActionLambda({ m: DevMessage -> selectedMessage.value = m }, 7, message)()
        }
        if (hasMore) item(content = loadMoreItem(busy, appState::loadOlder))
    }
    selectedJob.value?.let { job ->
        AlertDialog({ selectedJob.value = null }, confirmButton { selectedJob.value = null },
            text = { DetailLambda(statusVisual(job.state), 6, job)(currentComposer, 0) })
    }
    selectedMessage.value?.let { message ->
        AlertDialog({ selectedMessage.value = null }, confirmButton { selectedMessage.value = null },
            title = messageRecipientText(message), text = { DetailLambda(statusVisual(message.status), 7, message)(currentComposer, 0) })
    }
}

/** A job's row; a click opens its details. */
@Composable
fun JobItem(entity: JobEntity, onClick: () -> Unit) {
    Card(onClick, Modifier.fillMaxWidth().padding(vertical = 4.dp)) { jobRowContent(entity)() }
}

/** A server message's row; a click opens its details. */
@Composable
fun DevMessageItem(message: DevMessage, onClick: () -> Unit) {
    Card(onClick, Modifier.fillMaxWidth().padding(vertical = 4.dp)) { messageRowContent(message)() }
}
