/*
 * Calls CoreTextField's private SelectionToolbarAndHandles by reflection, passing the current
 * composer so the library composable joins the caller's composition.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.foundation.text

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** CoreTextField's SelectionToolbarAndHandles (private in this Compose), called as the library's own. */
@Composable
fun SelectionToolbarAndHandles(manager: TextFieldSelectionManager, show: Boolean) {
    // The lookup matches the compiled signature, with Composer and the changed Int appended. A
    // method that cannot be found throws when this runs.
    Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").getDeclaredMethod(
        "SelectionToolbarAndHandles", TextFieldSelectionManager::class.java, Boolean::class.java, Composer::class.java, Int::class.java
    ).apply { isAccessible = true }.invoke(null, manager, show, currentComposer, 0)
}
