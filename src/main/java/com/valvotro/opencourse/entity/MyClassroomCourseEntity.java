package com.valvotro.opencourse.entity;

/**
 * A course in the "my classroom" lists (recent and recommended courses). No screen reads its
 * fields yet.
 */
public class MyClassroomCourseEntity extends SerializableMapper {

    private static final long serialVersionUID = 1L;
}
