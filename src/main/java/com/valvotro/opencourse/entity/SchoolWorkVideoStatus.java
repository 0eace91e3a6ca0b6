/*
 * Video status mapper: data wraps an nCode and a ResultObject with progress, detail id and
 * schedule strings, and getData returns the outer Data wrapper.
 */
package com.valvotro.opencourse.entity;

/**
 * 作业视频状态返回
 */
public class SchoolWorkVideoStatus extends BaseNetWorkMapper{
    public Data data;

    public static class Data {
        public ResultObject resultObject;
        public String nCode;

    }

    public static class ResultObject {
        public String lessonProgress;
        public String homeworkStudentDetailId;
        public String totalSchedule;
    }

    @Override
    public Object getData() {
        return data;
    }
}
