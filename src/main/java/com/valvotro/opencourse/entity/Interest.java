/*
 * Holds love and interest counts as strings; there are only getters, so no setter can change them.
 */
package com.valvotro.opencourse.entity;

public class Interest extends SerializableMapper {

    private String loveNum;
    private String interestNum;

    public String getLoveNum() {
        return loveNum;
    }

    public String getInterestNum() {
        return interestNum;
    }
}
