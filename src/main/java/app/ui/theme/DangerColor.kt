/*
 * Gives the theme's error colour the name DangerColor.
 */
package app.ui.theme

import app.theme.ErrorColor

val DangerColor = ErrorColor
