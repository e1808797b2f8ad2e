/*
 * Pairs this device by phone number with the server at baseUrl and stores the returned
 * provisioning through the view model. busy stays true for the whole attempt and is reset in
 * finally. Both success and failure are reported through notice, not error.
 */
package app.campaign

import android.app.Application
import android.os.Build
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.PairRequest

internal class PairDeviceJob(
    private val viewModel: SmsViewModel,
    private val baseUrl: String,
    private val phone: String,
) {
    suspend operator fun invoke() {
        viewModel.busy.value = true; try {
            val api = ApiClient.create(baseUrl, "")
            // The phone number is trimmed, and the registrations are read from the view model when
            // the request is built.
            val pr = api.pair(
                PairRequest(
                    phone.trim(), Build.MODEL, "1.2.4",
                    viewModel.collectRegistrations()
                )
            )
            // Provisioning is saved only if pair returns; an exception skips this step and goes to
            // the catch.
            viewModel.saveProvisioning(baseUrl, pr)
            viewModel.notice.value = viewModel.getApplication<Application>().getString(R.string.success_pair)
        } catch (e: Exception) {
            // The exception message, or an empty string when it is null, fills the error_pair
            // placeholder.
            viewModel.notice.value =
                viewModel.getApplication<Application>().getString(R.string.error_pair, e.message ?: "")
        } finally {
            viewModel.busy.value = false
        }
    }
}
