/*
 * Supplies setter lambdas that each write one value into a view model state holder. UI callbacks
 * can use them to change the query, title, loading flag, selection or start time.
 */
package app.campaign.ui

import app.campaign.CampaignViewModel
import uz.ownsms.sender.data.remote.CampaignDetail

internal fun CampaignViewModel.updaterSearchQuery(): (String) -> Unit = { newQuery ->
    searchQuery.value = newQuery
}

internal fun CampaignViewModel.updaterTitleText(): (String) -> Unit = { newTitle ->
    titleText.value = newTitle
}

internal fun CampaignViewModel.updaterIsLoading(): (Boolean) -> Unit = { isLoading ->
    this.isLoading.value = isLoading
}

internal fun CampaignViewModel.updaterSelectedId(): (String?) -> Unit = { selectedId.value = it }


/**
 * Stores the whole detail object, and null clears the selection.
 */
internal fun CampaignViewModel.updaterSelectedCampaignId(): (CampaignDetail?) -> Unit = { campaign ->
    selectedCampaign.value = campaign
}

/** Sets when a new campaign starts, as the date and time pickers give it. */
class StateUpdaters(private val viewModel: CampaignViewModel) : (String) -> Unit {
    override fun invoke(dateTime: String) {
        viewModel.scheduledAt.value = dateTime
    }
}
