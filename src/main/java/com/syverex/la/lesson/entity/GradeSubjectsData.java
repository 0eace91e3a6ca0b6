/*
 * Carries two lists with getters only: subjects grouped by grade and the query conditions. Nothing
 * here creates either list, so both stay null unless filled from outside.
 */
package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class GradeSubjectsData extends SerializableMapper {
    private ArrayList<GradeSubjectsEntity> gradeSubjectsList;// 分年级的学科列表
    private ArrayList<QueryConditionEntity> queryConditionList;// 查询字段条件

    public ArrayList<GradeSubjectsEntity> getGradeSubjectsList() {
        return gradeSubjectsList;
    }

    public ArrayList<QueryConditionEntity> getQueryConditionList() {
        return queryConditionList;
    }
}
