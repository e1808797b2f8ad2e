package app.editing

/** Compose's CommitTextCommand. */
typealias TextCommitCommand = androidx.compose.ui.text.input.CommitTextCommand
