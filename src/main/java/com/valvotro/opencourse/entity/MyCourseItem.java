/*
 * One course entry with an image URL, name, subject id, percent, lesson count, teacher name, id
 * and grade.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class MyCourseItem implements Serializable{
    public String smlImg1Url;
    public String name;
    public int subjectId;
    public int percent;
    public int lessionCount;
    public String teacherName;
    public int id;
    public String grade;

}
