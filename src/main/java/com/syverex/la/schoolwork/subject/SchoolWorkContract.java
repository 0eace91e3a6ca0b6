/*
 * Pairs the school work list screen with its presenter. The view interface receives lists, load
 * results and requests to open pages. The presenter interface takes paging, refresh and per-item
 * actions. EMPTY_VIEW is a view whose methods do nothing.
 */
package com.syverex.la.schoolwork.subject;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

import java.util.List;

public interface SchoolWorkContract {

  interface SchoolWorkPresenter extends BaseView {
    /**
     * The fragment calls this with (true, true) for its first visible load and with (true, false)
     * on pull-to-refresh.
     */
    TaskBuilder loadSchoolWorks(boolean isRefresh, boolean showLoading);

    void loadMore();

    void loadPage(int dateFilter, boolean isSelected);

    void loadDetail(long schoolWorkId);

    void openReport(SchoolWorkEntity entity);

    // 根据Id刷新单个item
    void refreshItem(long schoolWorkId);

    void onItemClick(SchoolWorkEntity entity);

    void openPostil(SchoolWorkEntity entity);
  }

  interface SchoolWorkView extends BaseContract, LoadingView2 {

    void openWebPage(String url);

    void openDetail(long schoolWorkId);

    void openEnglishPage(String url);

    void onLoadMoreFinished(boolean loadSuccess);

    void onRefreshFinished(boolean loadSuccess);

    /**
     * In the fragment, loadAll becomes the refresh view's has-more flag, and refresh chooses
     * between replacing and appending the adapter's data. isFirstPage is used only when the
     * adapter is first created.
     */
    void showSchoolWorks(List<SchoolWorkEntity> data, boolean loadAll, boolean refresh, long currentTime, boolean isFirstPage);

    /**
     * The fragment puts this entity in place of the one at its last clicked position.
     */
    void updateEntity(SchoolWorkEntity entity);

  }

  /**
   * Every method is a no-op, so calls made on it are simply dropped.
   */
  SchoolWorkView EMPTY_VIEW = new SchoolWorkView() {
    @Override
    public void showErrorScene(String tag, Object forwardTo, boolean isInner) {

    }

    @Override
    public void clearAbove() {

    }

    @Override
    public void setAboveAction(AboveAction abovePage) {

    }

    @Override
    public void openWebPage(String url) {

    }

    @Override
    public void openDetail(long schoolWorkId) {

    }

    @Override
    public void openEnglishPage(String url) {

    }

    @Override
    public void onLoadMoreFinished(boolean loadSuccess) {

    }

    @Override
    public void onRefreshFinished(boolean loadSuccess) {

    }

    @Override
    public void showSchoolWorks(List<SchoolWorkEntity> data, boolean loadAll, boolean refresh, long currentTime, boolean isFirstPage) {
    }

    @Override
    public void updateEntity(SchoolWorkEntity entity) {
    }

    @Override
    public void showLoading(@Nullable String msg, boolean isCancelable) {

    }

    @Override
    public void dismissLoading(boolean animation) {

    }

    @Override
    public MvpConnector getMvpConnector() {
      // Returns null, so a caller using this view must allow for a missing connector.
      return null;
    }
  };
}
