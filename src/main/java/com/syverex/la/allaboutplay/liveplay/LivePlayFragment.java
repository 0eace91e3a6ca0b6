package com.syverex.la.allaboutplay.liveplay;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.LiveMediaEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.ui.ActivityUtils;
import com.syverex.la.playerui.KklPlayerView;
import com.syverex.la.playerui.KpvTopToolbar;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import la.syverex.player.source.MediaSource;

/**
 * 直播播放 Fragment (R.id.live_play_fragment of LiveActivity).
 * Plays through the "live" presenter of the injected map (LivePlayPresenter) and reports pause,
 * resume, chat visibility, the ended lesson and live time to its host; errors show in the live's
 * error view.
 */
public class LivePlayFragment extends MediaPlayFragment implements LivePlayContract.LivePlayView {

    public interface PlayStateListener {
        void onPlayPaused();

        void onPlayResumed();

        void onChatVisibilityChanged(boolean isLandscape);

        void onStatusText(String text);
    }

    public interface TimeListener {
        void onTimeChanged(long time);
    }

    private PlayStateListener playStateListener;
    private TimeListener timeListener;
    private LiveVideoView videoView;
    private LiveEndView endView;
    private List<MediaSource> sources = new ArrayList<>();
    private MediaSource selectedSource;

    public void setPlayStateListener(PlayStateListener listener) {
        this.playStateListener = listener;
    }

    public void setTimeListener(TimeListener listener) {
        this.timeListener = listener;
    }

    @NonNull
    @Override
    protected MediaPlayContract.MediaPlayPresenter getPresenter() {
        return mPresenterMap.get("live").get();
    }

    /**
     * The first call (or a new entity) loads the live info; later calls only refresh the live
     * status, at most every 5 seconds unless forced.
     */
    public void play(LiveMediaEntity entity, boolean force) {
        if (getPendingEntity() == null || !dataReady) {
            onPlayEntityChanged(entity, true);
        } else {
            ((LivePlayContract.LivePresenter) getPresenter()).play(entity, force);
        }
    }

    /**
     * Refreshes the status of the pending live; the presenter drops refreshes within 5 seconds.
     */
    public void applyPendingEntity() {
        TokenHolder pending = getPendingEntity();
        if (pending instanceof LiveMediaEntity) {
            play((LiveMediaEntity) pending, false);
        }
    }

    public LiveVideoView getVideoView() {
        if (videoView == null) {
            videoView = new LiveVideoView(mPlayerView);
        }
        return videoView;
    }

    public void setViewerCount(String liveName, int count) {
        KpvTopToolbar topToolbar = mPlayerView == null ? null : mPlayerView.getTopToolbar();
        if (topToolbar != null) {
            topToolbar.setTitle(liveName);
            topToolbar.setSubtitle(String.format(getString(R.string.liveplay_formatter_watched_persons), count));
        }
    }

    @Override
    protected MediaPlayPlayerListener createPlayerListener() {
        return new LivePlayerListener(mContext);
    }

    @Override
    public void showMediaSource(MediaSource source) {
        selectedSource = source;
        super.showMediaSource(source);
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_live_play;
    }

    /**
     * The live's player view declares the live's loading indicator and error view.
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_live_play;
    }

    /**
     * Landscape shows the live's menu: its definitions item opens the definition list.
     */
    @Override
    protected void updateForConfiguration(Configuration configuration) {
        super.updateForConfiguration(configuration);
        final KpvTopToolbar topToolbar = mPlayerView.getTopToolbar();
        if (topToolbar != null && ActivityUtils.isLandscape(configuration)) {
            topToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.definitions) {
                        showDefinitions(topToolbar);
                    }
                    return true;
                }
            });
        }
        if (playStateListener != null) {
            playStateListener.onChatVisibilityChanged(ActivityUtils.isLandscape(configuration));
        }
    }

    @Override
    public void showLivingTime(long livingTime) {
        if (timeListener != null) {
            timeListener.onTimeChanged(livingTime);
        }
    }

    /**
     * A live already playing is not interrupted by new sources.
     */
    @Override
    public boolean isReadyForUpdate() {
        return mPlayerView != null && mPlayerView.isPlayingOrBuffering();
    }

    /**
     * No sources: the live has ended. The end view covers the player and the host is told the ended
     * lesson's id, under which it shows the lesson's summary.
     */
    @Override
    public void showMediaSources(List<MediaSource> sources) {
        super.showMediaSources(sources);
        this.sources = sources;
        TokenHolder pending = getPendingEntity();
        if (sources.isEmpty() && mPlayerView != null && pending instanceof LessonEntity) {
            if (endView == null) {
                endView = new LiveEndView(mContext, null);
                mPlayerView.addOverlay(endView);
            }
            endView.showEndState();
            if (playStateListener != null) {
                playStateListener.onStatusText(((LessonEntity) pending).getLessonId());
            }
        }
    }

    /**
     * The definitions of the live; the one picked plays and is kept as the member's preferred
     * definition, which the presenter picks first next time.
     */
    private void showDefinitions(View anchor) {
        List<BitrateUriSource> definitions = new ArrayList<>();
        for (MediaSource source : sources) {
            if (source instanceof BitrateUriSource) {
                definitions.add((BitrateUriSource) source);
            }
        }
        if (definitions.isEmpty()) {
            return;
        }
        LiveDefinitionPopup popup = LiveDefinitionPopup.create(mContext, definitions,
                selectedSource instanceof BitrateUriSource ? (BitrateUriSource) selectedSource : null);
        popup.setOnDefinitionSelectedListener(new LiveDefinitionPopup.OnDefinitionSelectedListener() {
            @Override
            public void onDefinitionSelected(BitrateUriSource source) {
                getPresenter().savePlayHistory(new LivePlayHistory(source.getCode()));
                showMediaSource(source);
            }
        });
        popup.showAsDropDown(anchor);
    }

    @Override
    public void showDefinitionAvailable(boolean available) {
        if (mPlayerView != null) {
            mPlayerView.setDefinitionVisible(available);
        }
    }

    private class LivePlayerListener extends MediaPlayPlayerListener {

        LivePlayerListener(Context context) {
            super(context);
        }

        @Override
        public void onPauseClicked() {
            super.onPauseClicked();
            if (playStateListener != null) {
                playStateListener.onPlayPaused();
            }
        }

        @Override
        public void onPlayClicked() {
            super.onPlayClicked();
            if (playStateListener != null) {
                playStateListener.onPlayResumed();
            }
        }
    }

    /**
     * The live player view as LiveActivity sees it; the chat pager lies over the video.
     */
    public static class LiveVideoView {
        private final KklPlayerView playerView;

        LiveVideoView(KklPlayerView playerView) {
            this.playerView = playerView;
        }

        public boolean isPlaying() {
            return playerView.isPlaying();
        }

        public long getPosition() {
            return playerView.getPosition();
        }

        public void handleSingleTap() {
            playerView.onSingleTap();
        }

        public void attachChatView(View chatView) {
            playerView.addOverlay(chatView);
        }
    }
}
