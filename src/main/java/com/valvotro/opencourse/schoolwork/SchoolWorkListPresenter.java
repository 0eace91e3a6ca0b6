/*
 * Drives the in-school homework list screen. It first asks the model for the filter tags, takes
 * the preselected conditions from them, then requests the homework list page by page and tells the
 * view how to redraw. Lifecycle and user events come in through the handle methods, and the model
 * answers through the success and failure callbacks. pageIndex, the three filter values and
 * checkFinishStatusId are shared across these calls, and every list request reads the current
 * filters and page. The list is only requested after filters arrive, because handleOnCreate and a
 * filter reload ask for filters alone and the list follows on filter success.
 */
package com.valvotro.opencourse.schoolwork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvotro.opencourse.entity.SchoolWorkDatas;

import java.util.List;

/**
 * function: 学生在校作业列表页的P层
 */

public class SchoolWorkListPresenter implements ISchoolWorkListContract.IPresenter {

    private ISchoolWorkListContract.IView mView;
    private ISchoolWorkListContract.IModel mBiz;
    /**
     * Starts at 1; load-more raises it before the request, and an empty or failed load-more lowers
     * it again so it points back at the last page shown.
     */
    private int pageIndex = 1;//在线作业列表分页请求参数
    private String compStatus;//完成状态筛选条件
    private String deadlineStatus;//截止时间筛选条件
    private String subjectId;//科目id
    /**
     * Set when an unfinished item is tapped and consumed once in handleOnResume, so the status
     * check runs when the user returns from that item.
     */
    private String checkFinishStatusId;//点击之后触发批改完成状态请求的作业id

    public SchoolWorkListPresenter(ISchoolWorkListContract.IView view) {
        this.mView = view;
        // The model gets this presenter so it can report results back through the handleReq
        // callbacks.
        this.mBiz = new SchoolWorkListModel(this);
    }

    @Override
    public void handleOnCreate(Intent intent, Bundle bundle) {
        handleOnReqForFiltrate();
    }

    @Override
    public void handleOnReload(boolean isResponseFilterError) {
        // True means the filter request failed, so the filters are fetched again and the list
        // follows on success; false repeats the list request for the current pageIndex.
        if (isResponseFilterError) {
            handleOnReqForFiltrate();
        } else {
            startReqSchoolWork();
        }
    }

    @Override
    public void handleOnRefreshListener() {
        handleOnReq();
    }

    @Override
    public void handleOnRequestLoadMoreListener() {
        // Raised before the request; the list callbacks lower it again if this page comes back
        // empty or fails.
        pageIndex += 1;
        startReqSchoolWork();
    }

    @Override
    public void handleReqSuccessForSchoolWorkList(SchoolWorkDatas.Data data) {
        List<SchoolWorkDatas.SchoolWork> schoolWorkList = data.resultList;
        if (null == schoolWorkList || schoolWorkList.isEmpty()) {
            // On page 1 an empty result means no homework matches the filters; on a later page it
            // means the end was passed, so the page rolls back, e.g. from 4 to 3, and the next
            // load-more asks for 4 again.
            if (1 == pageIndex) {
                //该条件下没有作业
                mView.refreshViewForEmpty("");
            } else {
                pageIndex -= 1;
                mView.refreshViewForNoMoreData("");
            }
        } else {
            // Missing or "0" totalPages counts as the last page; otherwise the page is last only
            // when it matches as a string, e.g. pageIndex 3 with totalPages "3" gives true, with
            // "5" gives false.
            boolean isLastPage = true;
            if (!TextUtils.isEmpty(data.totalPages) && !"0".equals(data.totalPages)) {
                isLastPage = TextUtils.equals(String.valueOf(pageIndex), data.totalPages);
            }
            // Page 1 replaces the shown list, later pages are appended.
            if (1 == pageIndex) {
                mView.refreshViewForRefreshReqSuccess(isLastPage, data.currentTime, schoolWorkList);
            } else {
                mView.refreshViewForLoadMoreReqSuccess(isLastPage, data.currentTime, schoolWorkList);
            }
        }
    }

    @Override
    public void handleReqFailedForSchoolWorkList(String message) {
        // A failed load-more goes back one page so the next attempt asks for the same page; page 1
        // stays at 1.
        if (1 < pageIndex) {
            pageIndex -= 1;
        }
        // False marks a list failure, matching handleOnReload, where false repeats the list
        // request.
        mView.refreshViewForNoNetwork(false, message);
    }

