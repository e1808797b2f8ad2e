package g1

/** navigation's NavHostController under R8's name (f = graph, m = backStackMap, in the callers' LibraryMembers.kt). */
typealias y_2 = androidx.navigation.NavHostController
