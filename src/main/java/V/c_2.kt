package V

/** Compose's CacheDrawScope under R8's name; its members as the callers name them are in each caller package's LibraryMembers.kt. */
typealias c_2 = androidx.compose.ui.draw.CacheDrawScope
