package com.syverex.la.kernal.apm.block;

import com.syverex.la.kernal.lf.facade.AppContext;

import java.io.File;

/**
 * Owns the folder where block and crash stack logs are written for upload.
 */
public class BlockMonitor {

    private static final String LOG_FOLDER = "block";

    private static final BlockMonitor INSTANCE = new BlockMonitor();

    private BlockMonitor() {
    }

    public static BlockMonitor getInstance() {
        return INSTANCE;
    }

    /** The log folder under the app's files directory, created when missing. */
    public String getLogPath() {
        File dir = new File(AppContext.getContext().getFilesDir(), LOG_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
