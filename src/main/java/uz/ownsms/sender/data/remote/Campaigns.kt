package uz.ownsms.sender.data.remote

/** Per-state counts of a campaign's messages. */
data class CampaignProgress(
    val queued: Int,
    val sending: Int,
    val sent: Int,
    val delivered: Int,
    val failed: Int,
    val expired: Int,
    val canceled: Int,
) : java.io.Serializable

/** A bulk send as the server reports it; status: running, scheduled, paused, completed or canceled. */
data class CampaignDetail(
    val id: String?,
    val text: String,
    val total: Int,
    val status: String,
    val progress: CampaignProgress,
    val created_at: String,
) : java.io.Serializable

/** schedule_at: when to start (ISO-8601); null starts at once. */
/** A page of campaigns, newest first; next_before is the cursor of the next older page, null on the last. */
data class CampaignPage(val data: List<CampaignDetail>, val next_before: Long?)

data class CreateCampaignRequest(val device: String?, val recipients: List<String>, val text: String, val schedule_at: String?)

/** action: pause, resume or cancel. */
data class CampaignAction(val id: String, val action: String, val device: String?)

/** The body of a refused create: each bad row's index in the recipients and why. */
data class CampaignErrorBody(val error: Error?) {
    data class Error(val bad_rows: List<BadRow>?)

    data class BadRow(val index: Int, val error: String)
}
