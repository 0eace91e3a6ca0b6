package com.valvotro.opencourse.utils;

import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.utils.file.FileUtils;

import java.io.File;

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

    /** Copies source into folder as name, replacing a file there; false when the copy failed. */
    public static boolean copyFile(File source, File folder, String name) {
        return FileUtils.copyFile(source, folder, name);
    }

    public static void deleteFile(java.io.File file) {
        FileStorage.deleteFile(file.getPath());
    }

    /** Bytes free on the card the cache folder is on. */
    public static long getFreeDiskSize() {
        return FileStorage.getSdcardAvailableSize();
    }

    /** The free bytes on that card as text, e.g. "2.00G". */
    public static String getFreeDiskInfo() {
        return showFileSize(getFreeDiskSize());
    }

    /** A byte count as text, e.g. "512B", "1.50M". */
    public static String showFileSize(long size) {
        return FileStorage.formatSize(size);
    }
}
