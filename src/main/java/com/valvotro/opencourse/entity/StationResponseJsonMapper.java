/*
 * Mapper that returns its public StationData field from getData.
 */
package com.valvotro.opencourse.entity;

public class StationResponseJsonMapper extends BaseMapper {

    public StationData data;

    @Override
    public StationData getData() {
        return data;
    }

}
