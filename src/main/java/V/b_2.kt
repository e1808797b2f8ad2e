package V

import androidx.compose.ui.draw.CacheDrawScope

/** compose-ui's CacheDrawModifierNodeImpl (private there) under its short name: own, with its block. */
interface b_2 {
    val B: (CacheDrawScope) -> Any?
}
