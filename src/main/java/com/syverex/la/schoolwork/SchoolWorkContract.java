/*
 * Defines the presenter and view contracts of the school work screen, where loadSchoolWork returns
 * a TaskBuilder and the view receives subjects with deadline filters, an empty state or a load
 * failure, plus EMPTY_VIEW, a view that does nothing.
 */
package com.syverex.la.schoolwork;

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
        TaskBuilder loadSchoolWork();
    }

    interface SchoolWorkView extends BaseContract, LoadingView2 {
        void showEmptyState();

        /**
         * When no deadline status entry matched, the presenter passes dateFilterLists as null, and
         * expire mirrors the screen's IS_EXPIRE argument.
         */
        void showSubjects(List<SubjectEntity> subjectEntities, List<Integer> dateFilterLists, boolean expire);

        void showLoadFailed();
    }

    /**
     * Fallback view whose methods do nothing; SchoolWorkPresenterImpl returns it from
     * getEmptyView.
     */
    SchoolWorkView EMPTY_VIEW = new SchoolWorkView() {
        @Override
        public void showEmptyState() {

        }

        @Override
        public void showSubjects(List<SubjectEntity> subjectEntities, List<Integer> dateFilterLists, boolean expire) {

        }

        @Override
        public void showLoadFailed() {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean englishHeader) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // The placeholder view has no connector to hand out.
            return null;
        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void showErrorScene(String message, Object tag, boolean englishHeader) {

        }

        @Override
        public void showLoading(@Nullable String message, boolean englishHeader) {

        }
    };
}
