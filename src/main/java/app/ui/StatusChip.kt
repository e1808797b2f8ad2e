package app.ui

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.campaign.ui.statusVisual

/** A state as a chip: its sign, label and colour. */
@Composable
fun StatusChip(state: String) {
    val visual = statusVisual(state)
    AssistChip(onClick = {}, label = { Text("${visual.symbol ?: ""} ${visual.label}".trim(), color = visual.color) })
}
