/*
 * Wraps a SchoolInfoData and narrows getData to return it, so callers need no cast.
 */
package com.valvotro.opencourse.entity;

public class SchoolInfoResponseJsonMapper extends BaseMapper {

    private SchoolInfoData data;

    @Override
    public SchoolInfoData getData() {
        return data;
    }
}
