package app.campaign

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.CampaignErrorBody

/**
 * Kampaniya ekrani holati: kampaniyalarni yuklaydi va yuborish xatolarini
 * qabul qiluvchilar ro'yxatiga aylantiradi.
 */
class CampaignViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** Yakuniy kampaniya holatlari. */
        val TERMINAL_STATUSES = setOf("completed", "canceled")
    }

    val settings = AppSettings.instance
    val repository = JobQueueRepository(application, 1)
    val errorAdapter: JsonAdapter<CampaignErrorBody> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(CampaignErrorBody::class.java)
    /**
     * Held so loadCampaign, onCleared and the reset action in ActivityFunctionRef can cancel the
     * running load.
     */
    var pollJob: Job? = null

    val searchQuery = MutableStateFlow("")

    /** Tanlangan sanalar oralig'i. */
    val dateRange = MutableStateFlow(settings.defaultRange())

    val titleText = MutableStateFlow("")
    val isLoading = MutableStateFlow(true)
    val selectedCampaign = MutableStateFlow<CampaignStatus?>(null)
    val selectedId = MutableStateFlow<String?>(null)
    val isSubmitting = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val badRows = MutableStateFlow<List<RecipientError>>(emptyList())
    val lastResult = MutableStateFlow<SendResult?>(null)

    init {
        // Kampaniyalarni tanlangan [dateRange] bo'yicha yuklaydi.
        viewModelScope.launch {
            // This launch is not stored in pollJob, so loadCampaign and onCleared do not cancel
            // it.
            isLoading.value = true
            val device = settings.deviceKey()
            // Without a device key there is nothing to fetch. isLoading is reset here because the
            // return skips the final reset.
            if (device == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.sms_no_device_chosen)
                isLoading.value = false
                return@launch
            }
            val range = dateRange.value
            val status = CampaignRepository.fetchStatus(range.from, range.to, device = device)
            // A null status shows the empty message and keeps the previous selectedCampaign and
            // selectedId.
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

    override fun onCleared() {
        pollJob?.cancel()
    }

    /** [id] bo'yicha kampaniyani yuklaydi; oldingi yuklashni bekor qiladi. */
    fun loadCampaign(id: String) {
        // Cancel the previous load first, so an older response cannot overwrite selectedCampaign
        // after this one.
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
                errorMessage.value = null
            }
            isLoading.value = false
        }
    }

    /** Yuborishdan oldingi tekshiruv xatolarini [RecipientError] ro'yxatiga aylantiradi. */
    private fun handleErrorResponse(response: retrofit2.Response<*>, parsed: List<ParsedRecipient>) {
        // A missing or unparseable error body becomes null, which leaves badRows empty while the
        // general message still shows.
        val errorBody = runCatching {
            errorAdapter.fromJson(response.errorBody()?.string().orEmpty())
        }.getOrNull()
        val rows = errorBody?.error?.bad_rows.orEmpty()
        // badRow.index points into parsed. An index outside the list, for example 5 with 3 parsed
        // recipients, is dropped.
        badRows.value = rows.mapNotNull { badRow ->
            val recipient = parsed.getOrNull(badRow.index) ?: return@mapNotNull null
            // The line shown to the user is the recipient's own line field, not the index.
            RecipientError(lineNumber = recipient.line, phone = recipient.number, error = badRow.error)
        }
        errorMessage.value = getApplication<Application>().getString(R.string.campaign_bad_rows)
    }
}
