package O

/** Compose's ComposableLambda under R8's name. */
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
