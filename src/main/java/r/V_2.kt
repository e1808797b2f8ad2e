@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

/** foundation-layout's RowScopeInstance under R8's name. */
object V_2 {
    @JvmField val a_3: RowScope = RowScopeInstance
}
