/*
 * Holds three subject ids and the NO1, NO2, NO3 and Other course lists. Every field starts null
 * until it is filled.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.List;

public class MyCourseData implements Serializable{
    public String subjectId1;
    public String subjectId2;
    public String subjectId3;
    public List<MyCourseItem> NO1;
    public List<MyCourseItem> NO2;
    public List<MyCourseItem> NO3;
    public List<MyCourseItem> Other;
}
