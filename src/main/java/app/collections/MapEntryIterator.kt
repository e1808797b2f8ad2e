/*
 * Iterates a SnapshotStateMap's entries one step ahead of the caller, so remove acts on the entry
 * last returned. Each entry goes out as a MapEntryView over this iterator. remove compares the
 * map's modification count with the one taken at creation or at the last removal, and throws
 * ConcurrentModificationException if they differ.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collections

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.reflect.field

/**
 * SnapshotStateMap's entries iterator (StateMapMutableEntriesIterator, private in compose-runtime):
 * current = the entry last returned, modification = the map's count when it was taken.
 */
internal class MapEntryIterator<K, V>(
    val map: SnapshotStateMap<K, V>,
    private val iterator: Iterator<Map.Entry<K, V>>
) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    var modification = map.modification
    var current: Map.Entry<K, V>? = null
    private var next: Map.Entry<K, V>? = null

    init {
        // Filling next now lets hasNext answer before the first call to next.
        advance()
    }

    override fun hasNext(): Boolean = next != null

    override fun next(): MutableMap.MutableEntry<K, V> {
        advance()
        // advance moves the look-ahead into current; when none was pending, current is null and
        // this throws.
        if (current == null) throw IllegalStateException()
        return MapEntryView(this)
    }

    override fun remove() {
        val entry = current ?: throw IllegalStateException()
        if (map.modification != modification) throw ConcurrentModificationException()
        map.remove(entry.key)
        current = null
        // Retaking the count after this iterator's own removal keeps that change from failing the
        // next check.
        modification = map.modification
    }

    private fun advance() {
        current = next
        next = if (iterator.hasNext()) iterator.next() else null
    }
}

/** SnapshotStateMap.readable (the current state record) */
internal fun <K, V> SnapshotStateMap<K, V>.readable(): SnapshotStateMap.StateMapStateRecord<K, V> = readable

/** StateMapStateRecord.modification */
internal val SnapshotStateMap.StateMapStateRecord<*, *>.modification: Int get() = field("modification").getInt(this)
