/*
 * Adapts Compose foundation's text-selection internals for callers that pass the Composer by hand.
 * It covers handle drag observers, handle positions, pointer-input gesture blocks, and the
 * SelectionContainer and SelectionHandle composables. A handle's position is read from the
 * SelectionManager on every call of HandlePositionLambda. That position reaches SelectionHandle
 * through HandleOffsetProvider. HandleGestureBlock builds the pointer-input block that feeds down
 * and drag events to a TextDragObserver, such as one from HandleDragObserver.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package selection

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.style.ResolvedTextDirection
import app.compose.callComposable

/** manager.handleDragObserver(isStart) */
fun HandleDragObserver(isStart: Boolean, manager: SelectionManager) = manager.handleDragObserver(isStart)

/** { manager.start/endHandlePosition ?: Offset.Unspecified } (kind 0 start, else end) */
fun HandlePositionLambda(manager: SelectionManager, kind: Int): () -> Any? =
    { (if (kind == 0) manager.startHandlePosition else manager.endHandlePosition) ?: Offset.Unspecified }

/** OffsetProvider over [position] */
fun HandleOffsetProvider(position: () -> Any?) = object : OffsetProvider {
    // The position lambda is typed Any?, so its result is cast back to Offset. With
    // HandlePositionLambda as the source, a missing handle position has already become
    // Offset.Unspecified.
    override fun provide() = position() as Offset
}

/** { detectDownAndDragGesturesWithObserver(observer) } */
fun HandleGestureBlock(observer: TextDragObserver, unused: Any?): suspend PointerInputScope.() -> Unit = { detectDownAndDragGesturesWithObserver(observer) }

/** SelectionContainer and SelectionHandle in compiled form. */
object SelectionContainers {
    /**
     * A null modifier falls back to the plain Modifier. The content lambda is invoked with the
     * composer that is current inside SelectionContainer and a changed mask of 0.
     */
    fun selectionContainer(modifier: Modifier?, content: ComposableLambda, composer: Composer, changed: Int) =
        callComposable(composer) { SelectionContainer(modifier ?: Modifier) { content(currentComposer, 0) } }

    fun selectionHandle(provider: OffsetProvider, isStart: Boolean, direction: ResolvedTextDirection, crossed: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        callComposable(composer) { SelectionHandle(provider, isStart, direction, crossed, modifier = modifier) }
}
