/*
 * Key-value store behind each Repository tier.
 */
package com.syverex.la.kernal.repository;

public interface Cache<K, V> {
    V get(K key);
    V put(K key, V record);
    V putWithExpiry(K key, V record, long expiry);
}
