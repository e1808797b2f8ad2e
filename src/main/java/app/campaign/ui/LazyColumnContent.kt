/*
 * Fills a lazy list with one CampaignListItem row per campaign. When showExtra is set, it adds one
 * LoadMoreFooter row after them, which receives enabled and footer.
 */
package app.campaign.ui

import androidx.compose.foundation.lazy.LazyListScope
import uz.ownsms.sender.data.remote.CampaignDetail

public class LazyColumnContent(
  private val items: List<CampaignDetail>,
  private val showExtra: Boolean,
  private val itemContent: (CampaignDetail) -> Unit,
  private val enabled: Boolean,
  private val footer: () -> Unit,
) : (LazyListScope) -> Unit {
  public override operator fun invoke(scope: LazyListScope) {
    // Each item serves as its own key and content type, so the items in the list need to be
    // distinct.
    scope.items(
      count = items.size,
      key = { items[it] },
      contentType = { items[it] },
    ) { index ->
      CampaignListItem(items[index], itemContent)
    }
    // Trailing footer row, only when requested
    if (showExtra) {
      scope.item {
        LoadMoreFooter(enabled, footer)
      }
    }
  }
}
