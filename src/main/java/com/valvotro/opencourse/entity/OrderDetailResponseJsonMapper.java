/*
 * Response wrapper whose public data field is returned, typed, by getData.
 */
package com.valvotro.opencourse.entity;

public class OrderDetailResponseJsonMapper extends BaseMapper {
    public OrderDetailDataEntity data;

    @Override
    public OrderDetailDataEntity getData() {
        return data;
    }

}
