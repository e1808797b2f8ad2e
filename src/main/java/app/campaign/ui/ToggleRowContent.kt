/*
 * Renders one toggle with a label, checked value and callback fixed at construction. Variant 0
 * uses toggleRow and any other variant uses compactToggle; the stored flags are passed on with bit
 * 1 set.
 */
package app.campaign.ui

import androidx.compose.runtime.Composer
import app.components.SettingsComponents

class ToggleRowContent(
    val label: String,
    val checked: Boolean,
    val onToggle: ((Boolean) -> Unit),
    val changedFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored; only the flags captured at construction reach the component.
     */
    override fun invoke(composer: Composer, unused: Int) {
        when (variant) {
            0 -> SettingsComponents.toggleRow(label, checked, onToggle, composer, changedFlags or 1)
            else -> SettingsComponents.compactToggle(label, checked, onToggle, composer, changedFlags or 1)
        }
    }
}
