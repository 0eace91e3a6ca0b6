/*
 * Plain holder for the latest grade on a listening test paper, pairing challengeCount and
 * lastGrade with testPaperId and listenStudentId. All four are strings; the empty constructor
 * leaves them null for the setters to fill.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

@Keep
public class LastListenGradeEntity {
    private String challengeCount;
    private String lastGrade;
    private String testPaperId;
    private String listenStudentId;

    public LastListenGradeEntity() {
    }

    /**
     * Every argument is a String, so swapping two of them still compiles; pass them in the order
     * challengeCount, lastGrade, testPaperId, listenStudentId.
     */
    public LastListenGradeEntity(String challengeCount, String lastGrade, String testPaperId, String listenStudentId) {
        this.challengeCount = challengeCount;
        this.lastGrade = lastGrade;
        this.testPaperId = testPaperId;
        this.listenStudentId = listenStudentId;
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

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public String getListenStudentId() {
        return listenStudentId;
    }

    public void setListenStudentId(String listenStudentId) {
        this.listenStudentId = listenStudentId;
    }
}
