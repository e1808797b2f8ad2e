/*
 * Lays out one screen by width: it reads the maximum width from the BoxWithConstraintsScope and
 * compares it with LayoutBreakpoints.wideMinWidth. It then wraps a top bar, a bottom bar and a
 * body in composableLambda and passes all three to W2.b. ScaffoldContentLambda creates it and
 * forwards all twelve fields. navController reaches all three parts, and index, viewModel, scope
 * and drawerState go only to TopBarContent. The view models and callbacks go only to
 * ScaffoldContent, and isWide goes to both the bottom bar and the body.
 */
package app.campaign

import D.W2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class ConstrainedContentLambda(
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
) : Lambda<Unit>(3), (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // When the caller left the bits under mask 0xe unset, they are filled with 4 or 2 from
        // composer.g(boxScope); for example changed 16 with g false gives dirty 18, which passes
        // the 0x5b test below.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(boxScope)) 4 else 2) else changed
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.B()) {
            composer.P()
        } else {
            val constraints = boxScope.b
            // An unbounded width becomes positive infinity, which compares at or above any finite
            // breakpoint, so an unconstrained box counts as wide.
            val maxWidth: Float = if (Constraints(constraints).hasBoundedWidth) {
                val width = Constraints(constraints).maxWidth
                boxScope.a.k0(width)
            } else {
                Float.POSITIVE_INFINITY
            }
            val isWide = maxWidth.compareTo(LayoutBreakpoints.wideMinWidth) >= 0
            val topBar = composableLambda(composer, -45793107, true, TopBarContent(index, viewModel, navController, scope, drawerState))
            val bottomBar = composableLambda(composer, -1095165108, true, BottomBarContent(0, currentRoute, navController, isWide))
            W2.b(
                null, topBar, bottomBar, null, null, 0, 0L, 0L, null,
                composableLambda(
                    composer, -110716734, true,
                    ScaffoldContent(
                        isWide, currentRoute, navController, settingsViewModel, campaignViewModel,
                        webhookViewModel, onFinish, onError, onRetry
                    )
                ),
                composer, 805306800
            )
        }
    }
}
