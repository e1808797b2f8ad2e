/*
 * Fetches the page of messages older than beforeId and appends it to the view model's list. busy
 * is set for the whole call and reset in finally, and error is cleared first. On success the
 * page's next_before becomes the older cursor that a later call passes back as beforeId; on
 * failure error gets formatted text.
 */
package app.campaign

import android.app.Application
import app.AppHolder
import app.config.ApiDefaults
import app.util.ErrorText
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiClient

internal class LoadMessagesJob(
    private val viewModel: SmsViewModel,
    private val beforeId: Long,
) {
    suspend operator fun invoke() {
        viewModel.busy.value = true; viewModel.error.value = null; try {
            val api = ApiClient.dev(
                AppHolder.settings.baseUrl(),
                ApiDefaults.token
            ); val page = api.listMessages(before_id = beforeId)
            // Appends rather than replaces, so 20 held plus 20 fetched gives 40. hasMore turns
            // false once the server returns no next_before.
            viewModel.messages.value = viewModel.messages.value + page.data; viewModel.older =
            page.next_before; viewModel.hasMore.value = page.next_before != null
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
