/*
 * Factories for the confirm and dismiss slots of a dialog. Each returns a composable lambda
 * showing a text button labelled from string resources that runs the given callback.
 */
package app.campaign.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import uz.ownsms.sender.R

/**
 * The callback is captured when the lambda is built, so the button runs whichever callback was
 * passed at that call.
 */
internal fun confirmButton(onConfirm: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onConfirm) {
        Text(stringResource(R.string.ok))
    }
}

/**
 * Same as confirmButton but with the cancel label.
 */
internal fun dismissButton(onDismiss: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onDismiss) {
        Text(stringResource(R.string.cancel))
    }
}
