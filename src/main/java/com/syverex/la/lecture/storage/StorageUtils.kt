/*
 * Reads small text and JSON manifest files and measures disk usage. Free and total space on
 * external storage come from filesystem block counts, and folder size comes from walking the
 * directory tree.
 */
package com.syverex.la.lecture.storage

import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.syverex.la.kernal.lf.facade.JsonFacade
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import la.syverex.courseplayer.pack.MainManifest

object StorageUtils {

    // Reads lines up to the end of the file or the first empty line
    fun readText(file: File?): String? {
        if (file == null) return null
        var fis: FileInputStream? = null
        var sr: BufferedReader? = null
        return try {
            fis = FileInputStream(file)
            sr = BufferedReader(InputStreamReader(fis))
            val sb = StringBuilder()
            var line: String? = sr.readLine()
            // Lines are joined with no separator, so "a\nb\n\nc" yields "ab". A null argument or a
            // failed read gives null instead.
            while (line != null && line.isNotEmpty()) {
                sb.append(line)
                line = sr.readLine()
            }
            sb.toString()
        } catch (e: IOException) {
            null
        } finally {
            if (sr != null) {
                sr.close()
            }
            if (fis != null) {
                fis.close()
            }
        }
    }

    /**
     * Returns null when the text cannot be read; otherwise JsonFacade turns the JSON into a
     * MainManifest.
     */
    fun readManifest(manifestFile: File): MainManifest? {
        val json = readText(manifestFile)
        return if (json != null) JsonFacade.fromJson(json, MainManifest::class.java) else null
    }

    /**
     * Recomputed from the current filesystem stats on every access.
     */
    val externalTotalSize: Long
        get() = getTotalBytes(Environment.getExternalStorageDirectory())

    val externalAvailableSize: Long
        get() = getAvailableBytes(Environment.getExternalStorageDirectory())

    fun getDirectorySize(f: File): Long {
        var foldersize = 0L
        // listFiles returns null for a non-directory or unreadable path, which counts as 0;
        // subfolders are summed recursively.
        f.listFiles()?.forEach {
            if (it.isDirectory) {
                foldersize += getDirectorySize(it)
            } else {
                foldersize += getFileSize(it)
            }
        }

        return foldersize
    }

    /**
     * Gives the file's length only when it exists and can be opened for reading; otherwise 0.
     */
    private fun getFileSize(file: File): Long {
        if (!file.exists()) return 0

        var fis: FileInputStream? = null

        try {
            fis = FileInputStream(file)
            return file.length()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return 0
    }

    private fun getTotalBytes(file: File): Long {
        val stat = StatFs(file.path)
        // API 18 and above offer 64-bit getters. Below that, the int block size is widened first,
        // because e.g. 4096 × 1,000,000 blocks exceeds the Int range.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.blockSizeLong * stat.blockCountLong
        } else {
            stat.blockSize.toLong() * stat.blockCount
        }
    }

    /**
     * Counts only the blocks available to apps, not every free block.
     */
    private fun getAvailableBytes(file: File): Long {
        val stat = StatFs(file.path)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.blockSizeLong * stat.availableBlocksLong
        } else {
            stat.blockSize.toLong() * stat.availableBlocks
        }
    }
}
