/*
 * Defines the contract for the purchased recorded-lesson list, which has grade, subject and rating
 * filters. RecordLessonPresenter loads pages and keeps the filter lists and their selection, while
 * RecordLessonView shows the results and the selected names. EMPTY_VIEW is a view whose methods
 * all do nothing.
 */
package com.syverex.la.lesson.purchased;

import android.content.Context;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.lesson.entity.CourseItemEntity;
import com.syverex.la.lesson.entity.GradeSubjectsEntity;
import com.syverex.la.lesson.entity.QueryConditionEntity;
import com.syverex.la.lesson.entity.SubjectsInfo;

import java.util.ArrayList;
import java.util.List;

public interface RecordLessonContract {

    interface RecordLessonView extends BaseContract, LoadingView2 {

        /**
         * Called when page 1 returns items, after the lesson list has been replaced.
         */
        void onLessonsLoaded();

        /**
         * Called when a later page returns an empty list.
         */
        void onNoMoreLessons();

        /**
         * Called after a later page's items have been appended.
         */
        void onMoreLessonsLoaded();

        /**
         * 加载课程失败
         */
        void onLoadMoreFailed();

        /**
         * 打开课程详情
         */
        void openLessonDetail(String lessonId);

        /**
         * Called after a grade is selected and the subject list has been replaced by that grade's
         * subjects.
         */
        void refreshSubjects();

        /**
         * Receives the name of the subject just selected.
         */
        void showSubjectName(String subjectName);

        void showConditionName(String conditionName);
    }

    /**
     * Every method is a no-op and getMvpConnector returns null. RecordLessonFilterPresenter's
     * createEmptyView returns null rather than this instance.
     */
    RecordLessonView EMPTY_VIEW = new RecordLessonView() {


        @Override
        public void onLessonsLoaded() {

        }

        @Override
        public void onNoMoreLessons() {

        }

        @Override
        public void onMoreLessonsLoaded() {

        }

        @Override
        public void onLoadMoreFailed() {

        }

        @Override
        public void openLessonDetail(String lessonId) {

        }

        @Override
        public void refreshSubjects() {

        }

        @Override
        public void showSubjectName(String subjectName) {

        }

        @Override
        public void showConditionName(String conditionName) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void dismissLoading(boolean removeView) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void showErrorScene(String errorType, Object extra, boolean changeState) {

        }

        @Override
        public void showLoading(@Nullable String message, boolean changeState) {

        }
    };

    interface RecordLessonPresenter extends BaseView{
        /**
         * 加载课程列表
         */
        TaskBuilder<ArrayList<CourseItemEntity>> loadLessons(int page, Context context);

        /**
         * Returns the presenter's own list, which later loads clear or append to in place.
         */
        ArrayList<CourseItemEntity> getLessonList();

        /**
         * Positions outside the list, null entries and header rows of item type 0 are ignored.
         */
        void onLessonClick(int position);

        /**
         * Marks the entity as the only checked grade and swaps the subject list, without reloading
         * lessons.
         */
        void selectGrade(GradeSubjectsEntity entity);

        void selectCondition(QueryConditionEntity entity);

        void selectSubject(SubjectsInfo subjectInfo);

        /**
         * True once the grade, subject and condition filters have been fetched.
         */
        boolean isDataLoaded();

        /**
         * True only when the filters hold exactly one grade with exactly one subject.
         */
        boolean isSingleSubject();

        List<GradeSubjectsEntity> getGradeList();

        List<SubjectsInfo> getSubjectList();

        List<QueryConditionEntity> getConditionList();
    }

}
