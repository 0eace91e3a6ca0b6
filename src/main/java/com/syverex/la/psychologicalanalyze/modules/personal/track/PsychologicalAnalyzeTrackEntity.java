package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.support.annotation.Keep;

/**
 * One psychological test the student ordered or took: when it was completed, where it came from
 * (bizSource 1 is shown with the type icon), the test itself, and the links to take the test and
 * to see its result.
 */
@Keep
public class PsychologicalAnalyzeTrackEntity {
    private int bizSource;
    private String completeDate;
    private String completeTime;
    private String linkTest;
    private String linkResult;
    private PsyTestDTO psyTestDTO;

    public int getBizSource() {
        return bizSource;
    }

    public void setBizSource(int bizSource) {
        this.bizSource = bizSource;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getLinkTest() {
        return linkTest;
    }

    public void setLinkTest(String linkTest) {
        this.linkTest = linkTest;
    }

    public String getLinkResult() {
        return linkResult;
    }

    public void setLinkResult(String linkResult) {
        this.linkResult = linkResult;
    }

    public PsyTestDTO getPsyTestDTO() {
        return psyTestDTO;
    }

    public void setPsyTestDTO(PsyTestDTO psyTestDTO) {
        this.psyTestDTO = psyTestDTO;
    }

    /**
     * The test: its title and its picture (a path relative to the image host).
     */
    @Keep
    public static class PsyTestDTO {
        private String title;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
