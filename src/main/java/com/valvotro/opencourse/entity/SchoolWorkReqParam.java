/*
 * Serializable pair of a homework id and a subject id, set at construction but public and mutable.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class SchoolWorkReqParam implements Serializable{
    public String homeworkId;
    public String subjectId;

    public SchoolWorkReqParam(String homeworkId, String subjectId) {
        this.homeworkId = homeworkId;
        this.subjectId = subjectId;
    }
}
