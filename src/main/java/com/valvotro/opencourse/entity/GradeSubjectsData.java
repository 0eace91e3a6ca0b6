/*
 * Payload holding two lists, class groups as GradeSubjectsEntity and the user's subjects as
 * QueryConditionEntity. The class exposes getters and no setters. Neither list has an initializer,
 * so each getter returns null until the field is populated.
 */
package com.valvotro.opencourse.entity;

import com.syverex.la.lesson.entity.GradeSubjectsEntity;
import com.syverex.la.lesson.entity.QueryConditionEntity;

import java.util.ArrayList;

/**
 * gradeSubjectsList -> gradeSubjectsList 班级列表
 * queryConditionList -> queryConditionList 我的科目列表
 */
public class GradeSubjectsData extends SerializableMapper{
    /* GradeSubjectsEntity 代表班级*/
    private ArrayList<GradeSubjectsEntity> gradeSubjectsList;
    /* QueryConditionEntity 代表科目*/
    private ArrayList<QueryConditionEntity> queryConditionList;

    public ArrayList<GradeSubjectsEntity> getGradeSubjectsList() {
        return gradeSubjectsList;
    }

    public ArrayList<QueryConditionEntity> getQueryConditionList() {
        return queryConditionList;
    }
}
