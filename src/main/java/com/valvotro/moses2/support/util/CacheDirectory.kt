package com.valvotro.moses2.support.util

import com.valvotro.moses2.MosesContext
import java.io.File

/**
 * The folder under the app's cache dir where Moses keeps its cached files.
 */
class CacheDirectory private constructor() {

    /**
     * Creates the folder when missing; null when it can't be created.
     */
    fun ensureCacheDir(mosesContext: MosesContext): File? {
        val dir = File(mosesContext.context.cacheDir, "moses")
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }

    companion object {
        @JvmStatic
        val instance = CacheDirectory()
    }
}
