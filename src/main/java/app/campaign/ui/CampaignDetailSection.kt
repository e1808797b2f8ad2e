/*
 * Lays out the campaign input block inside a column. It shows a tall field, the number count, an
 * error-coloured warning past 1000 and a second field. Both text states and the count come from
 * the caller, so this composable only reads them. Every edit is handed to a view model updater.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.campaign.CampaignViewModel
import app.theme.ErrorColor
import uz.ownsms.sender.R

@Composable
internal fun ColumnScope.CampaignDetailSection(
    title: State<String>,
    count: Int,
    subtitle: State<String>,
    viewModel: CampaignViewModel,
) {
    // The field shows `title` but sends each edit to `searchQuery` through `updaterSearchQuery`,
    // so typed text appears only if the caller's `title` state follows that query.
    OutlinedTextField(
        value = title.value,
        onValueChange = viewModel.updaterSearchQuery(),
        modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
        label = CampaignLabels.queryLabel,
        placeholder = CampaignLabels.queryPlaceholder
    )

    Text(
        text = stringResource(R.string.campaign_count_numbers, count),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )

    // Warn once the count goes above 1000
    if (count > 1000) {
        // The format gets the current count and the 1000 limit, e.g. 1200 and 1000.
        Text(
            text = stringResource(
                R.string.campaign_too_many_numbers,
                count,
                1000
            ),
            color = ErrorColor,
            style = MaterialTheme.typography.bodySmall
        )
    }

    // This field shows `subtitle` but writes edits into `titleText`.
    OutlinedTextField(
        value = subtitle.value,
        onValueChange = viewModel.updaterTitleText(),
        modifier = Modifier.fillMaxWidth().heightIn(min = 96.dp),
        label = CampaignLabels.titleLabel
    )
}
