package unit

/** Constraints. */
typealias ConstraintsValue = androidx.compose.ui.unit.Constraints
