package n

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition

/** animation-core's animated float State (InfiniteTransition.TransitionAnimationState) under R8's name. */
typealias F_2 = InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
