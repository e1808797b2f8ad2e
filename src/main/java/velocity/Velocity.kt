package velocity

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange


/** VelocityTracker.addPointerInputChange(change) */
object VelocityTracking {
    fun addPointerChange(tracker: VelocityTracker, change: PointerInputChange) = tracker.addPointerInputChange(change)
}
