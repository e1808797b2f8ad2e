@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Y

import android.graphics.PorterDuff
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

/** R8's merged ui-graphics statics on packed colours and blend modes. */
object C_2 {
    /** Color.toArgb() */
    @JvmStatic fun x(color: Long): Int = Color(color.toULong()).toArgb()

    /** BlendMode.toPorterDuffMode() */
    @JvmStatic fun z(mode: Int): PorterDuff.Mode = BlendMode(mode).toPorterDuffMode()
}
