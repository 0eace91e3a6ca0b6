/*
 * Writes each log line to a file. log() stamps the time on the calling thread and posts the work
 * to one handler on the log thread's looper, so callers do not wait for disk and lines are written
 * one after another in posting order. write() appends the formatted line to the file
 * LogFileManager names for the current day, then trims the folder to the size in LogManager's
 * settings.
 */
package com.syverex.la.kernal.log.disk;

import android.content.Context;
import android.os.Handler;

import com.syverex.la.kernal.log.LogThread;
import com.syverex.la.kernal.log.file.LogFileManager;
import com.syverex.la.kernal.log.listener.LogListener;
import com.syverex.la.kernal.log.manager.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log output that appends each line to today's file in the log folder (on the log thread),
 * keeping the folder within the configured total size. The upload task sends these files.
 */
public class Log2DiskHelper implements LogListener {
    /**
     * Indexed by the level value: 2 gives 'V', 3 gives 'D', and so on up to 7, which gives 'A'.
     * Indexes 0 and 1 give '?'.
     */
    private static final String LEVELS = "??VDIWEA";

    private final Context context;
    private Handler handler;

    public Log2DiskHelper(Context context) {
        this.context = context;
    }

    @Override
    public void log(final int level, final String tag, final String msg) {
        // Taken before posting, so the line shows when it was logged, not when the log thread got
        // to it.
        final long time = System.currentTimeMillis();
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                write(time, level, tag, msg);
            }
        });
    }

    /**
     * Synchronized so that two threads logging at once create only one handler.
     */
    private synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(LogThread.getThread().getLooper());
        }
        return handler;
    }

    private void write(long time, int level, String tag, String msg) {
        LogFileManager files = LogFileManager.getInstance(context);
        File file = files.getCurrentFile();
        // A level outside 0..7 also prints '?' instead of throwing.
        char l = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
        // Example: level 6, tag Net and message timeout give the date and the time to the
        // millisecond, then "E/Net: timeout" and a newline.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time))
                + ' ' + l + '/' + tag + ": " + msg + '\n';
        Writer writer = null;
        try {
            // Opened in append mode with UTF-8 and closed after every line, so no stream stays
            // open between lines and a failed write drops only that line.
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(line);
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Runs after every line, including one that could not be written.
        files.trimTo(LogManager.getInstance(context).settings().getTotalLogSize());
    }
}
