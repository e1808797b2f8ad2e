package app.campaign

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.history.DevMessageItem
import app.history.JobItem
import app.home.HomeScreen
import uz.ownsms.sender.data.db.JobEntity
import uz.ownsms.sender.data.remote.DevMessage

/** Content of the home route. */
@Composable
internal fun HomeRouteContent(appState: SmsViewModel, navController: NavHostController) {
    // The home screen reports a route and this pushes it onto the back stack.
    HomeScreen(appState) { route -> navController.navigate(route) }
}

/** One row per job; clicking a row selects its job. */
internal fun LazyListScope.jobItems(jobs: List<JobEntity>, selectedJob: MutableState<JobEntity?>) {
    // The click lambda is remembered per entity, so each row keeps a stable callback across
    // recompositions.
    items(jobs) { entity ->
        val onClick = remember(entity) { { selectedJob.value = entity } }
        JobItem(entity, onClick)
    }
}

/** One row per developer message; clicking a row passes its message on. */
internal fun LazyListScope.devMessageItems(messages: List<DevMessage>, onMessageClick: (DevMessage) -> Unit) {
    // Keyed on the handler as well, so a new onMessageClick replaces the remembered lambda.
    items(messages) { message ->
        val onClick = remember(onMessageClick, message) { { onMessageClick(message) } }
        DevMessageItem(message, onClick)
    }
}
