/*
 * Pairs a source loader with the cache key under which its value is stored.
 */
package com.syverex.la.kernal.repository;

public interface Query<T>{
    RepositoryResult<T> loadResult();
    String getKey();
}
