package resources

import G.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** stringResource(id) in compiled form. */
object StringResolver {
    fun resolve(id: Int, composer: Composer) = callComposable(composer) { stringResource(id) }
}
