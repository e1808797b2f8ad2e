package shapes

/** ui-graphics' Shape. */
typealias Shape = androidx.compose.ui.graphics.Shape
