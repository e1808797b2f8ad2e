@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package r

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

/** foundation-layout's ColumnScopeInstance under R8's name. */
object r_2 {
    @JvmField val a: ColumnScope = ColumnScopeInstance
}
