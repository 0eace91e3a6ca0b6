/*
 * Init step that starts Umeng analytics with the UMENG_APPKEY meta-data, the app channel and the
 * normal scenario type. It then ties Umeng's debug mode to the build's debuggable flag and turns
 * off automatic activity duration tracking.
 */
package com.syverex.la.framework.init;

import android.content.Context;
import android.content.pm.PackageManager;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.module.base.ModuleResources;
import com.umeng.analytics.MobclickAgent;

public class UmengInitializer extends InitTask {
    public UmengInitializer() {
        super("umeng");
    }

    @Override
    protected boolean init2(Context context) {
        String appkey;
        try {
            appkey = AppInfo.getMetaData("UMENG_APPKEY");
            LogConstants.logger.verbose("UMENG_APPKEY: " + appkey);
        } catch (PackageManager.NameNotFoundException e) {
            appkey = AppContext.getString(ModuleResources.string.release_umeng_key);
            e.printStackTrace();
        }

        boolean debug = AppDebugHelper.isDebuggable();
        String channel = AppInfo.getChannel();
        LogConstants.logger.info("now umeng is %s debug mode, chennel is %s", debug ? "in" : "not in", channel);
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(context, appkey, channel, MobclickAgent.EScenarioType.E_UM_NORMAL));
        MobclickAgent.setDebugMode(AppDebugHelper.isDebuggable());
        MobclickAgent.openActivityDurationTrack(false);

        return true;
    }
}
