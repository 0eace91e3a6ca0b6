/*
 * Groups three lists of RecomondCourse entries: recommended, new and hot courses.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

public class RecomondCourseData extends SerializableMapper {

    public ArrayList<RecomondCourse> recommendCourse;

    public ArrayList<RecomondCourse> newCourse;

    public ArrayList<RecomondCourse> hotCourse;

}
