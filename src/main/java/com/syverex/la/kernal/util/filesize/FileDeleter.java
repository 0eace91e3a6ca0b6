package com.syverex.la.kernal.util.filesize;

import java.io.File;

/**
 * Deletes files and folders with their contents.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    /**
     * Deletes the file, or the folder after its contents. Returns false when something could not
     * be deleted; a missing file counts as deleted.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean deleted = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleted &= delete(child);
            }
        }
        return file.delete() && deleted;
    }
}
