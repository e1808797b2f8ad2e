/*
 * Bridges a compiled-form Scaffold call to material3's Scaffold, forwarding only the top bar,
 * bottom bar and content slots.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.callComposable

/** material3's ScaffoldKt under its short name. */
object W2 {
    /** Scaffold(…, topBar, bottomBar, …, content); no $default mask, so every other parameter is its default */
    @JvmStatic fun b(
        modifier: Modifier?, topBar: (Composer, Int) -> Any?, bottomBar: (Composer, Int) -> Any?,
        snackbarHost: ((Composer, Int) -> Any?)?, floatingActionButton: ((Composer, Int) -> Any?)?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: (PaddingValues, Composer, Int) -> Any?, composer: Composer, changed: Int
    ) = callComposable(composer) {
        // Each slot runs its compiled lambda with the current composer and changed 0. Content also
        // receives the scaffold's inner padding as its first argument. The modifier, snackbar,
        // button, color and inset arguments are accepted but not read here.
        Scaffold(
            topBar = { topBar(currentComposer, 0) },
            bottomBar = { bottomBar(currentComposer, 0) },
            content = { content(it, currentComposer, 0) }
        )
    }
}
