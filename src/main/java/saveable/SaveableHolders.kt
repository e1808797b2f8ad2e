package saveable

import G.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder

/** rememberSaveableStateHolder() in compiled form. */
object SaveableHolders {
    fun remember(composer: Composer) = callComposable(composer) { rememberSaveableStateHolder() }
}
