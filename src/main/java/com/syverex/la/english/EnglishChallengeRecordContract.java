/*
 * Defines the view and presenter roles for the English challenge record list. The view adds
 * nothing beyond its base, loading and pull-refresh interfaces, so paged data arrives through
 * showPage, and the presenter exposes only refresh. EMPTY_VIEW implements every method as a no-op
 * for use when no real view is attached.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.pullrefresh.PullRefreshView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EnglishChallengeRecordContract {

    interface EnglishChallengeRecordView extends BaseContract, LoadingView2, PullRefreshView {

    }

    interface EnglishChallengeRecordPresenter extends BaseView {
        /**
         * EnglishChallengeRecordPresenterImpl passes showLoadingView straight to its page loader.
         */
        void refresh(boolean showLoadingView);
    }

    /**
     * getMvpConnector returns null; every other method ignores its arguments.
     */
    EnglishChallengeRecordView EMPTY_VIEW = new EnglishChallengeRecordView() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction pAboveAction) {

        }

        @Override
        public void showPage(@NotNull List pData, boolean isSuccess, boolean isFirst, boolean hasNext) {

        }

        @Override
        public void showErrorScene(String errorCode, Object eI, boolean show) {

        }

        @Override
        public void showLoading(@Nullable String title, boolean myFirst) {

        }

        @Override
        public void dismissLoading(boolean myFirst) {

        }

        @Override
        public void clearAbove() {

        }
    };
}
