/*
 * Loads the learning list ten rows at a time and keeps all loaded rows in one list that the view
 * is handed on each success. loadData submits a background task whose callbacks report loading,
 * errors and results to the view. The page counter and the row list carry over between calls, so
 * loadData(true) restarts and loadData(false) continues. onItemClick reads the same list to send a
 * tapped row either to the course screen or to LiveDetailActivity.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearnListMapper;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.personal.model.LearnListManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LearnListPresenter extends BasePresenter2 implements LearnListContract.LearnListContractPresenter {

    @Inject
    LearnListManager manager;


    /**
     * Rows from every page loaded since the last reset. The view receives this list through
     * showLearnList.
     */
    private List<LearnListMapper.LearnData.ListBean> items = new ArrayList<>();
    /**
     * Page that the next non-reset load will request. It goes up only after a result that leaves
     * rows held.
     */
    private int page = 1;
    /**
     * Total page count from the latest response.
     */
    private int pageCount;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public LearnListPresenter(LearnListContract.LearnListContractView view) {
        super(view);
    }

    protected LearnListContract.LearnListContractView createEmptyView() {
        return LearnListContract.emptyView;
    }

    @Override
    public void loadData(boolean isShowLoading) {
        // Every submitted task reads and writes items, page and pageCount.
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetchPage();
            }


            @Override
            public void onBeforeCall(AboveAction action) {
                // Shows loading under code -1 with the current isEmpty flag, then hands the task's
                // action to the view.
                super.onBeforeCall(action);
                ((LearnListContract.LearnListContractView) getView()).showLoading(-1, null, isEmpty);
                ((LearnListContract.LearnListContractView) getView()).setAboveAction(-1, action);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 httpResponse) {
                // Success is reported only for a non-null response whose success() is true.
                super.onFinishCall(httpResponse);
                ((LearnListContract.LearnListContractView) getView()).dismissLoading(-1, httpResponse != null && httpResponse.success());
            }

            @Override
            public void showErrorScene(String msg, Object errData) {
                super.showErrorScene(msg, errData);
                ((LearnListContract.LearnListContractView) getView()).showErrorScene(-1, msg, errData, isEmpty);
            }

            private HttpResponse3<LearnListMapper.LearnData> fetchPage() {
                // A reset load always asks for page 1, and 10 is the page size.
                return manager.loadLearnList(isShowLoading ? 1 : page, 10);
            }


            // 执行分页极其数据处理
            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);
                // A missing response, payload or list shows no_data with the localized empty
                // message as errData. It passes isShowLoading as the empty flag, not isEmpty, and
                // leaves the stored rows and page unchanged.
                if (data == null || data.data() == null || ((LearnListMapper.LearnData) data.data()).getList() == null) {
                    ((LearnListContract.LearnListContractView) getView()).showErrorScene(-1, "no_data", AppContext.getString(R.string.str_learn_list_emp), isShowLoading);
                } else {
                    // Rows are cleared only after the reset load returns a list.
                    if (isShowLoading) {
                        page = 1;
                        items.clear();
                    }
                    items.addAll(((LearnListMapper.LearnData) data.data()).getList());
                    pageCount = ((LearnListMapper.LearnData) data.data()).getPageCount();
                    // Example with pageCount 3: after a reset, page is 1, so hasFinish is 3 <= 1,
                    // which is false, and page becomes 2. The load of page 3 compares 3 <= 3,
                    // which is true, and leaves page at 4.
                    if (items.size() > 0) {
                        isEmpty = false;
                        ((LearnListContract.LearnListContractView) getView()).showLearnList(items, pageCount <= page);
                        // The increment comes after showLearnList, so hasFinish compares against
                        // the page just shown.
                        page++;
                    } else {
                        // If the merged list is still empty, page does not advance and no_data is
                        // shown.
                        isEmpty = true;
                        ((LearnListContract.LearnListContractView) getView()).showErrorScene(-1, "no_data", AppContext.getString(R.string.str_learn_list_emp), isEmpty);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into items, because items.get throws for any other value.
        LearnListMapper.LearnData.ListBean data = items.get(position);
        //课程分类 courseStatusType 1:视频课程，2：直播课程，3：直播视频课程，
        if (data.getCourseStatusType() == 1) {
            //进入视频页面
            ((LearnListContract.LearnListContractView) getView()).openCourse(data.getCommodityId(), "0");
        } else {
            //直播
            Bundle Bundle = new Bundle();
            // Every course type other than 1, including 2, 3 and unknown values, goes to
            // LiveDetailActivity with the commodity id under courseId.
            Bundle.putString("courseId", data.getCommodityId());
            ((LearnListContract.LearnListContractView) getView()).startActivityWithExtras(LiveDetailActivity.class, Bundle);
        }
    }

}
