package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.util.system.CallHelper;
import com.syverex.la.framework.view.tint.TintManager;
import com.valvotro.opencourse.utils.AppUpdate;

import java.io.File;

/**
 * Base of the older screens that set their layout before calling super.onCreate: it binds their
 * xUtils views and then runs initVariables, initViews and loadData, in that order.
 */
public abstract class TwiceBaseActivity extends BaseActivity {

    protected TintManager mTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTintManager = getTintManager();
        ViewUtils.inject(this);
        initVariables();
        initViews(savedInstanceState);
        loadData();
    }

    protected abstract void initVariables();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();

    /**
     * Downloads the new version's package with a progress dialog, then opens the installer on it.
     */
    protected void downloadAPK(String url) {
        AppUpdate.downAppFile(new Runnable() {
            @Override
            public void run() {
                CallHelper.installApk(TwiceBaseActivity.this,
                        new File(FileStorage.getDownloadDir(), AppUpdate.DOWNLOAD_APKNAME), 0);
            }
        }, this, url);
    }
}
