package G

/** Compose's Composer under R8's name; its members as the callers name them are in each caller package's LibraryMembers.kt. */
typealias q_2 = androidx.compose.runtime.Composer
