package com.syverex.la.kernal.apm.oom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip archive, each under its own name.
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /** True when every file was written into the archive at zipPath. */
    public static boolean zip(File[] files, String zipPath) {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipPath));
            byte[] buffer = new byte[8192];
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            out.close();
            return true;
        } catch (IOException e) {
            new File(zipPath).delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the archive is complete or already removed
                }
            }
        }
    }
}
