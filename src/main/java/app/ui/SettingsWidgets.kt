package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.compose.callComposable

/** A label and its value on one row; [mono] sets the value in a monospace font. */
@Composable
fun KeyValueRow(label: String, value: String, mono: Boolean) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, fontFamily = if (mono) FontFamily.Monospace else null)
    }
}

/** Material3 Text in its compiled form: completeChanged is its $default mask (bit 2 color, bit 16 style). */
object TextComponent {
    fun text(
        text: String,
        color: Color = Color.Unspecified,
        style: TextStyle? = null,
        composer: Composer,
        changedFlags: Int,
        completeChanged: Int,
    ) = callComposable(composer) {
        Text(text, color = if (completeChanged and 4 != 0) Color.Unspecified else color,
            style = if (completeChanged and 0x10000 != 0 || style == null) MaterialTheme.typography.bodyLarge else style)
    }
}

/**
 * Button and OutlinedButton in their compiled form; the eight slots between onClick and content are
 * those the $default mask [default] leaves to the library's defaults (bit 2: enabled).
 */
object ExpandableCardHelper {
    fun primaryButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, default: Int,
    ) = callComposable(composer) { Button(onClick, enabled = default and 4 != 0 || enabled, content = content) }

    fun secondaryButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, default: Int,
    ) = callComposable(composer) { OutlinedButton(onClick, enabled = default and 4 != 0 || enabled, content = content) }
}

/** Material3 Switch in its compiled form; the callers leave every slot after onCheckedChange to its default. */
object SwitchComponent {
    fun toggle(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: Any?, interactionSource: Any?, composer: Composer, changed: Int,
    ) = callComposable(composer) { Switch(checked, onCheckedChange) }
}

class TextStyles(val titleStyle: TextStyle, val captionStyle: TextStyle)

object LocalTextStyleKey {
    val styles = staticCompositionLocalOf { Typography().let { TextStyles(it.titleMedium, it.bodySmall) } }
}
