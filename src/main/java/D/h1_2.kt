package D

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale

/** foundation's drawSelectionHandle onDrawWithContent block under its short name: the handle image, mirrored for a left handle. */
class h1_2(private val iconVisible: () -> Boolean, private val isLeft: Boolean, private val image: ImageBitmap, private val filter: ColorFilter) :
    (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        drawContent()
        if (!iconVisible()) return
        if (isLeft) scale(-1f, 1f) { drawImage(image, colorFilter = filter) } else drawImage(image, colorFilter = filter)
    }
}
