/*
 * Response bean filled from JSON by field name: getData narrows BaseMapper's null-returning
 * getData to DataBean. DataBean holds courseTypeList, whose entries have getters only, so their
 * values come only from deserialization.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Growth-course categories (POST 13012): each category's id (key) and name (value).
 */
public class GrowCourseFilterResponseJsonMapper extends BaseMapper {
    private DataBean data;

    /**
     * Covariant override, so callers read the categories without casting BaseMapper's Object.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<CourseTypeListBean> courseTypeList;

        /**
         * Null when the response has no list, since nothing gives it a default.
         */
        public List<CourseTypeListBean> getCourseTypeList() {
            return courseTypeList;
        }

        public static class CourseTypeListBean implements Serializable {

            private int key;
            private String value;

            public int getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
