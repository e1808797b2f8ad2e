package app.campaign

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** ColorScheme and Typography members under their short names. */
internal val ColorScheme.z: Color get() = onErrorContainer
internal val Typography.k: TextStyle get() = bodyMedium
