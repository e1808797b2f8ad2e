/*
 * A no-argument callback that closes the dialog and reports the result. Mode 0 hides the dialog
 * first and then sends "cancel". Other modes send null first and then hide the dialog.
 */
package app.campaign.ui

import androidx.compose.runtime.MutableState

public class DismissActionLambda(
  private val onAction: (String?) -> Unit,
  private val dialogVisible: MutableState<in Boolean>,
  private val mode: Int,
) : () -> Unit {
  public override operator fun invoke() {
    if (mode == 0) {
      dialogVisible.value = false
      onAction.invoke("cancel")
    } else {
      onAction.invoke(null)
      dialogVisible.value = false
    }
  }
}
