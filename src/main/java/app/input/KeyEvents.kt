package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Compose's KeyEvent.type of a platform key event. */
object KeyEvents {
    @JvmStatic fun typeOf(event: android.view.KeyEvent): KeyEventType = KeyEvent(event).type
}
