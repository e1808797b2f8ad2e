package app.dashboard.ui

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.campaign.ui.CountLabelLambda

/** A count in a card on the home screen (CountLabelLambda mode 1). */
@Composable
fun DashboardStatCard(label: String, count: Int, color: Color, modifier: Modifier) {
    Card(modifier) { CountLabelLambda(count, 1, color, label)() }
}
