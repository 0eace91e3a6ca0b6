/*
 * Carries sentence audio data in three forms: a list of AudioItem, a list of AudioEntity, and
 * AudioEntity values keyed by int in a SparseArray.
 */
package com.syverex.la.english.model.vo;

import android.util.SparseArray;

import com.syverex.la.h5.player.entity.AudioEntity;
import com.syverex.la.h5.player.entity.AudioItem;

import java.util.List;

public class SentenceInfoVo {
    public List<AudioItem> sentences;
    public List<AudioEntity> sentenceList;
    public SparseArray<AudioEntity> sentencesById;
}
