/*
 * Mapper that narrows getData to the private SubjectSelectData field.
 */
package com.valvotro.opencourse.entity;

public class SubjectSelectResponseJsonMapper extends BaseMapper {

    private SubjectSelectData data;

    @Override
    public SubjectSelectData getData() {
        return data;
    }
}
