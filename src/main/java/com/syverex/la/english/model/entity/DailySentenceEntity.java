/*
 * Holds one daily sentence with its reference audio and the user's recording and score, served
 * through ScoredSentence. Equality and hashing follow sentenceId when it is set and fall back to
 * object identity when it is null.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

@Keep
public class DailySentenceEntity implements ScoredSentence {
    public int memberId;
    public String sentenceId;
    public String audioScriptText;
    public String audioTranslationText;
    public String audioId;
    public String audioUri;
    public String practiceDate;
    public String recordUri;
    public String remark;
    public int score;

    @Override
    public int hashCode() {
        return sentenceId != null ? sentenceId.hashCode() : super.hashCode();
    }

    @Override
    public boolean equals(Object s2) {
        // Ids are compared only when this side has a sentenceId; a null id here falls back to
        // identity.
        if (s2 instanceof DailySentenceEntity && sentenceId != null) {
            return TextUtils.equals(sentenceId, ((DailySentenceEntity) s2).sentenceId);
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
        // Overwrites without condition, so a later lower score replaces a higher one, unlike
        // EnglishTrainHisEntity.
        this.recordUri = recordFile;
        this.score = score;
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
