/*
 * Declares the roles for the last listening grade screen. The view takes paged list data through
 * showPage from PullRefreshView and a single grade through showLastListenGrade, and the presenter
 * exposes only refresh. EMPTY_VIEW implements every method as a no-op and returns null from
 * getMvpConnector.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.english.model.entity.LastListenGradeEntity;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.pullrefresh.PullRefreshView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LastListenGradeContract {

    interface LastListenGradeView extends BaseContract, LoadingView2, PullRefreshView {
        /**
         * LastListenGradePresenterImpl calls this only when a grade response carries data.
         */
        void showLastListenGrade(LastListenGradeEntity lastListenGradeEntity);
    }

    interface LastListenGradePresenter extends BaseView {
        void refresh(boolean showLoadingView);
    }

    /**
     * Each method ignores its arguments, so calls made while no real view is bound have no effect.
     */
    LastListenGradeView EMPTY_VIEW = new LastListenGradeView() {
        @Override
        public void showLastListenGrade(LastListenGradeEntity lastListenGradeEntity) {
        }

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
