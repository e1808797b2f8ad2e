package J1

/** R8's merged CollectionsKt statics, under the names the Java files call. */
object q_2 {
    /** listOf(vararg) */
    @JvmStatic fun <T> E(elements: Array<out T>): List<T> = listOf(*elements)

    /** throwCountOverflow() */
    @JvmStatic fun I(): Nothing = throw ArithmeticException("Count overflow has happened.")
}
