/*
 * Supplies a limit on download count and reads up to that many cache rows.
 */
package com.syverex.la.modules.downloadremark.datasource;

import com.syverex.la.framework.database.tabel.MstCacheInfo;

import java.util.List;

public interface DownloadDataSource {

    int getMaxCount();

    List<MstCacheInfo> queryTableData(int maxCount);
}
