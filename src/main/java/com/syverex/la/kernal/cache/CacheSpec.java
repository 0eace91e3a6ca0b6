/*
 * Empty marker interface in the cache package, with no members.
 */
package com.syverex.la.kernal.cache;

public interface CacheSpec {
}
