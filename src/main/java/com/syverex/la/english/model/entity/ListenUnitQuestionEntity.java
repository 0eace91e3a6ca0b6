/*
 * One listening question exposed as an AudioEntity. getUniqueId prefixes unitQuestionId with
 * "unitQuestion_", so a null id yields "unitQuestion_null", and toString wraps that id as
 * "audio[...]".
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

import com.syverex.la.h5.player.entity.AudioEntity;

@Keep
public class ListenUnitQuestionEntity implements AudioEntity {

    public String unitQuestionId;
    public String accessToken;

    @Override
    public String getUniqueId() {
        return "unitQuestion_" + unitQuestionId;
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
