/*
 * Draws one stat card from a label, count, color and modifier. Mode 0 uses CampaignStatCard, and
 * any other mode uses DashboardStatCard with the same arguments.
 */
package app.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dashboard.ui.DashboardStatCard

public class ForwardingComposable(
  private val label: String,
  private val count: Int,
  private val color: Color,
  private val modifier: Modifier,
  private val mode: Int,
) {
  @Composable
  public operator fun invoke() {
    if (mode == 0) CampaignStatCard(label, count, color, modifier)
    else DashboardStatCard(label, count, color, modifier)
  }
}
