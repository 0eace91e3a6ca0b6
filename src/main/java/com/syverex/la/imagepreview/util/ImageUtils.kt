package com.syverex.la.imagepreview.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface

/**
 * Sizes and orientation of a picture file, and the screen it is shown on.
 */
object ImageUtils {

    /** Width and height of the picture in the file, without decoding it. */
    fun getImageSize(path: String): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return Pair(options.outWidth, options.outHeight)
    }

    fun getScreenWidth(context: Context?): Int {
        return context?.resources?.displayMetrics?.widthPixels ?: 0
    }

    private fun getScreenHeight(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /** Degrees the picture is turned by, from its EXIF orientation. */
    fun getImageOrientation(path: String): Int {
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    /** True when the picture, drawn at the screen's width, is taller than the screen. */
    fun isLongImage(context: Context?, height: Int, width: Int): Boolean {
        val screenWidth = getScreenWidth(context)
        val screenHeight = getScreenHeight(context)
        if (width <= 0 || screenWidth <= 0 || screenHeight <= 0) {
            return false
        }
        return height.toFloat() * screenWidth / width > screenHeight
    }
}
