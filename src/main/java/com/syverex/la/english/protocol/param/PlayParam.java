/*
 * Carries audio playback settings, and two instances count as equal when their audioId matches,
 * whatever their interval, count or start flag, so sets and maps treat them as one entry.
 */
package com.syverex.la.english.protocol.param;

import android.support.annotation.Keep;
import android.text.TextUtils;

/**
 * 播放
 */
@Keep
public class PlayParam {
    public String audioId;
    public int intervalTime; //播放间隔
    public int playCount; // 播放次数
    public boolean fromStart; // true 从头播放 false 续听

    @Override
    public int hashCode() {
        return 527 + (audioId == null ? 0 : audioId.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (null != obj && obj instanceof PlayParam) {
            PlayParam other = (PlayParam) obj;
            return TextUtils.equals(this.audioId, other.audioId);
        } else {
            return super.equals(obj);
        }
    }
}
