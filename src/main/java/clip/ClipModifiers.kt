package clip

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Modifier.clip(shape) */
object ClipModifiers {
    fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
