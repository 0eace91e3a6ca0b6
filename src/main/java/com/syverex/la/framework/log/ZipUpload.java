/*
 * Compresses and uploads files on the Looper given to the constructor. doUpload first zips each
 * non-zip entry of the directory into a sibling with a .zip suffix and deletes the source when
 * zipping succeeds. It then sends every entry to OSS under appId monitor and label oom, deleting
 * each one that succeeds.
 */
package com.syverex.la.framework.log;

import android.os.Looper;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.framework.log.oss.OssUploader;
import com.syverex.la.kernal.apm.oom.ZipUtils;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Logger;

import java.io.File;

public class ZipUpload extends HttpUpload {

    private static final Logger logger = FrameworkLog.logger;

    public ZipUpload() {
        super();
    }

    public ZipUpload(Looper looper) {
        super(looper);
    }

    @Override
    protected void doUpload(File path, long batchSize) {
        uploadFile(path);
        OssUploader uploader = new OssUploader();
        for (File file : path.listFiles()) {
            HttpResponse3 response3 = uploader.uploadFile(file, "monitor", "oom");
            // The OSS uploader returns null for a missing file, hence the null check; failed
            // entries stay for the next round.
            if (response3 != null && response3.success()) {
                logger.info("upload zip success" );
                file.delete();
            } else {
                logger.info("upload zip error");
            }
        }
    }

    private void uploadFile(File path) {
        logger.info("do zip");
        if (path.isDirectory()) {
            for (File file : path.listFiles()) {
                // Skips archives from earlier rounds so they are not zipped again: crash.hprof
                // becomes crash.hprof.zip only once.
                if (file.getAbsolutePath().endsWith(".zip")) {
                    continue;
                }
                if (ZipUtils.zip(new File[]{file}, file.getAbsolutePath() + ".zip")) {
                    logger.info("zip %s success, delete", file.getAbsolutePath());
                    file.delete();
                }
            }
        }
    }
}
