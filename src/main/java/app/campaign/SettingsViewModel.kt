/*
 * Holds the settings screen's state in StateFlows and runs its server calls in viewModelScope.
 * Every action goes through launchTask, which turns any Exception into a formatted message in
 * error, and results land in the matching flow. The override flows are seeded once from
 * AppSettings when the model is built.
 */
package app.campaign

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppSettings
import app.ui.ActionLambda
import app.util.ErrorText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.ApiKeyInfo
import uz.ownsms.sender.data.remote.CreateApiKeyRequest
import uz.ownsms.sender.data.remote.KeyId
import uz.ownsms.sender.data.remote.WebhookConfig
import uz.ownsms.sender.data.remote.WebhookRequest

/** Settings: the server URL, the send-rate overrides, the API keys and the webhook. */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * AppSettings.instance must already be set, as AppHolder.onCreate does, before this model is
     * created.
     */
    val settings = AppSettings.instance
    val repository = JobQueueRepository(application, 1)

    /**
     * These flows are read once here, so later writes to the stored overrides do not reach them on
     * their own.
     */
    val overridePauseSec = MutableStateFlow(settings.getOverride("ovr_pause_sec"))
    val overrideRatePerMin = MutableStateFlow(settings.getOverride("ovr_rate_min"))
    val overrideRatePerHour = MutableStateFlow(settings.getOverride("ovr_rate_hour"))
    val overrideRatePerDay = MutableStateFlow(settings.getOverride("ovr_rate_day"))
    val overrideQuota = MutableStateFlow(settings.getOverride("ovr_quota"))

    /**
     * Stays empty until a load, a create or a KeyRevokeTask replaces it with the server's list.
     */
    val apiKeys = MutableStateFlow<List<ApiKeyInfo>>(emptyList())

    /** A new key's secret, shown once until dismissed. */
    val createdKey = MutableStateFlow<String?>(null)
    val webhook = MutableStateFlow<WebhookConfig?>(null)
    /**
     * Set only by launchTask's catch.
     */
    val error = MutableStateFlow<String?>(null)

    /**
     * Built anew on each call from the current base URL and token, so a changed URL applies to the
     * next request.
     */
    fun api() = ApiClient.dev(settings.baseUrl(), settings.token())

    fun launchTask(task: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                task()
            } catch (e: Exception) {
                // Any Exception from the task, whether a network or a server failure, becomes text
                // here, with the generic refresh message passed as fallback.
                error.value = ErrorText.format(getApplication(), e, getApplication<Application>().getString(R.string.error_refresh))
            }
        }
    }

    /** The server's SIM limits for this device. */
    fun refreshDevices() = launchTask { repository.loadSimConfigs() }

    /**
     * Replaces the whole list with the server's answer.
     */
    fun loadApiKeys() = launchTask { apiKeys.value = api().apiKeys() }

    /**
     * Builds an ActionLambda from this model, kind 4 and the key, and invokes it at once.
     */
    fun revokeApiKey(info: ApiKeyInfo) = ActionLambda(this, 4, info)()

    /** [send] and [read] are the new key's scopes. */
    fun createApiKey(name: String, send: Boolean, read: Boolean, description: String) = launchTask {
        // Scopes keep send before read: send=false and read=true gives ["read"], and both false
        // gives an empty list.
        val scopes = listOfNotNull("send".takeIf { send }, "read".takeIf { read })
        // The name and description are trimmed before the request.
        createdKey.value = api().createApiKey(CreateApiKeyRequest(name.trim(), scopes, description.trim())).secret
        // A second request reloads the keys so the new one is listed. If it fails, createdKey is
        // already set and error gets the message.
        apiKeys.value = api().apiKeys()
    }

    fun dismissCreatedKey() {
        createdKey.value = null
    }

    /**
     * A response without a body sets webhook back to null.
     */
    fun loadWebhookConfig() = launchTask { webhook.value = api().webhook().body() }

    fun saveWebhook(url: String, sent: Boolean, delivered: Boolean, failed: Boolean, enabled: Boolean) {
        // Event names keep the fixed order sent, delivered, failed; for example, ticking only
        // failed gives ["message.failed"].
        val events = listOfNotNull("message.sent".takeIf { sent }, "message.delivered".takeIf { delivered }, "message.failed".takeIf { failed })
        // The URL is trimmed here rather than in the task, and null fills the completion slot.
        launchTask(WebhookUpdateTask(this, url.trim(), events, enabled, null))
    }
}

/** Revokes the API key [keyId] and shows the keys left. completion: the slot of a compiled suspend lambda, unused. */
class KeyRevokeTask(
    private val keyId: String,
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The server's reply to the revoke becomes the new key list, with no separate reload.
        viewModel.apiKeys.value = viewModel.api().revokeApiKey(KeyId(keyId))
    }
}

/** Saves the webhook and keeps what the server stored, its secret with it. */
class WebhookUpdateTask(
    private val viewModel: SettingsViewModel,
    private val url: String,
    private val events: List<String>,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The stored config replaces the local one, so the flow carries whatever the server keeps,
        // its secret included.
        viewModel.webhook.value = viewModel.api().saveWebhook(WebhookRequest(url, events, enabled))
    }
}
