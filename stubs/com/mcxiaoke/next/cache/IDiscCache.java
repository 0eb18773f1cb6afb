/*
 * Replacement for the next-cache library's IDiscCache: a cache of strings by key.
 */
package com.mcxiaoke.next.cache;

public interface IDiscCache {
    void put(String key, String value);

    /** The string stored under key, or null. */
    String get(String key);
}
