/*
 * Builds the account lookup request: the four inputs go into a parameter map under the server's
 * key names and are sent with the login-name request through BaseTask.execute. The resulting
 * HttpResponse3 is returned as is.
 */
package com.syverex.la.center.modules.account.findAccount.condition;

import com.syverex.la.center.CenterApi;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FindAccountConditionModel extends BaseTask {

    @Inject
    public FindAccountConditionModel() {
    }

    public HttpResponse3 searchAccounts(String schoolId, String courseYear, String gradeName, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("grade", courseYear);
        params.put("classInfo", gradeName);
        params.put("name", name);

        return super.execute(CenterApi.registerLoginNameApi,params);
    }
}
