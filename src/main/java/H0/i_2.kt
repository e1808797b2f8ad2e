@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package H0

import androidx.compose.ui.unit.IntOffset

/** Compose's IntOffset under R8's name. */
typealias i_2 = IntOffset

/** IntOffset's internal box constructor from a packed value (Long? so it is no overload of that constructor). */
fun i_2(packedValue: Long?): IntOffset = IntOffset(packedValue!!)
