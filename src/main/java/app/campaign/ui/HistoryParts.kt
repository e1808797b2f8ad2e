package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.StatusVisual
import app.compose.callComposable
import java.text.DateFormat
import java.time.Instant
import java.util.Date
import uz.ownsms.sender.R
import uz.ownsms.sender.data.db.JobEntity
import uz.ownsms.sender.data.remote.CampaignDetail

/** Date and time as the lists and details show them. */
val dateTimeFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

/** A server time (ISO-8601) in [dateTimeFormat]; shown as it is when it does not parse. */
fun formatTimestamp(createdAt: String): String =
    runCatching { dateTimeFormat.format(Date.from(Instant.parse(createdAt))) }.getOrDefault(createdAt)

/** How a job or message state shows: its label, a sign and a colour. */
fun statusVisual(state: String) = when (state) {
    "queued", "scheduled" -> StatusVisual(state, "⏳", Color(0xFF79747E))
    "sending", "running" -> StatusVisual(state, "↗", Color(0xFF1565C0))
    "sent", "delivered", "completed" -> StatusVisual(state, "✓", Color(0xFF2E7D32))
    "failed", "expired", "canceled" -> StatusVisual(state, "✕", Color(0xFFB3261E))
    else -> StatusVisual(state, null, Color(0xFF79747E))
}

/** The details' labelled rows, in compiled form; bit 2 of default: no colour given. */
object TodayHeader {
    val dateFormat = dateTimeFormat

    fun formatTimestamp(createdAt: String) = app.campaign.ui.formatTimestamp(createdAt)

    fun PhoneField(label: String, value: String, color: Color, composer: Composer, changed: Int, default: Int) = callComposable(composer) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(value, color = if (default and 4 != 0) Color.Unspecified else color)
        }
    }

    fun PhoneField(label: String, value: String, color: Long, composer: Composer, changed: Int, default: Int) =
        PhoneField(label, value, Color(color.toULong()), composer, changed, default)
}

/** The history list's filter chips; label is the filter key. */
enum class Filter(val label: String) { ALL("all"), QUEUED("queued"), SENT("sent"), FAILED("failed") }

/** A job's details, by [variant]: 0 the recipient, 1 recipient and text (the selectable block), else the row. */
class JobDetailsLambda(private val job: JobEntity, private val variant: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        when (variant) {
            0 -> jobRecipientText(job)()
            1 -> androidx.compose.foundation.layout.Column {
                jobRecipientText(job)()
                jobBodyText(job)()
            }
            else -> jobRowContent(job)()
        }
    }
}

object CampaignLambdas {
    /** The cancel dialog's confirm button: cancel the campaign. */
    val dismissContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { Text(stringResource(R.string.campaign_cancel)) }
}

object CampaignLabels {
    val queryLabel: @Composable () -> Unit = { Text(stringResource(R.string.campaign_numbers_label)) }
    val queryPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.campaign_numbers_hint)) }
    val titleLabel: @Composable () -> Unit = { Text(stringResource(R.string.campaign_text_label)) }
    val removeBadLinesLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { Text(stringResource(R.string.campaign_remove_bad_lines)) }
}

/** A campaign in the list: its text, progress and status. */
@Composable
fun CampaignListItem(detail: CampaignDetail, onClick: (CampaignDetail) -> Unit) {
    Card(onClick = { onClick(detail) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.fillMaxWidth().padding(14.dp), Arrangement.SpaceBetween) {
            Text(detail.text, Modifier.weight(1f), maxLines = 1)
            Text("${detail.progress.sent + detail.progress.delivered}/${detail.total}  ${statusVisual(detail.status).let { "${it.symbol} ${it.label}" }}")
        }
    }
}

/** The list's last row: load the next page; disabled while loading. */
@Composable
fun LoadMoreFooter(loading: Boolean, onLoadMore: () -> Unit) {
    TextButton(onClick = onLoadMore, modifier = Modifier.fillMaxWidth(), enabled = !loading) { Text(stringResource(R.string.load_more)) }
}

/** A count in a card, with its label below (CountLabelLambda mode 0). */
@Composable
fun CampaignStatCard(label: String, count: Int, color: Color, modifier: Modifier) {
    Card(modifier) { CountLabelLambda(count, 0, color, label)() }
}
