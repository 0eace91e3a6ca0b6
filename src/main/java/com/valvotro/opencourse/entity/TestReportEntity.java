package com.valvotro.opencourse.entity;

/**
 * The result of one answered question in a test report: the question's id and whether it was
 * answered right.
 */
public class TestReportEntity extends SerializableMapper {
    private String questionId;
    private boolean isCorrect;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
}
