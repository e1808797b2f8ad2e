/*
 * Robolectric tests of SmsViewModel's server jobs against GatewayStub, covering sign-up, refresh
 * and paging, test sends, pairing and error texts. awaitJob starts one job, then turns the main
 * looper without moving its clock until busy clears. Results are read from the notice and error
 * fields, the stored device key and the stub's device records.
 */
package app.campaign

import app.AppHolder
import app.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GatewayStub
import uz.ownsms.sender.R

/** The server-link jobs as SmsViewModel launches them, against the gateway server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SmsViewModelJobsTest {
    /**
     * A page size of 2 splits three queued messages into a first page of two and one older page.
     */
    private val stub = GatewayStub(pageSize = 2).start()
    private val app = RuntimeEnvironment.getApplication()
    private val vm = SmsViewModel(app)

    @After fun stop() = stub.close()

    private fun awaitJob(start: () -> Unit) {
        start()
        awaitMain { !vm.busy.value }
    }

    /**
     * The number is sent with spaces around it, and the stub records it trimmed.
     */
    private fun signUp() = awaitJob { vm.signup(stub.baseUrl, " +998901234567 ") }

    @Test fun signUpThenRefreshShowsStatusAndPagesOlderMessages() {
        signUp()
        assertEquals(app.getString(R.string.success_signup), vm.notice.value)
        val device = stub.devices.values.single()
        assertEquals(device.key, AppHolder.settings.deviceKey())
        assertEquals("+998901234567", device.account)
        repeat(3) { stub.queue(device, "+1555000$it", "hello $it") }

        awaitJob { vm.refresh() }
        assertEquals(device.key, vm.status.value!!.device_key)
        // Messages come newest first, so the first page holds +15550002 and +15550001, and
        // loadOlder then appends +15550000.
        assertEquals(listOf("+15550002", "+15550001"), vm.messages.value.map { it.to })
        assertEquals(mapOf("queued" to 3), vm.counts.value)
        assertTrue(vm.hasMore.value && vm.initialLoaded)

        awaitJob { vm.loadOlder() }
        assertEquals(listOf("+15550002", "+15550001", "+15550000"), vm.messages.value.map { it.to })
        assertFalse(vm.hasMore.value)
        // When hasMore is false, loadOlder starts nothing, so busy is still false with no waiting.
        vm.loadOlder()
        assertFalse(vm.busy.value)
    }

    @Test fun testMessageReportsItsIdAndStatusAndSendsTheFixedTextWhenBlank() {
        signUp()
        // Blank text is replaced by the fixed text ownsms test.
        awaitJob { vm.sendTest("+15551234", " ") }
        val sent = stub.devices.values.single().messages.single()
        assertEquals("ownsms test", sent["text"])
        assertEquals(app.getString(R.string.success_sent, sent["id"], "queued"), vm.notice.value)
    }

    @Test fun pairingCodeIsShownAndPairsAnotherDevice() {
        signUp()
        awaitJob { vm.showPairingCode() }
        val code = stub.devices.values.single().pairingCode!!
        // The pairing code comes back through the error field, not through notice.
        assertEquals(app.getString(R.string.settings_pairing_code_shown, code), vm.error.value)

        // Pairing adds a second device and switches the stored key to it. An unknown code gets the
        // server's 404 inside error_pair.
        awaitJob { vm.pair(stub.baseUrl, code) }
        assertEquals(app.getString(R.string.success_pair), vm.notice.value)
        assertEquals(2, stub.devices.size)
        assertEquals(stub.devices.values.last().key, AppHolder.settings.deviceKey())
        awaitJob { vm.pair(stub.baseUrl, "000000") }
        assertEquals(app.getString(R.string.error_pair, "HTTP 404 Not Found"), vm.notice.value)
    }

    @Test fun refusedOrUnreachableServerEndsBusyWithTheJobsErrorText() {
        // Only base_url is set and no sign-up has run, so the stub answers 401. The refresh error
        // then wraps the fallback text together with that code.
        AppHolder.settings.prefs.edit().putString("base_url", stub.baseUrl).apply()
        awaitJob { vm.refresh() }
        val fallback = app.getString(R.string.error_refresh)
        assertEquals(app.getString(R.string.error_http, fallback, 401), vm.error.value)
        awaitJob { vm.showPairingCode() }
        assertNotEquals(null, vm.error.value)
        assertTrue(vm.error.value!!.startsWith(app.getString(R.string.internal_command_failed, "")))

        // With the stub closed, the failure is a network error, and sendTest reports it in notice
        // rather than in error.
        stub.close()
        awaitJob { vm.refresh() }
        assertEquals(app.getString(R.string.error_network, fallback), vm.error.value)
        awaitJob { vm.sendTest("+1", "x") }
        assertEquals(app.getString(R.string.error_network, app.getString(R.string.error_send_test, "")), vm.notice.value)
    }
}
