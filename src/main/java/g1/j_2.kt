package g1

/** navigation's NavigatorState under R8's name. */
typealias j_2 = androidx.navigation.NavigatorState
