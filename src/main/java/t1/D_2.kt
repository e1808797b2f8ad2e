package t1

import G.callComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.compose.DispatchingComposable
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

    /** A section that opens and closes under its [title]; open at first when [flag] is set. */
    @JvmStatic fun a(title: String, flag: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1_771_000_002)
        callComposable(c) {
            var open by rememberSaveable(title) { mutableStateOf(flag) }
            Column(Modifier.fillMaxWidth()) {
                TextButton(onClick = { open = !open }) { Text(title) }
                if (open) content(this, currentComposer, 6)
            }
        }
        c.endRestartGroup()?.updateScope(DispatchingComposable(title, flag, content, changed))
    }

    /** NavGraph.findStartDestination(graph) */
    @JvmStatic fun v(graph: NavGraph): NavDestination = with(NavGraph) { graph.findStartDestination() }
}
