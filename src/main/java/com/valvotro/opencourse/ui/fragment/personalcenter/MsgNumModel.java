package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgNumModel implements IPersonalCenterContract.IMsgContract.IModel{

    @Override
    public HttpResponse3 handleReqForMsgNum(List<String> types) {

        // Always asks for counts with isRead false.
        return new ReqSchoolWorkNum().doReq(types,false);
    }

    public static class ReqSchoolWorkNum extends BaseTask{

        public HttpResponse3 doReq(List<String> types,boolean isRead) {
            Map<String, Object> map = new HashMap<>();
            map.put("types",types);
            map.put("isRead",isRead);

            Map<String, Object> paramMap = new HashMap<>();
            // The parameters go nested under "queryMsgsCountReqDTO" rather than flat in the
            // request map.
            paramMap.put("queryMsgsCountReqDTO",map);
            return super.execute(PersonalCenterApi.MSG_NUM,paramMap);
        }
    }
}
