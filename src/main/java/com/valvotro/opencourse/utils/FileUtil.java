package com.valvotro.opencourse.utils;

import com.syverex.la.framework.util.storage.FileStorage;

/** Files of the older download engine: cached videos go in the download folder, logs in the log folder. */
public class FileUtil {

    /** The folder cached videos are saved in, ending with "/". */
    public static String getCacheVideoUrl() {
        return FileStorage.getDownloadDir();
    }

    /** The folder failed-download logs are written to, ending with "/". */
    public static String getCacheUrl() {
        return FileStorage.getLogDir();
    }

    public static void write(String path, String text) {
        FileStorage.writeTextFile(path, text);
    }

    public static boolean isFileExist(String path) {
        return FileStorage.isFileExists(path);
    }

    public static void deleteFile(String path) {
        FileStorage.deleteFile(path);
    }
}
