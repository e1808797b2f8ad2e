/*
 * Builds callback lambdas for the campaign screen: one saves edited text to the loaded campaign,
 * one forwards failures, and one handles keys for a text field. The key handler first turns a
 * key-down with a printable character into a one-code-point commit, merging any pending dead-key
 * accent, and applies it only when the field is editable. Otherwise, for events of type 2, it maps
 * the key to a command number and runs it on a prepared selection. Any change of text or selection
 * goes out through `onValueChange`, and the return value tells whether the event was consumed.
 */
package app.campaign.ui

import android.view.KeyCharacterMap
import android.view.KeyEvent

import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.viewModelScope

import app.campaign.CampaignViewModel
import app.concurrent.FailureHandler
import app.input.KeyEvents
import app.keys.KeyEventTypes
import app.runtime.KeyCommandAction
import app.selection.PreparedSelection
import app.textinput.TextKeyInput
import app.textlayout.TextRanges

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import uz.ownsms.sender.data.remote.CampaignDetail

// Updates the loaded campaign with the given text; does nothing until the campaign has an id.
internal fun CampaignViewModel.campaignTextCallback(): (String) -> Unit = { text ->
    val detail: CampaignDetail? = campaignDetail.value
    if (detail != null) {
        val id = detail.id
        if (id != null) {
            // The update runs in `viewModelScope`, so the callback returns before it finishes and
            // the work is cancelled with the view model.
            viewModelScope.launch {
                updateCampaign(id, text)
            }
        }
    }
}

/**
 * Returns a bound reference, so every call goes to this handler's `onFailure`.
 */
internal fun FailureHandler.failureCallback(): (Throwable) -> Unit = this::onFailure

internal fun TextKeyInput.createKeyInputCallback(): (ComposeKeyEvent) -> Boolean = { keyEvent ->
    val event = keyEvent.nativeKeyEvent
    var handled = true

    val commit: CommitTextCommand? =
        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
            val combiner = deadKeyCombiner
            val unicodeChar = event.unicodeChar
            val codePoint: Int? =
                if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                    // A dead key: keep its accent for the next character
                    combiner.pendingDeadKey = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                    // Nothing is committed for the dead key itself.
                    null
                } else {
                    val pending = combiner.pendingDeadKey
                    if (pending != null) {
                        combiner.pendingDeadKey = null
                        // When the accent and the character don't combine, `getDeadChar` gives 0,
                        // so the accent is dropped and the plain character is committed.
                        val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                        (if (deadChar == 0) null else deadChar) ?: unicodeChar
                    } else {
                        unicodeChar
                    }
                }
            if (codePoint != null) {
                // The cursor position of 1 puts the cursor after the inserted text.
                CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
        } else {
            null
        }

    val state = selectionState
    val isEditable = editable
    var result = false
    if (commit != null) {
        if (isEditable) {
            applyCommands(listOf(commit))
            state.cachedX = null
        } else {
            // A read-only field leaves the character unconsumed.
            handled = false
        }
        result = handled
    } else if (KeyEventTypes.equal(KeyEvents.typeOf(event), 2)) {
        // The key mapping yields 0 when the key has no command
        val command = keyMapping.map(event)
        if (command != 0) {
            // Commands 18..25 and 44..48 change the text
            val editsText = when (command) {
                in 1..17, in 26..43 -> false
                in 18..25, in 44..48 -> true
                else -> throw NullPointerException()
            }

            if (!editsText || isEditable) {
                // The action may set this to false, and its final value becomes the handler's
                // result.
                val consumed = Ref.BooleanRef()
                consumed.element = true
                val action = KeyCommandAction(command, this, consumed)
                val layout = fieldState.layoutResult()
                val current = textValue
                val selection = PreparedSelection(current, offsetMapping, layout, state)
                action.invoke(selection)
                // Changes are reported only when the command moved the selection or changed the
                // text.
                if (!TextRanges.equal(selection.selection, current.selection) || selection.text != current.text) {
                    val newSelection = selection.selection
                    onValueChange.invoke(current.copy(selection.text, newSelection))
                }
                undoManager?.forceNextSnapshot = true
                result = consumed.element
            }
        }
    }
    result
}

/** The lambda class of [campaignTextCallback]: runs it for a non-null action. */
class InputCallbacks(private val viewModel: CampaignViewModel) : (String?) -> Unit {
    override fun invoke(action: String?) {
        if (action != null) viewModel.campaignTextCallback()(action)
    }
}
