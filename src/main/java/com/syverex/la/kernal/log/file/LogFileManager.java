/*
 * Keeps the log folder under the app's private files directory as a process-wide singleton. It
 * names one file per day in that folder and deletes the oldest files when the folder grows past a
 * byte limit.
 */
package com.syverex.la.kernal.log.file;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * The folder of the log files (one file a day) and its size limit.
 */
public final class LogFileManager {
    private static final String DIR_NAME = "log2";
    private static volatile LogFileManager instance;

    private final File logDir;

    private LogFileManager(Context context) {
        logDir = new File(context.getFilesDir(), DIR_NAME);
    }

    public static LogFileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogFileManager.class) {
                if (instance == null) {
                    // Only the first caller's context sets the folder; later calls return the same
                    // instance whatever context they pass.
                    instance = new LogFileManager(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public File getLogDir() {
        // Created on demand, so a folder deleted while the app runs comes back on the next call.
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return logDir;
    }

    /**
     * Today's log file.
     */
    public File getCurrentFile() {
        // The name is the current day as eight digits (year, month, day) plus ".log", so every
        // line of one day goes to one file.
        String name = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
        return new File(getLogDir(), name);
    }

    /**
     * Deletes the oldest files until all of them fit in maxBytes.
     */
    public void trimTo(long maxBytes) {
        File[] files = getLogDir().listFiles();
        // listFiles gives null when the folder cannot be listed, and nothing is deleted then.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        // Sorted oldest-modified first. The file just written is usually the newest, so it is
        // deleted last.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Example: files of 4, 5 and 3 MB from oldest to newest with a 10 MB limit give a total of
        // 12. Deleting the 4 MB file leaves 8, and the loop stops. A single file larger than the
        // limit is deleted too.
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            long size = files[i].length();
            // A file that cannot be deleted keeps its size in the total, and the loop tries the
            // next one.
            if (files[i].delete()) {
                total -= size;
            }
        }
    }
}
