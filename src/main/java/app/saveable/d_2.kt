/*
 * Acts as a two-argument function chosen by c: kind 0, stored in n, turns a
 * SaveableStateHolderImpl into a Map of saved values, and kind 1, in o, returns its value
 * unchanged.
 */
package app.saveable

import kotlin.jvm.internal.Lambda

class d_2(i: Int, @JvmField val c: Int) : Lambda<Any?>(i), (SaveableHolder, Any?) -> Any? {

    override fun invoke(scope: SaveableHolder, value: Any?): Any? {
        when (c) {
            0 -> {
                val holder = value as SaveableStateHolderImpl
                val map = holder.a.toMutableMap()
                for (entry in holder.b.values) {
                    if (entry.b) {
                        val saved = entry.c.d()
                        val key = entry.a
                        // An empty result removes the key, so an older value copied from holder.a
                        // does not survive; if the map ends up empty, null is returned.
                        if (saved.isEmpty()) {
                            map.remove(key)
                            continue
                        }
                        map.put(key, saved)
                    }
                }
                return if (map.isEmpty()) null else map
            }
            else -> return value
        }
    }

    companion object {
        @JvmField
        val n = d_2(2, 0)

        @JvmField
        val o = d_2(2, 1)
    }
}
