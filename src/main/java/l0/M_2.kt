package l0

/** LocalPinnableContainer under R8's name. */
object M_2 {
    @JvmField val a = androidx.compose.ui.layout.LocalPinnableContainer
}
