/*
 * Response wrapper whose getData returns the CheckNeedTestAfterData payload.
 */
package com.valvotro.opencourse.entity;

public class CheckNeedTestAfterResponseJsonMapper extends BaseMapper {
    public CheckNeedTestAfterData data;

    @Override
    public CheckNeedTestAfterData getData() {
        return data;
    }
}
