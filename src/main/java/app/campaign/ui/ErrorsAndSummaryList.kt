/*
 * Renders two column sections for the campaign screen. The first lists each rejected recipient row
 * in the error colour, turning the row's reason code into localized text. It ends with a button
 * that asks the view model to drop those rows from the input. The second lists saved campaign
 * summaries, one row each, with a one-line preview and a button labelled with the status that
 * opens that campaign.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.campaign.CampaignViewModel
import app.campaign.RecipientError
import app.theme.ErrorColor

import uz.ownsms.sender.R
import uz.ownsms.sender.data.prefs.CampaignSummary

@Composable
internal fun ColumnScope.CampaignErrorListCard(
    badRows: State<List<RecipientError>>,
    viewModel: CampaignViewModel,
) {
    // Any reason other than the two known codes falls back to the generic text.
    badRows.value.forEach { badRow ->
        val reasonText = when (badRow.reason) {
            "invalid_phone" -> R.string.campaign_reason_invalid_phone
            "missing_to" -> R.string.campaign_reason_missing_to
            else -> R.string.campaign_reason_other
        }

        // The line number, the number and the resolved reason text fill the format in that order.
        Text(
            text = stringResource(
                R.string.campaign_bad_row_line,
                badRow.line,
                badRow.number,
                stringResource(reasonText)
            ),
            color = ErrorColor,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // The button shows even when `badRows` is empty, and `actionRemoveBadLines` then does nothing.
    TextButton(
        onClick = viewModel.actionRemoveBadLines(),
        content = CampaignLabels.removeBadLinesLabel
    )
}


@Composable
internal fun ColumnScope.CampaignSummariesCard(
    summaries: State<List<CampaignSummary>>,
    viewModel: CampaignViewModel,
) {
    summaries.value.forEach { summary ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank preview, such as spaces only, shows a dash. Weight 1 gives the preview
            // whatever width the status button leaves, cut to one line with an ellipsis.
            Text(
                text = summary.preview.takeIf { text -> text.isNotBlank() } ?: "—",
                modifier = Modifier
                    .weight(1F),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )

            TextButton(
                onClick = { viewModel.openCampaign(summary) }
            ) {
                Text(text = summary.status)
            }
        }
    }
}
