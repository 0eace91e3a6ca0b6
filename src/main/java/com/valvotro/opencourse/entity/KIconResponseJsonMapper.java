/*
 * Response wrapper whose getData override narrows the result to KIconEntity.
 */
package com.valvotro.opencourse.entity;

public class KIconResponseJsonMapper extends BaseMapper {

    private KIconEntity data;

    @Override
    public KIconEntity getData() {
        return data;
    }
}
