/*
 * Sends device and session details to the gather-data endpoint through BaseTask.execute.
 * postGatherData builds the request parameters from the device, the current session and its
 * arguments. loadBasicDataId calls it with empty arguments and, on a successful response that
 * carries data, stores the returned basicDataId in UserState.userToken.
 */
package com.syverex.la.framework.model.manager;

import android.content.Context;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.constants.ApiEndpoints;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.model.bean.BaseGatherData;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.kernal.util.device.DisplayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 收集数据 Manager
 */
public class GatherDataManager extends BaseTask {

    public GatherDataManager() {
    }

    /**
     * 加载basicDataId
     */
    public void loadBasicDataId() {
        // All three arguments are empty here. A failed response, or a success with null data,
        // leaves UserState.userToken unchanged.
        HttpResponse3<BaseGatherData> response = postGatherData("", "", "");
        if (response.success()) {
            BaseGatherData gatherData = response.data();
            if (gatherData != null) {
                UserState.userToken = gatherData.basicDataId;
            }
        }
    }

    /**
     * 收集数据请求
     */
    public HttpResponse3<BaseGatherData> postGatherData(String basicDataId, String type, String breakType) {
        Context context = AppContext.getContext();
        Map<String, Object> paramas = new HashMap<>();
        paramas.put("basicDataId", basicDataId);
        paramas.put("deviceID", DeviceId.getDeviceId(context));
        paramas.put("type", type);
        // memberId comes from UserSession at call time and is not a parameter, so it reflects
        // whichever user the session holds then.
        paramas.put("memberId", UserSession.getInstance().getUserId());
        paramas.put("channelName", AppInfo.getChannel());
        paramas.put("osType", "2");
        paramas.put("osVersion", BundleUtil.getOsVersion());
        paramas.put("breakType", breakType);
        paramas.put("resolution", DisplayUtils.getScreenSize(context, "*"));
        paramas.put("position", "");
        // The map goes to BaseTask.execute, and its response is handed back unchanged for the
        // caller to check with success().
        return super.execute(ApiEndpoints.gatherDataRequest, paramas);
    }
}
