@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Y

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

/** ui-graphics' BlendModeColorFilterHelper (private there) under its short name: a = its instance. */
object l_2 {
    object a {
        /** BlendModeColorFilter(color, blendMode) of API 29, as ColorFilter.tint builds it there */
        @JvmStatic fun a(color: Long, mode: Int): android.graphics.ColorFilter =
            ColorFilter.tint(Color(color.toULong()), BlendMode(mode)).asAndroidColorFilter()
    }
}
