/*
 * Fetches the signed-in member's personal details. handleReqForOrderList reads the user id from
 * AccountManager and sends it as the only "memberId" parameter to the PERSONAL_INFO endpoint
 * through a new ReqPersonalInfo. The HttpResponse3 that BaseTask.execute returns is handed back
 * unchanged.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoModel implements IPersonalCenterContract.IPersonalInfoContract.IModel {
    @Override
    public HttpResponse3 handleReqForOrderList() {
        // A fresh task per call, so no request state carries over from one call to the next.
        ReqPersonalInfo personalInfo=new ReqPersonalInfo();
        return personalInfo.doReq(AccountManager.getUserId(MstApplication.getInstance()));
    }

    public static class ReqPersonalInfo extends BaseTask {
        public HttpResponse3 doReq(String memberId) {
            Map<String, String> params = new HashMap<>();
            params.put("memberId", memberId);
            return super.execute(PersonalCenterApi.PERSONAL_INFO, params);
        }
    }
}
