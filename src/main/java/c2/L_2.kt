package c2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/** ui-unit's IntSize statics under R8's name. */
object L_2 {
    /** IntSize.toSize() */
    @JvmStatic fun Y(size: IntSize): Size = size.toSize()
}
