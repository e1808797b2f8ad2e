/*
 * Supplies the app's error red and a theme wrapper that picks Material 3's default dark or light
 * color scheme.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The red of errors and destructive actions. */
val ErrorColor = Color(0xFFB3261E)

@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // Only the color scheme is chosen. Typography and shapes stay at MaterialTheme defaults.
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
}
