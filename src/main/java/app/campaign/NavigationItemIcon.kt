package app.campaign

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icon of a navigation bar or rail item, labelled with the destination's title. */
@Composable
internal fun NavigationItemIcon(destination: Destination, label: String) {
    // Screen readers announce the same text the item shows.
    Icon(destination.icon, contentDescription = label)
}
