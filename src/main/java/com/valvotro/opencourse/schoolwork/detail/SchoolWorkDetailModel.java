/*
 * Issues the network requests behind the homework detail screen and hands each result to the
 * presenter. The detail request and the video-page request use the same paged gateway call and
 * differ only in which presenter callbacks get the result object. The video progress refresh runs
 * as a background task through TaskFacade, and the unanswered-question request reports the number
 * of entries returned. Each gateway request is a BaseGatewayRequest subclass that fills queryMap
 * with its parameters before buildGateway and requestGateway send it.
 */
package com.valvotro.opencourse.schoolwork.detail;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.kernal.task.pool.TaskCallback;
import com.syverex.la.kernal.task.pool.Grouped;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.PagingReqParam;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SchoolWorkReqParam;
import com.valvotro.opencourse.entity.SchoolWorkUnDoneData;
import com.valvotro.opencourse.entity.SchoolWorkVideoStatus;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.playmodule.playactivity.VideoManager;

import java.util.List;

public class SchoolWorkDetailModel implements ISchoolWorkDetailContract.IModel {
    /**
     * Receives every success and failure result; set once in the constructor.
     */
    private ISchoolWorkDetailContract.IPresenter mPresenter;
    /**
     * Created once per model and used only by the background video-progress refresh.
     */
    private VideoManager mVideoManager;

    public SchoolWorkDetailModel(ISchoolWorkDetailContract.IPresenter presenter) {
        mPresenter = presenter;
        mVideoManager=  new VideoManager();
    }

    @Override
    public void handleOnDestroy() {

    }

