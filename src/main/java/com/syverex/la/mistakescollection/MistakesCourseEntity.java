/*
 * Plain data holder for one subject's mistake counts, page link and refresh flag; the counts are
 * kept as strings.
 */
package com.syverex.la.mistakescollection;

import android.support.annotation.Keep;

@Keep
public class MistakesCourseEntity {
    public String subjectId;
    public String subjectName;
    public String totalWrongCount;
    public String newWrongCount;
    public String url;
    public Integer needRefresh;
}
