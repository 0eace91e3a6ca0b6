/*
 * Tag record with a String id and its display content.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class CourseTagEntity extends SerializableMapper {

    public String id;
    public String content;
}
