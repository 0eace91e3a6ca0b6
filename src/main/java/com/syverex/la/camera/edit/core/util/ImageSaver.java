/*
 * Returns whether the picture was written; a null picture, a null or empty path, or an I/O failure
 * gives false.
 */
package com.syverex.la.camera.edit.core.util;

import android.graphics.Bitmap;

import com.syverex.la.camera.CameraLogHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a picture as JPEG to a file, replacing what the file held. */
public class ImageSaver {

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        // A directory that cannot be made shows up as an IOException when the stream opens, which
        // is logged.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; the result is compress's own success flag, and the stream closes
            // either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            CameraLogHolder.LOG.logThrowable(e);
            return false;
        }
    }
}
