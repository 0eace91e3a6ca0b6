/*
 * Response mapper exposing InterestData through getData; no code here ever assigns its private
 * data.
 */
package com.valvotro.opencourse.entity;

public class CircleMapper extends BaseMapper {


    private InterestData data;

    @Override
    public InterestData getData() {
        return data;
    }
}
