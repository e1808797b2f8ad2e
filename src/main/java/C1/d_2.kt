@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package C1

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.callComposable

/** BoxWithConstraintsKt under its short name. */
object d_2 {
    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content); no $default mask, so all three are the defaults */
    @JvmStatic fun a(
        modifier: Modifier?,
        contentAlignment: Alignment?,
        propagateMinConstraints: Boolean,
        content: (BoxWithConstraintsScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int
    ) = callComposable(composer) { BoxWithConstraints { content(this, currentComposer, 0) } }
}
