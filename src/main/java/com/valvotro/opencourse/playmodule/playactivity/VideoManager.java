/*
 * Fetches a student's homework lesson list through the BaseTask request machinery.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.HomeworkVideoListData;

import java.util.HashMap;

import javax.inject.Inject;

public class VideoManager extends BaseTask {


    /**
     * Endpoint shared by all instances, pairing the remote method name with HomeworkVideoListData
     * as the result type.
     */
    final private static ApiEndpoint getHomeworkVideoList = ApiRequest.NG("tai.HomeworkStudentFacade.getStudentHomeworkLessons", HomeworkVideoListData.class);

    @Inject
    public VideoManager() {

    }

    public HttpResponse3 getHomeworkVideoList(String memberId, String homeworkId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("homeworkId", homeworkId);
        params.put("memberId", memberId);
        // Both ids are sent as string parameters; execute returns the HttpResponse3 result.
        return super.execute(getHomeworkVideoList, params);
    }



}
