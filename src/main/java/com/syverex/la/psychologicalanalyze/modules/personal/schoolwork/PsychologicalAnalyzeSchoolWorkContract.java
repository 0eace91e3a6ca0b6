/*
 * Defines the two sides of the school-work list screen: a view that receives list pages and
 * load-more outcomes, and a presenter the view drives to refresh or page the list. A do-nothing
 * view instance is also provided for callers that need a view with no effects.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface PsychologicalAnalyzeSchoolWorkContract {

    interface PsychologicalAnalyzeSchoolWorkView extends BaseContract,LoadingView2 {
        /**
         * completeRefresh tells the view to replace rather than append dataList; mayHaveMore false
         * means no further page should be requested.
         */
        void showSchoolWorkList(List<PsychologicalAnalyzeSchoolWorkEntity> dataList, boolean completeRefresh, boolean mayHaveMore);
        void showLoadMoreResult(boolean success);
    }

    interface PsychologicalAnalyzeSchoolWorkPresenter extends BaseView {
        void refreshList();
        void loadMoreList();
    }

    /**
     * Every method ignores its arguments, so calls on this instance change nothing;
     * getMvpConnector returns null, so callers must not dereference the connector it gives.
     */
    PsychologicalAnalyzeSchoolWorkView emptyView = new PsychologicalAnalyzeSchoolWorkView() {
        @Override
        public void showSchoolWorkList(List<PsychologicalAnalyzeSchoolWorkEntity> dataList, boolean completeRefresh, boolean mayHaveMore) {

        }

        @Override
        public void showLoadMoreResult(boolean success) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void showErrorScene(@Nullable String message, Object extraMessage, boolean aboveOnError) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction action) {

        }

        @Override
        public void showLoading(@Nullable String tip, boolean cancelable) {

        }

        @Override
        public void dismissLoading(boolean above) {

        }
    };
}
