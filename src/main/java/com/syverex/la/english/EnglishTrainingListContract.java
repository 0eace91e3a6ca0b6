/*
 * Declares the MVP contract for the paged test-paper list. The view renders a page of
 * TestPaperListBean rows, sets whether more pages exist, refreshes single rows and opens a paper
 * by title, id and student id, and it also has the loading and error states from LoadingView2. The
 * presenter refreshes, pages forward, reacts to row taps and exposes its backing list. EMPTY_VIEW
 * is a placeholder that ignores every call.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface EnglishTrainingListContract {
  interface View2 extends BaseContract,LoadingView2{

    void navigateToPaper(String title, String testPaperId,String studentId);

    void showTestPapers(List<EnglishTrainingListEntity.TestPaperListBean> testPaperList);

    void setHasMore(boolean hasMore);

    /**
     * index is a position in the list returned by Presenter.getTestPaperList;
     * EnglishTrainingListPresenter passes the index of the row whose grade it just updated.
     */
    void notifyItemChanged(int index);
  }

  EnglishTrainingListContract.View2 EMPTY_VIEW = new EnglishTrainingListContract.View2() {
    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }

    @Override
    public void navigateToPaper(String title, String testPaperId, String studentId) {

    }

    @Override
    public void showTestPapers(List<EnglishTrainingListEntity.TestPaperListBean> testPaperList) {

    }

    @Override
    public void setHasMore(boolean hasMore) {

    }

    @Override
    public void notifyItemChanged(int index) {

    }

    @Override
    public void showLoading(@Nullable String title, boolean resetBusAbove) {

    }

    @Override
    public void setAboveAction(AboveAction aboveAction) {

    }

    @Override
    public void clearAbove() {

    }

    @Override
    public void showErrorScene(String action, Object data, boolean resetBusAbove) {

    }

    @Override
    public void dismissLoading(boolean success) {

    }
  };
  interface Presenter extends BaseView {

    void refresh();

    void onItemClick(int position);

    /**
     * In EnglishTrainingListPresenter this returns whether another page was requested. It is false
     * while no page with data has loaded yet.
     */
    boolean loadNextPage();

    /**
     * EnglishTrainingListPresenter returns its own field rather than a copy, so the view and the
     * presenter work on the same list.
     */
    List<EnglishTrainingListEntity.TestPaperListBean> getTestPaperList();
  }
}
