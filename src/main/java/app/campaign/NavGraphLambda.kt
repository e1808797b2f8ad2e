/*
 * Acts as a navigation helper chosen by kind: kind 0 fills a NavOptionsBuilder, and every other
 * kind tests a NavDestination against navController.m.
 */
package app.campaign

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class NavGraphLambda(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val builder = arg as NavOptionsBuilder
                // Copies the start destination's s into builder.d, then sets builder.e, builder.b
                // and builder.c to true; the PopUpToBuilder only carries true into e.
                builder.d = navController.f().findStartDestination().s
                val saveState = PopUpToBuilder()
                saveState.a = true
                builder.e = saveState.a
                builder.b = true
                builder.c = true
                return Unit
            }
            1 -> {
                val destination = arg as NavDestination
                // Returns true when navController.m has no entry under the destination's s; the
                // else branch does exactly the same.
                return !navController.m.containsKey(destination.s)
            }
            else -> {
                val destination = arg as NavDestination
                return !navController.m.containsKey(destination.s)
            }
        }
    }
}
