package B0

/** Compose's ImeOptions under R8's name. */
typealias p_2 = androidx.compose.ui.text.input.ImeOptions
