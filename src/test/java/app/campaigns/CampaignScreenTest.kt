/*
 * Drives the campaign screen end to end against a GatewayStub server on this machine. A signup
 * through SmsViewModel first gives the server a device. The test then types the recipients and the
 * message and creates a campaign. It cancels the campaign through a confirmation and checks the
 * result both in the UI and in the server's own record. It ends by checking the list's status
 * filters.
 */
package app.campaigns

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.awaitMain
import app.campaign.CampaignViewModel
import app.campaign.SmsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GatewayStub

/** A campaign created, followed and canceled (after confirming) on the campaign screen. */
@RunWith(RobolectricTestRunner::class)
class CampaignScreenTest {
    @get:Rule val compose = createComposeRule()
    /**
     * Built with port 0, so each test instance gets its own server on a port the system picks;
     * stop closes it after the test.
     */
    private val stub = GatewayStub().start()

    @After fun stop() = stub.close()

    @Test fun createThenCancelAfterConfirming() {
        val app = RuntimeEnvironment.getApplication()
        val sms = SmsViewModel(app)
        // The server answers every route except signup and pair with 401 until a device with a
        // token exists, so the signup is awaited before the view model is built.
        sms.signup(stub.baseUrl, "+998900000000")
        awaitMain { !sms.busy.value }
        val vm = CampaignViewModel(app)
        compose.setContent { CampaignScreen(sms, vm, {}, {}, {}) }
        compose.onNodeWithText("Phone numbers").performTextInput("+998901112233\n+998901112234")
        // The count label is expected to follow the two newline-separated numbers as they are
        // typed.
        compose.onNodeWithText("2 numbers").assertExists()
        compose.onNodeWithText("Message text").performTextInput("Sale today")
        compose.onNodeWithText("Create campaign").performScrollTo().performClick()
        awaitMain { vm.selectedCampaign.value != null }
        compose.onNodeWithText("Status: running").performScrollTo()
        compose.onNodeWithText("Cancel campaign").performScrollTo().performClick()
        // After the first click a second node with the same text exists, and index 1 is clicked as
        // the confirming button.
        compose.onAllNodesWithText("Cancel campaign")[1].performClick()
        awaitMain { vm.selectedCampaign.value!!.status == "canceled" }
        compose.onNodeWithText("Status: canceled").performScrollTo()
        // The server's cancel action also marks the campaign's still queued messages canceled, and
        // its record is checked here as well as the UI.
        assertEquals("canceled", stub.campaigns.single().status)
        compose.onAllNodesWithText("Refresh").onLast().performScrollTo().performClick()
        awaitMain { vm.campaigns.value.isNotEmpty() }
        // Counts nodes whose text contains the canceled marker, evaluated again after each filter
        // click.
        val listed = { compose.onAllNodesWithText("✕ canceled", substring = true).fetchSemanticsNodes().size }
        assertEquals(1, listed())
        // Choosing the running filter is expected to hide the canceled row, and the canceled
        // filter brings it back. onLast is needed because "canceled" appears in more than one
        // node.
        compose.onNodeWithText("running").performScrollTo().performClick()
        assertEquals(0, listed())
        compose.onAllNodesWithText("canceled").onLast().performScrollTo().performClick()
        assertEquals(1, listed())
    }
}
