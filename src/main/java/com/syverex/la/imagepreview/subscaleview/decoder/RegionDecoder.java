/*
 * Contract for decoders that turn rectangles of a source image, identified by a Uri, into Bitmaps
 * at a sample size, with separate init, readiness check and recycle steps.
 */
package com.syverex.la.imagepreview.subscaleview.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Interface for region decoders.
 */
public interface RegionDecoder {
    Point init(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
    Bitmap decodeRegion(Rect sRect, int sampleSize);
    boolean isReady();
    void recycle();
}
