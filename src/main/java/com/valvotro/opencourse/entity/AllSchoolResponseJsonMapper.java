/*
 * Response wrapper whose getData returns the AllSchoolData payload.
 */
package com.valvotro.opencourse.entity;

public class AllSchoolResponseJsonMapper extends BaseMapper {
    private AllSchoolData data;

    @Override
    public AllSchoolData getData() {
        return data;
    }
}
