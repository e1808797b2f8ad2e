package app.campaign

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Bottom navigation bar, shown only when the navigation rail is not. */
@Composable
fun NavigationBarHost(isWideScreen: Boolean, currentRoute: String, navController: NavHostController) {
    // Wide screens use the rail instead; pass the same flag as MainScaffoldContent so exactly one
    // appears.
    if (!isWideScreen) {
        NavigationBar {
            NavigationBarItems(currentRoute, navController)
        }
    }
}
