@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package measure

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** SubcomposeLayout's NodeState (private there): own, with its active state. */
class SlotNodeState(val activeState: State<Any?>)

/** modifierMaterializerOf and onSizeChanged. */
object LayoutModifiers {
    fun materializerOf(modifier: Modifier) = l0.U_2.i(modifier)

    fun onPositioned(modifier: Modifier, onSize: (Any?) -> Any?) = modifier.onSizeChanged { onSize(it) }
}
