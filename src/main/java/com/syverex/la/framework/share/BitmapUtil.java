/*
 * Encodes a Bitmap as lossless PNG into an in-memory byte array. When asked, it recycles the
 * source bitmap after writing it, so callers must not use that bitmap afterwards.
 */
package com.syverex.la.framework.share;

import android.graphics.Bitmap;

import com.syverex.la.kernal.log.Log2;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    public static byte[] compressToPngBytes(Bitmap bitmap, boolean shouldRecycleSource) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (shouldRecycleSource) {
            bitmap.recycle();
        }
        byte[] imageBuffer = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception exp) {
            Log2.logThrowable(exp);
        }
        return imageBuffer;
    }
}
