package o

/** The CompositionLocal-consuming focusable node (FocusablePinnableContainerNode, private in foundation) under R8's name, as its interface. */
typealias K_2 = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
