package r

import androidx.compose.foundation.layout.Arrangement

/** Arrangement under R8's name: a = Start. */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
}
