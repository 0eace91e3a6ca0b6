/*
 * Contract for decoding a whole image from a content Uri into a Bitmap, with package lookup and
 * read failures surfaced as checked exceptions.
 */
package com.syverex.la.imagepreview.subscaleview.decoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

/**
 * Interface for bitmap decoders.
 */
public interface BitmapDecoder {
    Bitmap decode(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;
}
