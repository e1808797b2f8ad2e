/*
 * Reacts to an activity result by refreshing the activity's SmsViewModel and ignores the result
 * value itself. Kind 0 refreshes devices and SIMs; any other kind refreshes SIMs and asks for
 * permissions again while the app is still not the default SMS app.
 */
package app.campaign

import uz.ownsms.sender.ui.MainActivity

/**
 * [MainActivity]dagi `registerForActivityResult` callbacklari: natijadan keyin
 * ViewModel holatini yangilaydi.
 */
internal class ActivityResultCallback(private val activity: MainActivity, private val kind: Int) {
    operator fun invoke(result: Any) {
        when (kind) {
            0 -> {
                activity.viewModel().refreshDevices()
                activity.viewModel().refreshSims()
            }
            else -> {
                activity.viewModel().refreshSims()
                if (!activity.viewModel().isDefaultSmsApp.value) activity.requestPerms()
            }
        }
    }
}
