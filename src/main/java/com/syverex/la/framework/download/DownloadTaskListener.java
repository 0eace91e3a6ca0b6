/*
 * Declares the callbacks a download component raises for MstCacheInfo records: task start success
 * and error, information, download error, completion and deletion. The nested adapter gives every
 * callback an empty body, so a listener can extend it and override only the events it needs.
 */
package com.syverex.la.framework.download;

import com.syverex.la.framework.database.tabel.MstCacheInfo;

import java.util.ArrayList;

public interface DownloadTaskListener {

    void onDownloadInfo(MstCacheInfo cacheInfo);
    void startTaskSuccess(MstCacheInfo cacheInfo);
    void startTaskError(MstCacheInfo cacheInfo);
    /**
     * Unlike the other callbacks, deletion receives a list of records.
     */
    void deleteTask(ArrayList<MstCacheInfo> cacheInfo);
    void onDownloadError(MstCacheInfo cacheInfo);
    void onDownloadCompleted(MstCacheInfo cacheInfo);

    public static class DownloadTaskListenerAdapter implements DownloadTaskListener
    {

        @Override
        public void onDownloadInfo(MstCacheInfo cacheInfo) {

        }

        @Override
        public void startTaskSuccess(MstCacheInfo cacheInfo) {

        }

        @Override
        public void startTaskError(MstCacheInfo cacheInfo) {

        }

        @Override
        public void deleteTask(ArrayList<MstCacheInfo> cacheInfo) {

        }

        @Override
        public void onDownloadError(MstCacheInfo cacheInfo) {

        }

        @Override
        public void onDownloadCompleted(MstCacheInfo cacheInfo) {

        }
    }
}
