package Y

/** ui-graphics' Canvas under R8's name. */
typealias p_2 = androidx.compose.ui.graphics.Canvas
