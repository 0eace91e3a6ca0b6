/*
 * Holds the finished-status data of one training as plain public string fields. It is the data
 * type of the response from FinishedStatusBiz, and the presenter passes it to the view as it is.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import android.support.annotation.Keep;

@Keep
public class PsychoAnalyzeTrainingFinishedStatusEntity {
    public String trainingId;
    public String courseId;
    public String lessonId;
    public String audioName;

    public String audioResourceId;
    public String audioDuration;
    public String lessonTitle;
    public String lessonIdx;

    public String seriesName;
    public String releaseTime;
    public String endTime;
    public String completeProgress;

    public String cDuration;
    public String appImgUrl;
    public String courseTitle;
    public String teacherName;

    public String teacherId;
    public String cResourceId;
}
