/*
 * Startup task that makes sure the external cache directory exists. When the platform reports no
 * external cache directory, it does nothing and still returns true.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.kernal.lf.e.InitTask;

import java.io.File;

/**
 * 缓存目录初始化
 */
public class CacheDirInitializer extends InitTask {

    public CacheDirInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        if (context.getExternalCacheDir() != null) {
            String cachePath = context.getExternalCacheDir().getAbsolutePath();
            File f = new File(cachePath);
            f.mkdir();
        }
        return true;
    }
}
