package com.valvotro.opencourse.entity;

/**
 * One analysed question: the lesson and course it belongs to, its type (1 single choice, 2
 * multiple choice, 3 true/false, 4 written answer), its HTML content, whether the answer was
 * correct, the correct answer and the page that explains it.
 */
public class AnswerAnalysisEntity extends SerializableMapper {

    private static final long serialVersionUID = 1L;

    public boolean isCorrect;

    public String lessonTitle;

    public String courseTitle;

    public int qType;

    public String content;

    public String answerUrl;

    public String correctAnswer;

    public String getLessonTitle() {
        return lessonTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getqType() {
        return qType;
    }

    public String getContent() {
        return content;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
