package app.campaign

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

/** Bottom bar items, one per destination; the one matching the current route is selected. */
@Composable
internal fun RowScope.NavigationBarItems(currentRoute: String, navController: NavHostController) {
    for (dest in Destination.items) {
        // Resolved once per item, so the icon description and the visible label always match.
        val label = stringResource(dest.name)
        // Selection is exact string equality, so currentRoute must be a registered route string.
        NavigationBarItem(
            selected = currentRoute == dest.route,
            onClick = { navController.navigate(dest.route) },
            icon = { NavigationItemIcon(dest, label) },
            label = { NavigationItemText(label) }
        )
    }
}

/** Navigation rail items, one per destination; the one matching the current route is selected. */
@Composable
internal fun ColumnScope.NavigationRailItems(currentRoute: String, navController: NavHostController) {
    // Follows the same rules as NavigationBarItems; change both together so bar and rail behave
    // alike.
    for (dest in Destination.items) {
        val label = stringResource(dest.name)
        NavigationRailItem(
            selected = currentRoute == dest.route,
            onClick = { navController.navigate(dest.route) },
            icon = { NavigationItemIcon(dest, label) },
            label = { NavigationItemText(label) }
        )
    }
}
