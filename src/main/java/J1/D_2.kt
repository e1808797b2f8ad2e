package J1

/** R8's name for the MapsKt holder. */
object D_2 {
    /** Map.toMutableMap() */
    @JvmStatic fun <K, V> Z(map: Map<out K, V>): MutableMap<K, V> = map.toMutableMap()
}
