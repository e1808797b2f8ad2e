/*
 * Builds the footer item of a lazy list: a full-width button that asks for more items.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uz.ownsms.sender.R

/** List footer button, disabled while loading. */
internal fun loadMoreItem(loading: Boolean, onLoadMore: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    TextButton(
        onClick = onLoadMore,
        modifier = Modifier.fillMaxWidth(),
        enabled = !loading,
    ) {
        // While loading is true, the button is disabled, so repeated taps cannot start overlapping
        // loads.
        Text(stringResource(R.string.load_more))
    }
}
