package app.campaign

import android.app.Application
import android.telephony.SubscriptionManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.ownsms.sender.data.remote.DevMessage
import uz.ownsms.sender.data.remote.DeviceStatus
import uz.ownsms.sender.data.remote.Provisioning
import uz.ownsms.sender.data.remote.SimRegistration

/** The device's state: its server link, its messages and sending. */
class SmsViewModel(application: Application) : AndroidViewModel(application) {
    val settings = AppSettings.instance

    val busy = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    val notice = MutableStateFlow<String?>(null)
    val status = MutableStateFlow<DeviceStatus?>(null)
    val messages = MutableStateFlow<List<DevMessage>>(emptyList())
    val counts = MutableStateFlow<Map<String, Int>>(emptyMap())
    val hasMore = MutableStateFlow(false)

    /** Cursor of the next older page of messages. */
    var older: Long? = null
    var initialLoaded = false

    fun app(): Application = getApplication()

    /** The phone's active SIMs; none while the phone-state permission is missing. */
    fun collectRegistrations(): List<SimRegistration> = try {
        app().getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList.orEmpty()
            .map { SimRegistration(it.simSlotIndex, it.subscriptionId, it.carrierName?.toString()) }
    } catch (_: SecurityException) {
        emptyList()
    }

    fun saveProvisioning(baseUrl: String, result: Provisioning) {
        settings.prefs.edit()
            .putString("base_url", baseUrl.trim())
            .putString("device_key", result.device_key)
            .putString("token", result.token)
            .apply()
    }

    fun signup(baseUrl: String, phone: String) {
        viewModelScope.launch { SignupJob(this@SmsViewModel, baseUrl, phone)() }
    }

    fun pair(baseUrl: String, code: String) {
        viewModelScope.launch { PairDeviceJob(this@SmsViewModel, baseUrl, code)() }
    }

    /** The device status and the newest page of messages. */
    fun refresh() {
        viewModelScope.launch { RefreshDeviceJob(this@SmsViewModel)() }
    }

    fun loadOlder() {
        val before = older
        if (hasMore.value && before != null) viewModelScope.launch { LoadMessagesJob(this@SmsViewModel, before)() }
    }

    fun sendTest(recipient: String, text: String) {
        viewModelScope.launch { SendTestMessageJob(this@SmsViewModel, recipient, text)() }
    }

    fun showPairingCode() {
        viewModelScope.launch { PairingCodeCoroutine(this@SmsViewModel).run() }
    }
}
