/*
 * Callbacks a download reports to, each carrying the cache record; onError also passes a numeric
 * error code.
 */
package com.syverex.la.modules.downloadremark.download2;

import com.syverex.la.framework.database.tabel.MstCacheInfo;

public interface DownloadListener {

    void onStart(MstCacheInfo cacheInfo);

    void onProgress(MstCacheInfo cacheInfo);

    void onComplete(MstCacheInfo cacheInfo);

    void onCancel(MstCacheInfo cacheInfo);

    void onError(MstCacheInfo cacheInfo, int errorCode);
}
