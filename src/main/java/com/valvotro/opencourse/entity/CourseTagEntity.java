package com.valvotro.opencourse.entity;

import com.syverex.la.framework.model.entity.SerializableMapper;

public class CourseTagEntity extends SerializableMapper {

    /**
     * Both id and content are Strings, so the tag id is not numeric here.
     */
    public String id;
    public String content;
}
