/*
 * Launches MainActivity through a Compose rule under Robolectric and checks the app as a whole. It
 * covers bottom-bar and rail navigation, the drawer's About page and back handling, and the
 * start/stop toggle with and without a SIM. It also covers the history detail dialogs and the
 * switch of SIM limits between server and local.
 */
package uz.ownsms.sender.ui

import android.Manifest
import android.telephony.SubscriptionManager
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppHolder
import app.awaitMain
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import stubs.GatewayStub
import uz.ownsms.sender.R
import uz.ownsms.sender.service.SenderService
import uz.ownsms.sender.service.WatchdogWorker

/** The app as MainActivity starts it: navigation, layouts, the sending toggle and the history details. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val app = RuntimeEnvironment.getApplication()
    private val stub = GatewayStub().start()

    @After fun stop() = stub.close()


    /**
     * Clicks the first of possibly several nodes with this text, because a label can appear both
     * in the navigation and on a screen.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text)[0].performClick()

    @Test fun eachDestinationOpensFromTheBottomBar() {
        val campaigns = compose.onNodeWithText("Campaigns").fetchSemanticsNode().boundsInRoot
        // The same top edge, within 1 px, shows that the items sit on one row.
        assertEquals(campaigns.top, compose.onNodeWithText("History").fetchSemanticsNode().boundsInRoot.top, 1f)
        // Each pair is a destination and a text only its screen shows, and Home comes last, so the
        // loop ends on the start screen.
        for ((item, shown) in listOf("History" to "On this phone", "Campaigns" to "Create campaign", "Profile" to "Sign up",
            "Settings" to "Server URL", "Home" to "Start sending")) {
            click(item)
            compose.onAllNodesWithText(shown)[0].assertExists()
        }
        // The version is set in the shadowed package info before About is opened, so the page must
        // read it when it opens.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.8.7"
        compose.onNodeWithContentDescription("Open menu").performClick()
        click("About")
        compose.onNodeWithText("Version 9.8.7", substring = true).assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithContentDescription("Open menu").performClick()
        compose.waitForIdle()
        // Back with the drawer open is expected to close the drawer and leave the Home screen
        // showing.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("About").assertIsNotDisplayed()
        compose.onNodeWithText("Start sending").assertExists()
    }

    /**
     * The qualifiers give a 900x600 dp screen, which is wide enough for the layout with the rail.
     */
    @Test @Config(qualifiers = "w900dp-h600dp")
    fun wideLayoutShowsTheRail() {
        click("Settings")
        compose.onNodeWithText("Server URL").assertExists()
        val home = compose.onNodeWithText("Home").fetchSemanticsNode().boundsInRoot
        val history = compose.onNodeWithText("History").fetchSemanticsNode().boundsInRoot
        // The same left edge with History below Home shows that the items stand in one column.
        assertEquals(home.left, history.left, 1f)
        assertTrue(history.top > home.bottom)
    }

    /**
     * No subscription is set in this test, so the toggle must show the no-SIM error without
     * starting the service or setting the flag.
     */
    @Test fun toggleWithoutASimShowsTheErrorAndStartsNothing() {
        click("Start sending")
        compose.onNodeWithText(app.getString(R.string.err_no_sim)).assertExists()
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(false, AppHolder.settings.sp.getBoolean("enabled", false))
    }

    @Test fun toggleWithASimStartsSendingAndTheWatchdogThenStops() {
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(
            listOf(SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).buildSubscriptionInfo()))
        // SEND_SMS is granted so that only the SIM check decides, and refreshSims makes the view
        // model read the new subscription list.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        compose.activity.viewModel().refreshSims()
        click("Start sending")
        compose.onNodeWithText("Stop sending").assertExists()
        assertTrue(AppHolder.settings.sp.getBoolean("enabled", false))
        assertEquals(SenderService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val watchdog = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WatchdogWorker.NAME).get().singleOrNull() }
        awaitMain { watchdog() != null }
        // Periodic work every 15 minutes, which is WorkManager's minimum repeat interval.
        assertEquals(15 * 60_000L, watchdog()!!.periodicityInfo!!.repeatIntervalMillis)
        click("Stop sending")
        compose.onNodeWithText("Start sending").assertExists()
        assertEquals(false, AppHolder.settings.sp.getBoolean("enabled", true))
        // Stopping cancels the unique work instead of removing it, so its state becomes CANCELLED.
        awaitMain { watchdog()!!.state == WorkInfo.State.CANCELLED }
    }

    @Test fun jobAndMessageDetailsOpenFromHistoryAndClose() {
        compose.activity.viewModel().signup(stub.baseUrl, "+998900000000")
        awaitMain { !compose.activity.viewModel().busy.value }
        stub.queue(stub.devices.values.single(), "+998901234567", "Hello there")
        val vm = compose.activity.viewModel()
        click("History")
        awaitMain { !vm.busy.value }
        // startSync is launched in the view model's scope because it is a suspend call.
        vm.viewModelScope.launch { vm.startSync(0) }
        // Two nodes show the number: the first opens a dialog with a Status field and the second
        // opens one with a From field.
        awaitMain { compose.onAllNodesWithText("+998901234567").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("+998901234567")[0].performClick()
        compose.onNodeWithText("Status").assertExists()
        click("OK")
        compose.onAllNodesWithText("+998901234567")[1].performClick()
        compose.onNodeWithText("From").assertExists()
        // While the second dialog is open the number appears a third time, inside the dialog.
        assertEquals(3, compose.onAllNodesWithText("+998901234567").fetchSemanticsNodes().size)
        click("OK")
        assertEquals(0, compose.onAllNodesWithText("Status").fetchSemanticsNodes().size)
    }

    @Test fun localModeDropsTheServerSimLimits() {
        val vm = compose.activity.viewModel()
        vm.signup(stub.baseUrl, "+998900000000")
        awaitMain { !vm.busy.value }
        // Gives the server's device one SIM limit so that choosing Server has something to store.
        stub.devices.values.single().simConfigs = listOf(mapOf("subscription_id" to 3, "slot" to 0, "rate_per_min" to 1))
        click("Profile")
        compose.onNodeWithText("Server").performScrollTo().performClick()
        awaitMain { AppHolder.settings.simConfigs().isNotEmpty() }
        compose.onNodeWithText("Local").performScrollTo().performClick()
        compose.waitForIdle()
        // Choosing Local is expected to clear the stored SIM limits.
        assertTrue(AppHolder.settings.simConfigs().isEmpty())
    }
}
