package r

/** foundation-layout's BoxWithConstraintsScope under R8's name (a = density, b = constraints, in the callers' LibraryMembers.kt). */
typealias p_2 = androidx.compose.foundation.layout.BoxWithConstraintsScope
