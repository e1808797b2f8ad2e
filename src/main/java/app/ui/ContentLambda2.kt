/*
 * Supplies two composable bodies through one Function2 that takes a Composer and an Int of changed
 * flags. Kind 0 emits a layout node with TopStart alignment inside a row and composes a body slot
 * in it. Its start and end padding each depend on whether the matching lambda exists. The other
 * kind draws one app-bar icon, either a NavAction icon or a drawer-opening icon. Both kinds can
 * skip all work when the flags and composer.B() allow it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenuItemHorizontalPadding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.campaign.AppBarIcons
import app.campaign.Destination
import app.campaign.NavAction
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are reused across kinds. For kind 1, scope is the Destination, originalCompSize the
 * NavHostController, data the CoroutineScope and content the DrawerState. For kind 0,
 * originalCompSize and data are the start and end lambdas and content is the body.
 */
class ContentLambda2 private constructor(val kind: Int, val scope: Any?, val originalCompSize: Any?, val data: Any?, val content: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?, alignment: Any?): Any? {
        when (this.kind) {
            0 -> {val composer = it as Composer
                // The flags are masked with 3 here and with 11 in the other kind. Both 2 and 6
                // give 2, which allows the jump to composer.P() when composer.B() is true, while 3
                // does not.
                if (((alignment as Number).toInt() and 3) == 2 && composer.B()) { composer.P() } else {
                    val base = Modifier
                    // Each side gets DropdownMenuItemHorizontalPadding only when its lambda is
                    // non-null, and 0.dp otherwise.
                    val modifier = (scope as RowScope).a(base, true).padding(
                        start = if (originalCompSize != null) DropdownMenuItemHorizontalPadding else 0.dp,
                        end = if (data != null) DropdownMenuItemHorizontalPadding else 0.dp
                    )
                    composer.U(733328855)
                    val measurePolicy = r.n_2.c(Alignment.TopStart, false, composer)
                    composer.U(-1323940314)
                    val compositeKeyHash = composer.P
                    val localMap = composer.p()
                    val factory = n0.j_2.b
                    val skippableUpdate = l0.U_2.i(modifier)
                    if (composer.a !is Applier<*>) {
                        G.s_2.G()
                    }
                    composer.X()
                    // O_3 decides between creating the node with factory and calling j0(). The
                    // same flag forces the composite key hash to be set below even when K()
                    // already matches it.
                    if (composer.O_3) {
                        composer.o(factory)
                    } else {
                        composer.j0()
                    }
                    G.s_2.S(composer, n0.j_2.f, measurePolicy)
                    G.s_2.S(composer, n0.j_2.e, localMap)
                    val setCompositeKeyHash = n0.j_2.g
                    if (composer.O_3 || composer.K() != compositeKeyHash) {
                        G.m_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    G.m_2.s(0, skippableUpdate, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)}
                return Unit}
            else -> {
                val composer = it as Composer
                if (((alignment as Number).toInt() and 11) == 2 && composer.B()) {
                    composer.P()
                } else if (scope == null) {
                    composer.U(-7619194)
                    val navController = originalCompSize as NavHostController
                    D.F0_2.f(NavAction(navController, 0), null, false, null, null, AppBarIcons.navIcon, composer, 196608, 30)
                    composer.t(false)
                } else {
                    composer.U(-7220162)
                    val drawerState = content as DrawerState
                    val coroutineScope = data as CoroutineScope
                    D.F0_2.f(OpenDrawerAction(coroutineScope, drawerState), null, false, null, null, AppBarIcons.drawerIcon, composer, 196608, 30)
                    composer.t(false)
                }
                return Unit
            }
        }
    }

    /**
     * Builds kind 1; a null screen sends invoke to the NavAction branch.
     */
    constructor(screen: Destination?, navController: NavHostController?, coroutineScope: CoroutineScope?, drawerState: DrawerState?) : this(
        1, screen, navController,
        coroutineScope, drawerState
    )

    /**
     * This builds kind 0 with RowScopeInstance as scope.
     */
    constructor(start: Function2<*, *, *>?, end: Function2<*, *, *>?, body: ComposableLambda?) : this(
        0, RowScopeInstance, start,
        end, body
    )

}
