/*
 * Supplies the framework's configuration: the current session user serves as the app info, and the
 * network-error resolver singleton serves as the state-view describer.
 */
package com.syverex.la;

import android.support.annotation.NonNull;

import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.AppInfo;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.view.control.impl.NetErrorResolver;
import com.syverex.la.lib.a.stateview.Describer;

public class FrameworkProvider implements AppConfigProvider {

    @Override
    @NonNull
    public AppInfo getAppInfo() {
        return UserSession.getInstance().getUser();
    }

    @Override
    @NonNull
    public Describer getConfig() {
        return NetErrorResolver.getInstance();
    }

}
