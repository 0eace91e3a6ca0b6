/*
 * Defines the two sides of the test list screen. The view side shows a page of items or a
 * load-more outcome, on top of the loading and error hooks it inherits. The presenter side offers
 * refresh and loadMore. emptyView implements the view with methods that do nothing, and the
 * presenter hands it out from getEmptyView.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;

import java.util.List;

/**
 * 心理测试类型列表模块
 */
public interface PsychologicalAnalyzeListContract {

    interface PsychologicalAnalyzeListViewContract extends BaseContract, LoadingView2 {

        /**
         * isRefresh replaces the shown items instead of appending to them, and a false hasMore
         * ends further page loading.
         */
        void showItems(List<PsychologicalAnalyzeListEntity.PsychologicalAnalyze> resultList, boolean isRefresh, boolean hasMore);

        /**
         * The presenter passes true when the first page is empty, and the fragment treats false as
         * a failed load.
         */
        void showLoadMoreResult(boolean loadMoreFull);

    }

    interface PsychologicalAnalyzeListPresenterContract extends BaseView  {

        void refresh();

        void loadMore();

    }

    PsychologicalAnalyzeListViewContract emptyView = new PsychologicalAnalyzeListViewContract() {

        @Override
        public void showItems(List<PsychologicalAnalyzeListEntity.PsychologicalAnalyze> resultList, boolean isRefresh, boolean hasMore) {

        }

        @Override
        public void showLoadMoreResult(boolean loadMoreFull) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void setAboveAction(com.syverex.la.kernal.task.pool.AboveAction aboveAction) {

        }

        @Override
        public void showLoading(@Nullable String tip, boolean delay) {

        }

        @Override
        public void dismissLoading(boolean loadingCanceled) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // No connector is returned, so callers of this view get null.
            return null;
        }

        @Override
        public void showErrorScene(String code, Object data, boolean isCriticalError) {

        }
    };
}
