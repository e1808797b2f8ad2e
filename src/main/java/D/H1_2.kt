@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D

import androidx.compose.material3.DropdownMenuItemHorizontalPadding

/** material3's MenuKt under R8's name: b = DropdownMenuItemHorizontalPadding (dp). */
object H1_2 {
    @JvmField val b: Float = DropdownMenuItemHorizontalPadding.value
}
