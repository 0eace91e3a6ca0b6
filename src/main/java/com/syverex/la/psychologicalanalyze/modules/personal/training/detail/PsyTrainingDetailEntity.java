/*
 * Holds one training's detail; the query API names this class as its response type, and the
 * presenter shows it and builds player arguments from it.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import android.support.annotation.Keep;

@Keep
public class PsyTrainingDetailEntity {
    public long trainingId;
    public long courseId;
    public int seriesType;
    public String seriesName;
    public String courseTitle;
    public String appImgUrl;
    public long releaseTime;
    /**
     * Serves as the "now" against which releaseTime and endTime are formatted as relative days.
     */
    public long currentTime;
    public long endTime;
    public int completeProgress;
    public String lessonTitle;
    public long lessonId;
    public int lessonIdx;
    public String teacherId;
    public String teacherName;
    public String cResourceId;
    public long cDuration;
    public String audioResourceId;
    public long audioDuration;
    public String audioName;
}
