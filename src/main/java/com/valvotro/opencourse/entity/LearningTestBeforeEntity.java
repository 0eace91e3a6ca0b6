/*
 * Serializable learning test question tied to a course lesson and a time point. It holds the
 * content, option list, time allowed, question type and done flag, plus the user's blank or
 * true/false answer.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class LearningTestBeforeEntity implements Serializable {
    public String id;
    public String courseTitle;
    public String lessonTitle;
    public int sourceType;
    public String questionUrl;
    public long timePoint;
    public int answerTime;
    public boolean isDone;
    public String content;
    public ArrayList<LearnTestOptionEntity> optionList;
    public String myBlankAnswer;
    public boolean myJudgeAnswer;
    public String lessonId;
    public int qType;
}
