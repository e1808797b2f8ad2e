package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** GraphicsLayerModifierKt under R8's name. */
object a_2 {
    /** Modifier.graphicsLayer(block) */
    @JvmStatic fun a(modifier: Modifier, block: (Any?) -> Any?) = modifier.graphicsLayer { block(this) }
}
