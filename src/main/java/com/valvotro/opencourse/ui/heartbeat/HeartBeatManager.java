/*
 * Builds the two learning-time heartbeat gateway calls and runs them through BaseTask.execute,
 * returning the raw HttpResponse3. doInsertReq sends a plain heartbeat with no parameters.
 * doInsertOffLineReq sends stored offline timestamps as a list under reqDTO.offlineTimes.
 */
package com.valvotro.opencourse.ui.heartbeat;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.log.Log2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 心跳Http任务相关类
 */
public class HeartBeatManager extends BaseTask {

    public HttpResponse3 doInsertOffLineReq(String times) {
        Map<String, Object> requestParam = new HashMap<>();
        // If parsing fails, the exception is only logged and the request still goes out with an
        // empty parameter map.
        try {
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("offlineTimes", parseTimes(times));
            requestParam.put("reqDTO", objectMap);
        } catch (Exception e) {
            Log2.logThrowable(e);
        }
        return super.execute(ApiRequest.NG("statistics.LearnTimeHeartbeatLogFacade.insertOffLine", Object.class), requestParam);
    }

    private List<Long> parseTimes(String times) {
        List<Long> result = new ArrayList<>();
        // Example: "1000,2000" gives [1000, 2000]. An empty segment, such as one from a leading
        // comma, makes Long.parseLong throw, and getLocalTimes strips the stored leading comma
        // first.
        String[] array = times.split(",");
        for (String i : array) {
            result.add(Long.parseLong(i));
        }
        return result;
    }

    public HttpResponse3 doInsertReq() {
        return super.execute(ApiRequest.NG("statistics.LearnTimeHeartbeatLogFacade.insert", Object.class));
    }
}
