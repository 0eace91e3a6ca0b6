/*
 * Holds one page of paper rows and exposes it through Cursor2. getList returns only testPaperList.
 * hasNext compares currentPage with totalPages, so a pager reading the cursor pages through
 * testPaperList alone. recommendList sits beside it and must be read separately. Each row is a
 * MultiItemEntity whose getItemType turns its bizType string into a view type.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.kernal.lf.request.Cursor2;

import java.util.List;

/**
 * One page of listening test papers, with the recommended papers the server adds to the last page.
 */
@Keep
public class EnglishTrainingListEntity implements Cursor2<EnglishTrainingListEntity.TestPaperListBean> {
    private int currentPage;
    private int totalPages;
    private List<TestPaperListBean> testPaperList;
    /**
     * Not part of getList, so any code that shows recommendations has to fetch them with
     * getRecommendList.
     */
    private List<TestPaperListBean> recommendList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<TestPaperListBean> getTestPaperList() {
        return testPaperList;
    }

    public void setTestPaperList(List<TestPaperListBean> testPaperList) {
        this.testPaperList = testPaperList;
    }

    public List<TestPaperListBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<TestPaperListBean> recommendList) {
        this.recommendList = recommendList;
    }

    @Override
    public List<? extends TestPaperListBean> getList() {
        // Returns the field itself, which is null until set; it holds no recommendations.
        return testPaperList;
    }

    @Override
    public boolean hasNext() {
        // Page 2 of 3 gives true and page 3 of 3 gives false. Both values default to 0, so an
        // entity never filled reports no next page.
        return currentPage < totalPages;
    }

    /**
     * A test paper row. Its item type is its bizType: "0" is the separator row, a missing or other
     * value counts as 1.
     */
    @Keep
    public static class TestPaperListBean implements MultiItemEntity {
        private String testPaperId;
        private String name;
        private String bizType;
        /**
         * Count and last grade are strings as received, with no number check.
         */
        private String challengeCount;
        private String lastGrade;
        private String listenStudentId;

        public String getTestPaperId() {
            return testPaperId;
        }

        public void setTestPaperId(String testPaperId) {
            this.testPaperId = testPaperId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getChallengeCount() {
            return challengeCount;
        }

        public void setChallengeCount(String challengeCount) {
            this.challengeCount = challengeCount;
        }

        public String getLastGrade() {
            return lastGrade;
        }

        public void setLastGrade(String lastGrade) {
            this.lastGrade = lastGrade;
        }

        public String getListenStudentId() {
            return listenStudentId;
        }

        public void setListenStudentId(String listenStudentId) {
            this.listenStudentId = listenStudentId;
        }

        @Override
        public int getItemType() {
            // Comparing on the literal means a null bizType simply falls through to 1. The value
            // "2" also has its own type: "0" gives 0, "2" gives 2, and null or "3" gives 1.
            if ("0".equals(bizType)) {
                return 0;
            }
            if ("2".equals(bizType)) {
                return 2;
            }
            return 1;
        }
    }
}
