/*
 * Fetches the member's school work count. handleReqForSchoolWorkNum reads the user id through
 * MstApplication.getFMApplication() and sends it as the only "memberId" parameter to the
 * SCHOOL_WORK_NUM endpoint through a new ReqSchoolWorkNum. The HttpResponse3 that BaseTask.execute
 * returns is handed back unchanged.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.HashMap;
import java.util.Map;

public class SchoolWorkNumModel implements IPersonalCenterContract.ISchoolWorkContract.IModel {
    @Override
    public HttpResponse3 handleReqForSchoolWorkNum() {
        // A fresh task per call, so no request state is shared between calls.
        ReqSchoolWorkNum workNum = new ReqSchoolWorkNum();
        return workNum.doReq(AccountManager.getUserId(MstApplication.getFMApplication()));
    }

    public static class ReqSchoolWorkNum extends BaseTask {
        public HttpResponse3 doReq(String memberId) {
            Map<String, String> params = new HashMap<>();
            params.put("memberId", memberId);
            return super.execute(PersonalCenterApi.SCHOOL_WORK_NUM, params);
        }
    }
}
