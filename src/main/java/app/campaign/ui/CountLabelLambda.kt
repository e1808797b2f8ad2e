/*
 * Shows a number above a caption in a padded column. The number uses the caller's color, and the
 * caption uses the theme's muted onSurfaceVariant color.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

public class CountLabelLambda(
  private val count: Int,
  private val mode: Int,
  private val color: Color,
  private val label: String,
) {
  @Composable
  public operator fun invoke() {
    Column(modifier = Modifier.padding(14.dp)) {
      Text(
        text = count.toString(),
        color = color,
        style = MaterialTheme.typography.headlineSmall,
      )
      // Mode 0 sets the caption in labelSmall. Any other mode uses bodySmall.
      Text(
        text = label,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = if (mode == 0) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodySmall,
      )
    }
  }
}
