/*
 * Builds the activity's content as three nested layers chosen by kind. Any kind other than 0 and 1
 * wraps kind 1 in AppTheme, kind 1 wraps kind 0 in a Surface with the background colour, and kind
 * 0 shows BuildGateway. Starting from kind 2 therefore gives theme, then surface, then gateway.
 */
package app.campaign

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import uz.ownsms.sender.ui.MainActivity

/** [MainActivity] ekrani mazmuni: mavzu, fon va asosiy ekran. */
internal class ScreenContent(private val activity: MainActivity, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The three callbacks request permissions, open the battery optimization exemption
                // and ask for the default SMS role, in that order.
                BuildGateway(
                    activity.viewModel(),
                    activity.campaignViewModel,
                    activity.historyViewModel,
                    ActivityFunctionRef(0, activity),
                    ActivityFunctionRef(1, activity),
                    ActivityFunctionRef(2, activity),
                )
            }
            1 -> {
                Surface(color = MaterialTheme.colorScheme.background) {
                    ScreenContent(activity, 0)()
                }
            }
            else -> {
                AppTheme(false) {
                    ScreenContent(activity, 1)()
                }
            }
        }
    }
}
