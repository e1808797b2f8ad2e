package R0

import android.graphics.drawable.Icon

/** IconCompat.Api28Impl under R8's name. */
object c_2 {
    /** getType(icon) */
    @JvmStatic fun c(icon: Any): Int = (icon as Icon).type
}
