/*
 * Framework start-up hooks: initializeWith opens the login screen, and initialize re-enables
 * downloading when the download service runs, stops the FM player, resets push and clears cached
 * web URLs. The web URL manager is set after construction by AppNavigatorMembersInjector.
 */
package com.syverex.la;

import android.content.Context;
import android.content.Intent;

import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.FrameworkInitializer;
import com.syverex.la.h5.WebUrlGetterManager;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.push.business.manager.PushManager;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppNavigator implements FrameworkInitializer {

    @Inject
    WebUrlGetterManager webUrlGetterManager;

    @Inject
    public AppNavigator() {
    }

    @Override
    public void initializeWith(Context context) {
        // A null context falls back to the application-wide context.
        if (context == null) {
            context = AppContext.getContext();
        }

        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because the context may be a non-Activity context, which cannot start an activity
        // without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        Context context = AppContext.getContext();
        if (DownloadUtils.isServiceRunning(context)) {
            DownloadUtils.setDownloadingEnabled(true);
        }
        FMPlayerService.requestStop(context);
        PushManager.INSTANCE.reset();

        webUrlGetterManager.clearCache();
    }
}
