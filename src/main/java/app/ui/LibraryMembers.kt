/*
 * Gives short names to members of Compose, Navigation and WorkManager types, so callers in this
 * package can use them. Each is a one-line pass-through. Reachable members are called directly.
 * Private fields and methods go through field and call, which search the class chain and open the
 * member on every use. Reflected values are cast to the expected type, so any other runtime type
 * throws ClassCastException. TextRange.b packs start into the high and end into the low 32 bits:
 * start 3 and end 7 give 3 shl 32 or 7 = 12884901895.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.IntSize
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.reflect.call
import app.reflect.field
import kotlinx.coroutines.flow.MutableStateFlow

// Short member names on library types, for this package's callers (an extension is seen without import only in its own package).

/** Composer.skipping */
internal fun Composer.B(): Boolean = skipping

/** Composer.skipToGroupEnd() */
internal fun Composer.P() = skipToGroupEnd()

/** Composer.startReplaceableGroup(key) */
internal fun Composer.U(key: Int) = startReplaceableGroup(key)

/** Composer.compoundKeyHash */
internal val Composer.P: Int get() = compoundKeyHash

/** Composer.currentCompositionLocalMap */
internal fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap

/** Composer.applier */
internal val Composer.a: Applier<*> get() = applier

/** Composer.startReusableNode() */
internal fun Composer.X() = startReusableNode()

/** Composer.inserting */
internal val Composer.O_3: Boolean get() = inserting

/** Composer.createNode(factory) */
internal fun <T> Composer.o(factory: () -> T) = createNode(factory)

/** Composer.useNode() */
internal fun Composer.j0() = useNode()

/** Composer.rememberedValue() */
internal fun Composer.K(): Any? = rememberedValue()

/** Composer.updateRememberedValue(value) */
internal fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** Composer.consume(key) */
internal fun <T> Composer.m(key: CompositionLocal<T>): T = consume(key)

/** ComposerImpl.end(isNode): endNode() for a node, else endReplaceableGroup() */
internal fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** RowScope.weight(modifier, 1f, fill) */
internal fun RowScope.a(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)

/** ControlledComposition.recordWriteOf(value) */
internal fun ControlledComposition.z(value: Any) = recordWriteOf(value)

/** MutableStateFlow.value = value */
internal fun <T> MutableStateFlow<T>.k(value: T) {
    // This is a plain assignment, so a value equal to the current one causes no new emission, as
    // MutableStateFlow conflates equal values.
    this.value = value
}

/** StateFlowImpl.updateState(null, value): sets the value */
internal fun <T> MutableStateFlow<T>.l(expected: Any?, value: T) {
    // expected is ignored and the value is always assigned, so this never acts as a
    // compare-and-set. An equal value still emits nothing.
    this.value = value
}

/** WorkRequest.Builder.workSpec */
internal val WorkRequest.Builder<*, *>.b: WorkSpec get() = workSpec

/** WorkRequest.Builder.build() */
internal fun WorkRequest.Builder<*, *>.b(): WorkRequest = build()

/** WorkManagerImpl.workTaskExecutor */
internal val WorkManagerImpl.l: TaskExecutor get() = workTaskExecutor

/** TaskExecutor.serialTaskExecutor */
internal val TaskExecutor.a: SerialExecutor get() = serialTaskExecutor

/** NavigatorState.pop(popUpTo, saveState = false) */
internal fun NavigatorState.d(popUpTo: NavBackStackEntry) = pop(popUpTo, false)

/** DialogNavigator.popBackStack(popUpTo, savedState) */
internal fun DialogNavigator.e(popUpTo: NavBackStackEntry, savedState: Boolean) = popBackStack(popUpTo, savedState)

/** TextFieldValue.selection */
internal val TextFieldValue.b: TextRange get() = selection

/** TextFieldValue.composition */
internal val TextFieldValue.c: TextRange? get() = composition

/** ImeOptions.imeAction */
internal val ImeOptions.e: ImeAction get() = imeAction

/** MutableVector.add(element) */
internal fun <T> MutableVector<T>.b(element: T) = add(element)

/** AnchoredDraggableState.anchoredDragScope */
internal val AnchoredDraggableState<Any?>.l get() = field("anchoredDragScope").get(this) as AnchoredDragScope

/** AnchoredDragScope.dragTo(offset, velocity) */
internal fun AnchoredDragScope.a(offset: Float, velocity: Float) = dragTo(offset, velocity)

