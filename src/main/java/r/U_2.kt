package r

/** foundation-layout's RowScope under R8's name (a = weight, in the callers' LibraryMembers.kt). */
typealias U_2 = androidx.compose.foundation.layout.RowScope
