/*
 * Extends BaseMapper with an Interest payload that can only be read, through getData.
 */
package com.valvotro.opencourse.entity;

public class RelationshipCicleInterestResponseJsonMapper extends BaseMapper {

    private Interest data;

    public Interest getData() {
        return data;
    }
}
