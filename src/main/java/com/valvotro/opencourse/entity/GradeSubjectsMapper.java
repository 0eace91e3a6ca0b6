/*
 * Response wrapper for class and subject data; getData returns its GradeSubjectsData payload.
 */
package com.valvotro.opencourse.entity;

/**
 * Description   班级和科目json
 */
public class GradeSubjectsMapper extends BaseMapper {
    private GradeSubjectsData data;

    @Override
    public GradeSubjectsData getData() {
        return data;
    }
}
