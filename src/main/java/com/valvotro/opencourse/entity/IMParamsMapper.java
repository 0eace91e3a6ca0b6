/*
 * Response wrapper whose getData override narrows the result to IMParamsData.
 */
package com.valvotro.opencourse.entity;

/**
 * IM登陆参数、禁言参数
 */
public class IMParamsMapper extends BaseMapper {

    private IMParamsData data;

    @Override
    public IMParamsData getData() {
        return data;
    }
}
