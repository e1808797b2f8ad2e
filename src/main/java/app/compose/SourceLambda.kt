package app.compose

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import uz.ownsms.sender.R

/** Kind 3: copies [text] to the clipboard and says so. */
class SourceLambda(
    private val clipboard: ClipboardManager,
    private val text: String,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        clipboard.setText(AnnotatedString(text))
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
    }
}
