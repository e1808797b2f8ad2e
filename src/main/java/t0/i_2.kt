package t0

/** SemanticsConfiguration under R8's name. */
typealias i_2 = androidx.compose.ui.semantics.SemanticsConfiguration
