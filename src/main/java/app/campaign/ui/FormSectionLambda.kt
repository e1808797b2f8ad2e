/*
 * Factories that build composable slot lambdas for a form: a two-segment mode switch, dropdown
 * menu entries and a value section with action buttons. Each function captures its arguments and
 * returns a lambda that a Material container calls in its own scope. Shared state comes in as
 * MutableState or State objects owned by the caller. The lambdas write to that state when a
 * control is clicked, or read it while composing. Segment selection follows the serverType
 * argument rather than mode.value, so the caller must pass the current mode back in for the
 * highlight to move. Choosing the server segment also calls viewModel.loadServerConfig on each
 * click.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.campaign.SmsViewModel
import app.ui.KeyValueRow
import uz.ownsms.sender.R

/** Two segments switching between the local and the server mode. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun serverTypeButtons(
    serverType: ServerType,
    mode: MutableState<ServerType>,
    viewModel: SmsViewModel,
): @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = {
    SegmentedButton(
        selected = serverType == ServerType.LOCAL,
        onClick = { mode.value = ServerType.LOCAL },
        shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
        label = { Text(stringResource(R.string.mode_local)) },
    )
    SegmentedButton(
        selected = serverType == ServerType.SERVER,
        onClick = {
            mode.value = ServerType.SERVER
            viewModel.loadServerConfig()
        },
        shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
        label = { Text(stringResource(R.string.mode_server)) },
    )
}

/** Menu entries: an empty choice first, then one entry per option; picking one closes the menu. */
internal fun optionMenuItems(
    onSelect: (String?) -> Unit,
    options: List<String>,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = { Text(stringResource(R.string.option_none)) },
        onClick = {
            onSelect(null)
            expanded.value = false
        },
    )
    for (option in options) {
        // Each entry passes its own string to onSelect. Duplicate strings in options give
        // duplicate entries, and they select the same value.
        DropdownMenuItem(
            text = { Text(option) },
            onClick = {
                onSelect(option)
                expanded.value = false
            },
        )
    }
}

/**
 * Reading value.value and busy.value inside the lambda ties those reads to this content. A change
 * to either state redraws the key row and the refresh button's enabled flag. The key is shown in
 * monospace through KeyValueRow.
 */
internal fun valueSectionContent(
    value: State<String>,
    viewModel: SmsViewModel,
    busy: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    KeyValueRow(label = stringResource(R.string.profile_device_key), value = value.value, mono = true)
    Button(
        onClick = { viewModel.refresh() },
        modifier = Modifier.fillMaxWidth(),
        enabled = !busy.value,
    ) {
        // Refresh can only be pressed while busy.value is false. If busy is true when composing,
        // the click is ignored until the state flips back.
        Text(stringResource(R.string.action_refresh))
    }
    OutlinedButton(
        onClick = { viewModel.reset() },
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Reset has no enabled flag, so it can be pressed while busy is true.
        Text(stringResource(R.string.action_reset))
    }
}
