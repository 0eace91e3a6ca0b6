package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.checkmodule.checkentity.CheckAnswerInfoEntity;

/**
 * The older test screens' name for an answer to send (CheckAnswerInfoEntity, read by
 * AccountHttp's answer requests), through accessors.
 */
public class TestAfterAnswerInfo extends CheckAnswerInfoEntity {

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }
}