/** AnchoredDraggableState.anchors */
internal fun AnchoredDraggableState<Any?>.d() = anchors

/** DraggableAnchors.positionOf(value) */
internal fun DraggableAnchors<Any?>.c(value: Any?) = positionOf(value)

/** AnchoredDraggableState.dragTarget = value */
internal fun AnchoredDraggableState<Any?>.h(value: Any?) = call("setDragTarget", value)

/** AnchoredDraggableState.currentValue = value */
internal fun AnchoredDraggableState<Any?>.g(value: Any?) = call("setCurrentValue", value)

/** FocusTargetNode.fetchFocusProperties() */
internal fun FocusTargetNode.H0() = fetchFocusProperties()

/** LayoutNode.nodes */
internal val LayoutNode.H: NodeChain get() = nodes

/** NodeChain.head */
internal val NodeChain.f get() = head

/** NodeChain.tail */
internal val NodeChain.e get() = tail

/** Modifier.Node.aggregateChildKindSet */
internal val Modifier.Node.p_3 get() = aggregateChildKindSet

/** Modifier.Node.kindSet */
internal val Modifier.Node.o_3 get() = kindSet

/** Modifier.Node.parent */
internal val Modifier.Node.q get() = parent

/** Modifier.Node.child */
internal val Modifier.Node.r get() = child

/** SemanticsModifierNode.shouldClearDescendantSemantics */
internal fun SemanticsModifierNode.W() = shouldClearDescendantSemantics

/** SemanticsModifierNode.shouldMergeDescendantSemantics */
internal fun SemanticsModifierNode.a0() = shouldMergeDescendantSemantics

/** SemanticsModifierNode.applySemantics() on [config] */
internal fun SemanticsModifierNode.T(config: SemanticsConfiguration) = config.applySemantics()

/** SemanticsConfiguration.isClearingSemantics */
internal var SemanticsConfiguration.o
    get() = isClearingSemantics
    set(v) { isClearingSemantics = v }

/** SemanticsConfiguration.isMergingSemanticsOfDescendants */
internal var SemanticsConfiguration.n
    get() = isMergingSemanticsOfDescendants
    set(v) { isMergingSemanticsOfDescendants = v }

/** DelegatingNode.delegate */
internal val DelegatingNode.A_2 get() = delegate

/** LayoutNodeLayoutDelegate.outerCoordinator */
internal fun LayoutNodeLayoutDelegate.a() = outerCoordinator

/** LayoutNodeLayoutDelegate.layoutNode */
internal val LayoutNodeLayoutDelegate.a get() = field("layoutNode").get(this) as LayoutNode

/** NodeCoordinator.wrappedBy */
internal val NodeCoordinator.w get() = wrappedBy

/** NodeCoordinator.placementScope */
internal val NodeCoordinator.t get() = placementScope

