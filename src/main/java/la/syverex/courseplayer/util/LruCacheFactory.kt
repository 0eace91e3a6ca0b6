/*
 * Creates a SimpleLruCache with the given maximum size and load factor, which defaults to 0.75.
 */
package la.syverex.courseplayer.util

fun <K, V> createCache(maxSize: Int, loadFactor: Float = 0.75f): SimpleLruCache<K, V> {
    return SimpleLruCache(maxSize, loadFactor)
}
