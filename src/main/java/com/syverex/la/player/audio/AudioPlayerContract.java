/*
 * Declares the view and presenter interfaces for an audio player screen, plus two view instances
 * that do nothing. PlayerView receives cover art, the current and next sources with their index,
 * the loading state and messages. PlayerControlView receives volume, title, playing state,
 * progress and errors. The control presenter drives playback through calls for volume, opening a
 * source, play, seeking and release. The two constant views implement every method as a no-op, so
 * code holding one can keep calling view methods without checking for null.
 */
package com.syverex.la.player.audio;

import android.graphics.Bitmap;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

import la.syverex.player.source.MediaSource;

public interface AudioPlayerContract {
    interface PlayerView extends BaseContract {
        void showCover(Bitmap cover);
        void showSource(MediaSource source, int index);
        void showThumbnail(Bitmap thumbnail);
        void showNextSource(MediaSource source, int index);
        void setLoading(boolean isLoading);
        void showMessage(String message);
    }

    interface PlayerControlView extends BaseContract {
        void showVolume(int volume);
        void showTitle(String centerText);
        void showPlaying(boolean isPlaying);
        void showProgress(int position);
        void showError(String error);
        void setLoading(boolean isLoading);
    }

    interface PlayerPresenter extends BaseView {
        void onBackPressed();
    }

    interface PlayerControlPresenter extends BaseView {
        void setVolume(int volume);
        /**
         * The play flag lets a single call both open a source and say whether to play.
         * seekToWithFlag also carries whether the seek came from the user, which seekTo does not.
         */
        void openSource(MediaSource source, int index, boolean play);
        void play();
        void seekToWithFlag(int position, boolean fromUser);
        void seekTo(int position);
        void release();
    }

    /**
     * Interface fields are implicitly public, static and final, so one shared instance is created
     * when the interface is initialized. Every callback ignores its arguments.
     */
    PlayerView emptyPlayerView = new PlayerView() {
        @Override
        public void showCover(Bitmap cover) {

        }

        @Override
        public void showSource(MediaSource source, int index) {

        }

        @Override
        public void showThumbnail(Bitmap thumbnail) {

        }

        @Override
        public void showNextSource(MediaSource source, int index) {

        }

        @Override
        public void setLoading(boolean isLoading) {

        }

        @Override
        public void showMessage(String message) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null instead of a connector, so callers must not depend on getMvpConnector
            // from this placeholder.
            return null;
        }
    };

    /**
     * The control view follows the same pattern: one shared instance whose methods all discard
     * their input.
     */
    PlayerControlView emptyControlView = new PlayerControlView() {
        @Override
        public void showVolume(int volume) {

        }

        @Override
        public void showTitle(String centerText) {

        }

        @Override
        public void showPlaying(boolean isPlaying) {

        }

        @Override
        public void showProgress(int position) {

        }

        @Override
        public void showError(String error) {

        }

        @Override
        public void setLoading(boolean isLoading) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

}
