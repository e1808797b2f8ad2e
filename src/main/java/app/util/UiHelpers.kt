package app.util

import app.campaign.ParsedRecipient

object UiHelpers {
    /** Each non-blank line as a trimmed number, with its 1-based line in the text. */
    fun parseNumbers(text: String): List<ParsedRecipient> = text.split("\n").mapIndexedNotNull { index, line ->
        line.trim().takeIf { it.isNotEmpty() }?.let { ParsedRecipient(index + 1, it) }
    }
}
