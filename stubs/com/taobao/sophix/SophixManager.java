// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix.SophixManager).
// There is no patch server here: a query finds no patch, so nothing is loaded and the app runs
// as built. The number of queries is kept.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private int queryCount;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public synchronized void queryAndLoadNewPatch() {
        queryCount++;
    }

    public synchronized int getQueryCount() {
        return queryCount;
    }
}
