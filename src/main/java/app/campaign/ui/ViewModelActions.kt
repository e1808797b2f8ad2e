/*
 * Supplies view model actions as lambdas for buttons: clearing the selected campaign, checking
 * input before creating one, and removing flagged lines from the number list.
 */
package app.campaign.ui

import androidx.lifecycle.viewModelScope

import app.campaign.CampaignViewModel
import app.util.UiHelpers

import kotlinx.coroutines.launch
import uz.ownsms.sender.R

internal fun CampaignViewModel.actionSelectCampaign(): () -> Unit = {
    selectedCampaign.value = null
}

internal fun CampaignViewModel.actionCreateCampaign(): () -> Unit = {
    val numbers = UiHelpers.parseNumbers(searchQuery.value)

    when {
        // Numbers are checked before the token, so with both missing only the numbers message
        // shows.
        numbers.isEmpty() -> errorMessage.value = appContext().getString(R.string.campaign_enter_numbers)
        settings.token().isBlank() -> errorMessage.value = appContext().getString(R.string.campaign_api_token_missing)
        else -> viewModelScope.launch {
            createCampaign(trimmedNumbers = numbers)
        }
    }
}

internal fun CampaignViewModel.actionRemoveBadLines(): () -> Unit = {
    val bad = badRows.value.map { row -> row.line }.toSet()

    if (bad.isNotEmpty()) {
        val addresses = searchQuery.value.split("\n")
            .filterIndexed { index, _, -> index + 1 !in bad }.joinToString(separator = "\n")

        searchQuery.value = addresses
        badRows.value = emptyList()
        errorMessage.value = null
    }
}
