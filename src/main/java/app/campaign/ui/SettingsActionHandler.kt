/*
 * A no-argument callback bound to a SettingsViewModel and a draft state. Kind 0 sets the draft to
 * ServerType.SERVER and then calls refreshDevices(). Any other kind saves the draft as the base
 * URL and calls reconnect.
 */
package app.campaign.ui

import app.campaign.SettingsViewModel
import androidx.compose.runtime.MutableState

class SettingsActionHandler(
    val viewModel: SettingsViewModel,
    val draftState: MutableState<Any?>,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                draftState.value = ServerType.SERVER
                viewModel.refreshDevices()
            }
            else -> {
                // The draft must hold a String for this kind, or the cast throws.
                val serverUrl = draftState.value as String
                viewModel.settings.prefs.edit().putString("base_url", serverUrl.trim()).apply()

                viewModel.repository.reconnect(
                    null,
                    viewModel.settings.currentBaseUrl()
                )
            }
        }
    }
}
