/*
 * Composable lambdas that render a JobEntity. Two of them give standalone recipient and body texts
 * in larger, unclipped styles. The third is a full list row that stacks recipient, text and
 * creation time beside a status chip. Each factory captures the job it is given, so the caller
 * builds a new lambda per job.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.StatusChip
import java.util.Date
import uz.ownsms.sender.data.db.JobEntity

/**
 * Shows the recipient in monospace titleMedium with no line limit, so long values wrap instead of
 * being cut.
 */
internal fun jobRecipientText(job: JobEntity): @Composable () -> Unit = {
    Text(
        text = job.to,
        fontFamily = FontFamily.Monospace,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * Shows the whole message text in bodyMedium, wrapping over as many lines as it needs.
 */
internal fun jobBodyText(job: JobEntity): @Composable () -> Unit = {
    Text(
        text = job.text,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Recipient, text and creation time on the left, the job state on the right. */
internal fun jobRowContent(job: JobEntity): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column all the width left after the chip. The chip therefore stays
        // visible however long the texts are.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Clipped to one line with an ellipsis so that rows keep the same height.
            Text(
                text = job.to,
                fontFamily = FontFamily.Monospace,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Only the first line of the body is shown, ending in an ellipsis if it overflows.
            Text(
                text = job.text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            // createdAt is treated as milliseconds since the epoch by Date(Long), then formatted
            // by dateTimeFormat.
            Text(
                text = dateTimeFormat.format(Date(job.createdAt)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Shows the job's state value as a chip.
        StatusChip(job.state)
    }
}
