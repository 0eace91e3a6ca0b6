/*
 * Data holder marked @Keep, with a sources wrapper, play information text and a playSchedule int.
 */
package com.syverex.la.player.audio;

import android.support.annotation.Keep;

import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;

@Keep
public class MediaDataEntity {
    public SourcesWrapper sourcesWrapper;
    public String playInfomation;
    public int playSchedule;
}
