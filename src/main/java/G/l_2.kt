package G

import androidx.compose.runtime.Composer

/** Composer.Companion under R8's name: a = Composer.Empty. */
object l_2 {
    @JvmField val a: Any = Composer.Empty
}
