package o0

/** Compose's ClipboardManager under R8's name. */
typealias d0_2 = androidx.compose.ui.platform.ClipboardManager
