/*
 * Returns one of several objects for the activity, chosen by kind. Three groups of kinds each call
 * one activity member. Kind 9 builds a SavedStateViewModelFactory seeded with the launch intent's
 * extras. Kinds 10 and 11 report the activity fully drawn or build a reporter that does so, and
 * any other kind builds an OnBackPressedDispatcher.
 */
package app.campaign

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory

/**
 * Activity delegatlari va callbacklari uchun lambdalar: ViewModel provayderlari,
 * saqlangan holat fabrikasi, to'liq chizilganlik hisobotchisi va orqaga qaytish dispetcheri.
 */
internal class ComponentFactory(private val activity: ComponentActivity, private val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0, 3, 6 -> activity.f()
            1, 4, 7 -> activity.d()
            2, 5, 8 -> activity.a()
            9 -> SavedStateViewModelFactory(activity.application, activity, activity.intent?.extras)
            10 -> activity.reportFullyDrawn()
            11 -> FullyDrawnReporter(activity.r) { activity.reportFullyDrawn() }
            else -> {
                val w = OnBackPressedDispatcher(B0.A(activity, 8))
                // On API 33 and later a further step with the new dispatcher runs on the main
                // thread. When called from another thread that step is posted to the main looper,
                // so the dispatcher is returned before the step runs.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(A1.f_2(activity, 3, w))
                    } else {
                        activity.c_3.a(b.f_2(w, activity))
                    }
                }
                w
            }
        }
}
