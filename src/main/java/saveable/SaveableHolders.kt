/*
 * Lets code that holds a Composer get a remembered SaveableStateHolder for keeping saveable state
 * per key.
 */
package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import app.compose.callComposable

/** rememberSaveableStateHolder() in compiled form. */
object SaveableHolders {
    fun remember(composer: Composer) = callComposable(composer) { rememberSaveableStateHolder() }
}
