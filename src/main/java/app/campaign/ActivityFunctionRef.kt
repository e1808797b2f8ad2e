/*
 * Runs one of several actions, chosen by kind, on a receiver cast to the type that kind expects:
 * MainActivity for kinds 0 to 2, SmsViewModel for 3 and 4, CampaignViewModel for 5,
 * OnBackPressedDispatcher for 6 and 7, and SelectionManager for any other value. A receiver of the
 * wrong type fails with a ClassCastException when invoked, not when built. The instance holds only
 * its two constructor values, so it can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.campaign

import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Telephony
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.ownsms.sender.ui.MainActivity

/**
 * [MainActivity] va ViewModel'lar metodlariga havolalar; [kind] qaysi amal
 * bajarilishini tanlaydi.
 */
internal class ActivityFunctionRef(private val kind: Int, private val receiver: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as MainActivity).requestPerms()
            1 -> {
                val context = receiver as MainActivity
                try {
                    // Asks directly for this package to be exempted from battery optimizations. If
                    // the system has no screen for that request, the catch opens the general
                    // battery optimization list instead; a failure there is not caught.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:${context.packageName}")
                        )
                    )
                } catch (_: Exception) {
                    context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }
            }
            2 -> {
                val activity = receiver as MainActivity
                val manageIntent: Intent? =
                    if (activity.packageName == Telephony.Sms.getDefaultSmsPackage(activity)) {
                        null
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 and later the SMS role is requested through RoleManager,
                        // but only when the role exists on the device and is not yet held;
                        // otherwise the intent stays null.
                        activity.getSystemService(RoleManager::class.java)
                            ?.takeIf {
                                it.isRoleAvailable(RoleManager.ROLE_SMS) && !it.isRoleHeld(RoleManager.ROLE_SMS)
                            }
                            ?.createRequestRoleIntent(RoleManager.ROLE_SMS)
                    } else {
                        Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                            .putExtra("package", activity.packageName)
                    }
                // The result launcher is tried first so the outcome returns to the activity; if it
                // throws, a plain startActivity is used, which reports no result.
                if (manageIntent != null) try {
                    activity.roleRequestLauncher.launch(manageIntent)
                } catch (_: Exception) {
                    activity.startActivity(manageIntent)
                }
            }
            3 -> (receiver as SmsViewModel).refreshQueue()
            4 -> {
                val vm = receiver as SmsViewModel
                // Sync starts only when a previous sync time exists and a server URL is set, and
                // that time is passed as the starting point.
                vm.lastSyncMillis
                    ?.takeIf { vm.settings.serverUrl().isNotBlank() }
                    ?.let { since -> vm.viewModelScope.launch { vm.startSync(since) } }
            }
            5 -> {
                val vm = receiver as CampaignViewModel
                // pollJob may also hold a running load from loadCampaign, so that load is stopped
                // as well before the shown result is cleared.
                vm.pollJob?.cancel()
                vm.lastResult.value = null
            }
            6, 7 -> (receiver as OnBackPressedDispatcher).e()
            else -> {
                (receiver as SelectionManager).b()
                (receiver as SelectionManager).h()
            }
        }
    }
}
