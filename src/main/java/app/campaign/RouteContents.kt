package app.campaign

import androidx.compose.runtime.Composable
import app.guide.GuideScreen
import app.history.HistoryScreen
import app.profile.ProfileScreen

/** Content of the history route. */
@Composable
internal fun HistoryRouteContent(appState: SmsViewModel) {
    HistoryScreen(appState)
}

/** Content of the profile route. */
@Composable
internal fun ProfileRouteContent(appState: SmsViewModel) {
    ProfileScreen(appState)
}

/** Content of the guide route. */
@Composable
internal fun GuideRouteContent(appState: SmsViewModel) {
    // Reached through the literal route "guide" registered in appNavGraph.
    GuideScreen(appState)
}
