package g1

/** navigation's NavBackStackEntry under R8's name. */
typealias h_2 = androidx.navigation.NavBackStackEntry
