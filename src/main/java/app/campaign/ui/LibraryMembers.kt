@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE")

package app.campaign.ui

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.UndoManager
import androidx.compose.ui.input.key.KeyEvent
import app.textinput.declaredField

// Short member names on library types, for this package's callers (an extension is seen without import only in its own package).

/** DeadKeyCombiner.deadKeyCode (private there) */
internal var DeadKeyCombiner.pendingDeadKey: Int?
    get() = declaredField("deadKeyCode").get(this) as Int?
    set(value) = declaredField("deadKeyCode").set(this, value)

/** KeyMapping.map(event) with the KeyCommand unboxed: ordinal + 1, 0 for none */
internal fun KeyMapping.map(event: android.view.KeyEvent): Int = map(KeyEvent(event))?.let { it.ordinal + 1 } ?: 0

/** LegacyTextFieldState.layoutResult */
internal fun LegacyTextFieldState.layoutResult() = layoutResult

/** UndoManager.forceNextSnapshot (private there) */
internal var UndoManager.forceNextSnapshot: Boolean
    get() = declaredField("forceNextSnapshot").getBoolean(this)
    set(value) = declaredField("forceNextSnapshot").setBoolean(this, value)
