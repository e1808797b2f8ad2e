/*
 * Robolectric tests that drive CampaignViewModel against GatewayStub. Each test first signs up
 * through SmsViewModel, then builds the view model and waits for its first load to end. The create
 * and act helpers set inputs or launch an action and wait until isSubmitting clears. Assertions
 * then read the view model's state, the campaigns the stub recorded and the saved CampaignSummary
 * list.
 */
package app.campaign

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.AppHolder
import app.awaitMain
import app.campaign.ui.DismissActionLambda
import app.campaign.ui.InputCallbacks
import app.campaign.ui.actionCreateCampaign
import app.campaign.ui.actionRemoveBadLines
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GatewayStub
import uz.ownsms.sender.data.prefs.CampaignSummary
import uz.ownsms.sender.R

/** The campaign jobs as CampaignViewModel runs them, against the gateway server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started stub, which stop
     * closes. A page size of 1 is what splits two campaigns into two pages in
     * campaignListLoadsOlderPages.
     */
    private val stub = GatewayStub(pageSize = 1).start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var vm: CampaignViewModel

    @Before fun signUp() {
        val sms = SmsViewModel(app)
        sms.signup(stub.baseUrl, "+998900000000")
        awaitMain(100) { !sms.busy.value }
        vm = CampaignViewModel(app)
        awaitMain(100) { !vm.isLoading.value }
    }

    @After fun stop() = stub.close()


    /**
     * searchQuery carries the numbers, one per line; calling the lambda that actionCreateCampaign
     * returns submits them.
     */
    private fun create(numbers: String) {
        vm.searchQuery.value = numbers
        vm.titleText.value = "Hello"
        vm.actionCreateCampaign()()
        awaitMain(100) { !vm.isSubmitting.value }
    }

    /**
     * selectedId must already be set, so act only works after create.
     */
    private fun act(action: String) {
        vm.viewModelScope.launch { vm.updateCampaign(vm.selectedId.value!!, action) }
        awaitMain(100) { !vm.isSubmitting.value }
    }

    @Test fun createdCampaignShowsWithItsStatusCountsAndSummary() {
        assertEquals(app.getString(R.string.campaign_empty_today), vm.errorMessage.value)
        create("+998901112233\n +998901112234 ")
        val campaign = vm.selectedCampaign.value!!
        assertEquals("running", campaign.status)
        assertEquals(2, campaign.total)
        assertEquals(2, campaign.progress.queued)
        assertEquals(listOf("+998901112233", "+998901112234"), stub.campaigns.single().messages.map { it["to"] })
        assertEquals(campaign.id, vm.summaries.value.single().id)

        // A fresh view model reselects the saved campaign. Once the status route fails, reopening
        // that campaign falls back to the empty-today message.
        val reopened = CampaignViewModel(app)
        awaitMain(100) { !reopened.isLoading.value }
        assertEquals(campaign.id, reopened.selectedId.value)
        stub.route("GET", "api/dev/campaigns/status") { throw GatewayStub.Failure(500, "down") }
        reopened.selectedCampaign.value = null
        reopened.openCampaign(reopened.summaries.value.single())
        awaitMain(100) { !reopened.isLoading.value }
        assertEquals(app.getString(R.string.campaign_empty_today), reopened.errorMessage.value)
    }

    @Test fun badNumbersAreListedAndRemovedByLine() {
        create("+998901112233\nabc\n\n+99890")
        assertEquals(listOf(RecipientError(2, "abc", "invalid_phone"), RecipientError(4, "+99890", "invalid_phone")), vm.badRows.value)
        assertEquals(app.getString(R.string.campaign_bad_rows), vm.errorMessage.value)
        vm.actionRemoveBadLines()()
        assertEquals("+998901112233\n", vm.searchQuery.value)
        assertTrue(vm.badRows.value.isEmpty())
        assertEquals(null, vm.errorMessage.value)
    }

    @Test fun noNumbersAndNoTokenEachGiveTheirError() {
        create(" \n")
        assertEquals(app.getString(R.string.campaign_enter_numbers), vm.errorMessage.value)
        // The blank-only input never reached the server, and with the token removed this one
        // doesn't either, so the stub holds no campaign.
        AppHolder.settings.prefs.edit().remove("token").apply()
        create("+998901112233")
        assertEquals(app.getString(R.string.campaign_api_token_missing), vm.errorMessage.value)
        assertTrue(stub.campaigns.isEmpty())
    }

    @Test fun pauseResumeAndConfirmedCancelEndPolling() {
        create("+998901112233\n+998901112234")
        act("pause")
        assertEquals("paused", vm.selectedCampaign.value!!.status)
        awaitMain(100) { vm.summaries.value.single().status == "paused" }
        act("resume")
        assertEquals("running", vm.selectedCampaign.value!!.status)
        val dialog = mutableStateOf(true)
        // Calling DismissActionLambda with index 0 must end with the campaign canceled, both
        // messages counted as canceled and the dialog flag cleared.
        DismissActionLambda(InputCallbacks(vm), dialog, 0)()
        awaitMain(100) { vm.selectedCampaign.value!!.status == "canceled" }
        assertFalse(dialog.value)
        assertEquals(2, vm.selectedCampaign.value!!.progress.canceled)
        awaitMain(100) { CampaignSummary.load(AppHolder.settings.prefs).single().status == "canceled" }
        // The poll job ends once the campaign reaches canceled.
        awaitMain(100) { vm.pollJob!!.isCompleted }
    }

    @Test fun pollingEndsWhenTheCampaignCompletes() {
        create("+998901112233")
        // The test marks the stub's only message as sent; the next poll then finds the campaign
        // completed without any other call.
        stub.campaigns.single().messages.single()["status"] = "sent"
        awaitMain(100) { vm.selectedCampaign.value!!.status == "completed" }
        assertEquals(1, vm.selectedCampaign.value!!.progress.sent)
        awaitMain(100) { vm.pollJob!!.isCompleted }
    }

    @Test fun campaignListLoadsOlderPages() {
        // A successful create clears scheduledAt, as the next assertion checks.
        vm.scheduledAt.value = "2030-01-01T00:00:00Z"
        create("+998901112233")
        assertEquals(null, vm.scheduledAt.value)
        create("+998901112234")
        // With two campaigns at one per page, the first load shows one campaign and reports more.
        // Loading more appends the other and ends paging.
        vm.loadCampaigns(more = false)
        awaitMain(100) { !vm.isLoading.value }
        assertEquals(1, vm.campaigns.value.size)
        assertTrue(vm.campaignsHasMore.value)
        vm.loadCampaigns(more = true)
        awaitMain(100) { !vm.isLoading.value && vm.campaigns.value.size == 2 }
        assertFalse(vm.campaignsHasMore.value)
    }
}
