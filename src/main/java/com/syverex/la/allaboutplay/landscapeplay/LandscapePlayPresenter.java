/*
 * Landscape playback presenter that adds only an injectable constructor taking the view to
 * MediaPlayPresenter2; KklMediaPlayPresenter extends it.
 */
package com.syverex.la.allaboutplay.landscapeplay;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2;

import javax.inject.Inject;

/**
 * 横屏播放Presenter
 *
 */

public class LandscapePlayPresenter extends MediaPlayPresenter2 {

    @Inject
    public LandscapePlayPresenter(MediaPlayContract.MediaPlayView view) {
        super(view);
    }

}
