/*
 * Response wrapper whose getData returns the BroadCastInformationData payload.
 */
package com.valvotro.opencourse.entity;

public class BroadCastInformationMapper extends BaseMapper {
    private BroadCastInformationData data;

    @Override
    public BroadCastInformationData getData() {
        return data;
    }

}
