package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

// The app's settings sections in compiled form.

/** A titled section: [label] above [content] (LabelContent), restarted through ContentWrapper. */
fun TitledSection(label: String, content: ComposableLambda, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1_771_000_001)
    LabelContent(label, content, 0)(c, changed)
    c.endRestartGroup()?.updateScope(ContentWrapper(label, content, changed, 0))
}

/** [label] above [content] (LabelContent), restarted through ContentWrapper. */
fun LabelledSection(label: String, content: ComposableLambda, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1_771_000_003)
    LabelContent(label, content, 1)(c, changed)
    c.endRestartGroup()?.updateScope(ContentWrapper(label, content, changed, 1))
}

/** A section that opens and closes under its [title]; open at first when [flag] is set. */
fun CollapsibleSection(title: String, flag: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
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
