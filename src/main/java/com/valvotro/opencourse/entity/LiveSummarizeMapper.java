/*
 * Response wrapper whose getData override returns the typed LiveSummarizeData payload, or null if
 * none was set.
 */
package com.valvotro.opencourse.entity;

public class LiveSummarizeMapper extends BaseMapper {

    private LiveSummarizeData data;

    @Override
    public LiveSummarizeData getData() {
        return data;
    }

}
