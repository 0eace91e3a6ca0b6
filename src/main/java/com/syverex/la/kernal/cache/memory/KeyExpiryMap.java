package com.syverex.la.kernal.cache.memory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Map that holds the time that the mapped key will expire. When a null value
 * is returned or #containsKey is invoked and the time has expired the mapped key is
 * removed from the map.
 * <p/>
 * Please note that the ordering of the keys in cache is arbitrary.
 */
public class KeyExpiryMap<K, V> extends ConcurrentHashMap<K, Long> {

	private static final long serialVersionUID = 1L;

	public KeyExpiryMap(int initialCapacity, float loadFactor,
			int concurrencyLevel) {
		super(initialCapacity, loadFactor, concurrencyLevel);
	}

	public KeyExpiryMap(int initialCapacity, float loadFactor) {
		super(initialCapacity, loadFactor, 16);
	}

	public KeyExpiryMap(int initialCapacity) {
		super(initialCapacity);
	}

	public KeyExpiryMap() {
		super();
	}

	@Override
	public synchronized Long get(Object key) {

		// The check and the read run under the same lock.
		if (this.containsKey(key)) {
			return super.get(key);
		} 
		else {
			return null;
		}
	}

	@Override
	public synchronized Long put(K key, Long value) {

		if (this.containsKey(key)) {
			this.remove(key);
		}

		return super.put(key, value);
	}

	/**
	 * Values are absolute expiry times in epoch millis. A key counts only while now is before that
	 * time, e.g. put(k, now + 5000) holds for five seconds. Expired keys are removed here, so get
	 * and put also purge them.
	 */
	@Override
	public synchronized boolean containsKey(Object key) {
		
		boolean containsKey = false;
		Long expiresAt = super.get(key);
		
		if (expiresAt != null &&
				System.currentTimeMillis() < expiresAt) {
			containsKey = true;
		} 
		else {
			this.remove(key);
		}
		
		return containsKey;
	}

	/**
	 * @throws NullPointerException
	 *             If the specified key is null
	 */
	@Override
	public synchronized Long remove(Object key) {
		return super.remove(key);
	}

	@Override
	public synchronized void clear() {
		super.clear();
	}

}
