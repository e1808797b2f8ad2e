package z

/** SelectionManager's when-mapping over Handle (Cursor, SelectionStart, SelectionEnd) under its short name. */
object O_2 {
    @JvmField val `$SwitchMap$x$C_2` = intArrayOf(3, 1, 2)
}
