package t1

import androidx.work.Logger

/** androidx.work.Data's class holder: b is its log tag. */
object h_2 {
    @JvmField val b: String = Logger.tagWithPrefix("Data")
}
