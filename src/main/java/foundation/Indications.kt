package foundation

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

/** Modifier.indication(interactionSource, indication) */
object Indications {
    fun indication(modifier: Modifier, source: InteractionSource, indication: Indication?) = modifier.indication(source, indication)
}
