package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Modifier.semantics(mergeDescendants, properties) */
object SemanticsModifiers {
    fun semantics(modifier: Modifier, merge: Boolean, properties: SemanticsPropertyReceiver.() -> Unit) = modifier.semantics(merge, properties)
}
