/*
 * Response wrapper whose getData returns the BroadCastDisplayData payload.
 */
package com.valvotro.opencourse.entity;

public class BroadCastDisplayMapper extends BaseMapper {
    private BroadCastDisplayData data;

    @Override
    public BroadCastDisplayData getData() {
        return data;
    }
}
