package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.compose.callComposable

/** Modifier.alpha and the lazy layout's SkippableItem (private there: the item in its saveable state). */
object ComposeUtils {
    fun alpha(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)

    fun itemContent(provider: lazyitems.ItemProvider, holder: SaveableStateHolder, index: Int, key: Any, composer: Composer, changed: Int) =
        callComposable(composer) { holder.SaveableStateProvider(key) { provider.Item(index, key) } }
}
