/*
 * Response wrapper whose getData override narrows the result to LiveInfoData.
 */
package com.valvotro.opencourse.entity;

public class LiveInfoMapper extends BaseMapper {

    private LiveInfoData data;

    @Override
    public LiveInfoData getData() {
        return data;
    }
}
