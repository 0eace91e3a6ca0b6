/*
 * Ties the injected player to the presenter's lifecycle: onPause pauses it if it is playing and
 * records that in a flag, onResume resumes it only when the flag is set and the player still
 * reports paused, and onDestroy stops and then releases it. The shared flag keeps a player that
 * was not playing at pause time from being started on resume.
 */
package com.syverex.la.h5;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class PlayerPresenter extends BasePresenter2<EmptyView> {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    PlayerManager playerManager;

    private boolean pausedByPresenter = false;

    @Inject
    public PlayerPresenter(EmptyView view) {
        super(view);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (playerManager.isPlaying()) {
            playerManager.pause();
            pausedByPresenter = true;
        } else {
            pausedByPresenter = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pausedByPresenter) {
            if (playerManager.isPaused()) {
                playerManager.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerManager.stop();
        playerManager.release();
    }

    @Override
    protected EmptyView getEmptyView() {
        return null;
    }
}
