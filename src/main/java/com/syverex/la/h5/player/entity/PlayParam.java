package com.syverex.la.h5.player.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

/**
 * Params of english_initPlay. Two params are equal when they name the same audio (accessToken).
 */
@Keep
public class PlayParam {
    public String accessToken;
    public int intervalTime; //播放间隔
    public int playCount; // 播放次数
    public boolean fromStart; // true 从头播放 false 续听

    @Override
    public int hashCode() {
        return 527 + (accessToken == null ? 0 : accessToken.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PlayParam) {
            return TextUtils.equals(this.accessToken, ((PlayParam) obj).accessToken);
        }
        return false;
    }
}
