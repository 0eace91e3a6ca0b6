/*
 * Presenter for a paged homework list filtered by subject, expiry and date range. onCreate reads
 * those filters from the extras. loadSchoolWorks, loadPage and loadMore all lead to requestPage,
 * which runs the fetch in the background through submitTask and reports to the view from the
 * callback. currentPage advances only after a successful response. isEmpty records whether a
 * refresh returned nothing and is passed to the view's loading and error calls. A change of date
 * filter reloads only after a first request, and each refresh sends its load time to the tracker.
 */
package com.syverex.la.schoolwork.subject;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.schoolwork.SchoolWorkManager;
import com.valvotro.moses2.app.AppTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p/>
 * Description : 课后作业Presenter
 */
public class SchoolWorkSubjectPresenter extends BasePresenter2<SchoolWorkContract.SchoolWorkView>
        implements SchoolWorkContract.SchoolWorkPresenter {
    /**
     * Set by the members injector or the factory after construction; it is null until then.
     */
    @Inject
    SchoolWorkManager mSchoolWorkManager;

    /** 是否是过期列表 */
    private boolean isExpire;

    /** 学科id */
    private String subjectId;

    /** 当前页数 */
    private int currentPage = 0;

    /** 时间过滤 */
    private int dateFilter;

    /** 是否在请求过至少一次数据 */
    private boolean hasRequested;

    /** 是否包含时间维度(列表更新请求不上报time参数) **/
    private boolean includeTime;

    @Inject
    public SchoolWorkSubjectPresenter(SchoolWorkContract.SchoolWorkView mView) {
        super(mView);
    }

    @Override
    protected EmptyView getEmptyView() {
        return defaultEmptyView();
    }

    protected SchoolWorkContract.SchoolWorkView defaultEmptyView() {
        return SchoolWorkContract.EMPTY_VIEW;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extraData) {
        super.onCreate(savedInstanceState, extraData);
        // extraData must be non-null; missing keys give false, "" and -1.
        isExpire = extraData.getBoolean("IS_EXPIRE");
        subjectId = extraData.getString("subjectId", "");
        dateFilter = extraData.getInt("DATE_FILTER", -1);
    }

    @Override
    public void openReport(SchoolWorkEntity homeworkEntity) {
        // Builds web base URL + report path + "?homeworkId=12&subjectId=3" for an entity with id
        // 12 and subjectId 3.
        String link = new StringBuilder(EnvManager.getEnv().getWebBaseUrl())
                .append(homeworkEntity.homeworkReportUrl).append("?")
                .append("homeworkId").append("=").append(homeworkEntity.id).append("&")
                .append("subjectId").append("=").append(homeworkEntity.subjectId)
                .toString();
        getView().openWebPage(link);
    }

    @Override
    public void onItemClick(SchoolWorkEntity entity) {
        getView().openDetail(entity.id);
    }

    @Override
    public void loadDetail(long id) {
        getView().openDetail(id);
    }

    @Override
    public void loadPage(int dateFilter, boolean isSelected) {
        // Selecting the same filter again does nothing.
        if (this.dateFilter != dateFilter) {
            this.dateFilter = dateFilter;

            // Before the first request, the new filter is only stored and takes effect in that
            // first load.
            if (hasRequested) {   // 已经加载过至少一次, 才用来做筛选去请求刷新
                loadPage(true, true, true);
            }

        }
    }

    @Override
    public TaskBuilder loadSchoolWorks(boolean isRefresh, boolean showLoading) {
        return loadPage(isRefresh, showLoading, false);
    }

    public TaskBuilder loadPage(boolean isRefresh, boolean showLoading, boolean includeTime) {
        this.includeTime = includeTime;
        hasRequested = true;
        // A refresh always requests page 1; otherwise the next page, e.g. currentPage 3 requests
        // page 4.
        return requestPage(isRefresh, isRefresh ? 1 : currentPage + 1, showLoading);
    }

    public TaskBuilder requestPage(final boolean isRefresh, final int page, final boolean showLoading) {
        // Taken before the task is submitted, so the reported duration includes queueing as well
        // as the network call.
        final long startTime = System.currentTimeMillis();

        return submitTask(new BaseProgressCallback<PageList<SchoolWorkEntity>>() {

            @Override
            public HttpResponse3<PageList<SchoolWorkEntity>> onBackground() {
                return fetchPage();
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                getView().setAboveAction(action);

                if (showLoading) {
                    getView().showLoading("", isEmpty);
                }
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3<PageList<SchoolWorkEntity>> response) {
                super.onFinishCall(response);

                if (showLoading) {
                    getView().dismissLoading(isEmpty);
                }
            }

            public HttpResponse3<PageList<SchoolWorkEntity>> fetchPage() {
                // Requests 10 rows per page, with the expiry flag sent as 1 or 0.
                return mSchoolWorkManager.getHomeworkPage(page,
                        10, 2, 1, isExpire ? 1 : 0, subjectId, dateFilter);
            }

            @Override
            public void onSuccess(HttpResponse3<PageList<SchoolWorkEntity>> response) {
                super.onSuccess(response);

                PageList<SchoolWorkEntity> list = response.data();
                List<SchoolWorkEntity> dataList = list.resultList;

                int rowCount = 0;
                // Only refreshes report load time; the row count is 0 when the list is null.
                if (isRefresh) {
                    rowCount = (dataList == null ? rowCount : dataList.size());
                    reportLoadTime(rowCount, startTime);
                }
                // Recorded only on success, so a failed load-more leaves currentPage as it was and
                // the next attempt asks for the same page again.
                currentPage = page;

                if (dataList != null && dataList.size() != 0) {
                    isEmpty = false;
                    // More pages exist unless totalPages is empty, "0" or equals this page: page 2
                    // of "5" has more, page 5 of "5" has none.
                    getView().showSchoolWorks(dataList, !TextUtils.isEmpty(list.totalPages)
                            && !"0".equals(list.totalPages)
                            && !String.valueOf(page).equals(list.totalPages),
                            isRefresh, list.currentTime, isExpire);

                } else {
                    // A load-more that returns nothing leaves isEmpty unchanged, so rows already
                    // shown are not treated as an empty list.
                    if (isRefresh) {
                        isEmpty = true;
                    }

                    getView().showErrorScene("no_data", null, isEmpty);
                    getView().onRefreshFinished(isRefresh);
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3<PageList<SchoolWorkEntity>> response) {
                super.onFailure(response);

                // page == 1 tells the view whether the failed request was the first page.
                getView().onLoadMoreFinished(page == 1);
            }

            @Override
            public void showErrorScene(String errorSenceTag, Object data) {
                super.showErrorScene(errorSenceTag, data);
                getView().showErrorScene(errorSenceTag, data, isEmpty);
            }
        });
    }

    private void reportLoadTime(int rowCount, long startTime) {
        long duration = System.currentTimeMillis() - startTime;
        Map<String, String> ext = new HashMap<>();
        ext.put("status", String.valueOf(isExpire ? 1 : 0));
        ext.put("km_id", subjectId);
        // The time parameter is sent only when a date-filter change caused the refresh.
        if (includeTime) ext.put("time", String.valueOf(dateFilter));

        AppTracker.getInstance().trackIdEvent(rowCount, duration, ext);
    }

    @Override
    public void loadMore() {
        // Goes straight to requestPage, so hasRequested and includeTime keep their values.
        requestPage(false, currentPage + 1, false);
    }

    @Override
    public void openPostil(SchoolWorkEntity item) {
        // Finished work opens its overview page; unfinished work opens the detail screen, like a
        // row tap.
        if (item.isFinished()) {
            getView().openEnglishPage(EnvManager.getEnv().getWebBaseUrl() + item.overviewUrl);
        } else {
            onItemClick(item);
        }
    }

    /** 刷新单个作业 */
    @Override
    public void refreshItem(final long id) {
        submitTask(new BaseProgressCallback<SchoolWorkEntity>() {
            @Override
            public HttpResponse3<SchoolWorkEntity> onBackground() {
                return fetchDetail();
            }

            public HttpResponse3<SchoolWorkEntity> fetchDetail() {
                return mSchoolWorkManager.refreshHomework(id);
            }

            @Override
            public void onSuccess(HttpResponse3<SchoolWorkEntity> response) {
                super.onSuccess(response);

                // Both the response and its data are checked, so a missing entity leaves the list
                // untouched.
                if (response != null) {
                    SchoolWorkEntity entity = response.data();

                    if (entity != null) {
                        getView().updateEntity(entity);
                    }
                }
            }
        });
    }
}
