/*
 * Declares the MVP pair for the course details screen. The Presenter loads details and adds or
 * removes a course from favorites. View2 receives the loaded details, the loading state and the
 * favorite results. EMPTY_VIEW is a View2 whose every method does nothing, and its getMvpConnector
 * returns null.
 */
package com.syverex.la.coursedetails;

import android.support.annotation.Nullable;

import com.syverex.la.coursedetails.entity.CourseDetails;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

public interface CourseDetailsContract {

    interface Presenter extends BaseView {
        void loadDetails(String courseId, String memberId, boolean reload);

        void addFavorite(String courseId);

        void removeFavorite(String courseId);
    }

    interface View2 extends BaseContract, LoadingView2 {
        void showDetails(CourseDetails details);

        /**
         * added is true after an add and false after a removal, so one callback serves both
         * actions; onFavoriteError carries the same flag plus the error message.
         */
        void onFavoriteChanged(boolean added);

        void onFavoriteError(boolean added, String msg);
    }

    /**
     * The presenter's getEmptyView returns this view, so code receiving it must not rely on
     * getMvpConnector being non-null.
     */
    View2 EMPTY_VIEW = new View2() {

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean success) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction action) {

        }

        @Override
        public void showDetails(CourseDetails details) {

        }

        @Override
        public void showErrorScene(String msg, Object tag, boolean isEmpty) {

        }

        @Override
        public void showLoading(@Nullable String msg, boolean cancelable) {

        }

        @Override
        public void onFavoriteChanged(boolean added) {

        }

        @Override
        public void onFavoriteError(boolean added, String msg) {

        }
    };

}
