/*
 * Response wrapper whose getData override returns the typed PlayRecordData payload.
 */
package com.valvotro.opencourse.entity;

public class PlayRecordMapper extends BaseMapper {

    private PlayRecordData data;

    @Override
    public PlayRecordData getData() {
        return data;
    }

}
