/*
 * Response wrapper whose getData returns the BaseGatherData payload.
 */
package com.valvotro.opencourse.entity;

public class BaseGatherResponseJsonMapper extends BaseMapper{
    private BaseGatherData data;

    @Override
    public BaseGatherData getData() {
        return data;
    }
}
