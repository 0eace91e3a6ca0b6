package com.valvotro.opencourse.mostcampus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the post editors.
 */
public class FileKit {

    private FileKit() {
    }

    /**
     * Writes the bytes to dir/fileName (the folder is made when missing) and returns that file,
     * or null when writing fails.
     */
    public static File byte2File(byte[] bytes, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
