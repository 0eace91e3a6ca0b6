/*
 * Defines the contract between a media play screen and its presenter. The presenter interface
 * lists the playback, history, cache, reporting and authorization requests a screen can make. The
 * view interface lists the callbacks a presenter uses to push player state, sources, records and
 * errors back to the screen. NO_OP is a view whose every callback does nothing, so it can fill a
 * view slot where nothing should react. PlayError is the error value the view receives through
 * showError.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import kotlin.ReplaceWith;

import la.syverex.player.PlayerError;
import la.syverex.player.source.MediaSource;

public interface MediaPlayContract {

    /**
     * Every method here has an empty body and getMvpConnector returns null, so code holding NO_OP
     * must not rely on a connector being available.
     */
    MediaPlayView NO_OP = new MediaPlayView() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void onPlayerReady() {

        }

        @Override
        public void onPlayCompleted() {

        }

        @Override
        public void onMediaSourceChanged(int playMode, MediaSource newMediaSource) {

        }

        @Override
        public void showPlayHistory(PlayHistory history) {
        }

        @Override
        public void showDownloadConfirm(TokenHolder tokenHolder) {

        }

        @Override
        public void showError(PlayError error) {

        }

        @Override
        public void showRecord(MstCacheInfo cacheInfo) {

        }

        @Override
        public void showMediaSource(MediaSource mediaSource) {

        }

        @Override
        public void showMediaSourceDetail(MediaSource mediaSource, String token, long entityId) {

        }

        @Override
        public void showMediaSources(List<MediaSource> mediaSow) {
        }

        @Override
        public void setControlsEnabled(boolean enabled) {

        }

        @Override
        public void setProgressVisible(boolean visible) {

        }

        @Override
        public void dismissLoading(int resId, boolean checkPermission) {

        }

        @Override
        public void showLoading(int backgroundResId, @Nullable String loadingMessage, boolean checkPermission) {

        }

        @Override
        public void showErrorScene(int typeOfLoaded, String error, Object target, boolean isQuick) {

        }

        @Override
        public void setAboveAction(int layer, AboveAction action) {

        }
    };

    interface MediaPlayPresenter extends BaseView {
        void savePlayHistory(PlayHistory playHistory);

        void loadCacheRecord(String courseId, String lessonId);

        void reportPlayInfo(TokenHolder tokenHolder);

        void reportPlayInfoResult(boolean isSuccess, TokenHolder holder);

        void requestPlayInfo(boolean isReplace, TokenHolder tokenHolder);

        /**
         * Marked deprecated with the Kotlin annotation, which names authPlay(ignoreConnectionType,
         * credentials) from IPresenter as the replacement call.
         */
        @kotlin.Deprecated(message = "统一Media的鉴权接口", replaceWith = @ReplaceWith(expression = "authPlay(ignoreConnectionType, credentials)", imports = {"com.syverex.la.allaboutplay.mediaplay.IPresenter"}))
        void authMediaLegacy(boolean ignoreConnectionType, String cwId, String courseScenario);

        void loadMediaSource(boolean isReplace, MediaSource mediaSource);
    }

    /**
     * Callbacks the presenter drives. They add player lifecycle events and source, history and
     * error display to the loading, error-scene and layer methods inherited from the base
     * interfaces, which NO_OP also implements as empty.
     */
    interface MediaPlayView extends IMultiAboveView, BaseContract {

        void onMediaSourceChanged(int playMode, MediaSource newMediaSource);

        void showPlayHistory(PlayHistory history);

        void showDownloadConfirm(TokenHolder tokenHolder);

        void showError(PlayError playError);

        void showRecord(MstCacheInfo info);

        void showMediaSource(MediaSource mediaSource);

        void showMediaSourceDetail(MediaSource mediaSource, String videoName, long bigAlbumId);

        void showMediaSources(List<MediaSource> mediaSow);

        void setControlsEnabled(boolean enabled);

        void setProgressVisible(boolean visible);

        void onPlayerReady();

        void onPlayCompleted();
    }

    /**
     * Immutable error value: the fields are set only by the constructor and have no setters, and
     * canRetry reports true for every error whatever its code or cause.
     */
    class PlayError implements PlayerError {

        private int code;
        private String message;
        private Throwable cause;

        public PlayError(int code, String message, Throwable cause) {
            this.code = code;
            this.message = message;
            this.cause = cause;
        }

        @Override
        public int getCode() {
            return code;
        }

        /**
         * Falls back in order: its own message if that is neither null nor empty, then the cause's
         * message, then a fixed text. For example, message "" with a cause whose message is
         * "timeout" returns "timeout", and message null with cause null returns "Unknown Error".
         * If a cause exists but its own message is null, null is returned.
         */
        @Override
        public String getMessage() {
            if (!TextUtils.isEmpty(this.message)) {
                return this.message;
            }
            if (cause != null) {
                return cause.getMessage();
            }
            return "Unknown Error";
        }

        @Nullable
        @Override
        public Throwable getCause() {
            return cause;
        }

        @Override
        public boolean canRetry() {
            return true;
        }
    }
}
