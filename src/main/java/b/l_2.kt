package b

/** activity's ComponentActivity under R8's name (its members as named are in the callers' LibraryMembers.kt). */
typealias l_2 = androidx.activity.ComponentActivity
