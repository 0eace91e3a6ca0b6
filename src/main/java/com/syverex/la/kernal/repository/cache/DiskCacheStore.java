/*
 * Adapts a disk-backed cache to the generic Cache interface, turning every key into a string with
 * String.valueOf and storing only values that implement Serializable.
 */
package com.syverex.la.kernal.repository.cache;

import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.repository.Cache;

import java.io.Serializable;

public class DiskCacheStore<K, V> implements Cache<K, V> {


    DiskCache cache;

    public DiskCacheStore(DiskCache cache) {
        this.cache = cache;
    }

    @Override
    public V get(K key) {
        return (V) cache.getObject(String.valueOf(key));
    }

    @Override
    public V put(K key, V value) {
        // A non-serializable value is not stored and the call returns null; a stored value is
        // returned as given.
        if (value instanceof Serializable) {
            cache.put(String.valueOf(key), (Serializable) value);
        }else{
            return null;
        }
        return value;
    }

    @Override
    public V putWithExpiry(K key, V value, long timeout) {
        // Integer division drops the sub-second part, so a timeout of 1500 becomes 1 and anything
        // under 1000 becomes 0.
        if (value instanceof Serializable) {
            // 超时时间以秒为单位传给磁盘缓存
            cache.put(String.valueOf(key), (Serializable) value, (int) (timeout / 1000));
        }else{
            return null;
        }
        return value;
    }
}
