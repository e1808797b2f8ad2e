package D

/** material3's Typography under R8's name (h = titleMedium, k = bodyMedium, in the callers' LibraryMembers.kt). */
typealias f4 = androidx.compose.material3.Typography
