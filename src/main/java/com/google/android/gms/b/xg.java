/*
 * Static factories that return read-only sets, and one read-only map, built from their arguments.
 * Up to 32 set elements use the array-backed xd, one uses a singleton, none uses the shared empty
 * set, and more than 32 use a HashSet.
 */
package com.google.android.gms.b;

import android.support.v4.util.ArrayMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class xg {
    public static Set a() {
        return Collections.emptySet();
    }

    public static Set a(Object first, Object second, Object third) {
        // Duplicate arguments collapse, so the returned set may hold fewer than three elements.
        Set set = new xd(3);
        set.add(first);
        set.add(second);
        set.add(third);
        return Collections.unmodifiableSet(set);
    }

    public static Set a(Object first, Object second, Object third, Object fourth) {
        Set set = new xd(4);
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
        return Collections.unmodifiableSet(set);
    }

    /**
     * Lengths 0 to 4 go to the fixed-arity overloads; for example, three arguments reach a(first,
     * second, third) and its xd(3).
     */
    public static Set a(Object... src) {
        Set result;
        switch (src.length) {
            case 0:
                return a();
            case 1:
                return a(src[0]);
            case 2:
                return a(src[0], src[1]);
            case 3:
                return a(src[0], src[1], src[2]);
            case 4:
                return a(src[0], src[1], src[2], src[3]);
            default:
                // Small sets use the array-backed set, larger ones a hash set.
                if (src.length <= 32) {
                    result = new xd(Arrays.asList(src));
                    break;
                } else {
                    // The cutoff is strict: 32 elements still use xd, while 33 use a HashSet.
                    result = new HashSet(Arrays.asList(src));
                    break;
                }
        }
        return Collections.unmodifiableSet(result);
    }

    public static Set a(Object first, Object second) {
        Set set = new xd(2);
        set.add(first);
        set.add(second);
        return Collections.unmodifiableSet(set);
    }

    /**
     * A repeated key overwrites its earlier value, so the map can end up with fewer than six
     * entries.
     */
    public static Map a(Object keyA, Object valueA, Object keyB, Object valueB, Object keyC, Object valueC, Object keyD, Object valueD, Object keyE, Object valueE, Object keyF, Object valueF) {
        Map map = new ArrayMap(6);
        map.put(keyA, valueA);
        map.put(keyB, valueB);
        map.put(keyC, valueC);
        map.put(keyD, valueD);
        map.put(keyE, valueE);
        map.put(keyF, valueF);
        return Collections.unmodifiableMap(map);
    }

    public static Set a(Object obj) {
        return Collections.singleton(obj);
    }
}
