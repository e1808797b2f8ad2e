package J1

/** R8's name for the ArraysKt holder. */
object m_2 {
    /** Array.filterNotNull */
    @JvmStatic fun <T : Any> h0(array: Array<out T?>): List<T> = array.filterNotNull()

    /** Array.getOrNull */
    @JvmStatic fun <T> m0(array: Array<out T>, index: Int): T? = array.getOrNull(index)
}
