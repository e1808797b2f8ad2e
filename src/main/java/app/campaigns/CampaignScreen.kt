/*
 * Builds the campaign screen from CampaignViewModel's flows, each collected as state so any change
 * in the view model redraws the part that reads it. The screen itself keeps just two values:
 * whether the cancel dialog is open and which status filter is chosen. Campaigns load once when
 * the screen enters composition. Selecting a campaign, from the list or the progress section's
 * refresh, goes through loadCampaign, and only when the campaign has an id.
 */
package app.campaigns

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.campaign.ActivityFunctionRef
import app.campaign.CampaignViewModel
import app.campaign.SmsViewModel
import app.campaign.ui.CampaignDetailSection
import app.campaign.ui.CampaignErrorListCard
import app.campaign.ui.CampaignProgressSection
import app.campaign.ui.CampaignScreenLambda
import app.campaign.ui.CampaignSummariesCard
import app.campaign.ui.Filter
import app.campaign.ui.InputCallbacks
import app.campaign.ui.StateUpdaters
import app.campaign.ui.actionCreateCampaign
import app.campaign.ui.dismissButton
import app.campaign.ui.updaterSelectedCampaignId
import app.ui.ActionLambda
import app.ui.DetailLambda
import uz.ownsms.sender.R

/** The campaign list's filters: all, or one campaign status. */
private val campaignFilters = listOf(Filter.ALL.label, "running", "scheduled", "paused", "completed", "canceled")

/** Campaigns: numbers and text, create (now or scheduled), rejected rows, progress and its actions, recent and all campaigns. */
@Composable
fun CampaignScreen(appState: SmsViewModel, campaignState: CampaignViewModel, onHome: () -> Unit, onHistory: () -> Unit, onSettings: () -> Unit) {
    val vm = campaignState
    val context = LocalContext.current
    // query and text stay as State objects, not values, because CampaignDetailSection is given the
    // State itself.
    val query = vm.searchQuery.collectAsState()
    val text = vm.titleText.collectAsState()
    val detail = vm.selectedCampaign.collectAsState().value
    val submitting = vm.isSubmitting.collectAsState().value
    // cancelDialog is handed to CampaignProgressSection and DetailLambda and decides whether the
    // AlertDialog at the end is shown.
    val cancelDialog = remember { mutableStateOf(false) }
    // filter is typed Any? but is only ever given strings from campaignFilters here, which the
    // cast to String further down relies on.
    val filter = remember { mutableStateOf<Any?>(Filter.ALL.label) }
    // Keying on Unit runs this once on entering composition, not on each recomposition; more =
    // false is the same call the list's refresh makes.
    LaunchedEffect(Unit) { vm.loadCampaigns(more = false) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The count is the size of what parseNumbers finds in the current query, recomputed on
        // every recomposition.
        CampaignDetailSection(query, app.util.UiHelpers.parseNumbers(query.value).size, text, vm)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { ActionLambda(context, 9, StateUpdaters(vm))() }) {
                // Shows scheduledAt as stored once it holds a value, and the schedule label while
                // it is null.
                Text(vm.scheduledAt.collectAsState().value ?: stringResource(R.string.campaign_schedule))
            }
            // Creating is disabled while isSubmitting is true, so repeated taps cannot start a
            // second submission meanwhile.
            Button(onClick = vm.actionCreateCampaign(), enabled = !submitting) { Text(stringResource(R.string.campaign_create)) }
        }
        vm.errorMessage.collectAsState().value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        CampaignErrorListCard(vm.badRows.collectAsState(), vm)
        if (detail != null) {
            val progress = detail.progress
            // Finished means the status is in TERMINAL_STATUSES. The done count sums five progress
            // fields, e.g. 40 sent, 10 delivered, 5 failed, 0 expired, 0 canceled gives 55. The
            // returned content is then invoked with this Column's scope.
            CampaignProgressSection(detail, detail.status in CampaignViewModel.TERMINAL_STATUSES,
                progress.sent + progress.delivered + progress.failed + progress.expired + progress.canceled, submitting,
                InputCallbacks(vm), { detail.id?.let(vm::loadCampaign) }, cancelDialog)(this)
            Row {
                // updaterSelectedCampaignId returns a setter, and this button calls it with null.
                TextButton(onClick = vm.updaterSelectedCampaignId().let { clear -> { clear(null) } }) { Text(stringResource(R.string.campaign_close)) }
                if (vm.lastResult.collectAsState().value != null) {
                    // The stop-following button appears only while lastResult holds a value.
                    TextButton(onClick = ActivityFunctionRef(5, vm)) { Text(stringResource(R.string.campaign_stop_following)) }
                }
            }
        }
        Text(stringResource(R.string.campaign_recent), style = MaterialTheme.typography.titleMedium)
        CampaignSummariesCard(vm.summaries.collectAsState(), vm)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // Each button writes its raw key into filter, and the key itself is the button's text.
            for (f in campaignFilters) TextButton(onClick = { filter.value = f }) { Text(f) }
        }
        // Each filter key is passed as its own label. Loading more asks with more = true, refresh
        // with more = false, and a campaign with a null id is not loaded.
        CampaignScreenLambda(vm.campaigns.collectAsState().value, campaignFilters.associateWith { it },
            filter.value as String, vm.campaignsHasMore.collectAsState().value, vm.isLoading.collectAsState().value,
            { vm.loadCampaigns(more = true) }, { vm.loadCampaigns(more = false) }, { c -> c.id?.let(vm::loadCampaign) })()
        Row {
            TextButton(onClick = onHome) { Text(stringResource(R.string.nav_home)) }
            TextButton(onClick = onHistory) { Text(stringResource(R.string.nav_history)) }
            TextButton(onClick = onSettings) { Text(stringResource(R.string.nav_settings)) }
        }
    }
    if (cancelDialog.value) {
        // Dismissing the dialog or pressing its dismiss button both set cancelDialog to false. The
        // confirm button comes from DetailLambda with the same callbacks and state.
        AlertDialog({ cancelDialog.value = false }, { DetailLambda(InputCallbacks(vm), 8, cancelDialog)(currentComposer, 0) },
            dismissButton = dismissButton { cancelDialog.value = false }, text = { Text(stringResource(R.string.campaign_cancel_confirm)) })
    }
}
