/*
 * Carries one loaded page of a section's lesson rows, its paging counters and the completed-lesson
 * count, and acts as a Cursor2 by handing out the rows and telling from the counters whether a
 * page follows.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Keep;

import com.syverex.la.kernal.lf.request.Cursor2;

import java.util.List;

/**
 * One page of the lessons of a section, with how many of the section's lessons the student
 * completed.
 */
@Keep
public class SectionDetailListInfo implements Cursor2<SectionDetailListInfo.LessonListBean> {
    private int currentPage;
    private int totalPages;
    private int totalItems;
    private int completeLesson;
    private List<LessonListBean> lessonList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getCompleteLesson() {
        return completeLesson;
    }

    public List<LessonListBean> getLessonList() {
        return lessonList;
    }

    /**
     * Replacing the list also changes what getList returns, since both read the same field.
     */
    public void setLessonList(List<LessonListBean> lessonList) {
        this.lessonList = lessonList;
    }

    @Override
    public List<? extends LessonListBean> getList() {
        // Returns the same list object as getLessonList, or null when no list was set.
        return lessonList;
    }

    @Override
    public boolean hasNext() {
        // Another page follows while the current page is below the total: page 2 of 3 gives true,
        // page 3 of 3 gives false, and with both counters left at 0 it gives false.
        return currentPage < totalPages;
    }

    /**
     * A lesson row. A lesson with a homework id opens that homework, any other opens its course
     * (commodity). Placeholder rows have no data.
     */
    @Keep
    public static class LessonListBean {
        /**
         * Starts true, so loaded rows count as real; placeholder rows must set it false.
         */
        private boolean haveData = true;
        private String homeworkId;
        private String commodityId;
        private String lessonName;
        private String lessonDescription;
        private String lecturer;
        private double percentComplete;

        public boolean isHaveData() {
            return haveData;
        }

        public void setHaveData(boolean haveData) {
            this.haveData = haveData;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLessonDescription() {
            return lessonDescription;
        }

        public String getLecturer() {
            return lecturer;
        }

        public double getPercentComplete() {
            return percentComplete;
        }
    }
}
