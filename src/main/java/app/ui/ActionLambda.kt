/*
 * Packs many small no-argument callbacks into one class: each ActionLambda holds an owner, an
 * integer kind and a value, and invoke casts owner and value to the types that kind expects, then
 * runs one action. The kinds cover drawer and anchored-drag state, accessibility listeners,
 * composition and layout nodes, navigation entries, text selection and magnifier positions,
 * WorkManager constraint listeners, and app screens for settings, filters, jobs, campaigns, dates
 * and SMS sending. Instances share no state. Everything lives in the owner and value given to the
 * constructor, so pairing a kind with objects of other types fails with a ClassCastException only
 * when invoke runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkSpec
import app.campaign.CampaignViewModel
import app.campaign.KeyRevokeTask
import app.campaign.SettingsViewModel
import app.campaign.SmsViewModel
import app.campaign.ui.DateSetListener
import app.campaign.ui.Filter
import app.campaign.ui.StateUpdaters
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import uz.ownsms.sender.R
import uz.ownsms.sender.data.db.JobEntity
import uz.ownsms.sender.data.prefs.CampaignSummary
import uz.ownsms.sender.data.remote.ApiKeyInfo
import uz.ownsms.sender.data.remote.DevMessage
import uz.ownsms.sender.service.SenderService
import uz.ownsms.sender.service.WatchdogWorker

/**
 * owner and value are untyped, so each kind depends on its creator passing exactly the types its
 * branch casts to; kind 1, for example, needs a DrawerValue owner and a Function1 value.
 */
