@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.campaign

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import java.util.concurrent.Executor

// Short member names on library types, for this package's callers (an extension is seen without import only in its own package).

/** Composer.skipping */
internal fun Composer.B(): Boolean = skipping

/** Composer.skipToGroupEnd() */
internal fun Composer.P() = skipToGroupEnd()

/** Composer.changed(value) */
internal fun Composer.g(value: Any?): Boolean = changed(value)

/** BoxWithConstraintsScopeImpl.constraints (packed) */
internal val BoxWithConstraintsScope.b: Long get() = constraints.value

/** BoxWithConstraintsScopeImpl.density, as the ratio of the scope's bounded max width in px to the same in dp */
internal val BoxWithConstraintsScope.a: Density get() = Density(constraints.maxWidth / maxWidth.value)

/** Density.toDp(px).value */
internal fun Density.k0(px: Int): Float = px.toDp().value

/** NavController.graph */
internal fun NavController.f(): NavGraph = graph

/** NavController.backStackMap (private there) */
@Suppress("UNCHECKED_CAST")
internal val NavController.m: Map<Int, String?>
    get() = NavController::class.java.getDeclaredField("backStackMap").apply { isAccessible = true }.get(this) as Map<Int, String?>

/** NavDestination.id */
internal val NavDestination.s: Int get() = id

/** NavOptionsBuilder.launchSingleTop */
internal var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

/** NavOptionsBuilder.restoreState */
internal var NavOptionsBuilder.c: Boolean
    get() = restoreState
    set(value) { restoreState = value }

/** NavOptionsBuilder.popUpToId, set as popUpTo(id) sets it */
internal var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) { popUpTo(value) }

/** NavOptionsBuilder.saveState, set as popUpTo(popUpToId) { saveState = … } sets it */
internal var NavOptionsBuilder.e: Boolean
    get() = (NavOptionsBuilder::class.java.getDeclaredField("saveState").apply { isAccessible = true }.get(this) as Boolean)
    set(value) { popUpTo(popUpToId) { saveState = value } }

/** PopUpToBuilder.saveState */
internal var PopUpToBuilder.a: Boolean
    get() = saveState
    set(value) { saveState = value }

/** ComponentActivity.defaultViewModelProviderFactory */
internal fun ComponentActivity.f(): ViewModelProvider.Factory = defaultViewModelProviderFactory

/** ComponentActivity.viewModelStore */
internal fun ComponentActivity.d(): ViewModelStore = viewModelStore

/** ComponentActivity.defaultViewModelCreationExtras */
internal fun ComponentActivity.a(): CreationExtras = defaultViewModelCreationExtras

/** ComponentActivity.reportFullyDrawnExecutor (private there) */
internal val ComponentActivity.r: Executor
    get() = ComponentActivity::class.java.getDeclaredField("reportFullyDrawnExecutor").apply { isAccessible = true }.get(this) as Executor

/** ComponentActivity's lifecycle registry */
internal val ComponentActivity.c_3: LifecycleRegistry get() = lifecycle as LifecycleRegistry

/** LifecycleRegistry.addObserver(observer) */
internal fun LifecycleRegistry.a(observer: LifecycleObserver) = addObserver(observer)

/** OnBackPressedDispatcher's private updateEnabledCallbacks(), through its public accessor */
internal fun androidx.activity.OnBackPressedDispatcher.e() {
    javaClass.getMethod("access\$updateEnabledCallbacks", javaClass).invoke(null, this)
}

/** SelectionManager.copy() (the toolbar's copy) */
internal fun androidx.compose.foundation.text.selection.SelectionManager.b() = copy()

/** SelectionManager.onRelease() */
internal fun androidx.compose.foundation.text.selection.SelectionManager.h() = onRelease()
