@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's TypographyKt under R8's name: a = LocalTypography. */
object g4 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = LocalTypography
}
