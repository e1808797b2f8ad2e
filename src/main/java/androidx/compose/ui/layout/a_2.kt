package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** LayoutIdKt under R8's name. */
object a_2 {
    /** Modifier.layoutId(id) */
    @JvmStatic fun c(modifier: Modifier, id: Any) = modifier.layoutId(id)
}
