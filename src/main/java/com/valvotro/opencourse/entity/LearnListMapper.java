package com.valvotro.opencourse.entity;

import java.util.List;

/**
 * Response of the learn list request (03018): one page of the courses the user has studied.
 */
public class LearnListMapper extends BaseMapper {
    private LearnData data;

    @Override
    public LearnData getData() {
        return data;
    }

    /**
     * One page of items and the number of pages the server holds.
     */
    public static class LearnData {
        private List<ListBean> list;
        private int pageCount;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageCount() {
            return pageCount;
        }

        /**
         * courseStatusType 1: video course, 2: live course, 3: live video course.
         * boughtStatus 0: not bought, 1: waiting for payment, 2: bought.
         */
        public static class ListBean {
            private String commodityId;
            private String title;
            private String teacherName;
            private String startDate;
            private int studyTimes;
            private int courseStatusType;
            private int boughtStatus;

            public String getCommodityId() {
                return commodityId;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getStudyTimes() {
                return studyTimes;
            }

            public int getCourseStatusType() {
                return courseStatusType;
            }

            public int getBoughtStatus() {
                return boughtStatus;
            }
        }
    }
}