class ActionLambda(val owner: Any?, val kind: Int, val value: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 25 each have a branch, and every other kind, negative ones included, falls to
        // the constraint-listener branch at the end. Most branches return Unit, but kind 1 returns
        // a DrawerState, kind 21 a Rect or null, kind 23 true, and kinds 24 and 25 an Offset.
        when (kind) {
            0 -> {val node = owner as AnchoredDraggableState<Any?>
                val t = node.l

                val anchors = node.d()

                val initialValue = value
                // The NaN check only decides whether t.a(durationScale, 0f) and h(null) run;
                // g(initialValue) at the end runs in both cases.
                val durationScale = anchors.c(initialValue)
                if (!durationScale.isNaN()) {
                    t.a(durationScale, 0.0f)
                    node.h(null)
                }
                node.g(initialValue)
                return Unit}
            // A new DrawerState is built on every call, with owner as its starting value and value
            // as the change check, so repeated invokes never share one.
            1 -> {return DrawerState(owner as DrawerValue, value as Function1<DrawerValue, Boolean>)}
            2 -> {val listener = owner as D.u1_2
                val view = value as AccessibilityManager
                // The same listener object is removed from both the touch-exploration and the
                // accessibility-state lists of the manager.
                view.removeTouchExplorationStateChangeListener(listener)
                view.removeAccessibilityStateChangeListener(listener)
                return Unit}
            3 -> {val set = owner as I.d_2<*>
                val elements = set.n

                // Only the first c entries of n are visited, and c is read once before the loop;
                // with c = 3, elements 0, 1 and 2 are passed to z in that order.
                val size = set.c
                var index = 0
                while (index < size) {
                    val it = elements[index] as Any
                    (value as ControlledComposition).z(it)
                    index++
                }
                return Unit}
            4 -> {val keyId = (value as ApiKeyInfo).id
                val viewModel = owner as SettingsViewModel
                // The key id is read from the ApiKeyInfo first, and the view model is both the
                // launcher and an argument of the task it launches.
                viewModel.launchTask(KeyRevokeTask(keyId, viewModel, null))
                return Unit}
            5 -> {
                // The filter's label is stored in the state, not the Filter object itself.
                val label = (owner as Filter).label
                (value as MutableState<Any?>).value = label
                return Unit}
            6 -> {(value as MutableState<Any?>).value = owner as JobEntity
                return Unit}
            7 -> {(owner as Function1<DevMessage, Unit>).invoke(value as DevMessage)
                return Unit}
            8 -> {val it = value as CampaignSummary
                (owner as CampaignViewModel).loadCampaign(it.id)
                return Unit}
            // The dialog opens on the current date from a new Calendar, and that same Calendar
            // goes to DateSetListener along with the StateUpdaters; Calendar.MONTH is zero-based,
            // which is what DatePickerDialog takes.
            9 -> {val instance = Calendar.getInstance()
                value as StateUpdaters
                val context = owner as Context
                DatePickerDialog(
                    context, DateSetListener(context, instance, value), instance.get(Calendar.YEAR), instance.get(
                        Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)
                ).show()
                return Unit}
            // Works as a start/stop toggle: a true state stops sending; otherwise the queue is
            // refreshed first, and canSend is read afterwards to choose between posting the no-SIM
            // error and starting.
            10 -> {val running = (value as MutableState<Any?>).value as Boolean
                val it = owner as SmsViewModel
                if (running) { it.stopSending() } else {
                    it.refreshQueue()
                    if (!(it.canSend.value as Boolean)) {
                        it.error.k(it.app().getString(R.string.err_no_sim))
                    } else {
                        // The start runs in a fixed order: the enabled preference is saved, then
                        // sender.l(null, true) runs, then SenderService is started as a foreground
                        // service, and last the WatchdogWorker request is enqueued.
                        it.settings.sp.edit().putBoolean("enabled", true).apply()
                        it.sender.l(null, true)
                        val application = it.app()
                        ContextCompat.startForegroundService(application, Intent(application, SenderService::class.java))
                        val app = it.app()
                        // toMillis(15) turns into 15 × 60000 = 900000 ms, the value handed to
                        // setPeriodic on the builder's WorkSpec before the request is built.
                        val repeatIntervalTimeUnit = TimeUnit.MINUTES
                        // Periodic watchdog work, every 15 minutes
                        val builder: WorkRequest.Builder<*, *> = PeriodicWorkRequest.Builder(WatchdogWorker::class.java, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                        (builder.b as WorkSpec).setPeriodic(
                            repeatIntervalTimeUnit.toMillis(15L)
                        )
                        val request = builder.b() as PeriodicWorkRequest
                        val workManager = WorkManagerImpl.getInstance(app)
                        val operation = OperationImpl()
                        // K0.b_2 gets the request, the manager and a new OperationImpl; its result
                        // and the same three objects go to u1.v_2, and that task is handed to the
                        // executor at workManager.l.a.
                        val enqueue = K0.b_2(request, workManager, operation)
                        workManager.l.a.execute(u1.v_2(workManager, operation, enqueue, request))
                    } }
                return Unit}
            11 -> {(owner as V.b_2).B.invoke(value as CacheDrawScope)
                return Unit}
            // The result of H0() is left in the shared ObjectRef so the caller can read it after
            // invoke returns.
            12 -> {val node = (value as FocusTargetNode).H0()
                (owner as Ref.ObjectRef<Any?>).element = node
                return Unit}
            13 -> {val it = value as NavBackStackEntry
                (owner as NavigatorState).d(it)
                return Unit}
            14 -> {owner as DialogNavigator
                val it = value as NavBackStackEntry
                // The entry is passed to e with false as the second argument.
                owner.e(it, false)
                return Unit}
            15 -> {owner as MutableStateFlow<Any?>
                owner.k(value)
                return Unit}
            // Walks only when p_3 of H.f has bit 8 set. It starts at H.e and follows q, and it
            // looks inside each node whose o_3 has bit 8. SemanticsModifierNodes receive the
            // config held in ref.element, and matching DelegatingNodes are searched through their
            // A_2/r child chain.
            16 -> {val nodes = (owner as LayoutNode).H
                if (((nodes.f as Modifier.Node).p_3 and 8) != 0) {
                    var node: Modifier.Node? = nodes.e as TailModifierNode?
                    while (node != null) {
                        if ((node.o_3 and 8) != 0) {
                            var current: Modifier.Node? = node
                            var stack: MutableVector<Modifier.Node>? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    val ref = value as Ref.ObjectRef<Any?>
                                    if (current.W()) {
                                        val config = SemanticsConfiguration()
                                        // When W() is true, a fresh config with o set replaces
                                        // ref.element, and later nodes in the walk write into it.
                                        ref.element = config
                                        config.o = true
                                    }
                                    if (current.a0()) {
                                        (ref.element as SemanticsConfiguration).n = true
                                    }
                                    // Each SemanticsModifierNode receives whatever config ref.element
                                    // holds at this point.
                                    current.T(ref.element as SemanticsConfiguration)
                                } else if ((current.o_3 and 8) != 0 && current is DelegatingNode) {
                                    // Children whose o_3 has bit 8 are collected. The first one
                                    // becomes current, and from the second on, current (if still
                                    // set) and each further match are pushed. With three matching
                                    // children, current ends as null and the stack holds all three
                                    // in order.
                                    var child: Modifier.Node? = current.A_2
                                    var count = 0
                                    while (child != null) {
                                        if ((child.o_3 and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created only when a second matching
                                                    // child shows up, with room for 16 entries.
                                                    stack = MutableVector<Modifier.Node>(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.r
                                    }
                                    // A single matching child is visited next without using the stack
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // This runs after a semantics node, after a node without bit 8, or
                                // after a delegating node with zero or several matches. The next
                                // node comes from n0.f_2.f(stack), and this inner walk stops when
                                // that is null.
                                current = n0.f_2.f(stack)
                            }
                        }
                        // Moves to the next node in the chain through q, and the outer walk ends
                        // at null.
                        node = node.q
                    }
                }
                return Unit}
            // Places the delegate's node with the pass delegate's N and O. k is used with the
            // layer block when M is set, and e is used when M is null.
            17 -> {val delegate = owner as LayoutNodeLayoutDelegate
                val placementScope = delegate.a().w?.t
                    ?: (n0.f_2.B(delegate.a) as AndroidComposeView).placementScope
                val measurable = value as LayoutNodeLayoutDelegate.MeasurePassDelegate
                val layerBlock = measurable.M
                if (layerBlock == null) {
                    l0.N_2.e(delegate.a(), measurable.N, measurable.O)
                } else {
                    l0.N_2.k(delegate.a(), measurable.N, measurable.O, layerBlock)
                }
                return Unit}
            18 -> {(owner as NodeCoordinator).G0(value as Canvas)
                return Unit}
            19 -> {val localKey = LocalPinnableContainer
                // Reads LocalPinnableContainer for the given node through n0.f_2.p and stores the
                // result in the ObjectRef owner for the caller.
                val result = n0.f_2.p(value as CompositionLocalConsumerModifierNode, localKey)
                (owner as Ref.ObjectRef<Any?>).element = result
                return Unit}
            20 -> {val observer = owner as ScrollObservationScope
                val horizontal = observer.q
                val vertical = observer.r
                val oldX = observer.o
                val oldY = observer.p
                // Each delta is the current reading from the axis's a minus the reading saved in o
                // or p on the previous call, and a missing axis or missing saved reading gives 0.
                // For example, oldX 10f and a reading of 25f give dx 15f, so the update below
                // runs, while two equal readings skip it.
                val dx = if (horizontal != null && oldX != null) (horizontal.a.invoke() as Number).toFloat() - oldX else 0.0f
                val dy = if (vertical != null && oldY != null) (vertical.a.invoke() as Number).toFloat() - oldY else 0.0f
                if (dx != 0.0f || dy != 0.0f) {
                    val delegate = value as AndroidComposeViewAccessibilityDelegateCompat
                    // virtualId is the id the delegate maps observed node c to. It keys the node
                    // lookup and both per-axis maps below.
                    val virtualId = delegate.B(observer.c)
                    // The node stored under id y gets fresh screen bounds from d(focused) written
                    // into z, but only when z is non-null.
                    val focused = delegate.m().get(delegate.y) as SemanticsNodeWithAdjustedBounds?
                    if (focused != null) {
                        try {
                            val info = delegate.z
                            if (info != null) {
                                info.setBoundsInScreen(delegate.d(focused))
                            }
                        } catch (e: IllegalStateException) {
                            // The node info may already be recycled
                        }
                    }
                    // p.invalidate() runs whenever either delta is non-zero, even when no node is
                    // found for virtualId.
                    delegate.p.invalidate()
                    val scrolled = delegate.m().get(virtualId) as SemanticsNodeWithAdjustedBounds?
                    if (scrolled != null) {
                        val semanticsNode = scrolled.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // Axes are stored under virtualId, and x(layoutNode) is called,
                                // only when the scrolled entry, its semantics node and its layout
                                // node all exist.
                                if (horizontal != null) {
                                    delegate.B_2.put(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.C.put(virtualId, vertical)
                                }
                                delegate.x(layoutNode)
                            }
                        }
                    }
                }
                // Readings are saved after any update, so the next call measures its delta from
                // them; an absent axis keeps its old saved reading.
                if (horizontal != null) {
                    observer.o = horizontal.a.invoke() as Float?
                }
                if (vertical != null) {
                    observer.p = vertical.a.invoke() as Float?
                }
                return Unit}
            // A non-null owner Rect is returned unchanged. Otherwise the rect starts at Offset.b
            // with the size of H0()'s coordinates, so a 100×40 size gives a 100-wide, 40-high
            // rect, and the result is null when H0() is null.
            21 -> {val rect = owner as Rect?
                if (rect == null) {
                    val coordinates = (value as DelegatableNode).H0()
                    if (coordinates != null) {
                        val size = coordinates.x().toSize()
                        return Rect(Offset.b, size)
                    }
                    return null
                }
                return rect}
            22 -> {val updated = owner as TextFieldValue
                val initialResult = value as MutableState<Any?>
                // The state is written when b differs, or when b matches and c differs; a value
                // equal in both leaves the state without any write.
                if (updated.b == (initialResult.value as TextFieldValue).b) {
                    if (updated.c != (initialResult.value as TextFieldValue).c) {
                        initialResult.value = updated
                    }
                } else { initialResult.value = updated }
                return Unit}
            // Runs the state's u callback with the options' e, then always reports true.
            23 -> {val onAction = (owner as LegacyTextFieldState).u
                val action = (value as ImeOptions).e
                onAction.invoke(action)
                return true}
            // The handle picks a selection end: branch 1 uses selection.a and branch 2 uses
            // selection.b. Branch 3 throws, and with no selection the result is Offset.d.
            24 -> {val size = ((value as MutableState<Any?>).value as IntSize).a
                val manager = owner as SelectionManager
                val selection = manager.f()
                val position: Long
                if (selection == null) {
                    position = Offset.d
                } else {
                    val handle = manager.d()
                    // A null handle maps to -1, which gives Offset.d.
                    val branch = if (handle == null) -1 else z.O_2.`$SwitchMap$x$C_2`[handle.ordinal]
                    position = when (branch) {
                        -1 -> Offset.d
                        1 -> z.P_2.r(manager, size, selection.a)
                        2 -> z.P_2.r(manager, size, selection.b)
                        3 -> throw IllegalStateException("SelectionContainer does not support cursor")
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Offset(position)}
            // The result stays Offset.d unless there is a drag position, non-empty text, a handle,
            // a layout result and transformed text; only with all of them is a point on a text
            // line computed.
            25 -> {val size = ((value as MutableState<Any?>).value as IntSize).a
                val manager = owner as z.c0_2
                val dragPosition = manager.i()
                val position: Long
                if (dragPosition != null) {
                    var text: AnnotatedString? = null
                    val textState = manager.d
                    if (textState != null) {
                        val textDelegate = textState.a
                        if (textDelegate != null) {
                            text = textDelegate.a
                        }
                    }
                    if (text != null && text.a.length != 0) {
                        val handle = manager.n.value as Handle?
                        val branch = if (handle == null) -1 else z.f0_2.`$SwitchMap$x$C_2`[handle.ordinal]
                        if (branch != -1) {
                            val packedOffset: Long
                            // k().b packs two 32-bit offsets into one Long. Branches 1 and 2 take
                            // the upper half and branch 3 the lower half, so 0x0000000500000009
                            // gives 5 or 9.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                packedOffset = manager.k().b and 0xffffffffL
                            } else {
                                packedOffset = manager.k().b shr 32
                            }
                            val offset = packedOffset.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val transformedText = manager.d?.a?.a
                                if (transformedText != null) {
                                    // The offset is mapped through b.b, then clamped to the
                                    // transformed text's length; 12 on a 10-character text becomes
                                    // 10.
                                    val clampedOffset = manager.b.b(offset).coerceIn(0, transformedText.a.length)
                                    val pointerX = Offset.d(layoutResult.d(dragPosition.a))
                                    val paragraph = layoutResult.a
                                    val line = paragraph.g(clampedOffset)
                                    val lineLeft = paragraph.i(line)
                                    val lineRight = paragraph.j(line)
                                    // min and max let lineLeft exceed lineRight. With lineLeft 40,
                                    // lineRight 300 and pointerX 350, clampedX is 300, and the 50
                                    // gap is tested below against half the upper 32 bits of size;
                                    // an upper half of 200 allows up to 100.
                                    val clampedX = pointerX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // Too far from the line horizontally: no magnifier position
                                    if (Math.abs(pointerX - clampedX) > (size shr 32).toInt() / 2) {
                                        position = Offset.d
                                    } else {
                                        // The y is the midpoint between l(line) and e(line), so a
                                        // top of 20 and an e of 50 give 35.
                                        val lineTop = paragraph.l(line)
                                        position = Offset(clampedX, (paragraph.e(line) - lineTop) / 2 + lineTop).packedValue
                                    }
                                } else {
                                    position = Offset.d
                                }
                            } else {
                                position = Offset.d
                            }
                        } else {
                            position = Offset.d
                        }
                    } else {
                        position = Offset.d
                    }
                } else {
                    position = Offset.d
                }
                return Offset(position)}
            else -> {val tracker = (owner as ConstraintController<Any?>).a
                val listener = value as ConstraintListener<Any?>
                // The listener is removed from d under the lock on tracker.c. tracker.d() is
                // called only when that removal succeeded and left d empty, so removing an absent
                // listener never triggers it.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
                return Unit}
        }
    }

    /**
     * Builds kind 13 with the given NavigatorState as owner and the entry as value.
     */
    constructor(owner: NavigatorState, value: NavBackStackEntry, flag: Boolean) : this(
        owner, 13,
        value
    )

    /**
     * This builds kind 1 with DrawerValue.Closed as owner.
     */
    constructor(transform: Function1<*, *>) : this(DrawerValue.Closed, 1, transform)
}
