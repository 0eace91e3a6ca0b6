package com.syverex.la.study.modules.growmap;

import android.support.annotation.Keep;

/**
 * A section the student learned recently: its id and title, its subject, and when it was learned.
 */
@Keep
public class RecentlyLearnInfo {
    private long sectionId;
    private String sectionTitle;
    private String subjectName;
    private String recentlyLearnTime;

    public long getSectionId() {
        return sectionId;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getRecentlyLearnTime() {
        return recentlyLearnTime;
    }
}
