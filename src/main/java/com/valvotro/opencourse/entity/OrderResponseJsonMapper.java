/*
 * Response wrapper whose getData override returns the typed OrderListEntity payload.
 */
package com.valvotro.opencourse.entity;

public class OrderResponseJsonMapper extends BaseMapper {
    private OrderListEntity data;

    @Override
    public OrderListEntity getData() {
        return data;
    }
}
