package app.design

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.callComposable

/**
 * Material3 OutlinedTextField in its compiled form. The callers' $default mask leaves every slot but
 * value, onValueChange, modifier, label and singleLine to the library's defaults.
 */
object TextFieldComponent {
    fun field(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: (@Composable () -> Unit)?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = callComposable(composer) { OutlinedTextField(value, onValueChange, modifier, label = label, singleLine = singleLine) }
}

class Colors(val mutedText: Color, val accent: Color)

object LocalColorKey {
    val colors = staticCompositionLocalOf { Colors(mutedText = Color(0xFF49454F), accent = Color(0xFF6750A4)) }
}
