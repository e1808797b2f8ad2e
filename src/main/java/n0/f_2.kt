/*
 * Gives static access to three compose-ui node helpers: popping a Modifier.Node stack, getting a
 * LayoutNode's owner, and reading a composition local from a consumer node.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package n0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireOwner

/** Merged compose-ui node statics: pop of the node stack, requireOwner, currentValueOf. */
object f_2 {
    /**
     * A null or empty stack gives null. Otherwise the last element is removed and returned, so the
     * stack pops last-in first-out.
     */
    @JvmStatic fun f(stack: MutableVector<Modifier.Node>?): Modifier.Node? = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)

    @JvmStatic fun B(node: LayoutNode) = node.requireOwner()

    /**
     * The value is the one in effect at this node's place in the tree.
     */
    @JvmStatic fun <T> p(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
