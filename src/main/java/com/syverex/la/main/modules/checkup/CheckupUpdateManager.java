/*
 * Sends the update-check request through BaseTask.execute, with the app version, an app type of 1
 * and the signed-in user's id as parameters. The presenter reads the response's data as the update
 * entity.
 */
package com.syverex.la.main.modules.checkup;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.main.api.ApiEndpoints;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CheckupUpdateManager extends BaseTask {

    @Inject
    public CheckupUpdateManager() {
    }

    public HttpResponse3 fetchUpdateInfo() {
        Map map = new HashMap<>();
        map.put("version", BundleUtil.getAppVersion());
        map.put("appType", 1);
        map.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(ApiEndpoints.checkUpdate, map);
    }
}
