/*
 * Puts a heading row with the filter's label and a refresh button above a height-capped lazy list.
 * Filtering happens here on the items given, while paging, refresh and selection go back through
 * the callbacks.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.CampaignDetail

/** The campaign list: those whose status is [filter] ("all" for every one), a page at a time. */
@Composable
fun CampaignMessagesSection(
    items: List<CampaignDetail>, labels: Map<String, String>, filter: String, hasMore: Boolean, loading: Boolean,
    onLoadMore: () -> Unit, onRefresh: () -> Unit, onSelect: (CampaignDetail) -> Unit,
) {
    Column {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            // A filter with no entry in labels shows as its raw key, e.g. "paused" stays "paused".
            Text(labels[filter] ?: filter, style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onRefresh) { Text(stringResource(R.string.action_refresh)) }
        }
        // Filter.ALL.label keeps every item, and any other key keeps only items whose status
        // equals it exactly. The cap gives the lazy list the bounded height it needs inside a
        // vertically scrolling parent.
        LazyColumn(Modifier.heightIn(max = 360.dp),
            content = LazyColumnContent(items.filter { filter == Filter.ALL.label || it.status == filter }, hasMore, onSelect, loading, onLoadMore))
    }
}