/** MeasurePassDelegate.placeOuterCoordinatorLayerBlock */
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.M get() = field("placeOuterCoordinatorLayerBlock").get(this) as (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?

/** MeasurePassDelegate.placeOuterCoordinatorPosition */
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.N get() = field("placeOuterCoordinatorPosition").getLong(this)

/** MeasurePassDelegate.placeOuterCoordinatorZIndex */
internal val LayoutNodeLayoutDelegate.MeasurePassDelegate.O get() = field("placeOuterCoordinatorZIndex").getFloat(this)

/** NodeCoordinator.drawContainedDrawModifiers(canvas, no layer) */
internal fun NodeCoordinator.G0(canvas: androidx.compose.ui.graphics.Canvas) = call("drawContainedDrawModifiers", canvas, null)

/** ScrollObservationScope.semanticsNodeId */
internal val ScrollObservationScope.c get() = semanticsNodeId

/** ScrollObservationScope.oldXValue */
internal var ScrollObservationScope.o
    get() = oldXValue
    set(v) { oldXValue = v }

/** ScrollObservationScope.oldYValue */
internal var ScrollObservationScope.p
    get() = oldYValue
    set(v) { oldYValue = v }

/** ScrollObservationScope.horizontalScrollAxisRange */
internal val ScrollObservationScope.q get() = horizontalScrollAxisRange

/** ScrollObservationScope.verticalScrollAxisRange */
internal val ScrollObservationScope.r get() = verticalScrollAxisRange

/** ScrollAxisRange.value */
internal val ScrollAxisRange.a get() = value

/** semanticsNodeIdToAccessibilityVirtualNodeId(id) */
internal fun AndroidComposeViewAccessibilityDelegateCompat.B(id: Int) = call("semanticsNodeIdToAccessibilityVirtualNodeId", id) as Int

/** currentSemanticsNodes */
internal fun AndroidComposeViewAccessibilityDelegateCompat.m() = call("getCurrentSemanticsNodes") as androidx.collection.IntObjectMap<*>

/** focusedVirtualViewId */
internal val AndroidComposeViewAccessibilityDelegateCompat.y get() = field("focusedVirtualViewId").getInt(this)

/** currentlyFocusedANI */
internal val AndroidComposeViewAccessibilityDelegateCompat.z get() = field("currentlyFocusedANI").get(this) as androidx.core.view.accessibility.AccessibilityNodeInfoCompat?

/** boundsInScreen(node) */
internal fun AndroidComposeViewAccessibilityDelegateCompat.d(node: SemanticsNodeWithAdjustedBounds) = call("boundsInScreen", node) as android.graphics.Rect

/** view */
internal val AndroidComposeViewAccessibilityDelegateCompat.p get() = view

/** pendingHorizontalScrollEvents */
internal val AndroidComposeViewAccessibilityDelegateCompat.B_2 get() = field("pendingHorizontalScrollEvents").get(this) as androidx.collection.MutableIntObjectMap<ScrollAxisRange>

/** pendingVerticalScrollEvents */
internal val AndroidComposeViewAccessibilityDelegateCompat.C get() = field("pendingVerticalScrollEvents").get(this) as androidx.collection.MutableIntObjectMap<ScrollAxisRange>

/** notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode) */
internal fun AndroidComposeViewAccessibilityDelegateCompat.x(node: LayoutNode) = call("notifySubtreeAccessibilityStateChangedIfNeeded", node)

/** SemanticsNodeWithAdjustedBounds.semanticsNode */
internal val SemanticsNodeWithAdjustedBounds.a get() = semanticsNode

/** SemanticsNode.layoutNode */
internal val SemanticsNode.c get() = layoutNode

/** requireLayoutCoordinates() */
internal fun DelegatableNode.H0(): LayoutCoordinates? = requireLayoutCoordinates()

/** LayoutCoordinates.size */
internal fun LayoutCoordinates.x() = size

/** Offset.Zero */
internal val Offset.Companion.b get() = Zero

/** Offset.Unspecified, packed */
internal val Offset.Companion.d get() = Unspecified.packedValue

/** Offset(packed).x */
internal fun Offset.Companion.d(packed: Long) = Offset(packed).x

/** Offset.packedValue */
internal val Offset.a get() = packedValue

/** LegacyTextFieldState.onImeActionPerformed */
internal val LegacyTextFieldState.u get() = field("onImeActionPerformed").get(this) as (androidx.compose.ui.text.input.ImeAction) -> Unit

/** LegacyTextFieldState.textDelegate */
internal val LegacyTextFieldState.a get() = textDelegate

/** LegacyTextFieldState.layoutResult */
internal fun LegacyTextFieldState.d() = layoutResult

/** TextDelegate.text */
internal val TextDelegate.a get() = text

/** AnnotatedString.text */
internal val AnnotatedString.a get() = text

/** TextLayoutResultProxy.translateDecorationToInnerCoordinates(offset), packed */
internal fun TextLayoutResultProxy.d(offset: Long) = translateDecorationToInnerCoordinates(Offset(offset)).packedValue

/** TextLayoutResultProxy.value */
internal val TextLayoutResultProxy.a get() = value

/** TextLayoutResult.getLineForOffset */
internal fun TextLayoutResult.g(offset: Int) = getLineForOffset(offset)

/** TextLayoutResult.getLineLeft */
internal fun TextLayoutResult.i(line: Int) = getLineLeft(line)

/** TextLayoutResult.getLineRight */
internal fun TextLayoutResult.j(line: Int) = getLineRight(line)

/** TextLayoutResult.getLineTop */
internal fun TextLayoutResult.l(line: Int) = getLineTop(line)

/** TextLayoutResult.getLineBottom */
internal fun TextLayoutResult.e(line: Int) = getLineBottom(line)

/** IntSize.packedValue */
internal val IntSize.a get() = packedValue

/** SelectionManager.selection */
internal fun SelectionManager.f() = this.selection

/** SelectionManager.draggingHandle */
internal fun SelectionManager.d() = draggingHandle

/** Selection.start */
internal val Selection.a get() = start

/** Selection.end */
internal val Selection.b get() = end

/** TextFieldSelectionManager.currentDragPosition */
internal fun z.c0_2.i() = manager.currentDragPosition

/** TextFieldSelectionManager.state */
internal val z.c0_2.d get() = manager.state

/** TextFieldSelectionManager's draggingHandle state */
internal val z.c0_2.n get() = manager.field("draggingHandle\$delegate").get(manager) as androidx.compose.runtime.State<Handle?>

/** TextFieldSelectionManager.value.selection */
internal fun z.c0_2.k() = manager.value.selection

/** TextRange packed as start in the high and end in the low 32 bits */
internal val TextRange.b get() = start.toLong() shl 32 or end.toLong()

/** TextFieldSelectionManager.offsetMapping */
internal val z.c0_2.b get() = manager.offsetMapping

/** OffsetMapping.originalToTransformed(offset) */
internal fun OffsetMapping.b(offset: Int) = originalToTransformed(offset)

/** ConstraintController.tracker */
internal val ConstraintController<Any?>.a get() = field("tracker").get(this) as ConstraintTracker<Any?>

/** ConstraintTracker.lock */
internal val ConstraintTracker<Any?>.c get() = field("lock").get(this)!!

/** ConstraintTracker.listeners */
internal val ConstraintTracker<Any?>.d get() = field("listeners").get(this) as LinkedHashSet<Any?>

/** ConstraintTracker.stopTracking() */
internal fun ConstraintTracker<Any?>.d() = stopTracking()

/** Composer.skipping */
internal fun Composer.isSkipping() = skipping

/** Composer.currentCompositionLocalMap */
internal fun Composer.currentLocalMap() = currentCompositionLocalMap

/** ComposerImpl.end(isNode) */
internal fun Composer.endGroup(isNode: Boolean) = t(isNode)

/** Composer.startReusableGroup(207, dataKey) (the key a constant) */
internal fun Composer.startReusableGroup(dataKey: Any?) = startReusableGroup(207, dataKey)

/** MeasurePolicy's MeasureScope.measure(measurables, constraints) */
internal fun androidx.compose.ui.layout.MeasurePolicy.measure(scope: androidx.compose.ui.layout.MeasureScope, measurables: List<androidx.compose.ui.layout.Measurable>, constraints: Long) =
    scope.measure(measurables, androidx.compose.ui.unit.Constraints(constraints))

/** SubcomposeMeasureScope.subcompose(slotId, content) for a ComposableLambda */
internal fun androidx.compose.ui.layout.SubcomposeMeasureScope.subcompose(slotId: Any?, content: androidx.compose.runtime.internal.ComposableLambda) =
    subcompose(slotId) { content(androidx.compose.runtime.currentComposer, 1) }

/** The style itself, as the TextStyle payload */
internal val androidx.compose.ui.text.TextStyle.textStyle get() = this

/** ComposeNavigator.Destination.content, in compiled form */
internal val androidx.navigation.compose.ComposeNavigator.Destination.content
    get() = field("content").get(this) as androidx.compose.runtime.internal.ComposableLambda

/** DialogNavigator.Destination.content, in compiled form */
internal val androidx.navigation.compose.DialogNavigator.Destination.content
    get() = field("content").get(this) as androidx.compose.runtime.internal.ComposableLambda

/** PopupLayout.canCalculatePosition */
internal fun androidx.compose.ui.window.PopupLayout.getCanCalculatePosition() = canCalculatePosition

/** PopupLayout's canCalculatePosition state */
internal val androidx.compose.ui.window.PopupLayout.visibleState get() = field("canCalculatePosition\$delegate").get(this) as androidx.compose.runtime.State<*>

/** LazySaveableStateHolder's wrappedHolder state */
internal val androidx.compose.runtime.saveable.SaveableStateHolder.stateHolder
    get() = field("wrappedHolder\$delegate").get(this) as androidx.compose.runtime.MutableState<Any?>

/** SelectionManager.hasFocus */
internal fun SelectionManager.hasFocus() = hasFocus

/** SelectionManager.isInTouchMode */
internal fun SelectionManager.isTouchMode() = isInTouchMode

/** SelectionManager.selection */
internal fun SelectionManager.currentSelection() = this.selection
