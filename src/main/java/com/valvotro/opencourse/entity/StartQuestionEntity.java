/*
 * Adds an int questionId, read through a getter, to IMGroupSystemMsgEntity.
 */
package com.valvotro.opencourse.entity;

/**
 * Describe: 评论实体
 */
public class StartQuestionEntity extends IMGroupSystemMsgEntity {

    private int questionId;

    public int getQuestionId() {
        return questionId;
    }
}
