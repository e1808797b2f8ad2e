/*
 * Sends one message to recipient through the server set in settings and reports the outcome in
 * notice, keeping busy true until finally.
 */
package app.campaign

import android.app.Application
import app.AppHolder
import app.config.ApiDefaults
import app.util.ErrorText
import uz.ownsms.sender.R
import uz.ownsms.sender.data.remote.ApiClient
import uz.ownsms.sender.data.remote.SendMessageReq

internal class SendTestMessageJob(
    private val viewModel: SmsViewModel,
    private val recipient: String,
    private val text: String,
) {
    suspend operator fun invoke() {
        viewModel.busy.value = true; try {
            // Blank text such as "  " is replaced by "ownsms test", so the request never carries
            // blank text.
            val api = ApiClient.dev(
                AppHolder.settings.baseUrl(),
                ApiDefaults.token
            ); val m = api.sendMessage(
                SendMessageReq(
                    recipient,
                    text.ifBlank { "ownsms test" })
            )
            // The created message's id and status are spread in that order as the format arguments
            // of success_sent.
            val os = arrayOf<Any>(m.id, m.status)
            viewModel.notice.value =
                viewModel.getApplication<Application>().getString(R.string.success_sent, *os)
        } catch (e: Exception) {
            // Unlike the refresh jobs, failure is shown in notice, not error. ErrorText gets
            // error_send_test, formatted with an empty argument, as its fallback.
            viewModel.notice.value =
                ErrorText.format(
                    viewModel.getApplication<Application>(),
                    e,
                    viewModel.getApplication<Application>().getString(R.string.error_send_test, "")
                )
        } finally {
            viewModel.busy.value = false
        }
    }
}