    @Override
    public void handleReqForSchoolworkDetail(String id, String pageIndex, String pageSize) {
        // pageIndex must parse as an int, or reqSchoolworkDetail throws NumberFormatException
        // before any request is sent.
        reqSchoolworkDetail(id, AccountManager.getUserId(null), pageIndex, pageSize, new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String flag, Object response) {
                // The cast holds because SchoolWorkDetail.class is the response type passed to
                // requestGateway; a null resultObject is passed on, and the presenter shows the
                // empty state for it.
                SchoolWorkDetail.ResultObject ro = ((SchoolWorkDetail) response).data.resultObject;

                mPresenter.handleReqSuccessForSchoolWorkDetail(ro);
            }

            @Override
            public void onHttpErrorResponse(String flag, String msg) {
                mPresenter.handleReqFailedForSchoolWorkDetail(msg);
            }
        });
    }

    @Override
    public void handleReqForVideo(String id, String pageIndex, String pageSize) {
        // Same request as the detail load, but routed to the video callbacks so the presenter can
        // treat it as a list page.
        reqSchoolworkDetail(id, AccountManager.getUserId(null), pageIndex, pageSize, new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String flag, Object response) {
                SchoolWorkDetail.ResultObject ro = ((SchoolWorkDetail) response).data.resultObject;

                mPresenter.handleReqSuccessForSchoolWorkVideo(ro);
            }

            @Override
            public void onHttpErrorResponse(String flag, String msg) {
                mPresenter.handleReqFailedForSchoolWorkVideo(msg);
            }
        });
    }

    @Override
    public void handleReqForVideoRefresh(final String studentId, final String schoolworkId) {
        // One BaseProgressCallback is both the background work and the callback, hence the two casts at
        // execute.
        BaseProgressCallback<HomeworkVideoListData> operating = new BaseProgressCallback<HomeworkVideoListData>() {
            @Override
            public HttpResponse3<HomeworkVideoListData> onBackground() {
                // Runs in the background task and takes the user id from UserSession rather than
                // from AccountManager.
                return mVideoManager.getHomeworkVideoList(UserSession.getInstance().getUserId(), schoolworkId);
            }

            @Override
            public void onFailure(HttpResponse3<HomeworkVideoListData> operation) {
                // Failures go only to the base callback and are not forwarded, so the screen keeps
                // its previous progress values.
                super.onFailure(operation);
            }

            @Override
            public void onSuccess(HttpResponse3<HomeworkVideoListData> operation) {
                super.onSuccess(operation);

                // Null data is dropped here, so the presenter is only called with a real list.
                if (operation.data() != null) {
                    mPresenter.handleRespForVideoRefresh(operation.data());
                }
            }
        };

        // Runs under the name "getHomework" in the default task group.
        TaskFacade.request("getHomework", Grouped.DEFAULT.groupName(), (BackgroundWork) operating, (TaskCallback) operating);
    }

    @Override
    public void handleReqForUpdateQuestNum(String id, String subjectId, String suggestion) {
        reqUndoneQuestNum(
                AccountManager.getUserId(null),
                id,
                subjectId,
                new HttpRequestListener() {
                    @Override
                    public void onHttpSuccessResponse(String flag, Object response) {
                        // The count is the number of returned entries: a null or empty list gives
                        // 0, and three entries give 3.
                        List<SchoolWorkUnDoneData.Data> list = ((SchoolWorkUnDoneData) response).data.resultList;
                        int num;
                        if (list == null || list.isEmpty()) {
                            num = 0;
                        } else {
                            num = list.size();
                        }

                        mPresenter.handleReqSuccessForUndoneQuestNum(num);
                    }

                    // Errors call nothing, so the displayed unanswered count stays as it was.
                    @Override
                    public void onHttpErrorResponse(String flag, String msg) {

                    }
                });
    }

    private void reqUndoneQuestNum(String userId, String id, String subjectId, HttpRequestListener listener) {
        // Homework id and subject id travel together as the homeworkQuestionDTO query value.
        SchoolWorkReqParam param = new SchoolWorkReqParam(id, subjectId);
        ReqUndoneQuestNum<SchoolWorkUnDoneData.Data> request = new ReqUndoneQuestNum<>(userId, param);

        // The response is parsed as SchoolWorkUnDoneData, which the listener above casts to.
        request.buildGateway(false)
                .requestGateway(listener, SchoolWorkUnDoneData.class);
    }

    private class ReqUndoneQuestNum<SchoolWorkUnDoneData> extends BaseGatewayRequest {

        public static final String UNDONE_QUESTION_ENDPOINT = "tai.HomeworkQuestionFacade.toAnswerQuestion";

        /**
         * Sends memberId and the question param to the to-answer endpoint.
         */
        public ReqUndoneQuestNum(String memberId, SchoolWorkReqParam param) {
            super(UNDONE_QUESTION_ENDPOINT);
            queryMap.put("memberId", memberId);
            queryMap.put("homeworkQuestionDTO", param);
        }

    }

    /**
     * Fetches the lesson schedule of one student detail entry; the listener receives a
     * SchoolWorkVideoStatus.
     */
    public void reqVideoStatus(String memberId, String studentId, String studentDetailId, final HttpRequestListener listener) {
        ReqVideoStatus<SchoolWorkVideoStatus> request = new ReqVideoStatus<>(memberId, studentId, studentDetailId);

        request.buildGateway(false)
                .requestGateway(listener, SchoolWorkVideoStatus.class);
    }

    private class ReqVideoStatus<SchoolWorkVideoStatus> extends BaseGatewayRequest {

        public static final String VIDEO_STATUS_ENDPOINT = "tai.HomeworkStudentFacade.getLessonScheduleById";

        public ReqVideoStatus(String member, String studentId, String studentDetailId) {
            super(VIDEO_STATUS_ENDPOINT);
            queryMap.put("memberId", member);
            queryMap.put("homeworkStudentId", studentId);
            queryMap.put("homeworkStudentDetailId", studentDetailId);
        }

    }

    public void reqSchoolworkDetail(String id, String memberId, String pageIndex, String pageSize, final HttpRequestListener listener) {
        // pageIndex is converted to an int here while pageSize stays a string inside
        // PagingReqParam.
        PagingReqParam param = new PagingReqParam(Integer.parseInt(pageIndex), pageSize);
        ReqSchoolworkDetail<SchoolWorkDetail> request = new ReqSchoolworkDetail<>(id, memberId, param);

        request.buildGateway(false)
                .requestGateway(listener, SchoolWorkDetail.class);
    }

    private class ReqSchoolworkDetail<SchoolWorkDetail> extends BaseGatewayRequest {

        public static final String SCHOOLWORK_DETAIL_ENDPOINT = "tai.HomeworkStudentFacade.getQuestionHomeworkDetail";

        /**
         * Sends the homework id, member id and paging param under the keys "id", "memberId" and
         * "param".
         */
        public ReqSchoolworkDetail(String id, String memberId, PagingReqParam param) {
            super(SCHOOLWORK_DETAIL_ENDPOINT);
            queryMap.put("id", id);
            queryMap.put("memberId", memberId);
            queryMap.put("param", param);
        }

    }
}
