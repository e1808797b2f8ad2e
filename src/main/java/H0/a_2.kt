package H0

import androidx.compose.ui.unit.Constraints

/** Constraints' members on its packed value, under R8's name. */
object a_2 {
    /** hasBoundedWidth */
    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    /** maxWidth */
    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth
}
