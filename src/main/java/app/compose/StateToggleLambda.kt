/*
 * Writes one value into the held MutableState on each call, picked by kind: the negated Boolean,
 * ServerType.LOCAL, null, true or false.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.campaign.ui.ServerType

/** Click callback that flips, sets or clears [state]; [kind] picks the action. */
class StateToggleLambda(val state: MutableState<Any?>, val kind: Int) : Function0<Unit> {
    override fun invoke() { when (kind) {
        // The cast to Boolean throws if the state holds null or a non-Boolean.
        0 -> state.setValue(!(state.getValue() as Boolean))
        1 -> state.setValue(!(state.getValue() as Boolean))
        2 -> {
            val local = ServerType.LOCAL
            state.setValue(local)
        }
        3 -> state.setValue(null)
        4 -> state.setValue(null)
        5 -> state.setValue(true)
        6 -> state.setValue(false)
        7 -> state.setValue(false)
        else -> state.setValue(false)
    } }
}
