/*
 * Response wrapper whose getData returns the AllTermSubjectData payload.
 */
package com.valvotro.opencourse.entity;

public class AllTermSubjectMapper extends BaseMapper {
    private AllTermSubjectData data;

    @Override
    public AllTermSubjectData getData() {
        return data;
    }

}
