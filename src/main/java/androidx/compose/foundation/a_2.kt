package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** BackgroundKt under R8's name. */
object a_2 {
    /** Modifier.background(color, shape) */
    @JvmStatic fun a(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}
