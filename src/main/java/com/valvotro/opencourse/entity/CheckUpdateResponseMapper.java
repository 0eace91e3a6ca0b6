/*
 * Response wrapper whose getData returns the CheckUpDateEntity payload.
 */
package com.valvotro.opencourse.entity;

public class CheckUpdateResponseMapper extends BaseMapper {

    private CheckUpDateEntity data;

    @Override
    public CheckUpDateEntity getData() {
        return data;
    }
}
