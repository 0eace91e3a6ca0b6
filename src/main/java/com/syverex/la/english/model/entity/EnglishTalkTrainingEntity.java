/*
 * Serializable bean of four summary values, challengeCount, questionCount, rightCount and
 * scoreRateAvg, all held as strings behind plain getters and setters. Callers must parse them
 * before doing arithmetic. Each stays null until set, so parsing has to handle null and
 * non-numeric text.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class EnglishTalkTrainingEntity implements Serializable {

    private String challengeCount;
    private String questionCount;
    private String rightCount;
    private String scoreRateAvg;

    public String getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(String challengeCount) {
        this.challengeCount = challengeCount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getRightCount() {
        return rightCount;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public String getScoreRateAvg() {
        return scoreRateAvg;
    }

    public void setScoreRateAvg(String scoreRateAvg) {
        this.scoreRateAvg = scoreRateAvg;
    }
}
