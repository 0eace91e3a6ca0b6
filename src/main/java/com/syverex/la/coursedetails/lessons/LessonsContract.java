/*
 * Defines the two sides of the lessons screen. The presenter side loads pages of lessons and
 * reacts to pretest and quiz clicks. The view side renders lesson pages, learns whether the first
 * or a later page arrived, and opens the quiz screens. EMPTY_VIEW is a view whose every method
 * does nothing, so a holder can keep calling view methods after no real screen is attached.
 */
package com.syverex.la.coursedetails.lessons;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface LessonsContract {

    /**
     * Every callback here is a no-op. Code that receives this view gets silence instead of a
     * NullPointerException, but it also gets no rendering, no navigation and no loading dialog.
     */
    LessonsViewContract EMPTY_VIEW = new LessonsViewContract() {

        @Override
        public void showLessons(List<LessonsWrapper.Lesson> lessonList, boolean append) {}

        @Override
        public void showFirstPage() {}

        @Override
        public void showMorePages() {}

        @Override
        public void openPretest(String courseId) {}

        @Override
        public void openPostLessonQuiz(String courseId, String lessonId) {}

        @Override
        public void openPostClassQuiz(String courseId) {}

        @Override
        public void clearAbove() {}

        @Override
        public void setAboveAction(AboveAction action) {}

        // Callers must handle a null connector when they hold EMPTY_VIEW.
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showLoading(@Nullable String title, boolean cancelable) {}

        @Override
        public void dismissLoading(boolean nowCancel) {}

        @Override
        public void showErrorScene(String title, Object errorData, boolean hideSubmit) {}
    };

///////////////////////////////////////////////////////////////////////////
// interface
///////////////////////////////////////////////////////////////////////////
    interface LessonsPresenterContract extends BaseView {
        /**
         * pageIndex is 1-based as used by the presenter. Page 1 is treated as a fresh list, and
         * any higher page is appended.
         */
        void fetchLessons(String memberId, String courseId, int pageIndex, int pageSize);

        void onPretestClicked(String courseId);

        void onPostClassQuizClicked(String courseId);

        void onPostLessonQuizClicked(String courseId, String lessonId);
    }

///////////////////////////////////////////////////////////////////////////
// interface
///////////////////////////////////////////////////////////////////////////
    interface LessonsViewContract extends BaseContract, LoadingView2 {
        /**
         * When append is false, the list replaces what is shown; when true, it is added after it.
         */
        void showLessons(List<LessonsWrapper.Lesson> lessonList, boolean append);

        /**
         * Signals that page 1 finished loading. The presenter sends it after the request ends,
         * even when no lessons were shown.
         */
        void showFirstPage();

        void showMorePages();

        void openPretest(String courseId);

        void openPostLessonQuiz(String courseId, String lessonId);

        void openPostClassQuiz(String courseId);
    }

}
