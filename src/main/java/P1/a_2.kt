package P1

import J1.e_2
import J1.m_2
import r.H_2
import java.io.Serializable

/**
 * Lookups use the ordinal as the index, so c must hold each constant at the position equal to its
 * ordinal.
 */
class a_2(@JvmField val c: Array<Enum<*>>) : e_2<Enum<*>>(), Serializable {

    override fun a(): Int {
        return c.size
    }

    override fun contains(element: Enum<*>): Boolean {
        // The identity check keeps a constant from another enum with the same ordinal from being
        // reported.
        return m_2.m0(c, element.ordinal) === element
    }

    override fun get(index: Int): Enum<*> {
        val length = c.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException(H_2.d(index, length, "index: ", ", size: "))
        }
        return c[index]
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (m_2.m0(c, ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: Enum<*>): Int {
        // Each constant sits only at its ordinal, so its last index equals its first.
        return indexOf(element)
    }
}
