/*
 * Fetches a pairing code from the device API for the current device key and reports it, or the
 * failure, through the view model's error flow, which therefore carries success text as well. busy
 * is set first and reset in finally, so it clears after success and after any exception; a null
 * exception message is shown as empty text.
 */
package app.campaign

import android.app.Application
import app.settings.AppSettings
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiClient

/**
 * [SmsViewModel] uchun ulanish kodini so'raydi: yuklanish belgisini yoqadi,
 * natija yoki xato xabarini `error` oqimiga yozadi.
 */
internal class PairingCodeCoroutine(private val viewModel: SmsViewModel) {
    suspend fun run() {
        viewModel.busy.value = true
        try {
            val settings = AppSettings.instance
            val api = ApiClient.device(settings.deviceKey(), ClientProfile.DEFAULT)
            val result = api.pairingCode()
            viewModel.error.value =
                viewModel.getApplication<Application>().getString(R.string.settings_pairing_code_shown, result.code)
        } catch (e: Exception) {
            viewModel.error.value =
                viewModel.getApplication<Application>().getString(R.string.internal_command_failed, e.message.orEmpty())
        } finally {
            viewModel.busy.value = false
        }
    }
}
