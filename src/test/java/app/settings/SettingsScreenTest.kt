/*
 * Runs SettingsScreen under Robolectric with a SettingsViewModel whose calls reach a GatewayStub
 * server. Each test first signs up a device so that the server accepts later calls. The tests
 * check the sending overrides, the server URL, API key creation and revocation, and webhook setup.
 * Results are checked both through the UI and through the server's stored maps.
 */
package app.settings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.AppHolder
import app.awaitMain
import app.campaign.SettingsViewModel
import app.campaign.SmsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GatewayStub

/** The settings jobs as the settings screen runs them, against the gateway server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val compose = createComposeRule()
    private val stub = GatewayStub().start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read goes to AppHolder's current settings instead of capturing one
     * instance when the test object is built.
     */
    private val settings get() = AppHolder.settings
    private lateinit var vm: SettingsViewModel

    @Before fun open() {
        val sms = SmsViewModel(app)
        sms.signup(stub.baseUrl, "+998900000000")
        awaitMain { !sms.busy.value }
        vm = SettingsViewModel(app)
        compose.setContent { SettingsScreen(vm) }
    }

    @After fun stop() = stub.close()


    /**
     * Finds the single node with exactly this text and scrolls it into view; it fails if several
     * nodes match.
     */
    private fun text(label: String) = compose.onNodeWithText(label).performScrollTo()

    /**
     * The index picks among buttons with the same label, since the screen shows more than one
     * Save.
     */
    private fun click(label: String, index: Int = 0) = compose.onAllNodesWithText(label)[index].performScrollTo().performClick()

    @Test fun overridesStoreWhatWasTypedAndTheUrlIsSavedTrimmed() {
        text("Pause between messages (s)").performTextInput("1")
        text("Messages per minute").performTextInput("5")
        text("Daily quota").performTextInput("x")
        click("Save", 1)
        // A typed 1 is expected to be stored as 2, and the field is then expected to show 2.
        assertEquals(2, settings.getOverride("ovr_pause_sec"))
        assertEquals(2, vm.overridePauseSec.value)
        assertEquals(5, settings.getOverride("ovr_rate_min"))
        // The non-numeric quota is not stored, and the "x" no longer appears after saving.
        assertNull(settings.getOverride("ovr_quota"))
        compose.onNodeWithText("2").assertExists()
        assertEquals(0, compose.onAllNodesWithText("x").fetchSemanticsNodes().size)
        // Clearing a field and saving removes its override instead of storing zero.
        text("Messages per minute").performTextClearance()
        click("Save", 1)
        assertNull(settings.getOverride("ovr_rate_min"))
        assertNull(vm.overrideRatePerMin.value)

        // Surrounding spaces are trimmed, while the trailing slash is kept.
        text("Server URL").performTextReplacement("  http://127.0.0.1:1/  ")
        click("Save")
        assertEquals("http://127.0.0.1:1/", settings.baseUrl())
    }

    @Test fun createdKeyIsShownOnceAndARevokedKeyLeavesTheList() {
        text("Key name").performTextInput("shop")
        click("Create key")
        awaitMain { vm.createdKey.value != null }
        val secret = vm.createdKey.value!!
        compose.onNodeWithText(secret).performScrollTo()
        // The server keeps keys per account, and the single stored key is expected to carry only
        // the send scope.
        val key = stub.apiKeys.values.single().single()
        assertEquals(listOf("send"), key["scopes"])
        // Waits until two nodes contain the key name before closing the secret.
        awaitMain { compose.onAllNodesWithText("shop", substring = true).fetchSemanticsNodes().size == 2 }
        click("Done")
        // Once Done is clicked the secret text must be gone, which is how the key is shown only
        // once.
        awaitMain { compose.onAllNodesWithText(secret).fetchSemanticsNodes().isEmpty() }
        click("Revoke")
        awaitMain { vm.apiKeys.value.isEmpty() }
        // Revoking empties the account's list on the server, and the account stays as an empty
        // entry.
        assertTrue(stub.apiKeys.values.single().isEmpty())
    }

    @Test fun webhookIsSavedWithTheChosenEventsAndShowsItsSecret() {
        text("Webhook URL").performTextInput(" https://shop.example/hook ")
        // Flips the third switch on the screen; the events expected below depend on which switches
        // end up on.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch))[2].performScrollTo().performClick()
        click("Save webhook")
        awaitMain { vm.webhook.value != null }
        val hook = stub.webhooks.values.single()
        assertEquals("https://shop.example/hook", hook["url"])
        assertEquals(listOf("message.sent", "message.delivered"), hook["events"])
        assertEquals(true, hook["enabled"])
        // The server creates the secret the first time an account saves a webhook and keeps it on
        // later saves, so the screen must show that value.
        compose.onNodeWithText(hook["secret"] as String).performScrollTo()
    }
}
