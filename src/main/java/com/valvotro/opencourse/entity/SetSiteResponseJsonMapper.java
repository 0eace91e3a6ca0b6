/*
 * Mapper that returns its public SchoolInfoEntity data field from getData.
 */
package com.valvotro.opencourse.entity;

public class SetSiteResponseJsonMapper extends BaseMapper {
    public SchoolInfoEntity data;

    @Override
    public SchoolInfoEntity getData() {
        return data;
    }
}
