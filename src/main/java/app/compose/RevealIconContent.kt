package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import uz.ownsms.sender.R

/** Icon-button contents; kind 1: the lock of a hidden value, which the button reveals. */
class RevealIconContent(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Icon(Icons.Filled.Lock, stringResource(R.string.action_reveal))
    }
}
