/*
 * Acts as one two-argument function object whose body is chosen by variant, with payload and extra
 * holding the captured values that each body casts to its own types. Most bodies are composable
 * content that take a Composer and an Int of change flags, skip when allowed, and otherwise emit a
 * centered row, navigation indicator boxes, popup containers, detail columns for a job or a
 * message, a dismiss button, navigation destination content or selection handles. The rest are
 * plain callbacks: a pointer-drag step, a scroll step and two subcompose measure blocks. Variant
 * 15 builds a variant 14 instance through the secondary constructor and subcomposes it, so those
 * two bodies work as a pair. A payload, extra or argument of the wrong type makes the cast in the
 * chosen body throw ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")
package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.campaign.ui.CampaignLambdas
import app.campaign.ui.DismissActionLambda
import app.campaign.ui.InputCallbacks
import app.campaign.ui.JobDetailsLambda
import app.campaign.ui.TodayHeader
import app.compose.StatusVisual
import dropdown.ContentLambda
import dropdown.PositionCallback
import effects.CachedContentDisposer
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Boxes
import layout.ColumnPolicies
import layout.ConstraintsScope
import layout.LayoutGroups
import layout.RowPolicies
import lazyitems.ItemProvider
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.LazyMeasureScope
import measure.LayoutModifiers
import measure.SlotNodeState
import node.UiNodes
import popup.PopupMeasurePolicy
import popup.PopupPositionCallback
import popup.PopupSemantics
import resources.StringResolver
import ripple.Ripples
import runtime.ComposeHelpers
import runtime.Composables
import saveable.SaveableHolders
import selection.HandleDragObserver
import selection.HandleGestureBlock
import selection.HandleOffsetProvider
import selection.HandlePositionLambda
import selection.SelectionContainers
import util.ComposeUtils
import uz.ownsms.sender.R
import uz.ownsms.sender.data.db.JobEntity
import uz.ownsms.sender.data.remote.DevMessage

// Several composable and callback bodies share this class; [variant] selects which one runs.
class DetailLambda(
    val payload: Any?,
    val variant: Int,
    val extra: Any?,
) : Lambda<Any?>(2),
    (Any?, Any?) -> Any? {

    /**
     * Builds the slot content that variant 15 subcomposes: the scope becomes payload and the
     * content becomes extra, so variant 14 can hand that scope to the content each time it is
     * composed.
     */
    constructor(content: ComposableLambda, scope: ConstraintsScope) : this(scope, 14, content)

    /**
     * Runs the body selected by variant; every body returns Unit except variants 15 and 17, which
     * return the MeasureResult they compute.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot that holds
        // nothing yet, so the identity checks against it below tell a first composition from a
        // later one.
        val empty = Composer.Empty
        val root = Modifier
        // Only variant 16 clears this flag, when the cached item's key can no longer be found in
        // the provider; every other body leaves it true.
        var itemPresent = true
        when (variant) {
            0 -> {
                val composer = first as Composer
                // The second argument carries change flags, and the body is skipped only when the
                // masked bits equal 2 and the composer reports that it may skip. For example flags
                // 2 give 2 and 3 = 2, so a skipping composer keeps the previous row, while flags 0
                // give 0 and the row is emitted again.
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The minimum width and height from ButtonSizes are applied before the payload
                    // padding, so the padding falls inside that minimum size rather than adding to
                    // it.
                    val modifier = root.defaultMinSize(ButtonSizes.minWidth.dp, ButtonSizes.minHeight.dp).padding(
                        payload as PaddingValues,
                    )
                    val horizontalArrangement = Arrangement.Center
                    val verticalAlignment = Alignment.CenterVertically
                    // The groups opened from here on stay open while the content runs and must
                    // stay balanced with the closing calls that follow it; endLayout is the only
                    // closing call in this body.
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = RowPolicies.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = UiNodes.constructor
                    val materializer = LayoutModifiers.materializerOf(modifier)
                    // The applier type is checked before any node is created or reused.
                    if (composer.applier !is Applier<*>) {
                        Composables.invalidApplier()
                    }
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only its properties are set again below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, UiNodes.setMeasurePolicy, measurePolicy)
                    Composables.setNodeValue(composer, UiNodes.setCompositionLocals, localMap)
                    val setKeyHash = UiNodes.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the value remembered in the slot, so an unchanged node is not updated.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    // The row content held in extra is invoked with RowScopeInstance as its scope
                    // argument and 6 as its flags, after the node has its measure policy, locals
                    // and modifier.
                    val rowScope = RowScopeInstance
                    (extra as (Any?, Any?, Any?) -> Any?).invoke(rowScope, composer, 6)
                    ComposeHelpers.endLayout(composer, false, true, false, false)
                }
                return Unit
            }

            1 -> {
                val composer = first as Composer
                // Same skip rule as variant 0: flags whose low two bits equal 2, with a skipping
                // composer, leave the previous output in place.
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The payload's text style and the content lambda from extra are passed
                    // together to TextStyleProvider.provide with flags 0.
                    TextStyleProvider.provide((payload as TextStyle).textStyle, extra as ComposableLambda, composer, 0)
                }
                return Unit
            }

            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The layout id "indicator" lets the enclosing layout find this box among its
                    // measurables by that name.
                    val modifier = root.layoutId("indicator")
                    composer.startReplaceableGroup(1844203561)
                    val alphaState = payload as State<Any?>
                    // The layer block is remembered and rebuilt only when a different alphaState
                    // is passed, so the same block instance is reused across recompositions.
                    val changed = composer.changed(alphaState)
                    var layerBlock = composer.rememberedValue()
                    if (changed || layerBlock === empty) {
                        layerBlock = IndicatorLayerBlock(alphaState, 0)
                        composer.updateRememberedValue(layerBlock)
                    }
                    val block = layerBlock as (Any?) -> Any?
                    composer.endGroup(false)
                    // graphicsLayer runs the remembered block with the layer scope as its argument
                    // each time the layer is updated.
                    val layered = modifier.graphicsLayer { block(this) }
                    val indicatorColor = (extra as NavigationBarItemColors).indicatorColor
                    // An empty box is painted with the navigation item's indicatorColor in the
                    // shape returned by ShapeTokens.shapeFor(5, composer).
                    Boxes.emptyBox(
                        layered.background(indicatorColor, ShapeTokens.shapeFor(5, composer)),
                        composer,
                        0,
                    )
                }
                return Unit
            }

            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The box is clipped to the payload shape before indication is added, so the
                    // ripple drawn by that indication stays within the shape.
                    val modifier = root.layoutId("indicatorRipple").clip(
                        payload as Shape,
                    )
                    val ripple = Ripples.remember(false, 0.0f, composer, 0, 7)
                    // The indication reacts to the interactions that the InteractionSource from
                    // extra reports, drawing the ripple obtained just above.
                    Boxes.emptyBox(modifier.indication(extra as InteractionSource, ripple), composer, 0)
                }
                return Unit
            }

            4 -> {
                val composer = first as Composer
                // Same two-bit skip rule as the bodies above.
                if (((second as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The semantics block from PopupSemantics is attached without merging
                    // descendants.
                    val modifier = root.semantics(false, PopupSemantics.block)
                    composer.startReplaceableGroup(-2041182138)
                    val dropdownState = payload as PopupLayout
                    // changedInstance compares by identity, so passing a new PopupLayout object
                    // rebuilds the position callback even if the old one is otherwise alike.
                    val changedState = composer.changedInstance(dropdownState)
                    var positionCallback = composer.rememberedValue()
                    if (changedState || positionCallback === empty) {
                        positionCallback = PositionCallback(dropdownState, 1)
                        composer.updateRememberedValue(positionCallback)
                    }
                    val onPositioned = positionCallback as (Any?) -> Any?
                    composer.endGroup(false)
                    // The content is laid out in both cases and only its alpha switches: 1.0f
                    // while visibleState holds true and 0.0f otherwise; the state value must be a
                    // Boolean or the cast throws.
                    val positioned = ComposeUtils.alpha(
                        LayoutModifiers.onPositioned(modifier, onPositioned),
                        if (dropdownState.visibleState.value as Boolean) 1.0f else 0.0f,
                    )
                    val contentState = extra as MutableState<Any?>
                    // The content is wrapped as a tracked composable lambda that reads the
                    // MutableState from extra through ContentLambda variant 0.
                    val content = composableLambda(composer, 1824588059, true, ContentLambda(contentState, 0))
                    // Two groups are opened here and matched in number by the two endGroup calls
                    // that follow invokeContent, so adding or removing either side unbalances the
                    // composer.
                    composer.startReplaceableGroup(437877758)
                    val measurePolicy = PopupMeasurePolicy.instance
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = UiNodes.constructor
                    val materializer = LayoutModifiers.materializerOf(positioned)
                    if (composer.applier !is Applier<*>) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, UiNodes.setMeasurePolicy, measurePolicy)
                    Composables.setNodeValue(composer, UiNodes.setCompositionLocals, localMap)
                    val setKeyHash = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    // The wrapped content is invoked with flags 6 once the node has its popup
                    // measure policy, locals and the alpha and position modifiers.
                    LayoutGroups.invokeContent(6, content, composer, false, true)
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                return Unit
            }

            5 -> {
                val composer = first as Composer
                // This body masks with 0xB: flags 6 give 6 and 0xB = 2, so a skipping composer
                // skips, while flags 4 give 0 and the body runs.
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = root.semantics(false, PopupSemantics.block)
                    val popupLayout = payload as PopupLayout
                    // The position callback is built anew each time this body runs instead of
                    // being remembered, and alpha becomes 1.0f only once getCanCalculatePosition
                    // returns true.
                    val positioned = ComposeUtils.alpha(
                        LayoutModifiers.onPositioned(modifier, PopupPositionCallback(popupLayout, 1)),
                        if (popupLayout.getCanCalculatePosition()) 1.0f else 0.0f,
                    )
                    val contentState = extra as MutableState<Any?>
                    // Same construction as variant 4, except that the content uses ContentLambda
                    // variant 3 and the outer group key differs.
                    val content = composableLambda(composer, 606497925, true, ContentLambda(contentState, 3))
                    composer.startReplaceableGroup(1406149896)
                    val measurePolicy = PopupMeasurePolicy.instance
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = UiNodes.constructor
                    val materializer = LayoutModifiers.materializerOf(positioned)
                    if (composer.applier !is Applier<*>) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, UiNodes.setMeasurePolicy, measurePolicy)
                    Composables.setNodeValue(composer, UiNodes.setCompositionLocals, localMap)
                    val setKeyHash = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    LayoutGroups.invokeContent(6, content, composer, false, true)
                    // As in variant 4, these two endGroup calls pair with the two groups opened
                    // before the node.
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                return Unit
            }

            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Children are stacked in a column with 10.dp between them and aligned to the
                    // start edge; the column itself gets no modifier beyond the plain root.
                    val spacing = Arrangement.spacedBy(10.dp)
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = UiNodes.constructor
                    val materializer = LayoutModifiers.materializerOf(root)
                    if (composer.applier !is Applier<*>) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, UiNodes.setMeasurePolicy, measurePolicy)
                    Composables.setNodeValue(composer, UiNodes.setCompositionLocals, localMap)
                    val setKeyHash = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Here the materializer is invoked directly and group 2058660585 is opened by
                    // hand, where other bodies pass both to materialize.
                    materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val job = extra as JobEntity
                    // The job from extra is shown first, through JobDetailsLambda variant 1, as
                    // the content of a selection container that gets a null first argument.
                    SelectionContainers.selectionContainer(
                        null,
                        composableLambda(composer, -928849863, true, JobDetailsLambda(job, 1)),
                        composer,
                        48,
                    )
                    val operationLabel = StringResolver.resolve(R.string.detail_status, composer)
                    val statusVisual = payload as StatusVisual
                    // The status row joins symbol and label with one space, so symbol "S" with
                    // label "Sent" reads "S Sent", drawn in the status color.
                    TodayHeader.PhoneField(
                        operationLabel,
                        statusVisual.symbol + " " + statusVisual.label,
                        statusVisual.color,
                        composer,
                        0,
                        0,
                    )
                    val errorCode = job.errorCode
                    // The error row has its own replaceable group, so its appearing or
                    // disappearing does not shift the slots of the rows that follow; it is shown
                    // only when errorCode is non-null.
                    composer.startReplaceableGroup(1070792208)
                    if (errorCode != null) {
                        TodayHeader.PhoneField(
                            StringResolver.resolve(R.string.detail_error, composer),
                            errorCode,
                            (composer.consume(ColorPalettes.localPalette) as ColorScheme).error,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endGroup(false)
                    // The segment count is shown as plain text, so 3 becomes "3".
                    TodayHeader.PhoneField(
                        StringResolver.resolve(R.string.detail_segments, composer),
                        job.segments.toString(),
                        0L,
                        composer,
                        0,
                        4,
                    )
                    val createdLabel = StringResolver.resolve(R.string.detail_time, composer)
                    val createdAt = job.createdAt
                    // createdAt goes to Date, which reads it as milliseconds since the epoch, and
                    // the result is formatted with TodayHeader.dateFormat.
                    val createdText = TodayHeader.dateFormat.format(Date(createdAt))
                    TodayHeader.PhoneField(createdLabel, createdText, 0L, composer, 0, 4)
                    ComposeHelpers.endLayout(composer, false, true, false, false)
                }
                return Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(10.dp)
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val factory = UiNodes.constructor
                    val materializer = LayoutModifiers.materializerOf(root)
                    if (composer.applier !is Applier<*>) {
                        Composables.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.setNodeValue(composer, UiNodes.setMeasurePolicy, measurePolicy)
                    Composables.setNodeValue(composer, UiNodes.setCompositionLocals, localMap)
                    val setKeyHash = UiNodes.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    // Same column and status row as variant 6, but the details come from a
                    // DevMessage and there is no selection container.
                    val operationLabel = StringResolver.resolve(R.string.detail_status, composer)
                    val statusVisual = payload as StatusVisual
                    TodayHeader.PhoneField(
                        operationLabel,
                        statusVisual.symbol + " " + statusVisual.label,
                        statusVisual.color,
                        composer,
                        0,
                        0,
                    )
                    val senderLabel = StringResolver.resolve(R.string.detail_sender, composer)
                    val message = extra as DevMessage
                    val from = message.from
                    // A null sender is shown as a fixed placeholder character instead of an empty
                    // value.
                    TodayHeader.PhoneField(senderLabel, from ?: "\u2014", 0L, composer, 0, 4)
                    val errorCode = message.error_code
                    // The error row again sits in its own group and appears only when error_code
                    // is non-null.
                    composer.startReplaceableGroup(1573500589)
                    if (errorCode != null) {
                        TodayHeader.PhoneField(
                            StringResolver.resolve(R.string.detail_error, composer),
                            errorCode,
                            (composer.consume(ColorPalettes.localPalette) as ColorScheme).error,
                            composer,
                            0,
                            0,
                        )
                    }
                    composer.endGroup(false)
                    TodayHeader.PhoneField(
                        StringResolver.resolve(R.string.detail_segments, composer),
                        message.segments.toString(),
                        0L,
                        composer,
                        0,
                        4,
                    )
                    // created_at is formatted through TodayHeader.formatTimestamp rather than
                    // through a Date as in variant 6.
                    TodayHeader.PhoneField(
                        StringResolver.resolve(R.string.detail_time, composer),
                        TodayHeader.formatTimestamp(message.created_at),
                        0L,
                        composer,
                        0,
                        4,
                    )
                    ComposeHelpers.endLayout(composer, false, true, false, false)
                }
                return Unit
            }

            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(368577603)
                    // The click action is remembered and rebuilt only when the payload callback
                    // changes; extra is read only at that moment, so a new dialog state passed
                    // with the same callback leaves the earlier state captured.
                    val callback = payload as (Any?) -> Any?
                    val changed = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === empty) {
                        val dialogState = extra as MutableState<Any?>
                        // The same payload object is also cast to InputCallbacks, so it must be
                        // both a one-argument function and an InputCallbacks.
                        val input = callback as InputCallbacks
                        onClick = DismissActionLambda(input, dialogState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val action = onClick as () -> Any?
                    composer.endGroup(false)
                    // A text button runs the remembered action and shows
                    // CampaignLambdas.dismissContent, with null or false for each of its other
                    // arguments.
                    Buttons.textButton(
                        action,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        CampaignLambdas.dismissContent,
                        composer,
                        805306368,
                        510,
                    )
                }
                return Unit
            }

            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The dialog destination's content is composed with the back stack entry from
                    // extra and flags 8.
                    val content = (payload as DialogNavigator.Destination).content
                    content.invoke(extra as NavBackStackEntry, composer, 8)
                }
                return Unit
            }

            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = payload as NavBackStackEntry
                    // The entry's destination must be a ComposeNavigator.Destination, or this cast throws.
                    val destination = entry.destination as ComposeNavigator.Destination
                    // The destination content receives the animated scope from extra and the entry
                    // itself, with flags 72.
                    destination.content.invoke(extra as AnimatedContentScope, entry, composer, 72)
                }
                return Unit
            }

            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // activeState must hold a Boolean; the reusable group below is keyed by it.
                    val active = (payload as SlotNodeState).activeState.value as Boolean
                    composer.startReusableGroup(active)
                    // changed records whether the flag differs from the last composition, so
                    // deactivateToEndGroup learns whether the slot has just turned inactive; while
                    // active, the content in extra is invoked with flags 0.
                    val activeChanged = composer.changed(active)
                    if (active) {
                        (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    composer.endReusableGroup()
                }
                return Unit
            }

            12 -> {
                // A pointer-drag step: the change is added to the velocity tracker, marked
                // consumed, and the packed value of the offset argument is stored in the LongRef
                // for the caller.
                val change = first as PointerInputChange
                val position = (second as Offset).packedValue
                (payload as VelocityTracker).addPointerInputChange(change)
                change.consume()
                (extra as Ref.LongRef).element = position
                return Unit
            }

            13 -> {
                // The second argument is converted but not used; only the new value matters. For
                // example last = 10 and value = 25 ask scrollBy for 15; if all 15 are consumed the
                // stored value becomes 25, if only 5 are consumed it becomes 15, so the next delta
                // starts from where scrolling really stopped.
                val value = (first as Number).toFloat()
                (second as Number).toFloat()
                val previous = payload as Ref.FloatRef
                val last = previous.element
                previous.element = (extra as ScrollScope).scrollBy(value - last) + last
                return Unit
            }

            14 -> {
                val composer = first as Composer
                // Variant 14 is the slot content built by variant 15; it passes its
                // ConstraintsScope payload to the content in extra with flags 0.
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (extra as (Any?, Any?, Any?) -> Any?).invoke(payload as ConstraintsScope, composer, 0)
                }
                return Unit
            }

            15 -> {
                val scope = first as SubcomposeMeasureScope
                // The constraints arrive as a value class and are read as their packed Long, which
                // ConstraintsScope takes together with the measure scope.
                val constraints = (second as Constraints).value
                val constraintsScope = ConstraintsScope(constraints, scope)
                val content = extra as ComposableLambda
                val slotContent = DetailLambda(content, constraintsScope)
                // Subcomposing with the fixed slot id Unit reuses the same slot on every measure
                // pass; the resulting measurables are then measured by the payload policy under
                // the original constraints.
                val measurables = scope.subcompose(Unit, composableLambdaInstance(-1945019079, true, slotContent))
                return (payload as MeasurePolicy).measure(scope, measurables, constraints)
            }

            16 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The item provider is read afresh through contentFactory.itemProvider each
                    // time this body runs, so a changed list is seen on recomposition.
                    val contentFactory = payload as ItemContentFactory
                    val itemProvider = contentFactory.itemProvider.invoke() as ItemProvider
                    val cached = extra as CachedItemContent
                    var index = cached.lastKnownIndex
                    val itemCount = itemProvider.itemCount()
                    val key = cached.key
                    // The cached index is stale when it is out of range or points at another key.
                    if (index >= itemCount || itemProvider.getKey(index) != key) {
                        // A stale index is resolved by looking the key up; a found index is cached
                        // for the next pass, while -1 is not stored. For example lastKnownIndex 5
                        // with 3 items is out of range, and if the key now sits at 1, index and
                        // cache become 1.
                        index = itemProvider.keyIndexMap.indexOf(key)
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }
                    // A key that is no longer in the provider marks the item absent, so its
                    // reusable group is deactivated instead of composing content for index -1.
                    if (index == -1) {
                        itemPresent = false
                    }
                    composer.startReusableGroup(itemPresent)
                    val presentChanged = composer.changed(itemPresent)
                    if (itemPresent) {
                        // The item is composed at its resolved index with its key and the
                        // factory's saveable state holder.
                        ComposeUtils.itemContent(itemProvider, contentFactory.saveableStateHolder, index, cached.key, composer, 0)
                    } else {
                        composer.deactivateToEndGroup(presentChanged)
                    }
                    composer.endReusableGroup()
                    // The disposable effect is keyed by the item key and built with
                    // CachedContentDisposer for this cached entry.
                    Composables.disposableEffect(key, CachedContentDisposer(cached, 6), composer)
                }
                return Unit
            }

            17 -> {
                val scope = first as SubcomposeMeasureScope
                val constraints = (second as Constraints).value
                val contentFactory = payload as ItemContentFactory
                val measureScope = LazyMeasureScope(contentFactory, scope)
                // Constraints are rebuilt from the packed Long before the measure block in extra
                // receives them along with the LazyMeasureScope, and its result must be a
                // MeasureResult.
                val wrapped = Constraints(constraints)
                return (extra as (Any?, Any?) -> Any?).invoke(measureScope, wrapped) as MeasureResult
            }

            18 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The state holder is remembered here and stored in the payload's stateHolder
                    // state before the content in extra runs, so that content already finds it
                    // set.
                    val stateHolder = SaveableHolders.remember(composer)
                    val layoutHolder = payload as SaveableStateHolder
                    layoutHolder.stateHolder.value = stateHolder
                    (extra as (Any?, Any?, Any?) -> Any?).invoke(layoutHolder, composer, 8)
                }
                return Unit
            }

            else -> {
                // The fallback handles every variant not listed above, negative values included.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xB) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (payload as (Any?, Any?) -> Any?).invoke(composer, 0)
                    val manager = extra as SelectionManager
                    // Handles are shown only while the manager has focus and is in touch mode, and
                    // only for a selection whose start and end differ; a collapsed or missing
                    // selection shows none.
                    if (manager.hasFocus() && manager.isTouchMode()) {
                        val selection = manager.currentSelection()
                        if (if (selection == null) false else selection.start != selection.end) {
                            // The selection is read again and checked for null before its ends are
                            // used.
                            val current = manager.currentSelection()
                            if (current != null) {
                                // One handle for the start of the selection, one for its end.
                                val sides = listOf(true, false)
                                val size = sides.size
                                for (i in 0 until size) {
                                    val side = sides[i]
                                    val isStart: Boolean = side
                                    // Each loop iteration holds its own remembered slots;
                                    // changed(side) rebuilds the drag observer only when the side
                                    // stored in that slot differs from the current one.
                                    composer.startReplaceableGroup(1157296644)
                                    val changedObserver = composer.changed(side as Any?)
                                    var observerValue = composer.rememberedValue()
                                    if (changedObserver || observerValue === empty) {
                                        observerValue = HandleDragObserver(isStart, manager)
                                        composer.updateRememberedValue(observerValue)
                                    }
                                    composer.endGroup(false)
                                    val observer = observerValue as TextDragObserver
                                    composer.startReplaceableGroup(1157296644)
                                    val changedPosition = composer.changed(side as Any?)
                                    var positionValue = composer.rememberedValue()
                                    if (changedPosition || positionValue === empty) {
                                        // The start handle's position comes from
                                        // HandlePositionLambda variant 0 and the end handle's from
                                        // variant 1, both remembered per side like the observer.
                                        positionValue = if (isStart) HandlePositionLambda(manager, 0) else HandlePositionLambda(manager, 1)
                                        composer.updateRememberedValue(positionValue)
                                    }
                                    composer.endGroup(false)
                                    val position = positionValue as () -> Any?
                                    val direction = if (isStart) current.start.direction else current.end.direction
                                    val offsetProvider = HandleOffsetProvider(position)
                                    // pointerInput is keyed on the observer, so a rebuilt observer
                                    // restarts the gesture block that HandleGestureBlock wraps
                                    // around it.
                                    val modifier = root.pointerInput(observer, HandleGestureBlock(observer, null))
                                    // Each handle gets its position provider, its side, the text
                                    // direction at that end, the selection's handlesCrossed flag
                                    // and the gesture modifier.
                                    SelectionContainers.selectionHandle(
                                        offsetProvider,
                                        isStart,
                                        direction,
                                        current.handlesCrossed,
                                        modifier,
                                        composer,
                                        0,
                                    )
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
