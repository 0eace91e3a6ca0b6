/*
 * Serializable wrapper around a single public list of SubjectTeacherEntity.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SubjectTeacherData  implements Serializable{
    public ArrayList<SubjectTeacherEntity> subjectTeachList;
}
