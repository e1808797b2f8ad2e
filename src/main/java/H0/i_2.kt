@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package H0

import androidx.compose.ui.unit.IntOffset

/** Compose's IntOffset under R8's name. */
typealias i_2 = IntOffset

/** IntOffset's box constructor (internal) from a packed value. */
fun i_2(packedValue: Long): IntOffset = IntOffset(packedValue)
