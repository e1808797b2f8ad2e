/*
 * Keeps one HashMap that serves two uses. As a store of timestamps, it holds per-key deques of
 * millisecond times, which countRecentEntries trims to the last 24 hours and then counts from a
 * given start. As a store of plain values, it is filled by copyFrom from another map, which boxes
 * primitive arrays on the way in. parseMinutes is a separate static helper that turns "hh:mm" text
 * into a minute count.
 */
package app.sender.tasks;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import t1.h_2;

import kotlin.collections.ArrayDeque;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TimeQuotaStore {

    public final HashMap values;

    /**
     * Both branches create an empty HashMap, so the value of kind has no effect on the resulting
     * state.
     */
    public TimeQuotaStore(int kind) {
        switch (kind) {
            case 1:
                this.values = new HashMap();
                break;
            default:
                this.values = new HashMap();
                break;
        }
    }

    // Parses "hh:mm" into minutes; a missing or invalid part counts as 0.
    public static int parseMinutes(String str) {
        // Example: "07:30" splits into "07" and "30", giving 7*60+30 = 450; "7" gives 420 because
        // the minutes part is missing; "ab:15" gives 15.
        List parts = StringsKt.split(str, new String[]{":"}, false, 0);
        String hoursText = (String) CollectionsKt.getOrNull(parts, 0);
        Integer hours = hoursText != null ? StringsKt.toIntOrNull(hoursText) : null;
        String minutesText = (String) CollectionsKt.getOrNull(parts, 1);
        Integer minutes = minutesText != null ? StringsKt.toIntOrNull(minutesText) : null;
        // No range check is made, so "25:99" yields 1599 and "-1:30" yields -30.
        return 0 + ((hours != null ? hours.intValue() : 0) * 60) + (minutes != null ? minutes.intValue() : 0);
    }

    /**
     * Returns how many timestamps stored under key are at or after since, after first removing
     * from the front every entry older than 24 hours before now. A key with no deque yields 0.
     * Trimming only looks at the front, so it removes every stale entry only when the deque is in
     * ascending order, and the removal persists in the stored deque.
     */
    public int countRecentEntries(int key, long since, long now) {
        ArrayDeque deque = (ArrayDeque) this.values.get(key);
        int count = 0;
        if (deque == null) {
            return 0;
        }
        // drop entries older than 24 hours
        while (!deque.isEmpty() && ((Number) deque.first()).longValue() < now - 86400000) {
            deque.removeFirst();
        }
        if (!deque.isEmpty()) {
            for (Object obj : deque) {
                // Every remaining entry is checked, whatever its order. If the count wraps past
                // Integer.MAX_VALUE, throwCountOverflow raises an exception instead of returning a
                // negative count.
                if (((Number) obj).longValue() >= since && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    /**
     * Copies every entry of hashMap into values under its String key. Null, boxed scalars, Strings
     * and boxed or String arrays go in as they are. Boolean, byte, int, long, float and double
     * arrays are boxed element by element into new arrays. Any other type, such as Character,
     * Short or their arrays, throws IllegalArgumentException, and entries copied before it stay in
     * the map.
     */
    public void copyFrom(HashMap hashMap) {
        HashMap map = this.values;
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // A key that is not a String fails this cast with ClassCastException.
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                map.put(key, null);
            } else {
                Class<?> cls = value.getClass();
                Class booleanArrayClass = boolean[].class;
                // Declared inside the entry loop, so each boxing loop below starts from 0.
                int index = 0;
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    // Stored by reference, so later changes to an accepted array show through in
                    // values.
                    map.put(key, value);
                } else if (cls == booleanArrayClass) {
                    boolean[] booleans = (boolean[]) value;
                    String tag = h_2.b;
                    Boolean[] boxed = new Boolean[booleans.length];
                    for (int j = 0; j < booleans.length; j++) {
                        boxed[j] = Boolean.valueOf(booleans[j]);
                    }
                    map.put(key, boxed);
                } else if (cls == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    String tag = h_2.b;
                    Byte[] boxed = new Byte[bytes.length];
                    while (index < bytes.length) {
                        boxed[index] = Byte.valueOf(bytes[index]);
                        index++;
                    }
                    map.put(key, boxed);
                } else if (cls == int[].class) {
                    int[] ints = (int[]) value;
                    String tag = h_2.b;
                    Integer[] boxed = new Integer[ints.length];
                    while (index < ints.length) {
                        boxed[index] = Integer.valueOf(ints[index]);
                        index++;
                    }
                    map.put(key, boxed);
                } else if (cls == long[].class) {
                    long[] longs = (long[]) value;
                    String tag = h_2.b;
                    Long[] boxed = new Long[longs.length];
                    while (index < longs.length) {
                        boxed[index] = Long.valueOf(longs[index]);
                        index++;
                    }
                    map.put(key, boxed);
                } else if (cls == float[].class) {
                    float[] floats = (float[]) value;
                    String tag = h_2.b;
                    Float[] boxed = new Float[floats.length];
                    while (index < floats.length) {
                        boxed[index] = Float.valueOf(floats[index]);
                        index++;
                    }
                    map.put(key, boxed);
                } else {
                    // A double array is the last accepted type; anything else reaching this point
                    // is rejected with its key and class named in the message.
                    if (cls != double[].class) {
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + cls);
                    }
                    double[] doubles = (double[]) value;
                    String tag = h_2.b;
                    Double[] boxed = new Double[doubles.length];
                    while (index < doubles.length) {
                        boxed[index] = Double.valueOf(doubles[index]);
                        index++;
                    }
                    map.put(key, boxed);
                }
            }
        }
    }
}
