/*
 * Declares how the training list screen and its request logic talk to each other. The view
 * receives pages of entries with refresh and has-more flags plus load-more outcomes, and the
 * presenter is asked to refresh or load the next page. A do-nothing View instance is also
 * provided.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

/**
 * @desc 心理分析实训列表 (契约类)
 */
public interface PsychoAnalyzeTrainingListContract {

    /**
     * 展示实训列表
     */
    interface View extends BaseContract, LoadingView2 {

        /**
         * 显示最新的实训
         * @param isRefresh 是否是刷新类型
         * @param isHasMore 是否有更多章节如果没有则不显示加载更多
         */
        void showTrainings(List<PsychoAnalyzeTrainingEntity> list, boolean isRefresh, boolean isHasMore);

        /**
         * 通知显示加载错误
         */
        void onLoadMoreResult(boolean isSuccess);
    }

    /**
     * 请求实训列表
     */
    interface Presenter extends BaseView {

        /**
         * 下拉刷新开始
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();
    }

    /**
     * A View whose methods all do nothing; getMvpConnector returns null, so callers holding this
     * object must accept a null connector.
     */
    View EMPTY_CALLBACK = new View() {

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void clearAbove() {

        }

        // Show and dismiss calls change no spinner or refresh indicator.
        @Override
        public void showLoading(@Nullable String msg, boolean canCancel) {

        }

        @Override
        public void dismissLoading(boolean isCanCancel) {

        }

        // Discards each page along with its refresh and has-more flags, so results delivered here
        // reach no list.
        @Override
        public void showTrainings(List<PsychoAnalyzeTrainingEntity> list, boolean isRefresh, boolean isHasMore) {

        }

        @Override
        public void onLoadMoreResult(boolean isSuccess) {

        }

        // Error scenes are dropped as well.
        @Override
        public void showErrorScene(String loadKey, Object dataPack, boolean isMiniScene) {

        }
    };
}
