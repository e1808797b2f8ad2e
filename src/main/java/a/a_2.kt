package a

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.ContentWrapper
import app.compose.LabelContent

/** R8's merged statics: the app's plain labelled section in compiled form. */
object a_2 {
    /** [label] above [content] (LabelContent), restarted through ContentWrapper. */
    @JvmStatic fun d(label: String, content: ComposableLambda, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1_771_000_003)
        LabelContent(label, content, 1)(c, changed)
        c.endRestartGroup()?.updateScope(ContentWrapper(label, content, changed, 1))
    }
}
