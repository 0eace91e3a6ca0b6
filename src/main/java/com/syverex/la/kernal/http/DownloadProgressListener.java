package com.syverex.la.kernal.http;

/**
 * 下载进度
 */
public interface DownloadProgressListener {

    /**
     * totalSize is negative when the server gives no length.
     */
    void onProgress(long bytesWriten, long totalSize);
}
