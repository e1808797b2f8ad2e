/*
 * Lets code that holds a Composer resolve a string resource id through stringResource.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.callComposable

/** stringResource(id) in compiled form. */
object StringResolver {
    fun resolve(id: Int, composer: Composer) = callComposable(composer) { stringResource(id) }
}
