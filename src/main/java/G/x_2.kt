package G

/** Compose's ControlledComposition under R8's name. */
typealias x_2 = androidx.compose.runtime.ControlledComposition
