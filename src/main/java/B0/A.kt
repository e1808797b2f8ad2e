package B0

import androidx.activity.ComponentActivity

/** A merged Runnable; kind 8 = ComponentActivity's back fallback { super.onBackPressed() }, run as the activity's own back dispatch. */
class A(private val activity: ComponentActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 8) activity.onBackPressedDispatcher.onBackPressed()
    }
}
