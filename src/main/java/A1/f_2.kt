/*
 * Runs as a Runnable that, only when kind is 3, adds to the activity's lifecycle a b.f_2 built
 * from the dispatcher and activity.
 */
package A1

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/** A merged Runnable; kind 3 = ComponentActivity's { addObserverForBackInvoker(dispatcher) }. */
class f_2(private val activity: ComponentActivity, private val kind: Int, private val dispatcher: OnBackPressedDispatcher) : Runnable {
    override fun run() {
        // Any other kind makes run do nothing.
        if (kind == 3) activity.lifecycle.addObserver(b.f_2(dispatcher, activity))
    }
}
