/*
 * Startup task that installs the app's own CrashHandler and then starts Bugly crash reporting. The
 * strategy enables log upload and sets the channel, app version and package name. Its callback
 * attaches the signed-in user to each crash report.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.lf.e.InitTask;
import com.valvotro.opencourse.ui.CrashHandler;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 崩溃上报初始化
 */
public class CrashReportInitializer extends InitTask {

    public CrashReportInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        CrashHandler.getInstance().init(context);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 注册一个onCrashHandleStart的回调,当bugly捕获并准备处理上报的时候会回调进这个方法.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStackTrace) {
                // The map stays empty when nobody is signed in; otherwise the user's toString is
                // stored under the key "user".
                Map<String, String> result = new HashMap<>();
                if (UserSession.getInstance().getUser() != null) {
                    result.put("user", UserSession.getInstance().getUser().toString());
                }
                return result;
            }
        });
        strategy.setBuglyLogUpload(true);
        strategy.setAppChannel(AppInfo.getChannel());
        strategy.setAppVersion("3.8.5");
        strategy.setAppPackageName("com.valvotro.opencourse");
        CrashReport.initCrashReport(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        return true;
    }
}
