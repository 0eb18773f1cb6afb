/*
 * Replacement for the next-cache library's MemoryCache (the served version lacks getDefault and
 * the typed get): one process-wide map of keys to objects.
 */
package com.mcxiaoke.next.cache;

import java.util.HashMap;
import java.util.Map;

public class MemoryCache {
    private static final MemoryCache sDefault = new MemoryCache();

    private final Map<String, Object> mMap = new HashMap<String, Object>();

    public static MemoryCache getDefault() {
        return sDefault;
    }

    public synchronized Object get(String key) {
        return mMap.get(key);
    }

    /** The value under key if it is of the given type, else null. */
    public synchronized <T> T get(String key, Class<T> type) {
        Object value = mMap.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** Returns the value that key held before, or null. */
    public synchronized Object put(String key, Object value) {
        return mMap.put(key, value);
    }

    public synchronized Object remove(String key) {
        return mMap.remove(key);
    }

    public synchronized void clear() {
        mMap.clear();
    }
}
