/*
 * Places a Placeable from a position packed into a Long. N_2 subclasses PlacementScope so that
 * static methods can reach place and placeWithLayer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package l0

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/** Placeable.PlacementScope's place / placeWithLayer in static form (position packed). */
object N_2 : Placeable.PlacementScope() {
    /**
     * place does not mirror for layout direction, so these fixed values leave the calls from e and
     * k unchanged.
     */
    override val parentWidth get() = 0
    override val parentLayoutDirection get() = LayoutDirection.Ltr

    /**
     * position is IntOffset's packing, with x in the high 32 bits and y in the low 32.
     */
    @JvmStatic fun e(placeable: Placeable, position: Long, z: Float) = placeable.place(IntOffset(position), z)

    @JvmStatic fun k(placeable: Placeable, position: Long, z: Float, layer: GraphicsLayerScope.() -> Unit) = placeable.placeWithLayer(IntOffset(position), z, layer)
}
