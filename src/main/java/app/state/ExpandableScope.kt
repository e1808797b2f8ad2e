package app.state

/** The body of an expandable settings card. */
typealias ExpandableScope = androidx.compose.foundation.layout.ColumnScope
