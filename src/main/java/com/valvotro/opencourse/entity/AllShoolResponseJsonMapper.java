/*
 * Response envelope holding an error message and code, a success flag and an AllSchoolData
 * payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class AllShoolResponseJsonMapper implements Serializable {

    public String errMsg;
    public String errorCode;
    public AllSchoolData data;
    public Boolean success;
}
