/*
 * Wraps the campaign screen for the campaign route, forwarding both view models and all three
 * callbacks unchanged.
 */
package app.campaign

import androidx.compose.runtime.Composable
import app.campaigns.CampaignScreen

/** Content of the campaign route. */
@Composable
internal fun CampaignRouteContent(
    appState: SmsViewModel,
    campaignState: CampaignViewModel,
    onHome: () -> Unit,
    onHistory: () -> Unit,
    onSettings: () -> Unit
) {
    CampaignScreen(appState, campaignState, onHome, onHistory, onSettings)
}
