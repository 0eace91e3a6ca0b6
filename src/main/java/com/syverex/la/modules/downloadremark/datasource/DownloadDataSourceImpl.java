/*
 * Fixes the count limit at 3 and reads up to the requested number of cache rows through
 * CacheHelper. The read holds the CacheHelper class lock, so it runs one at a time with other code
 * locking that class.
 */
package com.syverex.la.modules.downloadremark.datasource;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;

import java.util.List;

public class DownloadDataSourceImpl implements DownloadDataSource {
    private int maxCount = 3;
    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public List<MstCacheInfo> queryTableData(int maxCount) {
        synchronized (CacheHelper.class) {
            return CacheHelper.getCachesByLimit(maxCount);
        }
    }
}
