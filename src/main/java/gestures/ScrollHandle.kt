package gestures

/** ScrollScope. */
typealias ScrollHandle = androidx.compose.foundation.gestures.ScrollScope
