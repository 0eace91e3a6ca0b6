/*
 * An init task that starts the Tencent X5 web kernel through QbSdk and logs when its view and core
 * setup finish.
 */
package com.syverex.la.h5.init;

import android.content.Context;

import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.kernal.lf.e.InitTask;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 初始化x5内核
 */
public class X5WebInitializer extends InitTask {

    public X5WebInitializer() {
        super("腾讯x5");
    }

    @Override
    protected boolean init2(Context context) {
        // Returns true as soon as the SDK call returns, so success here only means setup was
        // started; completion shows up only in the callback's log lines.
        QbSdk.initX5Environment(context, new X5InitCallback());
        return true;
    }

    private static class X5InitCallback implements QbSdk.PreInitCallback {

        @Override
        public void onViewInitFinished(boolean b) {
            LogConstants.logger.warn("x5 ViewInitFinished");
        }

        @Override
        public void onCoreInitFinished() {
            LogConstants.logger.warn("x5 CoreInitFinished");
        }
    }
}
