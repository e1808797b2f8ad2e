@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Y

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

/** BlendModeColorFilter's internal constructor (color, blendMode, native filter) under its short name. */
fun k_2(color: Long, mode: Int, native: android.graphics.ColorFilter) = BlendModeColorFilter(Color(color.toULong()), BlendMode(mode), native)
