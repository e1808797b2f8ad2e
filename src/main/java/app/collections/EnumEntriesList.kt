/*
 * Exposes an enum constant array as a read-only List and answers contains and indexOf by looking
 * up the element's ordinal directly instead of scanning.
 */
package app.collections

import java.io.Serializable

class EnumEntriesList(@JvmField val c: Array<Enum<*>>) : AbstractList<Enum<*>>(), Serializable {

    override val size: Int get() {
        return c.size
    }

    override fun contains(element: Enum<*>): Boolean {
        // getOrNull covers ordinals past the end, and the identity check rejects a constant of
        // another enum whose ordinal lands on an occupied slot.
        return c.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): Enum<*> {
        val length = c.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return c[index]
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (c.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: Enum<*>): Int {
        return indexOf(element)
    }
}
