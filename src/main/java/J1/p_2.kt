package J1

/** R8's name for the CollectionsKt holder of List.getOrNull. */
object p_2 {
    @JvmStatic fun <T> a0(index: Int, list: List<T>): T? = list.getOrNull(index)
}
