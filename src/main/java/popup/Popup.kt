@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package popup

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

/** The popup content's size callback: popupContentSize = size; updatePosition(). */
fun PopupPositionCallback(layout: PopupLayout, kind: Int): (Any?) -> Any? = { layout.popupContentSize = it as IntSize; layout.updatePosition() }

/** The popup's SimpleStack measure policy: every child at (0, 0), sized to the largest. */
object PopupMeasurePolicy {
    @JvmField val instance = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) { placeables.forEach { it.placeRelative(0, 0) } }
    }
}

/** The popup's semantics block: { popup() }. */
object PopupSemantics {
    @JvmField val block: SemanticsPropertyReceiver.() -> Unit = { popup() }
}
