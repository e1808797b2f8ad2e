/*
 * Plain JVM checks of several small helpers, each test building its input directly and asserting
 * exact results. The cases include missing, malformed, too-old and out-of-range input, as well as
 * a copy that throws partway through.
 */
package app.sender.tasks

import app.counter.DeltaCounter
import java.time.DayOfWeek
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class StandaloneRulesTest {
    @Test fun parseMinutesCountsMissingOrBadPartsAsZero() {
        // Hours and minutes either side of the colon: 08:30 gives 8*60+30 = 510, and a lone number
        // counts as hours, so 7 gives 420.
        assertEquals(8 * 60 + 30, TimeQuotaStore.parseMinutes("08:30"))
        assertEquals(7 * 60, TimeQuotaStore.parseMinutes("7"))
        // An unparseable part counts as zero instead of failing, so x:15 is 15 and 2:y is 2*60 =
        // 120.
        assertEquals(15, TimeQuotaStore.parseMinutes("x:15"))
        assertEquals(120, TimeQuotaStore.parseMinutes("2:y"))
        assertEquals(0, TimeQuotaStore.parseMinutes(""))
    }

    @Test fun countRecentEntriesIsInclusiveAndPrunesPastADay() {
        val store = TimeQuotaStore(0)
        val now = TimeUnit.DAYS.toMillis(10)
        val day = TimeUnit.DAYS.toMillis(1)
        // Plants a deque directly under key 1 holding one entry just older than a day, one exactly
        // a day old, and two from the last 500 ms.
        @Suppress("UNCHECKED_CAST")
        (store.values as HashMap<Int, ArrayDeque<Long>>)[1] = ArrayDeque(listOf(now - day - 1, now - day, now - 500, now - 100))
        // Both bounds are inclusive: from now-500 the entries now-500 and now-100 count, giving 2.
        assertEquals(2, store.countRecentEntries(1, now - 500, now))
        // From 0 only three count, because now-day-1 lies beyond one day while now-day itself is
        // kept.
        assertEquals(3, store.countRecentEntries(1, 0, now))
        // Counting also removes the too-old head from the stored deque.
        assertEquals(listOf(now - day, now - 500, now - 100), (store.values[1] as ArrayDeque<*>).toList())
        // A key with no entries gives 0 rather than failing.
        assertEquals(0, store.countRecentEntries(2, 0, now))
    }

    @Test fun copyFromKeepsScalarsBoxesArraysAndThrowsAfterEarlierEntries() {
        val store = TimeQuotaStore(1)
        val source = LinkedHashMap<String, Any?>()
        source["n"] = 5
        source["s"] = "text"
        source["none"] = null
        source["ints"] = intArrayOf(1, 2)
        source["flags"] = booleanArrayOf(true)
        source["bad"] = DayOfWeek.MONDAY
        source["after"] = 1L
        // Entries are copied in insertion order, so everything before the DayOfWeek is already
        // stored when it throws, and the entry after it is not.
        val error = assertThrows(IllegalArgumentException::class.java) { store.copyFrom(source) }
        assertTrue(error.message!!.contains("bad"))
        assertEquals(5, store.values["n"])
        assertEquals("text", store.values["s"])
        assertTrue(store.values.containsKey("none"))
        // Primitive arrays are expected to come back as boxed Object arrays.
        assertArrayEquals(arrayOf(1, 2), store.values["ints"] as Array<*>)
        assertArrayEquals(arrayOf(true), store.values["flags"] as Array<*>)
        assertFalse(store.values.containsKey("after"))
    }

    @Test fun autoStartComponentsKeepTheirOrder() {
        val components = AutoStartComponents.COMPONENTS
        // The list is expected to hold eight entries in a fixed order, and entries 1 and 2 share a
        // package.
        assertEquals(8, components.size)
        assertEquals("com.miui.securitycenter", components[0].packageName)
        assertEquals(components[1].packageName, components[2].packageName)
        assertTrue(components[2].className.endsWith("ProtectActivity"))
        assertEquals("com.samsung.android.lool", components[7].packageName)
    }

    @Test fun deltaCounterEqualityFollowsCount() {
        val a = DeltaCounter().apply { count = 3 }
        val b = DeltaCounter().apply { count = 3 }
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertEquals("DeltaCounter(count=3)", a.toString())
        b.count = 4
        assertNotEquals(a, b)
    }

    private enum class Colour { RED, GREEN }
    private enum class Size { SMALL, LARGE }

    @Test fun enumEntriesListLooksUpByOrdinal() {
        val list = app.collections.EnumEntriesList(arrayOf(Colour.RED, Colour.GREEN))
        assertEquals(2, list.size)
        assertSame(Colour.GREEN, list[1])
        assertTrue(list.contains(Colour.GREEN))
        // The cast lets a constant of another enum be passed. Size.LARGE has ordinal 1, the same
        // as Colour.GREEN, yet it is reported absent, and indexOf(SMALL) is -1 although RED also
        // has ordinal 0.
        assertFalse((list as List<Enum<*>>).contains(Size.LARGE))
        assertEquals(-1, list.indexOf(Size.SMALL))
        assertEquals(1, list.lastIndexOf(Colour.GREEN))
        val error = assertThrows(IndexOutOfBoundsException::class.java) { list[2] }
        // An index equal to the size throws with exactly this message.
        assertEquals("index: 2, size: 2", error.message)
    }
}
