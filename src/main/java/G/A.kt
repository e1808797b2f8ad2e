package G

/** navigation's PopUpToBuilder under R8's name (a = saveState, in the callers' LibraryMembers.kt). */
typealias A = androidx.navigation.PopUpToBuilder
