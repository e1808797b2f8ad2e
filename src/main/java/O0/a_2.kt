package O0

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** ContextCompat's API 26 helper under R8's name. */
object a_2 {
    /** startForegroundService(context, intent) */
    @JvmStatic fun b(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
