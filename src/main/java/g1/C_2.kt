package g1

/** navigation's NavOptionsBuilder under R8's name (b, c, d, e in the callers' LibraryMembers.kt). */
typealias C_2 = androidx.navigation.NavOptionsBuilder
