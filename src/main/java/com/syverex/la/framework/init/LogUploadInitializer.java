/*
 * Init step that starts the crash upload handler, then registers two log locations with the upload
 * controller and starts it.
 */
package com.syverex.la.framework.init;

import android.content.Context;

import com.syverex.la.framework.log.LogUploadManager;
import com.syverex.la.framework.log.UploadController;
import com.syverex.la.kernal.apm.block.BlockContext;
import com.syverex.la.kernal.apm.block.BlockMonitor;
import com.syverex.la.kernal.apm.block.UploadCrashHandler;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.log.file.LogFileManager;

import javax.inject.Singleton;

@Singleton
public class LogUploadInitializer extends InitTask{
    public LogUploadInitializer() {
        super("日志上传");
    }

    @Override
    protected boolean init2(Context context) {
        // The crash handler is started before the upload controller is fetched and configured.
        UploadCrashHandler.create(new BlockContext(context))
                .start();

        UploadController uploadController = LogUploadManager.getInstance(context);
        final String logFilePath = LogFileManager.getInstance(context)
                .getLogDir()
                .getAbsolutePath();
        // Both paths are added before start() below. They are the log-file directory, given as an
        // absolute path string, and the block monitor's log path.
        uploadController.getConfig()
                .addHttpPath(logFilePath)
                .addHttpPath(BlockMonitor.getInstance().getLogPath());
        uploadController.start();
        return true;
    }
}
