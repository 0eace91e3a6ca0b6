package com.syverex.la.kernal.apm.block;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the stack of an uncaught exception into the block monitor's log folder, where the log
 * upload picks it up, then hands the exception on to the handler installed before.
 */
public class UploadCrashHandler implements Thread.UncaughtExceptionHandler {

    private final BlockContext context;

    private Thread.UncaughtExceptionHandler previous;

    private UploadCrashHandler(BlockContext context) {
        this.context = context;
    }

    public static UploadCrashHandler create(BlockContext context) {
        return new UploadCrashHandler(context);
    }

    public void start() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            // An earlier Application's handler is replaced, not wrapped.
            previous = current instanceof UploadCrashHandler ? ((UploadCrashHandler) current).previous : current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File file = new File(BlockMonitor.getInstance().getLogPath(),
                "crash_" + System.currentTimeMillis() + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println(context.getContext().getPackageName() + " thread " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException ignored) {
            // nothing is written; the exception still goes on below
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
