package t1

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** R8's merged statics (library members only). */
object D_2 {
    /** NavGraph.findStartDestination(graph) */
    @JvmStatic fun v(graph: NavGraph): NavDestination = with(NavGraph) { graph.findStartDestination() }
}
