@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package n0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.Companion under its short name: b = Constructor, f = SetMeasurePolicy, e = SetResolvedCompositionLocals, g = SetCompositeKeyHash. */
@OptIn(ExperimentalComposeUiApi::class)
object j_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val f = ComposeUiNode.SetMeasurePolicy
    @JvmField val e = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val g = ComposeUiNode.SetCompositeKeyHash
}
