package G

/** Compose's MutableState under R8's name. */
typealias c0_2 = androidx.compose.runtime.MutableState<Any?>
