package G

/** Compose's Applier under R8's name. */
typealias d_2 = androidx.compose.runtime.Applier<*>
