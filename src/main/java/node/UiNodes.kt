/*
 * Re-exports the constructor and setter lambdas of ComposeUiNode.Companion as fields for callers
 * that build layout nodes. n0.j_2 holds the same four values under one-letter names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package node

import androidx.compose.ui.node.ComposeUiNode

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
/** ComposeUiNode.Companion's constructor and setters. */
object UiNodes {
    /**
     * The backticks are needed because constructor is a Kotlin keyword.
     */
    @JvmField val `constructor` = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
}
