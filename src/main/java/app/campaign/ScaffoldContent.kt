/*
 * Lays out the main scaffold body as a row: on wide screens a navigation rail sits at its start,
 * and the remaining space holds the nav host, pinned to the top centre and capped at 640dp wide.
 */
package app.campaign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/** Scaffold body: an optional navigation rail beside the nav host, which is at most 640dp wide. */
@Composable
fun MainScaffoldContent(
    padding: PaddingValues,
    isWideScreen: Boolean,
    currentRoute: String,
    navController: NavHostController,
    appState: SmsViewModel,
    settingsViewModel: SettingsViewModel,
    campaignState: CampaignViewModel,
    onHome: () -> Unit,
    onHistory: () -> Unit,
    onSettings: () -> Unit
) {
    // Scaffold padding is applied before filling, so both the rail and the nav host sit inside the
    // scaffold's insets.
    Row(modifier = Modifier.padding(padding).fillMaxSize()) {
        // Navigation Rail for Expanded screens
        if (isWideScreen) {
            NavigationRail {
                NavigationRailItems(currentRoute, navController)
            }
        }
        // The Box takes the width left after the rail, which lets align centre the narrower host;
        // for a 1000dp-wide Box the host is 640dp with 180dp on each side.
        Box(modifier = Modifier.fillMaxSize()) {
            // Home is the start destination, so the graph opens on it before any navigation.
            NavHost(
                navController = navController,
                startDestination = Destination.home.route,
                modifier = Modifier.widthIn(max = 640.dp).fillMaxSize().align(Alignment.TopCenter)
            ) {
                appNavGraph(appState, navController, settingsViewModel, campaignState, onHome, onHistory, onSettings)
            }
        }
    }
}
