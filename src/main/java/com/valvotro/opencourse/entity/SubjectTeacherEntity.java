/*
 * Pairs a subject's id and name with the list of its teachers; both strings start empty.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectTeacherEntity implements Serializable {
    public String subjectId = "";
    public String subjectName = "";
    public ArrayList<TeacherEntity> teacherInfoList;
}
