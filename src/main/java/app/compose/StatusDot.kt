package app.compose

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's status dot in compiled form: a dot in [color]; a [filled] one pulses. Restarted through ColoredBox. */
fun StatusDot(filled: Boolean, color: Long, modifier: Modifier, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-1_771_000_020)
    callComposable(c) {
        val scale = rememberInfiniteTransition("dot").animateFloat(1f, 1.6f,
            infiniteRepeatable(tween(900, easing = LinearEasing), RepeatMode.Reverse), "halo")
        Canvas(modifier.size(20.dp)) { TintDrawer(filled, color, scale as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>)(this) }
    }
    c.endRestartGroup()?.updateScope(ColoredBox(filled, color, modifier, changed))
}
