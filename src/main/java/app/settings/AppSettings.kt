package app.settings

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Types
import java.time.LocalDate
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.SimConfig

/** The app's settings over SharedPreferences; one instance, made at start by [app.AppHolder]. */
class AppSettings(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    val sp: SharedPreferences get() = prefs

    fun baseUrl(): String = prefs.getString("base_url", "").orEmpty()
    fun serverUrl(): String = baseUrl()
    fun currentBaseUrl(): String = baseUrl()

    fun deviceKey(): String? = prefs.getString("device_key", null)
    fun token(): String = prefs.getString("token", "").orEmpty()

    /** A send-rate override; null removes it. */
    fun setOverride(key: String, value: Int?) {
        prefs.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
    }

    fun getOverride(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    /** The SIM limits loaded from the server; none in local mode. */
    fun simConfigs(): List<SimConfig> = prefs.getString("sim_configs", null)?.let { simConfigsAdapter.fromJson(it) }.orEmpty()

    fun saveSimConfigs(configs: List<SimConfig>) {
        prefs.edit().putString("sim_configs", simConfigsAdapter.toJson(configs)).apply()
    }

    /** Today, as the campaign screen first shows it. */
    fun defaultRange(): DateRange = LocalDate.now().toString().let { DateRange(it, it) }

    data class DateRange(val from: String, val to: String)

    companion object {
        lateinit var instance: AppSettings

        private val simConfigsAdapter = ApiClient.moshi.adapter<List<SimConfig>>(
            Types.newParameterizedType(List::class.java, SimConfig::class.java))
    }
}
