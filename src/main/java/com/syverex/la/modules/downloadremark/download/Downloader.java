/*
 * Contract for downloading a URL to a file path, reporting progress, completion, or an integer
 * error code.
 */
package com.syverex.la.modules.downloadremark.download;

/**
 * 普通文件下载
 */
public interface Downloader {
    void download(String url, String filePath, ProgressListener listener);

    public interface ProgressListener {
        void onProgress(long currentLength, long totalLength);

        void onComplete(long totalLength);

        void onError(int error);
    }
}
