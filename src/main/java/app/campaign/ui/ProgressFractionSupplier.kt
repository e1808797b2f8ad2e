/*
 * Wraps a fixed fraction as a lambda with no arguments, which is the form LinearProgressIndicator
 * takes for progress.
 */
package app.campaign.ui

public class ProgressFractionSupplier(
  private val fraction: Float,
) : () -> Float {
  public override operator fun invoke(): Float = fraction
}
