package app.collections

import java.util.ConcurrentModificationException

internal class MapEntryView<K, V>(
    private val owner: MapEntryIterator<K, V>
) : MutableMap.MutableEntry<K, V> {

    override val key: K

    private var currentValue: V

    /**
     * Key and value are copied from the iterator's current entry here, so later map changes are
     * not reflected in value.
     */
    init {
        key = owner.current!!.key
        currentValue = owner.current!!.value
    }

    override val value: V
        get() = currentValue

    // Writes through to the backing map; fails if the map changed since the iterator last took
    // its count, and takes it again after the write.
    override fun setValue(newValue: V): V {
        if (owner.map.readable().modification != owner.modification) {
            throw ConcurrentModificationException()
        }
        val previous = currentValue
        owner.map.put(key, newValue)
        owner.modification = owner.map.readable().modification
        // Keeps the local copy in step so value returns what was just written.
        this.currentValue = newValue
        return previous
    }
}
