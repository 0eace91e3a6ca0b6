/*
 * Adapts a MemoryCache to the Cache interface by forwarding get, put and putWithExpiry and
 * returning whatever the underlying cache returns; keys keep their own type.
 */
package com.syverex.la.kernal.repository.cache;

import com.syverex.la.kernal.cache.memory.MemoryCache;
import com.syverex.la.kernal.repository.Cache;

public class MemoryCacheRepository<K, V> implements Cache<K, V> {


    MemoryCache<K, V> cache;

    public MemoryCacheRepository(MemoryCache<K, V> cache) {
        this.cache = cache;
    }

    @Override
    public V get(K key) {
        return cache.get(key);
    }

    @Override
    public V put(K key, V value) {
        return cache.put(key, value);
    }

    @Override
    public V putWithExpiry(K key, V value, long timeout) {
        // Unlike the disk store, the timeout is passed on without any unit conversion.
        return cache.put(key, value, timeout);
    }
}
