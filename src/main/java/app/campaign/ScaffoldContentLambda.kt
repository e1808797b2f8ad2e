/*
 * Builds the outer screen content. Unless skipped, it wraps a ConstrainedContentLambda in
 * composableLambda, passing it all twelve of its fields unchanged. It then hands that lambda to
 * C1.d_2.a as the fourth argument, after null, null and false.
 */
package app.campaign

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class ScaffoldContentLambda(
    @JvmField val index: Int,
    @JvmField val viewModel: SmsViewModel,
    @JvmField val navController: NavHostController,
    @JvmField val scope: CoroutineScope,
    @JvmField val drawerState: DrawerState,
    @JvmField val currentRoute: String,
    @JvmField val settingsViewModel: SettingsViewModel,
    @JvmField val campaignViewModel: CampaignViewModel,
    @JvmField val webhookViewModel: SettingsViewModel,
    @JvmField val onFinish: NavigationCallback,
    @JvmField val onError: NavigationCallback,
    @JvmField val onRetry: NavigationCallback
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the bits under mask 0xb decide skipping: changed 2 gives 2 and skips if
        // composer.B() is true, while changed 3 gives 3 and always takes the else branch.
        if ((changed and 0xb) == 2 && composer.B()) {
            composer.P()
        } else {
            C1.d_2.a(
                null, null, false,
                composableLambda(
                    composer, 1908210417, true,
                    ConstrainedContentLambda(
                        index, viewModel, navController, scope, drawerState, currentRoute,
                        settingsViewModel, campaignViewModel, webhookViewModel, onFinish, onError, onRetry
                    )
                ),
                composer, 3072
            )
        }
    }
}
