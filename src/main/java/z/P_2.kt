@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package z

import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.compose.callComposable

/** Merged text-selection statics. */
object P_2 {
    /** SelectionHandleIcon(modifier, iconVisible, isLeft) */
    @JvmStatic fun e(modifier: Modifier, iconVisible: () -> Boolean, isLeft: Boolean, composer: Composer, changed: Int) =
        callComposable(composer) { SelectionHandleIcon(modifier, iconVisible, isLeft) }

    /** TextFieldSelectionHandle(isStartHandle, direction, manager) */
    @JvmStatic fun g(isStart: Boolean, direction: ResolvedTextDirection, manager: c0_2, composer: Composer, changed: Int) =
        callComposable(composer) { TextFieldSelectionHandle(isStart, direction, manager.manager) }

    /** getMagnifierCenter(manager, magnifierSize, anchor) (private there) */
    @JvmStatic fun r(manager: SelectionManager, size: Long, anchor: Any?): Long = Class.forName("androidx.compose.foundation.text.selection.SelectionManagerKt")
        .declaredMethods.first { it.name.startsWith("getMagnifierCenter") }.apply { isAccessible = true }.invoke(null, manager, size, anchor) as Long

    /** CacheDrawScope.createHandleImage(radius) */
    @JvmStatic fun q(scope: CacheDrawScope, radius: Float): ImageBitmap = scope.createHandleImage(radius)
}
