@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package x

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density

/** CoreTextField's text MeasurePolicy under its short name: the library's own anonymous class. */
fun k_2(state: LegacyTextFieldState, onTextLayout: (TextLayoutResult) -> Unit, value: TextFieldValue, offsetMapping: OffsetMapping, density: Density, maxLines: Int): MeasurePolicy =
    Class.forName("androidx.compose.foundation.text.CoreTextFieldKt\$CoreTextField\$5\$1\$1\$2").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(state, onTextLayout, value, offsetMapping, density, maxLines) as MeasurePolicy
