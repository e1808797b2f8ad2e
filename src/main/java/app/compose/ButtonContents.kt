/*
 * Supplies the copy button's trailing icon as a compiled-form lambda, which runs through
 * callComposable with the composer it is handed.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import uz.ownsms.sender.R

/**
 * The icon lambda ignores its changed flag, so the icon is drawn on every call.
 */
object ButtonContents {
    /** The copy button's icon. */
    val trailingIcon: (Composer, Int) -> Unit = { c, _ -> callComposable(c) { Icon(Icons.Filled.Share, stringResource(R.string.action_copy)) } }
}
