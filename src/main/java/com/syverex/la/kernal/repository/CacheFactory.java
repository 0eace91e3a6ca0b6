/*
 * Creates the raw Cache instances, one method per tier.
 */
package com.syverex.la.kernal.repository;

public interface CacheFactory {
    Cache createMemoryCache(int memoryCacheExpiresInSeconds);
    Cache createDiskCache(int maxCacheSize);
}
