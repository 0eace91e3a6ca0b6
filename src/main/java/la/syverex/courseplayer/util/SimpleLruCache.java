package la.syverex.courseplayer.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map in access order that drops its least recently used entry once it holds more than maxSize.
 */
public class SimpleLruCache<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public SimpleLruCache(int maxSize, float loadFactor) {
        super(maxSize, loadFactor, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
