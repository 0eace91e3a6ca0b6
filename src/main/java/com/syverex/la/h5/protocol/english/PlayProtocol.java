/*
 * Plays one audio resource asked for by a web page, or toggles pause and resume when the page
 * repeats its last request. handle works out the group name and calls tryPlay, which either
 * toggles the injected player or calls loadAndPlay. loadAndPlay fetches the playable resource by
 * access token and hands it to onDataLoaded on the main thread, which plays it as a one-item list.
 * The last accepted PlayParam and the loading flag persist between calls, so no second load starts
 * until onDataLoaded or dismissLoading clears the flag.
 */
package com.syverex.la.h5.protocol.english;

import android.content.Context;

import com.syverex.la.h5.event.H5Events;
import com.syverex.la.h5.config.LogConfig;
import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.h5.player.SourceHolder;
import com.syverex.la.h5.player.entity.AudioItem;
import com.syverex.la.h5.player.entity.PlayParam;
import com.syverex.la.h5.player.entity.PlayResource;
import com.syverex.la.h5.player.listener.SingleAudioListener;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.util.process.ProcessUtils;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.module.h5.base.JsEventCallback;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.syverex.la.student.auth.model.PlayableResource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 资源播放
 */
public class PlayProtocol extends AbstractProtocol<PlayParam> {

    /**
     * Last request that started a load, used to choose between reloading and toggling.
     */
    private PlayParam playParam;

    @Inject
    ResourceLoader downloader;
    @Inject
    PlayerManager playerManager;
    @Inject
    AuthResourceRepository resourceGetterManager;

    private boolean loading = false;

    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, PlayParam param) {
        Context context = contextProvider.getContext();
        String groupName = "dg";
        if (context instanceof Grouped) {
            groupName = ((Grouped) context).groupName();
        }
        LogConfig.logger.debug("playerManager==null ?" + (playerManager == null));
        if (param == null) {
            return DispatchResult.failureArgError();
        }

        boolean success = false;
        // Playback is tried only when the provider itself can receive JS events; otherwise the
        // page gets failure.
        if (contextProvider instanceof JsEventCallback) {
            success = tryPlay((JsEventCallback) contextProvider, groupName, param);
        }

        return success ? DispatchResult.executeSuccess() : DispatchResult.failure();
    }

    private boolean tryPlay(JsEventCallback connector, String groupName, PlayParam param) {
        if (playerManager != null) {
            // Example: request A loads and plays; an equal request while playing pauses, and
            // another resumes; fromStart, a different param or a finished player forces a new
            // load.
            if (param.fromStart || !param.equals(playParam) || playerManager.isEnded()) {
                boolean loadSuccess = loadAndPlay(connector, groupName, param);
                if (loadSuccess) {
                    playParam = param;
                }
                return loadSuccess;
            } else {
                if (playerManager.isPlaying()) {
                    playerManager.pause();
                } else {
                    playerManager.resume();
                }
            }
        }
        return true;
    }

    private synchronized boolean loadAndPlay(final JsEventCallback connector, final String groupName, final PlayParam param) {
        // While a load is pending this returns false, so handle reports failure.
        if (loading) return false;
        loading = true;
        // The new request is recorded before the fetch and set back to the previous one if the
        // fetch fails or returns no data.
        final PlayParam previousParam = this.playParam;
        this.playParam = param;
        final String token = param.accessToken;
        H5Events.sendWithAccessToken(connector, "english_loadingData", token);
        HttpResponse3<PlayableResource> response3 = resourceGetterManager.getResource(token);
        if (!response3.success() || response3.data() == null) {
            this.playParam = previousParam;
            dismissLoading(connector, token);
            return false;
        }
        final PlayResource claimResource = new PlayResource(response3.data());

        // Playback starts on the main thread; from another thread the work is posted there, and
        // loading stays true until it runs.
        if (ProcessUtils.isMainThread()) {
            onDataLoaded(connector, token, param, claimResource);
        } else {
            ProcessUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onDataLoaded(connector, token, param, claimResource);
                }
            });
        }

        return true;
    }

    /**
     * 音频数据加载完成
     *
     * @param source 音频数据来源
     */
    public synchronized void onDataLoaded(JsEventCallback connector, String name, PlayParam param, SourceHolder source) {
        // Cleared first so that a null source still ends the loading state.
        loading = false;
        if (source != null) {
            AudioItem item = new AudioItem(source.getSource());
            item.setPlayCount(param.playCount);
            item.setIntervalTime(param.intervalTime);
            List<AudioItem> items = new ArrayList<>();
            items.add(item);
            playerManager.play(items, new SingleAudioListener(connector, name));
        }
    }


    /**
     * 停止请求资源
     */
    public void dismissLoading(JsEventCallback connector, String name) {
        // loadAndPlay calls this after a failed fetch to end the loading state and send the page a
        // play error for that token.
        loading = false;
        H5Events.sendPlayError(connector, name);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
