/*
 * Plays one URL at a time. play() locks PlayLock, releases any current player, obtains a new one
 * from the injected PlayerPool and wires it to a single shared PlayerEventListener. That listener
 * forwards state to the caller's PlayStateListener. stop() stops the current player without
 * releasing it.
 */
package com.syverex.la.framework.player;

import android.text.TextUtils;

import com.syverex.la.framework.constants.LogConstants;

import javax.inject.Inject;
import javax.inject.Singleton;

import la.syverex.player.PlayLock;
import la.syverex.player.Player;
import la.syverex.player.PlayerPool;
import la.syverex.player.source.UriMediaSource;

@Singleton
public class PlayerController {


    private Player player;

    /**
     * One listener instance is reused across plays; each play() replaces the PlayStateListener it
     * forwards to.
     */
    private PlayerEventListener playerListener = new PlayerEventListener();
    @Inject
    PlayerPool playerManager;
    private PlayLock.Callback playLockCallback;

    /**
     * 将PlayerController变成单例模式
     */
    @Inject
    public PlayerController() {

    }

    /**
     * 停止播放
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    private PlayLock.Callback getPlayLockCallback() {
        if (playLockCallback == null) {
            playLockCallback = new PlayLock.Callback() {

                @Override
                public void onLocked(PlayLock playLock) {

                }

                @Override
                public void onUnlocked(PlayLock playLock) {

                }
            };
        }
        return playLockCallback;
    }

    /**
     * 开始播放url
     *
     * @param url      String
     * @param listener PlayStateListener
     * @return boolean whether start play a url
     */
    public synchronized boolean play(String url, PlayStateListener listener) {
        // An empty or null URL reports onError(0) and returns false without touching the current
        // player.
        if (TextUtils.isEmpty(url)) {
            listener.onError(0);
            return false;
        }
        try {
            PlayLock.lock(getPlayLockCallback());

            if (player != null) {
                player.release();
            }
            UriMediaSource source = new UriMediaSource(url);
            player = playerManager.obtainPlayer(source);
            playerListener.setListener(listener);
            player.setListener(playerListener);
            player.setPlayWhenReady(true);
            player.setMediaSource(source);
            return true;
        } catch (Exception e) {
            // Any exception from the lock, the release, the pool or the setup calls is logged, and
            // the method returns false.
            LogConstants.logger.exception(e);
        }
        return false;
    }
}
