/*
 * Supplies two draw callbacks chosen by constructor: one paints a status dot in a DrawScope, the
 * other prepares a cached drawing in a CacheDrawScope. The receiver is cast to the scope of its
 * kind, so the wrong scope throws ClassCastException. source holds the animated scale for kind 0
 * and the L_2 action for kind 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import D.h1_2
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import o.L_2
import z.P_2

/** Draw callbacks tinted with [color]: kind 0 draws a dot, kind 1 builds a tinted cached drawing. */
class TintDrawer private constructor(
    val kind: Int,
    val color: Long,
    val source: Any,
    val filled: Boolean
) : Function1<Any?, Any?> {
    constructor(color: Long, action: L_2, filled: Boolean) : this(1, color, action, filled)

    constructor(filled: Boolean, color: Long, scale: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>) : this(0, color, scale, filled)

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            // A filled dot gets a faint halo scaled by the animated value; an empty dot is drawn faded.
            0 -> {
                val scope = receiver as DrawScope
                // The radius is half the smaller side: a 24 by 16 area gives 8, so the dot gets
                // radius 4 and a scale of 1.5 gives a halo of 12.
                val radius = scope.h().minDimension / 2.0f
                if (filled) {
                    DrawScope.m(scope, Color.b(0.25f, color), ((source as State<Any?>).getValue() as Number).toFloat() * radius, 0L, null, 124)
                }
                // This is drawn after the halo, so the dot sits on top of it.
                DrawScope.m(scope, if (filled) color else Color.b(0.35f, color), radius * 0.5f, 0L, null, 124)
                return Unit
            }
            // Blend-mode color filters need API 29; older versions use a PorterDuff filter.
            else -> {
                val cacheScope = receiver as CacheDrawScope
                val shape = P_2.q(cacheScope, cacheScope.c.h().width / 2.0f)
                val sdk = Build.VERSION.SDK_INT
                val filter: ColorFilter
                if (sdk >= 29) {
                    filter = Y.l_2.a.a(color, 5)
                } else {
                    // On older versions the Long is read as packed Compose color bits and turned
                    // into an ARGB int for the filter.
                    val argb = Color(color.toULong()).toArgb()
                    val mode = BlendMode.SrcIn.toPorterDuffMode()
                    filter = PorterDuffColorFilter(argb, mode)
                }
                val tint = Y.k_2(color, 5, filter)
                // h1_2 bundles the action, filled flag, shape and tint, and the result of
                // cacheScope.a is returned.
                return cacheScope.a(h1_2(source as L_2, filled, shape, tint))
            }
        }
    }
}
