/*
 * Maps the result of the homework correction status request: getData exposes data, whose
 * resultObject carries the homework id and a status string the list presenter compares with "3".
 */
package com.valvotro.opencourse.schoolwork;

import android.support.annotation.Keep;

import com.valvotro.opencourse.entity.BaseNetWorkMapper;

/**
 * function: 作业批改完成状态的请求结果
 */

@Keep
public class SchoolWorkStatusEntity extends BaseNetWorkMapper {

    public Data data;

    @Override
    public Object getData() {
        return data;
    }

    @Keep
    static class Data {

        public ResultObject resultObject;

    }

    static class ResultObject {
        public String id;//作业id
        public String status;//状态值：3批改完成
    }
}
