package app.campaign

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Plain label text, used for navigation items. */
@Composable
internal fun NavigationItemText(text: String) {
    // Unstyled, so the navigation item's own label colour and typography apply.
    Text(text)
}

/** Label text with 14dp padding, themed colour and typography. */
@Composable
internal fun PaddedText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(14.dp),
        color = MaterialTheme.colorScheme.z,
        style = MaterialTheme.typography.k
    )
}