    @Override
    public void handleOnResume() {
        // The id is cleared after one request so later resumes do not ask again.
        if (!TextUtils.isEmpty(checkFinishStatusId)) {
            mBiz.handleReqForFinishStatus(checkFinishStatusId);
            checkFinishStatusId = "";
        }
    }

    @Override
    public void handleOnDestroy() {

    }

    @Override
    public void handleOnClickForItem(boolean isFinish, String schoolworkId) {
        // Only unfinished items with an id are remembered; tapping a finished item leaves any
        // earlier id in place.
        if (!isFinish && !TextUtils.isEmpty(schoolworkId)) {
            checkFinishStatusId = schoolworkId;
        }
    }

    @Override
    public void handleReqSuccessForFiltrate(List<SchoolWorkFiltrate.Filtrate> filtrateList) {
        // An empty or null filter list is handled like a failed filter request.
        if (null == filtrateList || filtrateList.isEmpty()) {
            handleReqFailedForFiltrate("");
        } else {
            // The view draws the tags, the default conditions are read, and only then is page 1
            // requested with them.
            mView.refreshViewForFiltrate(filtrateList);
            initFiltrate(filtrateList);
            handleOnReq();
        }
    }

    /**
     * 赋予首次默认的筛选条件
     */
    private void initFiltrate(List<SchoolWorkFiltrate.Filtrate> filtrateList) {
        // For each known tag name the typeCode of a condition whose selected string parses as true
        // is taken; if several are selected the last wins, and if none is, the field keeps its
        // earlier value.
        if (null != filtrateList && !filtrateList.isEmpty()) {
            for (SchoolWorkFiltrate.Filtrate filtrate : filtrateList) {
                if (null != filtrate) {

                    if ("compStatus".equals(filtrate.tagName)) {
                        for (SchoolWorkFiltrate.FiltrateCondition condition : filtrate.tagStatusList) {
                            if (null != condition) {
                                boolean isSelected = Boolean.parseBoolean(condition.selected);
                                if (isSelected) {
                                    this.compStatus = condition.typeCode;
                                }
                            }
                        }
                    }

                    if ("deadlineStatus".equals(filtrate.tagName)) {
                        for (SchoolWorkFiltrate.FiltrateCondition condition : filtrate.tagStatusList) {
                            if (null != condition) {
                                boolean isSelected = Boolean.parseBoolean(condition.selected);
                                if (isSelected) {
                                    this.deadlineStatus = condition.typeCode;
                                }
                            }
                        }
                    }

                    if ("subjectId".equals(filtrate.tagName)) {
                        for (SchoolWorkFiltrate.FiltrateCondition condition : filtrate.tagStatusList) {
                            if (null != condition) {
                                boolean isSelected = Boolean.parseBoolean(condition.selected);
                                if (isSelected) {
                                    this.subjectId = condition.typeCode;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public void handleReqFailedForFiltrate(String message) {
        // The message is not shown; true marks a filter failure, so handleOnReload fetches the
        // filters again.
        mView.refreshViewForNoNetwork(true, "");
    }

    @Override
    public void handleOnFiltrateConditionClick(String tagName, SchoolWorkFiltrate.FiltrateCondition filtrateCondition) {
        // Only the matching filter changes and the others keep their values; any tagName, even an
        // unknown one, still reloads the list from page 1.
        if ("compStatus".equals(tagName)) {
            compStatus = filtrateCondition.typeCode;
        }
        if ("deadlineStatus".equals(tagName)) {
            deadlineStatus = filtrateCondition.typeCode;
        }
        if ("subjectId".equals(tagName)) {
            subjectId = filtrateCondition.typeCode;
        }
        handleOnReq();
    }

    @Override
    public void handleReqSuccessForFinishStatus(SchoolWorkStatusEntity.ResultObject resultObject) {
        if (null != resultObject && !TextUtils.isEmpty(resultObject.id)) {
            // Only status "3" updates the item; any other status leaves the view unchanged.
            if ("3".equals(resultObject.status)) {
                mView.refreshViewForSchoolWorkFinishStatus(resultObject.id);
            }
        }
    }

    private void handleOnReq() {
        // Resetting to page 1 makes the success callback replace the list rather than append.
        pageIndex = 1;
        startReqSchoolWork();
    }

    private void startReqSchoolWork() {
        // Page size is fixed at "10", and every request sends the current three filters, which
        // stay null until set.
        mBiz.handleReqForSchoolwork(compStatus, deadlineStatus, subjectId, "10", String.valueOf(pageIndex));
    }

    private void handleOnReqForFiltrate() {
        mBiz.handleReqForFiltrate();
    }
}
