/*
 * Response wrapper whose getData override narrows the result to LiveListData.
 */
package com.valvotro.opencourse.entity;

public class LiveListMapper extends BaseMapper {

    private LiveListData data;

    @Override
    public LiveListData getData() {
        return data;
    }
}
