package com.syverex.la.h5.player.entity;

import android.text.TextUtils;

import com.syverex.la.h5.player.SourceHolder;
import com.syverex.la.student.auth.model.PlayableResource;

import java.util.List;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.source.MediaSource;

/**
 * The source of a resource the server resolved for an access token: the ARC url with its ids when
 * the resource has one, else its first plain url; null when it has neither.
 */
public class PlayResource implements SourceHolder {
    private final MediaSource source;

    public PlayResource(PlayableResource resource) {
        MediaSource mediaSource = null;
        if (resource != null) {
            if (!TextUtils.isEmpty(resource.getArcUrls())) {
                mediaSource = new ArcMediaSource(resource.getArcUrls(), resource.getArcContentId(), resource.getCustomId());
            } else {
                List<String> urls = resource.getAllUrls();
                if (urls != null && !urls.isEmpty() && !TextUtils.isEmpty(urls.get(0))) {
                    mediaSource = new ArcMediaSource(urls.get(0));
                }
            }
        }
        this.source = mediaSource;
    }

    @Override
    public MediaSource getSource() {
        return source;
    }
}
