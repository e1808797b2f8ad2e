package uz.ownsms.sender.data.prefs

import android.content.SharedPreferences
import com.squareup.moshi.Types
import uz.ownsms.sender.data.remote.ApiClient

/** A campaign this device created, kept on the device to open it again. */
data class CampaignSummary(val id: String, val preview: String, val status: String) {
    companion object {
        private const val KEY = "campaign_summaries"
        private const val KEPT = 10
        private val adapter = ApiClient.moshi.adapter<List<CampaignSummary>>(
            Types.newParameterizedType(List::class.java, CampaignSummary::class.java))

        fun load(prefs: SharedPreferences): List<CampaignSummary> =
            prefs.getString(KEY, null)?.let { adapter.fromJson(it) }.orEmpty()

        /** Puts [summary] first, in place of an older one with its id; keeps the newest ten. */
        fun save(prefs: SharedPreferences, summary: CampaignSummary): List<CampaignSummary> =
            (listOf(summary) + load(prefs).filter { it.id != summary.id }).take(KEPT)
                .also { prefs.edit().putString(KEY, adapter.toJson(it)).apply() }
    }
}
