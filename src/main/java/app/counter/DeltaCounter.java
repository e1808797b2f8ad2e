/*
 * Holds a mutable int count with value semantics: two instances are equal, and hash alike, exactly
 * when their counts match.
 */
package app.counter;

import G.m_2;

public final class DeltaCounter {
    /**
     * Public and mutable, so changing it also changes what equals and hashCode return for this
     * instance.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeltaCounter) && this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return m_2.h(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
