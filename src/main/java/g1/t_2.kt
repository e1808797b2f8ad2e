package g1

/** navigation's NavDestination under R8's name (s = id, in the callers' LibraryMembers.kt). */
typealias t_2 = androidx.navigation.NavDestination
