/*
 * Uploads log files over HTTP on the upload Looper's thread. doUpload walks the given path
 * depth-first. A regular file goes up whole, or, when it is longer than the batch size, it is cut
 * into slice files that are uploaded one by one. An uploaded file is deleted only when the parsed
 * LogBean reports a true status, so failed files stay on disk for the next round.
 */
package com.syverex.la.framework.log;

import android.os.Looper;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class HttpUpload extends AbsUpload {

    private static final Logger logger = FrameworkLog.logger;

    private LogUploadRequest uploader = new LogUploadRequest();

    public HttpUpload() {
        super();
    }

    public HttpUpload(Looper looper) {
        super(looper);
    }

    @Override
    protected void doUpload(File path, long batchSize) {
        // A fresh config is read here only for the log line; the batch size actually used comes
        // from the caller.
        UploadConfig config = new UploadConfig();
        logger.info("HttpUpload doPost period " + config.getUploadPeriod());

        uploadPath(path, batchSize);
    }

    private void uploadPath(File path, long batchSize) {
        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null) {
                for (File file : files) {
                    uploadPath(file, batchSize);
                }
            }
        } else {
            uploadOrSplit(path, batchSize);
        }
    }

    private void uploadOrSplit(File file, long batchSize) {
        // With the default batch size of Long.MAX_VALUE this is never true, so files are sent
        // whole.
        if (file.length() > batchSize) {
            logger.info("check file size, file length > batch size");
            try {
                splitFile(file, batchSize);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The original is removed even if some slices failed to upload; those slices stay
            // beside it and are picked up as ordinary files when their directory is walked again.
            if (file.delete()) {
                logger.info("check file size, delete big file %s", file.getName());
            }
        } else {
            logger.info("check file size, file length < batch size");
            uploadFile(file);
        }
    }

    private void splitFile(File file, long batchSize) throws IOException {
        logger.info("spite file %s, batch size is %d", file.getName(), batchSize);

        long fileLength = file.length();
        // Ceiling division: 2500 bytes with a batch size of 1000 gives 2, and 2*1000 < 2500 bumps
        // it to 3 slices of 1000, 1000 and 500 bytes.
        long sliceNumbers = fileLength / batchSize;
        if (sliceNumbers * batchSize < fileLength) {
            sliceNumbers++;
        }

        long start = 0;

        RandomAccessFile source = new RandomAccessFile(file, "r");

        try {
            for (int i = 0; i < sliceNumbers; i++) {
                // 选取一个尚不存在的分片文件名
                File temp = new File(file.getAbsolutePath() + i);
                // For /logs/a.log and i = 1 the first try is /logs/a.log1; if that is taken,
                // /logs/a.log11, and so on.
                while (temp.exists()) {
                    temp = new File(temp.getAbsolutePath() + i);
                }
                RandomAccessFile targetFile = new RandomAccessFile(temp, "rw");
                int writeSize = 0;

                try {
                    source.seek(start);

                    byte[] buffer = new byte[1024];

                    int read;
                    // Each read takes at most what is left of batchSize, so a slice fills up to
                    // batchSize and never grows past it.
                    while (writeSize < batchSize && (read = source.read(buffer, 0,
                            (int) Math.min(buffer.length, batchSize - writeSize))) > 0) {
                        writeSize += read;
                        targetFile.write(buffer, 0, read);
                    }
                } finally {
                    targetFile.close();
                }

                start += writeSize;

                // Each slice is uploaded as soon as it is written, before the next one is cut.
                uploadFile(temp);
            }
        } finally {
            source.close();
        }
    }

    private void uploadFile(File temp) {
        // A file is removed only on HTTP success plus a true status in the LogBean; every other
        // outcome just logs and leaves the file. The catch keeps one failing file from stopping
        // the rest of the walk.
        try {
            HttpResponse3 response3 = uploader.upload(temp);
            if (response3.success()) {
                LogBean logBean = (LogBean) response3.data();
                if (logBean != null && logBean.status) {
                    logger.info("upload file %s success", temp.getName());
                    if (temp.delete()) {
                        logger.info("delete file %s success", temp.getName());
                    } else {
                        logger.info("delete file %s failed", temp.getName());
                    }
                } else if (logBean == null) {
                    logger.info("upload file failed, bean is null");
                } else {
                    logger.info("upload file failed : %s", logBean.msg);
                }
            } else {
                logger.info("upload file failed, net is error");
            }
        } catch (Exception e) {
            logger.errorWithCause(e, "upload file failed %s", temp.getName());
        }
    }

}
