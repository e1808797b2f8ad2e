package G0

/** Compose's ResolvedTextDirection under R8's name. */
typealias h_2 = androidx.compose.ui.text.style.ResolvedTextDirection
