/*
 * Observes an activity's lifecycle. At ON_CREATE on API 33 or later, it connects the back-press
 * dispatcher to the activity's platform back-invoked dispatcher.
 */
package b

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** ComponentActivity.addObserverForBackInvoker's observer: on ON_CREATE hands the activity's OnBackInvokedDispatcher to [dispatcher]. */
class f_2(private val dispatcher: OnBackPressedDispatcher, private val activity: ComponentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // onBackInvokedDispatcher exists only from API 33, so the check keeps older devices off
        // it. Every other event does nothing.
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
