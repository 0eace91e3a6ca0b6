/*
 * Caches decoded bitmaps for the whole process, keyed by Uri. Each bitmap is held through a soft
 * reference, so the garbage collector may drop it when memory runs low. loadBitmap first offers
 * any cached bitmap to BitmapLoader for reuse at the requested size. It falls back to a full
 * decode, and stores whichever bitmap it gets.
 */
package la.syverex.courseplayer.display.image;

import android.graphics.Bitmap;
import android.net.Uri;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public class BitmapCache {
    /**
     * The third argument true makes this an access-order map, so each get moves the entry to the
     * tail; nothing here ever evicts entries.
     */
    private LinkedHashMap<Uri, SoftReference<Bitmap>> cache = new LinkedHashMap<>(10, 0.75f, true);

    private BitmapCache() {
    }

    public static BitmapCache instance;

    /**
     * Creates the single instance lazily, with a null check both outside and inside a lock on the
     * class.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) instance = new BitmapCache();
            }
        }
        return instance;
    }

    public Bitmap loadBitmap(Uri uri, int width, int height) {
        SoftReference<Bitmap> ref = cache.get(uri);
        if (ref != null) {
            Bitmap old = ref.get();
            // The cached bitmap may already be null after collection. When loadScaled returns a
            // different object, the old reference is cleared and replaced.
            Bitmap now = BitmapLoader.INSTANCE.loadScaled(uri, width, height, old);
            if (now != old) {
                ref.clear();
                cache.put(uri, new SoftReference<>(now));
            }
            // A null result falls through to the fresh decode below.
            if (now != null) return now;
        }
        Bitmap bmp = BitmapLoader.INSTANCE.decodeScaled(uri, width, height);
        if (bmp != null) {
            ref = new SoftReference<>(bmp);
            cache.put(uri, ref);
        }
        return bmp;
    }

}
