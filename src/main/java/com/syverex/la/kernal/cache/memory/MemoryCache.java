/*
 * Wraps an access-ordered LinkedHashMap, so get and put make a key the newest, and an insert past
 * maxSize drops the least recently used key together with its time limit. Keys put with an expiry
 * go into limited and the expiry map; get treats a key still in limited but gone from the expiry
 * map as expired and removes it.
 */
package com.syverex.la.kernal.cache.memory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>描述：内存缓存：最多size个条目，最久未用的先出；可给条目设置失效时刻(毫秒)<br>
 */
public class MemoryCache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map;
    private final KeyExpiryMap<K, Long> expiry = new KeyExpiryMap<>();
    /** keys that were put with a time limit */
    private final java.util.Set<K> limited = new java.util.HashSet<>();

    public MemoryCache(int size) {
        // Sizes below 1 become 1, e.g. new MemoryCache(0) still holds one entry.
        this.maxSize = Math.max(1, size);
        // The true argument orders entries by access, which makes eldest the least recently used
        // key.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                if (size() > maxSize) {
                    limited.remove(eldest.getKey());
                    expiry.remove(eldest.getKey());
                    return true;
                }
                return false;
            }
        };
    }

    public synchronized V get(K key) {
        if (limited.contains(key) && !expiry.containsKey(key)) {
            // its time limit has passed
            limited.remove(key);
            map.remove(key);
            return null;
        }
        return map.get(key);
    }

    /**
     * A plain put clears any earlier time limit, so the entry then never expires.
     */
    public synchronized V put(K key, V value) {
        limited.remove(key);
        expiry.remove(key);
        return map.put(key, value);
    }

    /**
     * @param expiryAt time (epoch millis) until which the entry is valid
     */
    public synchronized V put(K key, V value, long expiryAt) {
        V old = map.put(key, value);
        limited.add(key);
        expiry.put(key, expiryAt);
        return old;
    }

    public synchronized V remove(K key) {
        limited.remove(key);
        expiry.remove(key);
        return map.remove(key);
    }

    public synchronized void clear() {
        limited.clear();
        expiry.clear();
        map.clear();
    }
}
