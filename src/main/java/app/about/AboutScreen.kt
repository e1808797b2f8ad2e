/*
 * Shows the app's name as a title, then the about text formatted with the installed version name.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.ownsms.sender.R

@Composable
fun AboutScreen() {
    // Uses 16dp of padding around and 8dp between the two texts.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
        val context = LocalContext.current
        // Reads the app's own package info; a null versionName becomes the empty string before
        // formatting.
        Text(stringResource(R.string.about_text, context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()))
    }
}
