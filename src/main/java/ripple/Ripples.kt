package ripple

import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer

/** The default ripple (rememberRipple() with all defaults; material3's ripple() in this version). */
object Ripples {
    fun remember(bounded: Boolean, radius: Float, composer: Composer, changed: Int, default: Int) = ripple()
}
