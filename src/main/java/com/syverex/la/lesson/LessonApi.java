/*
 * Declares the request descriptors for lesson data as interface constants. Some are built with
 * ApiRequest.POST from a numeric code, others with ApiRequest.NG from a facade method name, and
 * each one carries the type its response is parsed into.
 */
package com.syverex.la.lesson;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.lesson.entity.GradeSubjectsData;
import com.syverex.la.lesson.entity.MyCourseDatas;
import com.syverex.la.lesson.entity.MyLiveEntity;
import com.syverex.la.lesson.entity.MyLiveListData;
import com.valvotro.opencourse.entity.LiveInfoData;

import java.util.List;

public interface LessonApi {

    ApiEndpoint myCoursesApi = ApiRequest.POST("05018", MyCourseDatas.class);

    ApiEndpoint gradeSubjectsApi = ApiRequest.POST("03004", GradeSubjectsData.class);

    @Deprecated
    ApiEndpoint boughtLiveCoursesApi = ApiRequest.NG("course.LiveCourseFacade.getBoughtLiveCourse", MyLiveListData.class);

    /**
     * A TypeToken supplies the generic List<MyLiveEntity> type, which cannot be written as a class
     * literal.
     */
    ApiEndpoint boughtLiveCoursesListApi = ApiRequest.NG("course.LiveCourseFacade.getBoughtLiveCourse", new TypeToken<List<MyLiveEntity>>() {}.getType());

    /**
     * 获取直播间信息
     */
    ApiEndpoint liveInfoApi = ApiRequest.POST("03010", LiveInfoData.class);
}
