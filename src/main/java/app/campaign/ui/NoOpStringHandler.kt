/*
 * A string callback that ignores its input.
 */
package app.campaign.ui

internal val NoOpStringHandler: (String) -> Unit = { }
