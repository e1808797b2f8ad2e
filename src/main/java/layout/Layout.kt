/*
 * Rebuilds Compose layout helpers over internal foundation and runtime APIs. It builds a
 * BoxWithConstraintsScope from packed constraints and a density, and forwards row and column
 * measure policies to short-named objects. It also offers an empty Box and a helper that runs
 * content and then closes two composer groups. Callers pass the Composer explicitly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.compose.callComposable

/**
 * With this shared name, ConstraintsScope(constraints, density) reads like a constructor of the
 * type it returns.
 */
typealias ConstraintsScope = BoxWithConstraintsScope

/** BoxWithConstraintsScopeImpl(density, constraints) (private there): the constraints in dp, and BoxScope. */
fun ConstraintsScope(constraints: Long, density: Density): ConstraintsScope = Constraints(constraints).let { c ->
    object : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
        // The Long is unpacked by Constraints(constraints) into min and max width and height in
        // pixels.
        override val constraints = c
        override val minWidth = with(density) { c.minWidth.toDp() }
        // An unbounded max becomes Dp.Infinity instead of an infinite pixel count turned into dp.
        // A bounded 200 px at density 2 becomes 100.dp.
        override val maxWidth = if (c.hasBoundedWidth) with(density) { c.maxWidth.toDp() } else Dp.Infinity
        override val minHeight = with(density) { c.minHeight.toDp() }
        override val maxHeight = if (c.hasBoundedHeight) with(density) { c.maxHeight.toDp() } else Dp.Infinity
    }
}

/** rowMeasurePolicy */
object RowPolicies {
    /**
     * Forwards to r.T_2.a, which builds rowMeasurePolicy inside callComposable.
     */
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) = r.T_2.a(arrangement, alignment, composer)
}

/** columnMeasurePolicy */
object ColumnPolicies {
    /**
     * Forwards the same three arguments to r.q_2.a.
     */
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) = r.q_2.a(arrangement, alignment, composer)
}

/** Box(modifier) */
object Boxes {
    /**
     * Only the modifier reaches Box, and changed is not passed on.
     */
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) = callComposable(composer) { Box(modifier) }
}

/** Outline: content(composer, changed), then end a node (true) or a replaceable group (false) per flag. */
object LayoutGroups {
    /**
     * The composer must already have the matching nodes or groups open, because the loop closes
     * two of them.
     */
    fun invokeContent(changed: Int, content: ComposableLambda, composer: Composer, a: Boolean, b: Boolean) {
        content(composer, changed)
        // The two closes run in the order a, then b. A true value ends a node and a false one ends
        // a replaceable group, so a=true and b=false give endNode and then endReplaceableGroup.
        for (isNode in booleanArrayOf(a, b)) if (isNode) composer.endNode() else composer.endReplaceableGroup()
    }
}
