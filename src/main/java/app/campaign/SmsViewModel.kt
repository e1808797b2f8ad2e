package app.campaign

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.provider.Telephony
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.settings.AppSettings
import app.util.ErrorText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uz.ownsms.sender.R
import uz.ownsms.sender.data.db.AppDatabase
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.DevMessage
import uz.ownsms.sender.data.remote.DeviceStatus
import uz.ownsms.sender.data.remote.Provisioning
import uz.ownsms.sender.data.remote.SimRegistration
import uz.ownsms.sender.service.SenderService
import uz.ownsms.sender.service.WatchdogWorker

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

    val jobs = AppDatabase.get(application).jobDao()
    private val repository = JobQueueRepository(application, 1)

    /** Whether a SIM can send: one is active and SMS may be sent. */
    val canSend = MutableStateFlow(false)

    /** Whether sending is on. */
    val sender = MutableStateFlow(settings.sp.getBoolean("enabled", false))
    val isDefaultSmsApp = MutableStateFlow(false)
    val sims = MutableStateFlow<List<SimRegistration>>(emptyList())
    val simConfigs = MutableStateFlow(settings.simConfigs())
    val queued = MutableStateFlow(0)

    /** When the device last fetched its jobs; null before the first time. */
    val lastSyncMillis: Long? get() = settings.sp.getLong("last_sync", -1).takeIf { it >= 0 }

    /** Keeps [sender] with the "enabled" flag, which the notification's stop action also clears. */
    private val enabledListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == "enabled") sender.value = prefs.getBoolean(key, false)
    }

    init {
        refreshSims()
        refreshQueue()
        settings.sp.registerOnSharedPreferenceChangeListener(enabledListener)
    }

    override fun onCleared() = settings.sp.unregisterOnSharedPreferenceChangeListener(enabledListener)

    fun app(): Application = getApplication()

    fun stopSending() {
        settings.sp.edit().putBoolean("enabled", false).apply()
        sender.value = false
        app().stopService(Intent(app(), SenderService::class.java))
        WorkManager.getInstance(app()).cancelUniqueWork(WatchdogWorker.NAME)
    }

    fun refreshQueue() {
        viewModelScope.launch { queued.value = jobs.countQueued() }
    }

    fun refreshSims() {
        sims.value = collectRegistrations()
        canSend.value = sims.value.isNotEmpty() &&
            ContextCompat.checkSelfPermission(app(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
        isDefaultSmsApp.value = Telephony.Sms.getDefaultSmsPackage(app()) == app().packageName
    }

    /** The server's view of this device: its SIM limits. */
    fun refreshDevices() {
        if (settings.deviceKey() != null) loadServerConfig()
    }

    /** Server mode: the SIM limits come from the server. */
    fun loadServerConfig() {
        viewModelScope.launch {
            try {
                simConfigs.value = repository.loadSimConfigs()
            } catch (e: Exception) {
                error.value = ErrorText.format(app(), e, app().getString(R.string.error_refresh))
            }
        }
    }

    /** Local mode: the sender uses the SIMs with the Settings overrides alone. */
    fun useLocalConfig() {
        settings.saveSimConfigs(emptyList())
        simConfigs.value = emptyList()
    }

    /** Fetches the jobs queued for this device since [since] into the store. */
    suspend fun startSync(since: Long) {
        busy.value = true
        try {
            val fresh = ApiClient.device(settings.deviceKey(), ClientProfile.DEFAULT).jobs(since)
                .map { it.toJob() }.filter { jobs.get(it.id) == null }
            jobs.insertAll(fresh)
            settings.sp.edit().putLong("last_sync", System.currentTimeMillis()).apply()
            refreshQueue()
        } catch (e: Exception) {
            error.value = ErrorText.format(app(), e, app().getString(R.string.error_refresh))
        } finally {
            busy.value = false
        }
    }

    /** Forgets this device's server link. */
    fun reset() {
        settings.prefs.edit().remove("device_key").remove("token").remove("sim_configs").apply()
        status.value = null
        messages.value = emptyList()
        simConfigs.value = emptyList()
    }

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
