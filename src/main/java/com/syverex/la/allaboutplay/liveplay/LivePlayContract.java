/*
 * Declares the live-playback contract between presenter and view. It extends the general
 * media-play contract with a live time display, a readiness check before updates, a
 * definition-availability toggle, and a play call that can be forced or throttled. EMPTY_VIEW is a
 * shared view that does nothing: every method ignores its input, getMvpConnector returns null, and
 * isReadyForUpdate returns false. A presenter holding it can keep making calls without touching
 * any UI.
 */
package com.syverex.la.allaboutplay.liveplay;

import android.support.annotation.Nullable;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import la.syverex.player.source.MediaSource;

public interface LivePlayContract {
    /**
     * LivePlayPresenter uses this as both its default view and its empty view. Because
     * isReadyForUpdate is false, a load in the ready or live state gets past that check and then
     * reaches only these no-ops.
     */
    LivePlayView EMPTY_VIEW = new LivePlayView() {
        @Override
        public void showPlayHistory(PlayHistory entity) {
        }

        @Override
        public void showRecord(MstCacheInfo record) {
        }

        @Override
        public void showDownloadConfirm(TokenHolder token) {
        }

        @Override
        public void showMediaSources(List<MediaSource> sources) {
        }

        @Override
        public void showLivingTime(long time) {
        }

        @Override
        public void showMediaSourceDetail(MediaSource source, String path, long time) {
        }

        @Override
        public void showMediaSource(MediaSource selected) {
        }

        @Override
        public void onMediaSourceChanged(int point, MediaSource source) {
        }

        @Override
        public void setProgressVisible(boolean loading) {
        }

        @Override
        public void showLoading(int code, @Nullable String message, boolean cancellable) {
        }

        @Override
        public void dismissLoading(int code, boolean success) {
        }

        @Override
        public void showErrorScene(int code, String message, Object ext, boolean overlay) {
        }

        @Override
        public void showError(MediaPlayContract.PlayError error) {
        }

        @Override
        public void setControlsEnabled(boolean flag) {
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(int code, AboveAction action) {
        }

        @Override
        public void onPlayCompleted() {
        }

        @Override
        public void onPlayerReady() {
        }

        @Override
        public boolean isReadyForUpdate() {
            return false;
        }

        @Override
        public void showDefinitionAvailable(boolean visible) {}
    };

    /**
     * play takes a lesson token plus a force flag that bypasses the refresh interval.
     * setAutoSelect stores a per-user flag that checkDefinition later reads back.
     */
    interface LivePresenter extends MediaPlayContract.MediaPlayPresenter {
        void play(TokenHolder token, boolean force);

        void checkDefinition(String source);
        void setAutoSelect(boolean select);
    }

    interface LivePlayView extends MediaPlayContract.MediaPlayView {
        /**
         * LivePlayPresenter stops applying a ready or live status update when isReadyForUpdate
         * returns true.
         */
        void showLivingTime(long livingTime);

        boolean isReadyForUpdate();

        void showDefinitionAvailable(boolean available);
    }
}
