/*
 * Bean for the home page's recent-learning block. An outer object holds a growth-map status and a
 * count, and wraps a nested bean for the last section studied. Both classes implement
 * Serializable, so the nested bean must stay Serializable for the outer one to serialize.
 */
package com.valvotro.opencourse.homepagemodule.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomeRecentlyLearn implements Serializable {

    private RecentlyLearnDTOBean recentlyLearnDTO;
    private int growthMapStatus;
    private int recentlyLearnNum;

    public RecentlyLearnDTOBean getRecentlyLearnDTO() {
        return recentlyLearnDTO;
    }

    public void setRecentlyLearnDTO(RecentlyLearnDTOBean recentlyLearnDTO) {
        this.recentlyLearnDTO = recentlyLearnDTO;
    }

    public int getGrowthMapStatus() {
        return growthMapStatus;
    }

    public void setGrowthMapStatus(int growthMapStatus) {
        this.growthMapStatus = growthMapStatus;
    }

    public int getRecentlyLearnNum() {
        return recentlyLearnNum;
    }

    public void setRecentlyLearnNum(int recentlyLearnNum) {
        this.recentlyLearnNum = recentlyLearnNum;
    }

    /**
     * The nested class is static, so a parser can create it without an outer instance. Its time is
     * held as a plain string, not as a parsed date.
     */
    public static class RecentlyLearnDTOBean implements Serializable {

        private int sectionId;
        private String sectionTitle;
        private String recentlyLearnTime;
        private String subjectName;

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public String getRecentlyLearnTime() {
            return recentlyLearnTime;
        }

        public void setRecentlyLearnTime(String recentlyLearnTime) {
            this.recentlyLearnTime = recentlyLearnTime;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
