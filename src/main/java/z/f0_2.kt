package z

/** TextFieldSelectionManager's when-mapping over Handle (Cursor, SelectionStart, SelectionEnd) under its short name. */
object f0_2 {
    @JvmField val `$SwitchMap$x$C_2` = intArrayOf(1, 2, 3)
}
