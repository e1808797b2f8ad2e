package X

import androidx.compose.ui.geometry.Size

/** Size's members under R8's name. */
object f_2 {
    /** minDimension */
    @JvmStatic fun c(size: Size): Float = size.minDimension

    /** width */
    @JvmStatic fun d(size: Size): Float = size.width
}
