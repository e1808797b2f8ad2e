/*
 * Bridges a compiled-form call to material3's IconButton. The default bitmask is turned into
 * explicit arguments, and the body runs under the composer it is given.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.callComposable

/** material3's IconButtonKt under its short name. */
object F0_2 {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); a set bit i of default takes parameter i's default */
    @JvmStatic fun f(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int
    ) {
        // A set bit i means the caller left parameter i to its default. For example, default =
        // 0b0110 takes Modifier and enabled = true but keeps the given colors and interaction
        // source.
        fun given(i: Int) = default and (1 shl i) == 0
        callComposable(composer) {
            // A modifier or colors marked as given must be non-null, or the !! throws. The content
            // lambda always receives changed 0.
            IconButton(
                onClick,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) enabled else true,
                if (given(3)) colors!! else IconButtonDefaults.iconButtonColors(),
                if (given(4)) interactionSource else null
            ) { content(currentComposer, 0) }
        }
    }
}
