/*
 * Holds the endpoint constants that SchoolWorkManager passes, together with a parameter map, to
 * execute, each pairing a facade method name with the Java type of its result.
 */
package com.syverex.la.schoolwork;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.schoolwork.postil.PostilViewEntity;
import com.syverex.la.schoolwork.subject.SchoolWorkEntity;

import java.util.List;

public interface SchoolWorkApi {
    /**
     * 获得学科列表
     */
    ApiEndpoint SCREEN_LIST_API = ApiRequest.<List<ServerTagEntity>>NG("tai.HomeworkStudentFacade.getScreenList", new TypeToken<List<ServerTagEntity>>() {
    }.getType());
    ApiEndpoint PAGE_SCREEN_HOMEWORK_LIST_API = ApiRequest.<PageList<SchoolWorkEntity>>NG("tai.HomeworkStudentFacade.getPageScreenHomeworkListV2", new TypeToken<PageList<SchoolWorkEntity>>() {
    }.getType());
    /**
     * A result with a single entity needs no TypeToken, so a plain class literal is enough.
     */
    ApiEndpoint REFRESH_SCREEN_HOMEWORK_API = ApiRequest.<SchoolWorkEntity>NG("tai.HomeworkStudentFacade.refreshScreenHomework", SchoolWorkEntity.class);
    ApiEndpoint LABEL_API = ApiRequest.<PostilViewEntity>NG("tai.HomeworkSubjectiveLabelFacade.getLabel", PostilViewEntity.class);

}
