/*
 * Holds one lesson's learning-progress record as returned by the server; WatchProgressLoader reads
 * lessonId and playsPointArr from it.
 */
package com.syverex.la.coursedetails.progress;

import java.io.Serializable;

public class WatchProgressEntity implements Serializable {
    public String courseId;
    public String memberId;
    public String lessonId;
    public float percent;
    public String playsPointArr;
    public String processPointArr;

}
