/*
 * Runs SenderService under Robolectric with one shadowed SIM, subscription 7, against a
 * GatewayStub server. Messages queued on the server are picked up and handed to the shadowed
 * SmsManager. The test fires the sent and delivery PendingIntents itself, and the outcomes are
 * expected to come back in the server's message records. Other tests move the looper clock to show
 * that pause, rate and quota overrides hold sends back, and that the enabled flag governs the
 * watchdog and stopping.
 */
package uz.ownsms.sender.service

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppHolder
import app.awaitMain
import app.campaign.SmsViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import stubs.GatewayStub

/** The sending service on Robolectric's telephony shadows, against the gateway server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SenderServiceTest {
    private val stub = GatewayStub().start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var device: GatewayStub.Device

    @Before fun provision() {
        // The subscription id must match the one lastSent reads from.
        val sim = SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo()
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(listOf(sim))
        val vm = SmsViewModel(app)
        vm.signup(stub.baseUrl, "+998900000000")
        awaitMain(250) { !vm.busy.value }
        // Signup made exactly one device on the server, and messages are queued on it below.
        device = stub.devices.values.single()
    }

    @After fun stop() = stub.close()


    /**
     * Moves both clocks: each of the seconds*4 rounds sleeps 5 ms of real time and idles the main
     * looper by 250 ms. For example, advance(7) runs 28 rounds, which is 7 s of looper time.
     */
    private fun advance(seconds: Int) = repeat(seconds * 4) {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /**
     * The last text handed to the shadowed SmsManager of subscription 7, or null before any send.
     */
    private fun lastSent() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(7)).lastSentTextMessageParams

    /**
     * Status of the device's i-th message in queue order, as the server stored it from the
     * reports.
     */
    private fun status(i: Int) = device.messages[i]["status"]

    @Test fun sendsAQueuedMessageThroughTheSimAndReportsItsSentDeliveredOrFailedState() {
        stub.queue(device, "+15550001", "hello")
        Robolectric.buildService(SenderService::class.java).create().startCommand(0, 1)
        awaitMain(250) { lastSent()?.destinationAddress == "+15550001" }
        assertEquals("hello", lastSent().text)
        awaitMain(250) { status(0) == "sent" }
        // Firing the delivery intent with RESULT_OK is expected to be reported to the server as
        // delivered.
        lastSent().deliveryIntent.send(app, Activity.RESULT_OK, null)
        awaitMain(250) { status(0) == "delivered" }

        stub.queue(device, "+15550002", "bye")
        awaitMain(250) { lastSent().destinationAddress == "+15550002" }
        // A radio-off result on the sent intent is expected to mark message 1 failed. The numeric
        // code is reported as a string, and message 0 stays delivered.
        lastSent().sentIntent.send(app, SmsManager.RESULT_ERROR_RADIO_OFF, null)
        awaitMain(250) { status(1) == "failed" }
        assertEquals(SmsManager.RESULT_ERROR_RADIO_OFF.toString(), device.messages[1]["error_code"])
        assertEquals("delivered", status(0))
    }

    @Test fun pauseRateAndQuotaEachHoldBackTheNextSend() {
        val settings = AppHolder.settings
        // With a 10 s pause, the second message must still be waiting after 7 simulated seconds,
        // and only then is it sent.
        settings.setOverride("ovr_pause_sec", 10)
        stub.queue(device, "+15550001", "one")
        stub.queue(device, "+15550002", "two")
        Robolectric.buildService(SenderService::class.java).create().startCommand(0, 1)
        awaitMain(250) { lastSent()?.destinationAddress == "+15550001" }
        advance(7)
        assertEquals("+15550001", lastSent().destinationAddress)
        awaitMain(250) { lastSent().destinationAddress == "+15550002" }

        settings.setOverride("ovr_pause_sec", null)
        // At one message per minute, the fourth is still held 40 s after the third.
        settings.setOverride("ovr_rate_min", 1)
        stub.queue(device, "+15550003", "three")
        awaitMain(250) { lastSent().destinationAddress == "+15550003" }
        stub.queue(device, "+15550004", "four")
        advance(40)
        assertEquals("+15550003", lastSent().destinationAddress)
        awaitMain(250) { lastSent().destinationAddress == "+15550004" }

        settings.setOverride("ovr_rate_min", null)
        // Four messages have already gone by this point, so with a quota of 4 the fifth, at index
        // 4, must stay queued even after 70 s.
        settings.setOverride("ovr_quota", 4)
        stub.queue(device, "+15550005", "five")
        awaitMain(250) { status(3) == "sent" }
        advance(70)
        assertEquals("+15550004", lastSent().destinationAddress)
        assertEquals("queued", status(4))
    }

    @Test fun watchdogRestartsTheServiceOnlyWhileSendingIsOn() {
        val work = WorkManager.getInstance(app)
        // Runs the worker once with sending off and once with it on, and a SenderService start is
        // expected only in the second round.
        for (enabled in listOf(false, true)) {
            AppHolder.settings.sp.edit().putBoolean("enabled", enabled).apply()
            val request = OneTimeWorkRequest.from(WatchdogWorker::class.java)
            work.enqueue(request)
            // get blocks on the returned future for the work's current info.
            awaitMain { work.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED }
            assertEquals(enabled, shadowOf(app).nextStartedService?.component?.className == SenderService::class.java.name)
        }
    }

    @Test fun stopSendingClearsTheFlagAndStopsTheService() {
        val vm = SmsViewModel(app)
        AppHolder.settings.sp.edit().putBoolean("enabled", true).apply()
        Robolectric.buildService(SenderService::class.java).create().startCommand(0, 1)
        vm.stopSending()
        assertEquals(false, AppHolder.settings.sp.getBoolean("enabled", true))
        assertEquals(false, vm.sender.value)
        // stopSending is expected to clear the flag, update sender and stop the service.
        assertEquals(SenderService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // Setting the flag directly is expected to turn vm.sender back on, so the view model
        // follows the preference.
        AppHolder.settings.sp.edit().putBoolean("enabled", true).apply()
        awaitMain { vm.sender.value }
        // A start with ACTION_STOP makes the service stop itself, and the view model's sender
        // value must then turn false.
        val service = Robolectric.buildService(SenderService::class.java,
            Intent(app, SenderService::class.java).setAction(SenderService.ACTION_STOP)).create().startCommand(0, 2).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
        awaitMain { !vm.sender.value }
    }
}
