/*
 * Response wrapper whose getData override narrows the result to LivePlayerData.
 */
package com.valvotro.opencourse.entity;

public class LivePlayerMapper extends BaseMapper {

    private LivePlayerData data;

    @Override
    public LivePlayerData getData() {
        return data;
    }
}
