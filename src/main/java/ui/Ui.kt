package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The empty Modifier. */
object EmptyModifier {
    @JvmField val instance: Modifier = Modifier
}

/** Alignment.CenterVertically (Row) and Alignment.Start (Column). */
object Alignments {
    @JvmField val rowVerticalAlignment = Alignment.CenterVertically
    @JvmField val columnHorizontalAlignment = Alignment.Start
}
