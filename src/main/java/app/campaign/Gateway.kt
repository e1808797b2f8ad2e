/*
 * Builds the app's root UI: a modal drawer with guide and about entries wraps the scaffold, whose
 * screens, bar and rail come from the callables here. One remembered NavHostController is shared
 * by the drawer items, NavigationCallback, NavAction and the scaffold lambda. The current
 * back-stack route decides which drawer item and which top-level destination show as selected. The
 * setup prompts reach descendants through LocalSetupActions.
 */
package app.campaign

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.compose.callComposable
import kotlinx.coroutines.launch
import uz.ownsms.sender.R

/** A top-level screen: its route, title and icon. */
class Destination private constructor(val route: String, val name: Int, val icon: ImageVector) {
    companion object {
        /**
         * Each route string is what the back stack reports. BuildGateway compares the current
         * route against these to pick the selected index.
         */
        val home = Destination("home", R.string.nav_home, Icons.Filled.Home)
        val history = Destination("history", R.string.nav_history, Icons.AutoMirrored.Filled.List)
        val campaign = Destination("campaign", R.string.nav_campaign, Icons.Filled.Email)
        val profile = Destination("profile", R.string.nav_profile, Icons.Filled.Person)
        val settings = Destination("settings", R.string.nav_settings, Icons.Filled.Settings)

        /** The bar's and the rail's items. */
        val items = listOf(home, history, campaign, profile, settings)
    }
}

object LayoutBreakpoints {
    /** From this width (dp) the rail replaces the bottom bar. */
    const val wideMinWidth = 600f
}

/** Opens [route] as a top-level screen (NavGraphLambda kind 0: one copy, state kept). */
class NavigationCallback(private val navController: NavHostController, private val route: String) : () -> Unit {
    /**
     * Navigates to route with options built by applying NavGraphLambda kind 0 to the
     * NavOptionsBuilder.
     */
    override fun invoke() = navController.navigate(route) { NavGraphLambda(navController, 0)(this) }
}

/** Kind 0: back. */
class NavAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // navigateUp's Boolean result, false when there is nowhere to go up, is dropped.
        navController.navigateUp()
    }
}

/**
 * Both icon lambdas ignore their changed Int and compose the icon under the composer they receive.
 */
object AppBarIcons {
    val navIcon: (Composer, Int) -> Unit = { c, _ -> callComposable(c) { ToolbarIconContent.BACK() } }
    val drawerIcon: (Composer, Int) -> Unit = { c, _ -> callComposable(c) { ToolbarIconContent.MENU() } }
}

/** The Scaffold's bottom bar. */
class BottomBarContent(private val kind: Int, private val currentRoute: String, private val navController: NavHostController,
    private val isWide: Boolean) : (Composer, Int) -> Unit {
    /**
     * Composes the bar host under the passed composer; the kind and changed values are not
     * forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) { NavigationBarHost(isWide, currentRoute, navController) }
}

/** The Scaffold's content; the device state comes from the activity's SmsViewModel. */
class ScaffoldContent(
    private val isWide: Boolean, private val currentRoute: String, private val navController: NavHostController,
    private val settingsViewModel: SettingsViewModel, private val campaignViewModel: CampaignViewModel,
    private val webhookViewModel: SettingsViewModel, private val onHome: NavigationCallback,
    private val onHistory: NavigationCallback, private val onSettings: NavigationCallback,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = callComposable(composer) {
        // The SmsViewModel is looked up from the ViewModelStoreOwner in effect at this point of
        // the composition rather than passed in.
        MainScaffoldContent(padding, isWide, currentRoute, navController, viewModel<SmsViewModel>(), settingsViewModel,
            campaignViewModel, onHome, onHistory, onSettings)
    }
}

/** The prompts MainActivity hands down: permissions, battery exemption, default SMS app. */
val LocalSetupActions = staticCompositionLocalOf { listOf<() -> Unit>() }

/** The gateway's root: drawer, scaffold (bar or rail) and the screens. */
@Composable
fun BuildGateway(
    sms: SmsViewModel, campaign: CampaignViewModel, settings: SettingsViewModel,
    onRequestPerms: () -> Unit, onBatteryOpt: () -> Unit, onDefaultSms: () -> Unit,
) {
    // A single controller instance is kept across recompositions and shared by the drawer,
    // callbacks and scaffold.
    val navController = rememberNavController()
    // The drawer starts closed; both the drawer and the BackHandler below read this state.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The scope is tied to this composition. It lets click and back callbacks, which cannot
    // suspend, animate the drawer closed.
    val scope = rememberCoroutineScope()
    // Backed by state, so each navigation recomposes BuildGateway with the new entry.
    val entry by navController.currentBackStackEntryAsState()
    // Before the graph has any entry, the route reads as home, so home shows as selected at
    // startup.
    val route = entry?.destination?.route ?: Destination.home.route
    // The three prompts are provided in this order: permissions, battery exemption, default SMS
    // app.
    CompositionLocalProvider(LocalSetupActions provides listOf(onRequestPerms, onBatteryOpt, onDefaultSms)) {
        // The drawer holds only guide and about; the top-level destinations are reached through
        // the bar or rail.
        ModalNavigationDrawer(drawerContent = {
            ModalDrawerSheet(drawerState) {
                // An item shows as selected when the current route equals its literal string; for
                // example, being on guide highlights the first entry.
                for ((target, title) in listOf("guide" to R.string.nav_guide, "about" to R.string.nav_about)) {
                    // Navigates with no options, then closes the drawer in a launched coroutine,
                    // so the click returns without waiting for the animation.
                    NavigationDrawerItem(label = { Text(stringResource(title)) }, selected = route == target, onClick = {
                        navController.navigate(target)
                        scope.launch { drawerState.close() }
                    })
                }
            }
        }, drawerState = drawerState) {
            // indexOfFirst yields -1 for routes outside Destination.items, such as guide or about,
            // so no top-level item matches then. The settings model fills two slots, and the built
            // lambda runs at once with the current composer and changed 0.
            ScaffoldContentLambda(Destination.items.indexOfFirst { it.route == route }, sms, navController, scope, drawerState, route,
                settings, campaign, settings, NavigationCallback(navController, Destination.home.route),
                NavigationCallback(navController, Destination.history.route), NavigationCallback(navController, Destination.settings.route),
            )(currentComposer, 0)
        }
        // The NavHost, measured inside the scaffold, registers its Back after the drawer sheet does; this one,
        // composed as the drawer opens, comes last and so closes the drawer first.
        if (drawerState.isOpen) BackHandler { scope.launch { drawerState.close() } }
    }
}

/** The screen of a route that takes no state: about. */
@Composable
fun DestinationScreen() = app.about.AboutScreen()
