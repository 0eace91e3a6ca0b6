package com.valvotro.opencourse.utils;

import java.io.File;

/**
 * Size on disk of a file, or of a folder with everything in it.
 */
public class FileSizeUtil {

    /** Size type that gives the size in bytes (the one the download records compare with their file length). */
    public static final int SIZETYPE_B = 5;

    /**
     * Size of the file or folder at filePath; 0 when nothing is there. The callers ask for
     * SIZETYPE_B, bytes, the one unit given.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        return sizeOf(new File(filePath));
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
