@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.layout.RowScope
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
import kotlinx.coroutines.flow.MutableStateFlow

// R8's member names on library types, for this package's callers (an extension is seen without import only in its own package).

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
    this.value = value
}

/** StateFlowImpl.updateState(null, value): sets the value */
internal fun <T> MutableStateFlow<T>.l(expected: Any?, value: T) {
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
