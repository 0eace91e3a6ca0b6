/*
 * Response envelope holding an error message and code, a success flag and a SubjectTeacherData
 * payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class SubjecTeacherResponseJsonMapper implements Serializable {
    public String errMsg;
    public String errorCode;
    public SubjectTeacherData data;
    public Boolean success;
}
