/*
 * Composable lambdas that render a DevMessage. One is a list row with recipient, a subtitle, the
 * creation time and a status chip. The other shows only the recipient in a larger style.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.StatusChip
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.DevMessage

/** Recipient, sender or segment count and creation time on the left, the status on the right. */
internal fun messageRowContent(message: DevMessage): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column fills the width left over after the status chip, keeping the chip on
        // screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The recipient is cut to one line with an ellipsis.
            Text(
                text = message.to,
                fontFamily = FontFamily.Monospace,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            // A non-null sender gives the sms_from text, for example from = "X" formats sms_from
            // with "X". When from is null, the segment count is formatted instead. The let always
            // yields a string, so the fallback runs only when from is null.
            val subtitle = message.from?.let { stringResource(R.string.sms_from, it) }
                ?: stringResource(R.string.message_segments, message.segments)
            // The subtitle is also clipped to one line.
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            // created_at goes unchanged to formatTimestamp, unlike job rows, which format a
            // millisecond Date.
            Text(
                text = formatTimestamp(message.created_at),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The chip shows the message's status.
        StatusChip(message.status)
    }
}

/**
 * Unlike the row, the recipient here has no line limit and uses titleMedium.
 */
internal fun messageRecipientText(message: DevMessage): @Composable () -> Unit = {
    Text(
        text = message.to,
        fontFamily = FontFamily.Monospace,
        style = MaterialTheme.typography.titleMedium,
    )
}
