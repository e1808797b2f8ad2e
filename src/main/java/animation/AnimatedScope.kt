package animation

/** AnimatedContentScope. */
typealias AnimatedScope = androidx.compose.animation.AnimatedContentScope
