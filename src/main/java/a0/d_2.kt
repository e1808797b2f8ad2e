package a0

/** Compose's DrawScope under R8's name; its members as the callers name them are in each caller package's LibraryMembers.kt. */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
