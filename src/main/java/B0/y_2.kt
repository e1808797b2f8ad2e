package B0

/** Compose's TextFieldValue under R8's name. */
typealias y_2 = androidx.compose.ui.text.input.TextFieldValue
