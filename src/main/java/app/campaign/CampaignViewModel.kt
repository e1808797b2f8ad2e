/*
 * Keeps the campaign screen's state in StateFlows and updates it from coroutines in
 * viewModelScope. On creation it loads the campaign for the current date range and keeps saved
 * summaries in step with status changes of the selected campaign. Creating a campaign, or acting
 * on one, goes through the ApiClient and then polls that campaign every five seconds until its
 * status is terminal. Polling and loadCampaign share the single pollJob slot, so starting either
 * one cancels the other. Recipients refused by a failed create are mapped back to their input
 * lines in badRows.
 */
package app.campaign

import android.app.Application
import android.content.Context
import app.settings.AppSettings
import app.ui.ActionLambda
import app.util.ErrorText
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import uz.ownsms.sender.R
import uz.ownsms.sender.data.prefs.CampaignSummary
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.CampaignAction
import uz.ownsms.sender.data.remote.CampaignDetail
import uz.ownsms.sender.data.remote.CampaignErrorBody
import uz.ownsms.sender.data.remote.CreateCampaignRequest

/**
 * Kampaniya ekrani holati: kampaniyalarni yuklaydi va yuborish xatolarini
 * qabul qiluvchilar ro'yxatiga aylantiradi.
 */
class CampaignViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** Yakuniy kampaniya holatlari. */
        val TERMINAL_STATUSES = setOf("completed", "canceled")

        const val POLL_MILLIS = 5_000L
    }

    val settings = AppSettings.instance
    val repository = JobQueueRepository(application, 1)
    val errorAdapter: JsonAdapter<CampaignErrorBody> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(CampaignErrorBody::class.java)
    /**
     * Holds either the polling loop or a running loadCampaign. Each new job cancels the previous
     * one, and onCleared cancels whatever is left.
     */
    var pollJob: Job? = null

    val searchQuery = MutableStateFlow("")

    /** Tanlangan sanalar oralig'i. */
    val dateRange = MutableStateFlow(settings.defaultRange())

    val titleText = MutableStateFlow("")
    val isLoading = MutableStateFlow(true)
    val selectedCampaign = MutableStateFlow<CampaignDetail?>(null)
    val selectedId = MutableStateFlow<String?>(null)
    val isSubmitting = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val badRows = MutableStateFlow<List<RecipientError>>(emptyList())
    val lastResult = MutableStateFlow<SendResult?>(null)

    /** When a new campaign is to start (ISO-8601); null starts it at once. */
    val scheduledAt = MutableStateFlow<String?>(null)

    /** The loaded campaign: the same object as [selectedCampaign]. */
    val campaignDetail: StateFlow<CampaignDetail?> get() = selectedCampaign
    /**
     * Read from preferences once at creation; afterwards the list returned by CampaignSummary.save
     * replaces this value.
     */
    val summaries = MutableStateFlow(CampaignSummary.load(settings.prefs))

    init {
        // Kampaniyalarni tanlangan [dateRange] bo'yicha yuklaydi.
        viewModelScope.launch {
            isLoading.value = true
            val device = settings.deviceKey()
            if (device == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.sms_no_device_chosen)
                isLoading.value = false
                return@launch
            }
            val range = dateRange.value
            // This first load selects by date range rather than by id, and it is not kept in
            // pollJob, so polling cannot cancel it.
            val status = CampaignRepository.fetchStatus(range.from, range.to, device = device)
            if (status == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.campaign_empty_today)
            } else {
                selectedCampaign.value = status
                selectedId.value = status.id
                errorMessage.value = null
            }
            isLoading.value = false
        }
        // A fetched campaign whose status changed is saved again in its summary.
        viewModelScope.launch {
            // Only a summary with the same id and a different stored status is rewritten. For
            // example, a summary stored with any other status becomes "completed" once a fetched
            // copy reports "completed"; an unchanged status writes nothing.
            selectedCampaign.filterNotNull().collect { campaign ->
                summaries.value.find { it.id == campaign.id && it.status != campaign.status }?.let {
                    summaries.value = CampaignSummary.save(settings.prefs, it.copy(status = campaign.status))
                }
            }
        }
    }

    override fun onCleared() {
        pollJob?.cancel()
    }

    /** [id] bo'yicha kampaniyani yuklaydi; oldingi yuklashni bekor qiladi. */
    fun loadCampaign(id: String) {
        // Cancelling first stops a poll of another campaign from overwriting selectedCampaign
        // after this load. The load itself does not start polling.
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            isLoading.value = true
            val device = settings.deviceKey()
            if (device == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.sms_no_device_chosen)
                isLoading.value = false
                return@launch
            }
            val status = CampaignRepository.fetchStatus(campaignId = id, device = device)
            if (status == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.campaign_empty_today)
            } else {
                selectedCampaign.value = status
                selectedId.value = status.id
                errorMessage.value = null
            }
            isLoading.value = false
        }
    }

    /** The device's campaigns, newest first, a page at a time. */
    val campaigns = MutableStateFlow<List<CampaignDetail>>(emptyList())
    val campaignsHasMore = MutableStateFlow(false)
    /**
     * Holds the last page's next_before: null before the first page and after the last one.
     */
    private var campaignsBefore: Long? = null

    fun appContext(): Context = getApplication()

    /** The newest page of campaigns, or with [more] the next older one after those shown. */
    fun loadCampaigns(more: Boolean) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                // A fresh load passes null to get the newest page and replaces the list; with
                // more, the stored cursor is sent and the page is appended. For example, a first
                // page with next_before set leaves campaignsHasMore true, and a later page with
                // next_before null sets it false.
                val page = api().listCampaigns(if (more) campaignsBefore else null)
                campaigns.value = (if (more) campaigns.value else emptyList()) + page.data
                campaignsBefore = page.next_before
                campaignsHasMore.value = page.next_before != null
            } catch (e: Exception) {
                errorMessage.value = ErrorText.format(appContext(), e, appContext().getString(R.string.campaign_failed))
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Builds an ActionLambda of kind 8 carrying this summary and invokes it at once.
     */
    fun openCampaign(summary: CampaignSummary) = ActionLambda(this, 8, summary)()

    /**
     * A new client is built on every call from the current base URL and token, so changed settings
     * apply to the next request.
     */
    private fun api() = ApiClient.dev(settings.baseUrl(), settings.token())

    /** Creates a campaign of [trimmedNumbers] with [titleText]; refused rows go to [badRows]. */
    suspend fun createCampaign(trimmedNumbers: List<ParsedRecipient>) {
        isSubmitting.value = true
        try {
            // Only the numbers are sent, in input order; handleErrorResponse treats bad_rows
            // indexes as positions in this same list.
            val response = api().createCampaign(
                CreateCampaignRequest(settings.deviceKey(), trimmedNumbers.map { it.number }, titleText.value, scheduledAt.value))
            val campaign = response.body()
            // A missing body, or a body without an id, counts as refused whatever the HTTP status,
            // and the response is then read as an error body.
            if (campaign?.id == null) {
                handleErrorResponse(response, trimmedNumbers)
                return
            }
            badRows.value = emptyList()
            errorMessage.value = null
            lastResult.value = SendResult(campaign.id, trimmedNumbers.size)
            // The schedule is cleared only on success, so a refused or failed create keeps it for
            // a retry.
            scheduledAt.value = null
            selectedCampaign.value = campaign
            selectedId.value = campaign.id
            // The summary keeps at most 80 characters of the title, so a 100-character title is
            // saved as its first 80.
            summaries.value = CampaignSummary.save(settings.prefs, CampaignSummary(campaign.id, titleText.value.take(80), campaign.status))
            poll(campaign.id)
        } catch (e: Exception) {
            errorMessage.value = ErrorText.format(appContext(), e, appContext().getString(R.string.campaign_failed))
        } finally {
            isSubmitting.value = false
        }
    }

    /** Pauses, resumes or cancels the campaign [id]. */
    suspend fun updateCampaign(id: String, action: String) {
        isSubmitting.value = true
        try {
            // The returned campaign replaces the selection at once. Polling starts only when
            // pollJob is not active, so a running poll or load is left untouched.
            selectedCampaign.value = api().campaignAction(CampaignAction(id, action, settings.deviceKey()))
            if (pollJob?.isActive != true) poll(id)
        } catch (e: Exception) {
            errorMessage.value = ErrorText.format(appContext(), e, appContext().getString(R.string.campaign_failed))
        } finally {
            isSubmitting.value = false
        }
    }

    /** Follows the campaign until its status is one of [TERMINAL_STATUSES]. */
    private fun poll(id: String) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            // A null selection is not terminal, so the loop continues. The status is checked
            // before each delay, so a campaign that is already terminal is not fetched again.
            while (selectedCampaign.value?.status !in TERMINAL_STATUSES) {
                delay(POLL_MILLIS)
                // If the device key is removed while polling, the loop ends. A fetch that returns
                // null keeps the old value, and the loop tries again after the next delay.
                val device = settings.deviceKey() ?: return@launch
                CampaignRepository.fetchStatus(campaignId = id, device = device)?.let { selectedCampaign.value = it }
            }
        }
    }

    /** Yuborishdan oldingi tekshiruv xatolarini [RecipientError] ro'yxatiga aylantiradi. */
    private fun handleErrorResponse(response: retrofit2.Response<*>, parsed: List<ParsedRecipient>) {
        // A missing or unreadable error body gives null here, which leaves badRows empty while
        // errorMessage is still set.
        val errorBody = runCatching {
            errorAdapter.fromJson(response.errorBody()?.string().orEmpty())
        }.getOrNull()
        val rows = errorBody?.error?.bad_rows.orEmpty()
        badRows.value = rows.mapNotNull { badRow ->
            val recipient = parsed.getOrNull(badRow.index) ?: return@mapNotNull null
            RecipientError(lineNumber = recipient.line, phone = recipient.number, error = badRow.error)
        }
        errorMessage.value = getApplication<Application>().getString(R.string.campaign_bad_rows)
    }
}
