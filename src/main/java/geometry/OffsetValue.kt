package geometry

/** Offset. */
typealias OffsetValue = androidx.compose.ui.geometry.Offset
