package t1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.ContentWrapper
import app.compose.LabelContent
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** R8's merged statics: a library member and the app's settings sections in compiled form. */
object D_2 {
    /** A titled section: [label] above [content] (LabelContent), restarted through ContentWrapper. */
    @JvmStatic fun e(label: String, content: ComposableLambda, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1_771_000_001)
        LabelContent(label, content, 0)(c, changed)
        c.endRestartGroup()?.updateScope(ContentWrapper(label, content, changed, 0))
    }

    /** NavGraph.findStartDestination(graph) */
    @JvmStatic fun v(graph: NavGraph): NavDestination = with(NavGraph) { graph.findStartDestination() }
}
