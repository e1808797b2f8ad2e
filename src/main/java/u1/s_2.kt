package u1

import android.content.Context
import androidx.work.impl.WorkManagerImpl

/** WorkManagerImpl's statics under R8's name. */
object s_2 {
    /** WorkManagerImpl.getInstance(context) */
    @JvmStatic fun Q(context: Context): WorkManagerImpl = WorkManagerImpl.getInstance(context)
}
