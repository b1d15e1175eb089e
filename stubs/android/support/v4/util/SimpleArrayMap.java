// Stand-in for the support library's SimpleArrayMap, which support-v4 r7 does not have: only the
// members that com.google.android.gms.b.xd, xg and common.stats.g call, handed on to
// android.util.ArrayMap.
package android.support.v4.util;

/**
 * Equality is identity here; the library's SimpleArrayMap compares contents.
 */
public class SimpleArrayMap<K, V> {
    final android.util.ArrayMap<K, V> map;

    public SimpleArrayMap() {
        map = new android.util.ArrayMap<>();
    }

    public SimpleArrayMap(int capacity) {
        map = new android.util.ArrayMap<>(capacity);
    }

    public int size() {
        return map.size();
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public V valueAt(int index) {
        return map.valueAt(index);
    }

    public V removeAt(int index) {
        return map.removeAt(index);
    }

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> other) {
        map.putAll(other.map);
    }

    public V remove(Object key) {
        return map.remove(key);
    }

    public void clear() {
        map.clear();
    }
}
