package v0

/** AnnotatedString under R8's name. */
typealias f_2 = androidx.compose.ui.text.AnnotatedString
