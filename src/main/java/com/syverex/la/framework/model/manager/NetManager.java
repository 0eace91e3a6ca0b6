/*
 * Classifies the active network for callers: 0 for none or unknown, 1 for Wi-Fi, 2 for mobile. It
 * reaches ConnectivityManager through the injected application context.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.dagger.annotation.ApplicationContext;

import javax.inject.Inject;

/**
 * 网络管理
 */
public class NetManager extends BaseTask {

    @ApplicationContext
    @Inject
    Context context;

    @Inject
    public NetManager() {
    }

    /**
     * @return 0 未知，1 WiFi，2 移动网络
     */
    @NetState
    public int getNetworkState() {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service also gives 0 instead of failing.
        if (conMan == null){
            return 0;
        }

        NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
        // A missing or unavailable active network counts as 0. Other transport types, such as
        // Ethernet, fall to the default branch and also give 0.
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {

            switch (activeNetInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    return 2;
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                default:
                    return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Marker annotation with no members and no range check; it only documents the returned int.
     */
    @interface NetState {
    }

}
