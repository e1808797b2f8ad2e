/*
 * A one-argument callback that writes an incoming value into a shared MutableState after casting
 * it to the type that fieldIndex selects. Indexes 0, 3, 4 and 11 through 21 expect a String.
 * Indexes 1, 2, 5 through 8 and 10 expect a Boolean, 9 a DevMessage, 22 a Configuration, and any
 * other index a ValueHolder.
 */
package app.campaign.ui

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import app.values.ValueHolder
import uz.ownsms.sender.data.remote.DevMessage

class SettingValueSetter(
    val state: MutableState<Any?>,
    val fieldIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value of the wrong type, or null, fails the cast and throws before the assignment, so
        // the state keeps its previous value.
        when (fieldIndex) {
            0 -> state.value = value as String
            1 -> state.value = value as Boolean
            2 -> state.value = value as Boolean
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as Boolean
            6 -> state.value = value as Boolean
            7 -> state.value = value as Boolean
            8 -> state.value = value as Boolean
            9 -> state.value = value as DevMessage
            10 -> state.value = value as Boolean
            11 -> state.value = value as String
            12 -> state.value = value as String
            13 -> state.value = value as String
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as String
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> state.value = value as String
            // Index 22 stores a new Configuration built with the copy constructor, so later
            // changes to the caller's object do not reach the state.
            22 -> state.value = Configuration(value as Configuration)
            else -> state.value = value as ValueHolder
        }
    }
}
