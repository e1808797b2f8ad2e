package app.input

/** Compose's KeyEvent. */
typealias ComposeKeyEvent = androidx.compose.ui.input.key.KeyEvent
