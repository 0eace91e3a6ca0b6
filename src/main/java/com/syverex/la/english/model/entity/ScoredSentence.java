/*
 * Contract for sentences that store a recording and a score and return both the user's and the
 * reference audio locations.
 */
package com.syverex.la.english.model.entity;

public interface ScoredSentence {

    int getScore();
    void setRecognizeResult(String recordFile, int score);
    String getMySoundUrl();
    String getStandSoundUrl();
}
