/*
 * A practice-history record for one sentence that implements ScoredSentence and keeps only the
 * user's best attempt. Equality and hashing are driven by sentenceId, with identity as the hashing
 * fallback when it is null.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

@Keep
public class EnglishTrainHisEntity implements ScoredSentence, Serializable {

    public String sentenceId;
    public String audioScriptText;
    public String audioTranslationText;
    public String audioId;
    public String audioUri;
    /**
     * 练习时间
     */
    public Date practiceDate;
    public String recordUri;
    public int score;


    @Override
    public int hashCode() {
        return sentenceId != null ? sentenceId.hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object s2) {
        if (s2 instanceof EnglishTrainHisEntity) {
            EnglishTrainHisEntity sw2 = (EnglishTrainHisEntity) s2;
            // TextUtils.equals counts two null ids as equal, so two records without an id compare
            // equal.
            return TextUtils.equals(sentenceId, sw2.sentenceId);
        }
        return super.equals(s2);
    }

    public String getSentenceId() {
        return sentenceId;
    }

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public void setRecognizeResult(String recordFile, int score) {
        // Strictly greater only: with 80 stored, a new 80 or 75 is ignored while 85 replaces both
        // the score and the recording. A first attempt scoring 0 is never recorded.
        if (score > this.score) {
            this.recordUri = recordFile;
            this.score = score;
        }
    }

    @Override
    public String getMySoundUrl() {
        return recordUri;
    }

    @Override
    public String getStandSoundUrl() {
        return audioUri;
    }
}
