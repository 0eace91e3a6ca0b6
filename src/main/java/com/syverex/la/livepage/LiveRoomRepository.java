/*
 * Wraps two token-flagged POST calls for a live room. Entering the room returns its response typed
 * as IMInit, and the status call returns an untyped body. Each method builds a fresh parameter map
 * and passes it with its endpoint to BaseTask.execute.
 */
package com.syverex.la.livepage;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

class LiveRoomRepository extends BaseTask {

    /**
     * Endpoint descriptors are static and built once, so every repository instance shares them.
     */
    private static final ApiEndpoint enterRoomRequest = ApiRequest.POST("03011", IMInit.class)
                                                     .setNeedToken(true);
    private static final ApiEndpoint roomStatusRequest = ApiRequest.POST("03020", Object.class)
                                                            .setNeedToken(true);
    @Inject
    public LiveRoomRepository() {
    }

    HttpResponse3<IMInit> enterRoom(String userId, String lessonId, String token){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("lessonId", lessonId);
        params.put("token", token);
        return super.execute(enterRoomRequest, params);
    }

    /**
     * Returns a raw HttpResponse3, so callers get an unchecked result whose body type the endpoint
     * declares as Object.
     */
    HttpResponse3 getRoomStatus(String lessonId){
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        return super.execute(roomStatusRequest, params);
    }

}
