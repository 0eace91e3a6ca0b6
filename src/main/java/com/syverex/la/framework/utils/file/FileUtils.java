package com.syverex.la.framework.utils.file;

import com.syverex.la.framework.util.storage.FileStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the older download and FM pages: the root they save under is the download folder of
 * the chosen storage (ends with "/").
 */
public class FileUtils {

    public static String getRootPath() {
        return FileStorage.getDownloadDir();
    }

    /** The file at path, created empty with its parent folders when it is missing. */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean exists(String path) {
        return FileStorage.isFileExists(path);
    }

    public static void deleteFile(String path) {
        FileStorage.deleteFile(path);
    }

    /** Copies source into folder as name, replacing a file there; false when the copy failed. */
    public static boolean copyFile(File source, File folder, String name) {
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
