/*
 * Describes one listening section with its timing values, access token and nested questions, and
 * acts as an AudioEntity keyed by getUniqueId.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

import com.syverex.la.h5.player.entity.AudioEntity;

import java.util.List;

@Keep
public class ListenTypeEntity implements AudioEntity {

    public String listenTypeId;
    public int reserveTime;
    public int playCount;
    public int intervalTime;
    public int eachAnswerTime;
    public String accessToken;
    public List<ListenUnitQuestionEntity> listenUnitQuestionDTOs;

    @Override
    public String getUniqueId() {
        // The prefix keeps these ids apart from unit questions: id 7 gives "listenType_7", and a
        // null id gives "listenType_null".
        return "listenType_" + listenTypeId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "audio[" + getUniqueId() + "]";
    }
}
