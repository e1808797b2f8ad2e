/*
 * Compose content for a navigation route that shows DestinationScreen and ignores both the
 * animation scope and the back stack entry; the single INSTANCE serves every use.
 */
package app.campaign

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * `NavHost`ning `composable(route) { ... }` lambdasi — ekranni chaqiradi.
 * `NavBackStackEntry` ishlatilmaydi.
 */
internal class RouteContent {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        DestinationScreen()
    }

    companion object {
        val INSTANCE = RouteContent()
    }
}
