package j2

/** kotlinx.coroutines' MutableStateFlow under R8's name. */
typealias i_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
