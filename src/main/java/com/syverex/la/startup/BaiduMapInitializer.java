/*
 * Startup task that initializes the Baidu Map SDK with the context it is given.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.syverex.la.kernal.lf.e.InitTask;

/**
 * 百度地图初始化
 */
public class BaiduMapInitializer extends InitTask {

    public BaiduMapInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        SDKInitializer.initialize(context);
        return true;
    }
}
