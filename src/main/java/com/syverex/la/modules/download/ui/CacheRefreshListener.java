/*
 * Callback interface whose single no-argument onRefresh method requests a refresh.
 */
package com.syverex.la.modules.download.ui;

public interface CacheRefreshListener {

    void onRefresh();
}
