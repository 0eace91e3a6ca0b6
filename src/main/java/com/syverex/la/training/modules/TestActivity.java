/*
 * Runs a small player screen. After creation it builds one list media source out of three HLS
 * streams, obtains a player for it from the injected PlayerPool, and starts it with
 * play-when-ready set. Three buttons go through onClick to set the source again, flip
 * play-when-ready, or release the player. The activity is also the player's listener: it logs
 * state changes and ignores the other events. A Dagger subcomponent and module let the activity
 * receive its PlayerPool by injection.
 */
package com.syverex.la.training.modules;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.R;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import javax.inject.Inject;

import la.syverex.player.Player;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;
import la.syverex.player.PlayerPool;
import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.impl.arc.ListArcMediaSource;
import la.syverex.player.source.MediaSource;

public class TestActivity extends MstNewBaseActivity implements View.OnClickListener, PlayerListener {

    /**
     * Set by TestActivity_MembersInjector; initAfterCreate calls obtainPlayer on it, so injection
     * has to be done before that method runs.
     */
    @Inject
    PlayerPool mPlayerFactory;

    /**
     * Stays null if obtainPlayer returns null; every method that touches it tests for null first.
     */
    private Player player;
    /**
     * Kept so that play can hand this same source object to the player again.
     */
    private MediaSource mediaSource;

    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        super.initAfterCreate(savedInstanceState);
        findViewById(R.id.play).setOnClickListener(this);
        findViewById(R.id.pause).setOnClickListener(this);
        findViewById(R.id.release).setOnClickListener(this);
        // The built source is stored in mediaSource, so a later play re-sets exactly this list of
        // three streams.
        mediaSource = ListArcMediaSource.create(
                new ArcMediaSource[]{
                        new ArcMediaSource("http://video.example/target/hls/2018/03/06/777_b4ba8e1e7c48479d97c02068dc80ffc8_10_1280x720.m3u8"),
                        new ArcMediaSource("http://video.example/target/hls/2018/03/06/777_2d46648527804008a7f544c3f1e515f0_10_1280x720.m3u8"),
                        new ArcMediaSource("http://video.example/target/hls/2018/03/06/777_144ab666673941c79eb00c08629de409_10_1280x720.m3u8")
                },
                new long[]{
                        0, 10, 10
                },
                new long[]{
                        0, 20, 20
                },
                new int[]{
                        1, 2, 2
                },
                new long[]{
                        0, 3, 3
                });
        // obtainPlayer can return null, so the setup below runs only for a real player.
        player = mPlayerFactory.obtainPlayer(mediaSource);
        if (player != null) {
            // Starts with play-when-ready on; togglePause later flips this same flag.
            player.setPlayWhenReady(true);
            player.setListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; any id other than the three buttons matches no case
        // and does nothing.
        switch (v.getId()) {
            case R.id.play:
                play();
                break;
            case R.id.pause:
                togglePause();
                break;
            case R.id.release:
                release();
                break;
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_test_circle;
    }

    /**
     * Sets the same media source again. Like togglePause and release, this does nothing when
     * obtainPlayer returned no player.
     */
    private void play() {
        if (player != null) {
            player.setMediaSource(mediaSource);
        }
    }

    private void togglePause() {
        if (player != null) {
            // Reads the current flag and writes its opposite, so presses alternate: true becomes
            // false, and the next press turns it back to true.
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    private void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before calling super.onDestroy, so the player is freed before the
        // base class finishes destroying the activity.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onError(PlayerError error) {

    }

    @Override
    public void onStateChanged(int state, boolean play) {
        // Logs every state change at error level under the tag player1, with the state code and
        // the play flag; the other listener callbacks are left empty.
        Log.e("player1", "*****************"+" " +state + "  " + play);
    }

    @Override
    public void onVolumeChanged(int percent) {

    }

    @Override
    public void onCurrentPositionChanged(int position) {

    }

    @Override
    public void onDurationChanged(int duration) {

    }

    @Override
    public void onSeekableChanged(boolean seekable) {

    }

    @Override
    public void onBufferChanged(int percent) {

    }

    /**
     * Per-activity Dagger subcomponent; its builder extends AndroidInjector.Builder so that
     * dagger.android can create an injector for a TestActivity instance.
     */
    @ActivityScope
    @Subcomponent
    public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {
        @Subcomponent.Builder
        abstract class TestActivitySubcomponentBuilder extends AndroidInjector.Builder<TestActivity> {

        }
    }

    /**
     * Empty module whose only role is to list TestActivitySubcomponent, so that a component
     * including it can build that subcomponent.
     */
    @Module(subcomponents = TestActivitySubcomponent.class)
    public abstract static class TestActivityModule {

    }

}
