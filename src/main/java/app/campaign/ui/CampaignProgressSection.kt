/*
 * Draws a campaign's progress block inside a column: a bar, a processed count, a per-state
 * breakdown, the status line and the action buttons. invoke reads the counts in detail.progress
 * and detail.total to size the bar and to build the text. Taps go out in three ways: pause and
 * resume go to onAction as strings, refresh goes to onRefresh, and cancel only sets the shared
 * cancelDialogVisible flag. The busy flag disables pause, resume and cancel, but never refresh.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.DangerColor
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.CampaignDetail

public class CampaignProgressSection(
  private val detail: CampaignDetail,
  private val finished: Boolean,
  private val processed: Int,
  private val busy: Boolean,
  private val onAction: (String) -> Unit,
  private val onRefresh: () -> Unit,
  private val cancelDialogVisible: MutableState<Boolean>,
) {
  @Composable
  public operator fun invoke(scope: ColumnScope) {
    val progress = detail.progress
    val total = detail.total
    // Share of messages that reached a final or in-flight state
    var fraction = 0.0f
    // Without this guard, a total of 0 would divide by zero, so the bar stays empty. A finished
    // campaign always shows full. Otherwise, with total 200 and sent 50, delivered 30, failed 10,
    // expired 0 and canceled 10, the bar shows 100 / 200 = 0.5. coerceIn keeps the value at 1.0 if
    // the counts add up to more than total.
    if (total > 0) {
      fraction = if (finished) {
        1.0f
      } else {
        ((progress.sent + progress.delivered + progress.failed + progress.expired + progress.canceled).toFloat() / total)
          .coerceIn(0.0f, 1.0f)
      }
    }
    // remember is keyed on fraction, so a new supplier is made only when the computed share
    // changes.
    LinearProgressIndicator(
      progress = remember(fraction) { ProgressFractionSupplier(fraction) },
      modifier = Modifier.fillMaxWidth(),
    )
    // processed comes from the caller and is not derived from the counts above, so this figure can
    // differ from the bar.
    Text(
      text = "$processed / ${detail.total}",
      style = MaterialTheme.typography.titleMedium,
    )
    val counts = detail.progress
    // The first figure counts sent plus delivered against total. It is followed by queued plus
    // sending, which are still pending, and then by failed on its own.
    Text(
      text = "${counts.sent + counts.delivered} / ${detail.total}  \u00b7  \u23f3${counts.queued + counts.sending}  \u2715${counts.failed}",
      style = MaterialTheme.typography.bodySmall,
    )
    Text(
      text = stringResource(R.string.campaign_status, detail.status),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodySmall,
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      // Only "running" and "scheduled" offer pause, and only "paused" offers resume. Any other
      // status shows just the refresh button in this row.
      when (detail.status) {
        "running", "scheduled" -> {
          Button(onClick = { onAction("pause") }, enabled = !busy) {
            Text(stringResource(R.string.campaign_pause))
          }
        }
        "paused" -> {
          Button(onClick = { onAction("resume") }, enabled = !busy) {
            Text(stringResource(R.string.campaign_resume))
          }
        }
        else -> {}
      }
      OutlinedButton(onClick = onRefresh) {
        Text(stringResource(R.string.campaign_refresh))
      }
    }
    // The cancel button never calls onAction. It only raises cancelDialogVisible, so something
    // watching that state must confirm the cancel and send it.
    if (!finished) {
      OutlinedButton(
        onClick = { cancelDialogVisible.value = true },
        enabled = !busy,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = DangerColor),
      ) {
        Text(stringResource(R.string.campaign_cancel))
      }
    }
  }
}
