package com.syverex.la.framework.util.file;

import com.syverex.la.kernal.storage.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        source.delete();
    }

    /** Whether a file is at path and holds data (an empty file counts as damaged). */
    public static boolean isFileAvailable(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
