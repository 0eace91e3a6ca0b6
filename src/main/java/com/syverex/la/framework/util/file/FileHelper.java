package com.syverex.la.framework.util.file;

import com.syverex.la.framework.utils.file.FileUtils;
import com.syverex.la.kernal.storage.StorageUtils;

import java.io.File;

/** File steps of the older FM page: remove, move into a folder under a name, check. */
public class FileHelper {

    public static void deleteFileOrFolder(String path) {
        StorageUtils.deletePath(path);
    }

    /** Moves source into folder as name, replacing a file there; copies and deletes when a rename can't. */
    public static void moveFile(File source, File folder, String name) {
        folder.mkdirs();
        File target = new File(folder, name);
        target.delete();
        if (!source.renameTo(target) && FileUtils.copyFile(source, folder, name)) {
            source.delete();
        }
    }

    /** Whether a file is at path and holds data (an empty file counts as damaged). */
    public static boolean isFileAvailable(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
