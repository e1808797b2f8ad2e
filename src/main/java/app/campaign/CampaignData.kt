package app.campaign

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.AppHolder
import app.config.ApiDefaults
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.CampaignDetail
import uz.ownsms.sender.data.remote.SimConfig
import uz.ownsms.sender.service.SenderService

/** A number typed for a campaign, with its 1-based line in the text. */
data class ParsedRecipient(val line: Int, val number: String)

/** A recipient line the server refused, and why. */
data class RecipientError(val lineNumber: Int, val phone: String, val error: String) {
    val line: Int get() = lineNumber
    val number: String get() = phone
    val reason: String get() = error
}

/** What the last create accepted. */
data class SendResult(val campaignId: String?, val recipients: Int)

object CampaignRepository {
    /** The campaign with [campaignId], else the newest from [from] to [to]; null when there is none or the server fails. */
    suspend fun fetchStatus(from: String? = null, to: String? = null, campaignId: String? = null, device: String): CampaignDetail? =
        try {
            ApiClient.dev(AppHolder.settings.baseUrl(), ApiDefaults.token).campaignStatus(from, to, campaignId, device).body()
        } catch (e: Exception) {
            null
        }
}

/** The device's job queue and its link to the server. */
class JobQueueRepository(private val context: Context, private val kind: Int) {
    /** Fetches this device's SIM limits from the server and keeps them for the sender. */
    suspend fun loadSimConfigs(): List<SimConfig> =
        ApiClient.device(AppHolder.settings.deviceKey(), ClientProfile.DEFAULT).simConfigs().also { AppHolder.settings.saveSimConfigs(it) }

    /** Points the link at [baseUrl]: a running sender restarts and syncs with that server at once. */
    fun reconnect(deviceKey: String?, baseUrl: String) {
        val settings = AppHolder.settings
        if (deviceKey != null) settings.prefs.edit().putString("device_key", deviceKey).apply()
        settings.prefs.edit().putString("base_url", baseUrl.trim()).apply()
        if (settings.sp.getBoolean("enabled", false)) {
            val service = Intent(context, SenderService::class.java)
            context.stopService(service)
            ContextCompat.startForegroundService(context, service)
        }
    }
}
