/*
 * Draws a toolbar icon with its localized content description: the back arrow for variant 0 and
 * the menu bars for any other variant. Each vector is built from path commands the first time it
 * is needed and then kept in companion fields shared by every instance, so later compositions
 * reuse the same ImageVector. BACK and MENU are ready-made instances.
 */
package app.campaign

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uz.ownsms.sender.R

/**
 * Qaytish (0) va menyu (1) tugmalari ikonkalari. Vektor SVG yo'l ma'lumotlaridan
 * quriladi va birinchi ishlatishda keshlanadi.
 */
internal class ToolbarIconContent(private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Icon(backIcon(), stringResource(R.string.action_back))
            else -> Icon(menuIcon(), stringResource(R.string.open_menu))
        }
    }

    private fun backIcon(): ImageVector {
        backIconCache?.let { return it }
        // autoMirror lets the arrow flip in right-to-left layouts; the menu icon is built without
        // it.
        val vector = ImageVector.Builder(
            "AutoMirrored.Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f, autoMirror = true
        ).apply {
            // The black fill does not show on screen, because Icon without a tint draws in the
            // current content colour. In the 24 by 24 viewport the outline runs from (20,11) to
            // (7.83,11), up to (12,4), out to the point at (4,12), down to (12,20), back to
            // (7.83,13) and across to (20,13).
            path(fill = SolidColor(Color(0xFF000000L))) {
                // SVG: M20 11H7.83l5.59-5.59L12 4l-8 8 8 8 1.41-1.41L7.83 13H20v-2z
                moveTo(20f, 11f); horizontalLineTo(7.83f); lineToRelative(5.59f, -5.59f); lineTo(12f, 4f)
                lineToRelative(-8f, 8f); lineToRelative(8f, 8f); lineToRelative(1.41f, -1.41f); lineTo(7.83f, 13f); horizontalLineTo(20f)
                verticalLineToRelative(-2f); close()
            }
        }.build()
        backIconCache = vector
        return vector
    }

    private fun menuIcon(): ImageVector {
        menuIconCache?.let { return it }
        val vector = ImageVector.Builder("Filled.Menu", 24.dp, 24.dp, 24f, 24f).apply {
            // Each subpath is one bar 18 wide and 2 high, from x 3 to 21. The first covers y 16 to
            // 18, the second y 11 to 13 and the last y 6 to 8.
            path(fill = SolidColor(Color(0xFF000000L))) {
                // SVG: M3 18h18v-2H3v2zm0-5h18v-2H3v2zm0-7v2h18V6H3z
                moveTo(3f, 18f); horizontalLineToRelative(18f); verticalLineToRelative(-2f); lineTo(3f, 16f); verticalLineToRelative(2f)
                close()
                moveTo(3f, 13f); horizontalLineToRelative(18f); verticalLineToRelative(-2f); lineTo(3f, 11f); verticalLineToRelative(2f)
                close()
                moveTo(3f, 6f); verticalLineToRelative(2f); horizontalLineToRelative(18f); lineTo(21f, 6f); lineTo(3f, 6f)
                close()
            }
        }.build()
        menuIconCache = vector
        return vector
    }

    companion object {
        val BACK = ToolbarIconContent(0)
        val MENU = ToolbarIconContent(1)

        private var backIconCache: ImageVector? = null
        private var menuIconCache: ImageVector? = null
    }
}
