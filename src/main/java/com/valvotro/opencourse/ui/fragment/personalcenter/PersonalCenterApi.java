package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.valvotro.opencourse.entity.OrderListEntity;

/**
 * NG endpoints are named by service method and POST endpoints by code. The class argument is the
 * type the response data is parsed into.
 */
public interface PersonalCenterApi {

    /**
     * The count is parsed as a String, which matches refreshViewForSchoolWork(String).
     */
    ApiEndpoint SCHOOL_WORK_NUM = ApiRequest.NG("tai.HomeworkStudentFacade.getStudentUnfinishedHomeworkCount", String.class);

    ApiEndpoint MSG_NUM = ApiRequest.NG("message.MessageServiceFacade.queryMessagesCount", MsgNumEntity.class);

    ApiEndpoint ORDER_LIST = ApiRequest.POST("11002", OrderListEntity.class);

    ApiEndpoint PERSONAL_INFO = ApiRequest.POST("05001", UserDetailInfoEntity.class);
}
