/*
 * Makes the three gateway calls behind the list screen (one page of school work, the filter
 * options and one item's status) and hands the parsed results to the presenter. Each request is a
 * BaseGatewayRequest subclass that names a remote method and fills queryMap. The request is built
 * with buildGateway(false), then sent with requestGateway and a response class; that class decides
 * what the success object is cast to. Replies arrive later through HttpRequestListener, and every
 * callback checks that the presenter is non-null before using it.
 */
package com.valvotro.opencourse.schoolwork;

import android.text.TextUtils;

import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SchoolWorkDatas;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.ui.MstApplication;

public class SchoolWorkListModel implements ISchoolWorkListContract.IModel {
    /**
     * Set once in the constructor; it receives every success and failure callback.
     */
    private ISchoolWorkListContract.IPresenter mPresenter;

    public SchoolWorkListModel(ISchoolWorkListContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void handleReqForSchoolwork(String subjectId, String status, String bizType, String pageSize, String completeTime) {
        // The member id is read fresh for each call rather than cached.
        String memberId = AccountManager.getUserId(null);
        reqSchoolworkList(memberId, subjectId, status, bizType, pageSize, completeTime, new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String requestTag, Object o) {
                if (mPresenter != null) {
                    // The cast matches the SchoolWorkDatas.class that reqSchoolworkList passes to
                    // requestGateway; the data field is handed on as it is.
                    SchoolWorkDatas schoolWorkDatas = (SchoolWorkDatas) o;
                    mPresenter.handleReqSuccessForSchoolWorkList(schoolWorkDatas.data);
                }
            }

            @Override
            public void onHttpErrorResponse(String requestTag, String message) {
                if (mPresenter != null) {
                    mPresenter.handleReqFailedForSchoolWorkList(message);
                }
            }
        });
    }

    @Override
    public void handleReqForFiltrate() {
        String schoolId = AccountManager.getSchoolId(null);
        if(TextUtils.isEmpty(schoolId)) {
            // An empty school id is sent as "0".
            schoolId = "0";
        }
        reqFiltrate(AccountManager.getUserId(null), schoolId, new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String requestTag, Object o) {
                if (mPresenter != null) {
                    SchoolWorkFiltrate result = (SchoolWorkFiltrate) o;
                    // A body missing data or resultList is reported through the same failure
                    // callback as an HTTP error, with an empty message.
                    if (result != null && result.data != null && result.data.resultList != null) {
                        mPresenter.handleReqSuccessForFiltrate(result.data.resultList);
                    } else {
                        mPresenter.handleReqFailedForFiltrate("");
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(String requestTag, String message) {
                if (mPresenter != null) {
                    mPresenter.handleReqFailedForFiltrate(message);
                }
            }
        });
    }

    @Override
    public void handleReqForFinishStatus(final String homeworkId) {
        reqFinishStatus(homeworkId, new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String requestTag, Object o) {
                if (mPresenter != null) {
                    SchoolWorkStatusEntity result = (SchoolWorkStatusEntity)o;
                    // The presenter hears about a status only when the whole result chain is
                    // present.
                    if(result != null && result.data != null && result.data.resultObject != null) {
                        mPresenter.handleReqSuccessForFinishStatus(result.data.resultObject);
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(String requestTag, String message) {

            }
        });
    }

    @Override
    public void handleOnDestroy() {
    }

    /**
     * Reads the member id with the application instance, whereas the other two calls pass null.
     */
    public void reqFinishStatus(String homeworkId, HttpRequestListener listener) {
        new ReqFinishStatus<SchoolWorkStatusEntity>(AccountManager.getUserId(MstApplication.getInstance()), homeworkId)
                .buildGateway(false)
                .requestGateway(listener, SchoolWorkStatusEntity.class);
    }

    public void reqSchoolworkList(String memberId, String subjectId, String status, String bizType, String pageSize, String completeTime, HttpRequestListener listener) {
        // The five filter and paging values are wrapped into one object, sent as
        // screenHomeworkReqDTO next to memberId.
        SchoolWorkReqParams params = new SchoolWorkReqParams(subjectId, status, bizType, pageSize, completeTime);
        new ReqSchoolworkList<SchoolWorkDatas>(memberId, params)
                .buildGateway(false)
                .requestGateway(listener, SchoolWorkDatas.class);
    }

    public void reqFiltrate(String memberId, String schoolId, HttpRequestListener listener) {
        new ReqFiltrate<SchoolWorkFiltrate>(memberId, schoolId)
                .buildGateway(false)
                .requestGateway(listener, SchoolWorkFiltrate.class);
    }

    /**
     * Paged list request: the constant picks the remote facade method, and queryMap carries the
     * member id and the params object.
     */
    private class ReqSchoolworkList<SchoolWorkDatas> extends BaseGatewayRequest {
        public static final String SCHOOLWORK_LIST_METHOD = "tai.HomeworkStudentFacade.getPageScreenHomeworkList";

        public ReqSchoolworkList(String memberId, SchoolWorkReqParams dto) {
            super(SCHOOLWORK_LIST_METHOD);
            queryMap.put("memberId", memberId);
            queryMap.put("screenHomeworkReqDTO", dto);
        }
    }

    /**
     * Filter options request, carrying the member id and the school id.
     */
    private class ReqFiltrate<SchoolWorkFiltrate> extends BaseGatewayRequest {
        public static final String FILTRATE_METHOD = "tai.HomeworkStudentFacade.getScreenList";

        public ReqFiltrate(String memberId, String schoolId) {
            super(FILTRATE_METHOD);
            queryMap.put("memberId", memberId);
            queryMap.put("schoolId", schoolId);
        }
    }

    /**
     * Status request for a single homework id, carrying the member id and that homework id.
     */
    private class ReqFinishStatus<SchoolWorkStatusEntity> extends BaseGatewayRequest {
        public static final String FINISH_STATUS_METHOD = "tai.HomeworkStudentFacade.getStudentHomeworkStatus";

        public ReqFinishStatus(String memberId, String homeworkId) {
            super(FINISH_STATUS_METHOD);
            queryMap.put("memberId", memberId);
            queryMap.put("homeworkId", homeworkId);
        }
    }
}
