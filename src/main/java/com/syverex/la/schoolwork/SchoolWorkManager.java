/*
 * Wraps the school work requests: each method builds a parameter map, runs the matching
 * SchoolWorkApi endpoint through BaseTask.execute and returns the HttpResponse3 it gives back.
 */
package com.syverex.la.schoolwork;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.schoolwork.subject.SchoolWorkEntity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SchoolWorkManager extends BaseTask {

    @Inject
    public SchoolWorkManager() {}

    public HttpResponse3<List<ServerTagEntity>> getScreenList(String schoolId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        return super.<List<ServerTagEntity>>execute(SchoolWorkApi.SCREEN_LIST_API, params);
    }

    public HttpResponse3<PageList<SchoolWorkEntity>> getHomeworkPage(
            int pageCurrent, int pageSize, int fakeClassId, int homeworkType, int deadlineStatus, String subjectId, int dayTillDeadline) {
        HashMap<String, Object> params = new HashMap<>();
        // The homework query sits one level down, under screenHomeworkReqDTO; the inner map is
        // stored before it is filled, which works because params holds the same reference.
        HashMap<String, Object> screenHomeWork = new HashMap<>();
        params.put("screenHomeworkReqDTO", screenHomeWork);
        screenHomeWork.put("pageCurrent", pageCurrent);
        screenHomeWork.put("pageSize", pageSize);
        screenHomeWork.put("fakeClassId", fakeClassId);
        screenHomeWork.put("homeworkType", homeworkType);
        screenHomeWork.put("deadlineStatus", deadlineStatus);
        // The subject code arrives as a string and is sent as a long, so "12" becomes 12L; a null
        // or non-numeric code throws NumberFormatException here, before any request is made.
        screenHomeWork.put("subjectId", Long.parseLong(subjectId));
        screenHomeWork.put("dayTillDeadline", dayTillDeadline);
        return super.execute(SchoolWorkApi.PAGE_SCREEN_HOMEWORK_LIST_API, params);
    }

    public HttpResponse3<SchoolWorkEntity> refreshHomework(long homeworkId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeworkId);
        return super.execute(SchoolWorkApi.REFRESH_SCREEN_HOMEWORK_API, params);
    }
}
