/*
 * Read-only holder of one course row in the list of my courses. The string fields start as empty
 * strings, except subjectName, which has no default.
 */
package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * A purchased recorded course in the list of my courses.
 */
public class MyCourseEntity extends SerializableMapper {
    private String id = "";
    private String name = "";
    private String smlImg1Url = "";
    /**
     * Unlike the other strings this has no "" default, so it can be null.
     */
    private String subjectName;
    private String teachName = "";
    private int lessionCount;
    private int percent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSmlImg1Url() {
        return smlImg1Url;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeachName() {
        return teachName;
    }

    public int getLessionCount() {
        return lessionCount;
    }

    public int getPercent() {
        return percent;
    }
}
