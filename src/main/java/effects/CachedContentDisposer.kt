package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** The item's DisposableEffect: { onDispose { content = null } }. */
fun CachedContentDisposer(cached: lazylayout.CachedItemContent, kind: Int): DisposableEffectScope.() -> DisposableEffectResult =
    { onDispose { cached.content = null } }
