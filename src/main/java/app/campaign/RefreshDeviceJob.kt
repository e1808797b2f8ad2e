/*
 * Reloads device status and the first page of messages from the server set in settings. The list
 * is replaced rather than appended to as in LoadMessagesJob. counts, the older cursor and hasMore
 * are also set, and initialLoaded is marked true only on success. busy brackets the work and error
 * is cleared first.
 */
package app.campaign

import android.app.Application
import app.AppHolder
import app.config.ApiDefaults
import app.util.ErrorText
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiClient

internal class RefreshDeviceJob(
    private val viewModel: SmsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.busy.value = true; viewModel.error.value = null; try {
            val api = ApiClient.dev(
                AppHolder.settings.baseUrl(),
                ApiDefaults.token
            ); viewModel.status.value = api.deviceStatus()
            // Status is assigned before this fetch, so if listMessages throws, the new status
            // stays while messages, counts and the cursor keep their previous values.
            val page = api.listMessages(); viewModel.messages.value = page.data; viewModel.counts.value =
            page.counts; viewModel.older = page.next_before; viewModel.hasMore.value =
            page.next_before != null; viewModel.initialLoaded = true
        } catch (e: Exception) {
            viewModel.error.value =
                ErrorText.format(
                    viewModel.getApplication<Application>(),
                    e,
                    viewModel.getApplication<Application>().getString(R.string.error_refresh)
                )
        } finally {
            viewModel.busy.value = false
        }
    }
}
