@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package l0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/** LayoutKt under its short name. */
object U_2 {
    /** modifierMaterializerOf(modifier) (hidden in this Compose), in its compiled form */
    @JvmStatic fun i(modifier: Modifier): (SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit = { updater, composer, _ ->
        val materialized = composer.materialize(modifier)
        updater.update { set(materialized, ComposeUiNode.SetModifier) }
    }
}
