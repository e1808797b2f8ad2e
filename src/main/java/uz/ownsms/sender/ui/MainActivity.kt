/*
 * Hosts the gateway's Compose screens and owns three view models and two activity-result
 * launchers. Each view model is built through ViewModelLazy, which gets its factory, store and
 * extras producers from ComponentFactory under consecutive index numbers. Both launchers pass
 * their results to ActivityResultCallback, told apart by index 0 or 1. requestPerms feeds the
 * permission launcher, and roleRequestLauncher is public so callers outside this class can use it.
 */
package uz.ownsms.sender.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.campaign.ActivityResultCallback
import app.campaign.CampaignViewModel
import app.campaign.ComponentFactory
import app.campaign.ScreenContent
import app.campaign.SettingsViewModel
import app.campaign.SmsViewModel
import kotlin.reflect.KClass

/** The app's one activity: the gateway's screens, and the permission and default-SMS prompts. */
class MainActivity : ComponentActivity() {
    /**
     * Indices step by three because lazyViewModel uses first, first+1 and first+2, so the three
     * view models take 0–2, 3–5 and 6–8. No view model is built until its property is first read.
     */
    private val sms by lazyViewModel(SmsViewModel::class, 0)
    val campaignViewModel by lazyViewModel(CampaignViewModel::class, 3)
    val historyViewModel by lazyViewModel(SettingsViewModel::class, 6)

    /**
     * Both launchers are registered in field initializers, before the activity starts, which the
     * activity-result API requires.
     */
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { ActivityResultCallback(this, 0)(it) }
    val roleRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { ActivityResultCallback(this, 1)(it) }

    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> lazyViewModel(type: KClass<VM>, first: Int) = ViewModelLazy(type,
        ComponentFactory(this, first + 1) as () -> ViewModelStore,
        ComponentFactory(this, first) as () -> ViewModelProvider.Factory,
        ComponentFactory(this, first + 2) as () -> CreationExtras)

    fun viewModel(): SmsViewModel = sms

    /** Asks for sending SMS, reading the SIMs and, from Android 13, posting notifications. */
    fun requestPerms() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are asked
        // for the other two alone.
        val permissions = listOf(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE) +
            if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
        permissionLauncher.launch(permissions.toTypedArray())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ScreenContent(this, 2)() }
    }
}
