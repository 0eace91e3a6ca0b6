/*
 * Serializable report result: accuracy text defaulting to empty, a remedy-test flag, batch, lesson
 * and course ids, share and report URLs, and a growth value.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import java.io.Serializable;

public class CheckReportEntity implements Serializable {
    public String reportUrl;
    public String testAccuracy = "";
    public boolean isHaveRemedyTest;
    public String scoreBeatRate;
    public String batchId;
    public String afterBatchId;
    public String lessonId;
    public String shareUrl;
    public int gainGrowthValue;
    public String courseId;
}
