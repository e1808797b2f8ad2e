package m2

/** kotlinx.coroutines' CoroutineScope under R8's name. */
typealias e_2 = kotlinx.coroutines.CoroutineScope
