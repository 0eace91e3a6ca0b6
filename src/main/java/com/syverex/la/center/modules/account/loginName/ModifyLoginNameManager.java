/*
 * Builds and runs the request that sets the current user's login name. The body nests the session
 * user's id and the new name under a single key and passes it to BaseTask.execute with the
 * login-name endpoint, which returns a typed response.
 */
package com.syverex.la.center.modules.account.loginName;

import com.syverex.la.center.CenterApi;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ModifyLoginNameManager extends BaseTask {

    @Inject
    public ModifyLoginNameManager() {
    }

    public HttpResponse3<String> requestModifyLoginName(String loginName) {
        Map<String, String> member = new HashMap<String, String>();
        member.put("id", UserSession.getInstance().getUser().userId);
        member.put("loginName", loginName);
        // the member fields are sent nested under "member"
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("member", member);
        return execute(CenterApi.setLoginNameApi, params);
    }

}
