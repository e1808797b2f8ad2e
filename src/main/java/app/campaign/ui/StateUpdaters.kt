package app.campaign.ui

import app.campaign.CampaignViewModel

/**
 * Each updater writes the value straight into view model state, with no checks.
 */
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
 * The Long is stored as is in selectedCampaign.
 */
internal fun CampaignViewModel.updaterSelectedCampaignId(): (Long) -> Unit = { campaign ->
    selectedCampaign.value = campaign
}
