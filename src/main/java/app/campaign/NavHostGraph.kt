/*
 * Maps each route string to the composable drawn for it, passing the shared view models and
 * navigation callbacks down to the route content functions or screens.
 */
package app.campaign

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.about.AboutScreen
import app.settings.SettingsScreen

/** Registers every route of the app's navigation graph. */
internal fun NavGraphBuilder.appNavGraph(
    appState: SmsViewModel,
    navController: NavHostController,
    settingsViewModel: SettingsViewModel,
    campaignState: CampaignViewModel,
    onHome: () -> Unit,
    onHistory: () -> Unit,
    onSettings: () -> Unit
) {
    composable(Destination.home.route) { HomeRouteContent(appState, navController) }
    composable(Destination.history.route) { HistoryRouteContent(appState) }
    composable(Destination.settings.route) { SettingsScreen(settingsViewModel) }
    composable(Destination.profile.route) { ProfileRouteContent(appState) }
    // Only the campaign route receives the three navigation callbacks.
    composable(Destination.campaign.route) {
        CampaignRouteContent(appState, campaignState, onHome, onHistory, onSettings)
    }
    // About and guide use literal route strings rather than Destination entries, so navigation to
    // them must use these exact strings.
    composable("about") { AboutScreen() }
    composable("guide") { GuideRouteContent(appState) }
}
