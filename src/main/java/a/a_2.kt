package a

/** R8's merged statics (library members only): coerceAtMost, coerceIn. */
object a_2 {
    /** Float.coerceAtMost(max) */
    @JvmStatic fun p(value: Float, max: Float): Float = value.coerceAtMost(max)
}
