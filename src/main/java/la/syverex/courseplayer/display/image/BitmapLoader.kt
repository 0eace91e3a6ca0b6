/*
 * Decodes image files from a Uri's path, downsampled so that they roughly fit a target size. Image
 * dimensions come from a bounds-only decode and are kept in a small cache keyed by Uri, so each
 * file is measured once per cache entry. Every decode runs on the calling thread. loadScaled keeps
 * a caller's existing bitmap unless that bitmap was sampled more coarsely than the target now
 * needs.
 */
package la.syverex.courseplayer.display.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import java.util.concurrent.Executors
import la.syverex.courseplayer.util.SimpleLruCache
import la.syverex.courseplayer.util.createCache

object BitmapLoader {
    private val sizeCache: SimpleLruCache<Uri, Point> = createCache(10)
    private val executor = Executors.newSingleThreadExecutor()

    fun getImageSize(uri: Uri): Point {
        var pt = sizeCache[uri]
        if (pt == null) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(uri.path, options)
            // A failed bounds decode leaves -1 dimensions, which are cached as well and make
            // computeSampleSize fall back to 1.
            pt = Point(options.outWidth, options.outHeight)
            sizeCache[uri] = pt
        }
        return pt
    }

    fun loadScaled(uri: Uri, targetWidth: Int, targetHeight: Int, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return decodeScaled(uri, targetWidth, targetHeight)
        }

        val size = getImageSize(uri)
        // This is the sample factor the given bitmap implies. A 4000 px wide file held as a 1000
        // px bitmap gives 4, so a required factor of 2 forces a finer re-decode.
        val targetSample =
            Math.round(size.x.toFloat() / bitmap.width)

        val requiredSample: Int = computeSampleSize(size.x, size.y, targetWidth, targetHeight)
        return if (targetSample > requiredSample) {
            decodeScaled(uri, targetWidth, targetHeight)
        } else bitmap
    }

    fun decodeScaled(uri: Uri, targetWidth: Int, targetHeight: Int): Bitmap? {
        val size = getImageSize(uri)
        val options = BitmapFactory.Options()
        options.inSampleSize = computeSampleSize(size.x, size.y, targetWidth, targetHeight)
        return BitmapFactory.decodeFile(uri.path, options)
    }

    private fun computeSampleSize(width: Int, height: Int, targetWidth: Int, targetHeight: Int): Int {
        if (width <= 0 || height <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return 1
        } else if (width <= targetWidth && height <= targetHeight) {
            return 1
        }
        val widthSample = width.toFloat() / targetWidth
        val heightSample = height.toFloat() / targetHeight
        // Rounding the larger ratio makes the image fit both sides approximately. 4000x3000 into
        // 1000x1000 gives 4, and 2500x1000 gives round(2.5) = 3. The decoder itself rounds
        // inSampleSize down to a power of two.
        return Math.round(Math.max(widthSample, heightSample))
    }
}
