package G

/** Compose's State under R8's name. */
typealias b1_2 = androidx.compose.runtime.State<Any?>
