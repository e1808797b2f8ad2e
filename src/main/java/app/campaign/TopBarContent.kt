/*
 * Draws the top bar as an object of type (Composer, Int) -> Unit rather than a @Composable
 * function, so it fits where that plain function type is expected. The screen picked by index from
 * Destination.items drives both the title and the navigation icon. The view model's busy flag adds
 * a progress bar below.
 */
package app.campaign

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.compose.callComposable
import app.ui.ContentLambda2
import kotlinx.coroutines.CoroutineScope
import uz.ownsms.sender.R

/** The app's top bar: the screen's title, the menu (top-level screens) or back button, and a bar while busy. */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarContent(
    private val index: Int, private val viewModel: SmsViewModel, private val navController: NavHostController,
    private val scope: CoroutineScope, private val drawerState: DrawerState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        // getOrNull gives null for an index outside Destination.items, so the title falls back to
        // app_name.
        val screen = Destination.items.getOrNull(index)
        Column {
            TopAppBar(
                title = { Text(stringResource(screen?.name ?: R.string.app_name)) },
                navigationIcon = { ContentLambda2(screen, navController, scope, drawerState)(currentComposer, 0) },
            )
            // Collecting busy redraws this on each change, so the bar follows startSync, which
            // sets it and clears it in finally.
            if (viewModel.busy.collectAsState().value) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
