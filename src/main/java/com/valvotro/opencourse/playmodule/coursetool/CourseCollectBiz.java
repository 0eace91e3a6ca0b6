/*
 * Adds or removes a course from the member's favorites and reports success with a toast and an
 * EventBus tag. Adding goes through AccountHttp with a callback that checks the response with
 * ResultVerify. Removing builds a gateway request that names a remote service and carries memberId
 * and courseId as query values, and it reports back through an HttpRequestListener. Neither path
 * posts an event on failure.
 */
package com.valvotro.opencourse.playmodule.coursetool;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.MstApplication;

import org.simple.eventbus.EventBus;

public class CourseCollectBiz {

    public static void courseCollect(String memberId, String courseId) {
        AccountHttp.courseCollect(memberId, courseId, new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                // A non-null entry counts as success; when it is null this method shows no toast
                // and posts no event.
                SimpleMapper entry = ResultVerify.jsonVerifyNoData(MstApplication.getInstance(), isSuccess, statusCode, result, SimpleMapper.class, R.string.set_course_collect);
                if (entry != null) {
                    ToastUtil.show(MstApplication.getInstance(), MstApplication.getInstance().getString(R.string.course_collect_success));
                    AnalyticsEvents.trackCourseCollectSuccess(MstApplication.getInstance());
                    // As elsewhere in this package, the payload is 0 and only the tag carries
                    // meaning.
                    EventBus.getDefault().post(0, "KEY_COURSE_COLLECT_SUCCESS");
                }
            }
        });
    }

    public static void courseCollectCancel(String memberId, String courseId) {
        reqCourseCollectCancel(memberId, courseId, new HttpRequestListener() {

            @Override
            public void onHttpSuccessResponse(String key, Object obj) {
                ToastUtil.show(MstApplication.getInstance(), MstApplication.getInstance().getString(R.string.course_collect_cancel_success));
                EventBus.getDefault().post(0, "KEY_COURSE_COLLECT_CANCEL_SUCCESS");
            }

            @Override
            public void onHttpErrorResponse(String key, String reCode) {
            }
        });
    }

    public static void reqCourseCollectCancel(String memberId, String courseId, HttpRequestListener httpRequestListener) {
        ReqCourseCollectCancel<SchoolWorkDetail> request = new ReqCourseCollectCancel<SchoolWorkDetail>(memberId, courseId);
        // Response bodies are mapped to SchoolWorkDetail; the success listener above ignores the
        // parsed object.
        request.buildGateway(false).requestGateway(httpRequestListener, SchoolWorkDetail.class);
    }


    private static class ReqCourseCollectCancel<BaseNetWorkMapper> extends BaseGatewayRequest {
        /**
         * The remote service method this gateway request calls.
         */
        public static final String serviceName = "member.MemberInfoFacade.removeFavorite";

        public ReqCourseCollectCancel(String memberId, String courseId) {
            super(serviceName);
            // Both ids go into the inherited query map, which the base request sends when
            // requestGateway runs.
            queryMap.put("memberId", memberId);
            queryMap.put("courseId", courseId);
        }
    }
}
