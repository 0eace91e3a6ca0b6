/*
 * Plays one lesson video in an ijk VideoView, with top and bottom control bars that slide away
 * after a few seconds, a progress bar and a volume bar that share one listener, and touch gestures
 * that change the volume. A one-second timer chain posts mUpdateRunnable, which syncs mSeekTo, the
 * time label and the progress bar, and counts watch ticks into mWatchTime. mWatchTime is read from
 * preferences in onCreate and settled in deleteCache on destroy, either by requesting grade points
 * through AccountHttp or by saving it back. A broadcast receiver pauses streamed playback when the
 * network becomes mobile without permission or goes offline, and seeks back and resumes when it
 * returns. When a background download into the cache dir has succeeded, a buffering stall switches
 * playback to that file.
 */
package com.valvotro.opencourse.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.DownloadManager;
import com.valvotro.opencourse.entity.CourseDetailEntity;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.Decoder;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.utils.FileUtil;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

public class VideoPlayerFragment extends BaseFragment {

    /**
     * File name inside the activity cache dir that downloadUrlFile writes to; a sibling with
     * ".tmp" appended is deleted alongside it before each download and in deleteCache.
     */
    private static final String CACHE_FILE = "tempFile.f4v";
    /**
     * Milliseconds, used both for auto-hiding the control bars and for auto-hiding the volume bar.
     */
    private static final int HIDE_TIME = 5000;
    @ViewInject(R.id.total_time)
    TextView mDurationTime;
    @ViewInject(R.id.imageView)
    View mImageView;
    @ViewInject(R.id.videoview)
    VideoView mVideo;
    @ViewInject(R.id.mySeekBar)
    SeekBar mVoiceSeekBar;
    @ViewInject(R.id.btn_voice)
    ImageView mVoiceView;
    @ViewInject(R.id.play_time)
    TextView mPlayTime;
    @ViewInject(R.id.seekbar)
    SeekBar mSeekBar;
    @ViewInject(R.id.img_start)
    ImageView mStartPlay;
    @ViewInject(R.id.loading)
    View mLoadingView;
    @ViewInject(R.id.overTextView)
    TextView mOverView;
    @ViewInject(R.id.play_btn)
    ImageView mPlay;
    @ViewInject(R.id.top_layout)
    View mTopView;
    @ViewInject(R.id.subject_name)
    TextView mNameTextView;
    @ViewInject(R.id.bottom_layout)
    View mBottomView;
    @ViewInject(R.id.btn_download)
    View mDownloadView;
    @ViewInject(R.id.listView)
    ListView mListView;
    private AudioManager mAudioManager;
    /**
     * Screen size in pixels, read once in onCreateView; width picks the volume zone for vertical
     * drags and height scales how much a drag changes the volume.
     */
    private float width;
    private float height;
    /**
     * Point of the last handled touch event, so each ACTION_MOVE delta is measured from the
     * previous accepted step rather than from the finger-down point.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Pixel length of 18dp: the smallest per-step movement on an axis that counts as a gesture,
     * and the total movement beyond which ACTION_UP is not treated as a tap.
     */
    private int threshold;
    /**
     * Paused flag: playStart and BUFFERING_END only restart playback when it is false, and
     * onPrepared pauses the new player when it is true.
     */
    private boolean mVideoPaused = false;
    /**
     * True while a finger is on the progress bar, so mUpdateRunnable does not overwrite the
     * dragged mSeekTo with the player position.
     */
    private boolean mSeekBarIsTracking = false;
    private boolean mVideoInit = false;
    private boolean mIsLocal = false;
    /**
     * When non-empty, network warnings and the offline/online pause logic are skipped, early
     * completion counts as a normal end, and onDestroy passes it to Decoder.save.
     */
    private String mLocalPath = null;
    /**
     * Last known or requested position in milliseconds; feeds the time label, the seek in
     * onPrepared and the seek on network return.
     */
    private long mSeekTo = 0;
    /**
     * Set when the receiver pauses for going offline, so only the first offline broadcast pauses
     * and only a later online one resumes.
     */
    private boolean mNetWorkIsOffLine = false;
    /**
     * When true, dragging the progress bar seeks live with a 200 ms debounce and releasing does
     * not seek again; when false, the seek happens only on release.
     */
    private boolean mInstantSeeking = false;

    private DownloadManager mDownloadManager;
    private String mCourseId;
    private String mCurrLessonId;
    private String mNextLessonId;
    private CourseDetailEntity mDetailEntity;
    private CourseDetailEntity.LessonItem mNextLessonItem;
    private CourseItemEntity mCourseItemEntity;

    /**
     * Set by ManagerCallBack when the download finishes; changeToLocalPlay consumes it and resets
     * it.
     */
    private boolean mSucceedDown = false;
    /**
     * Set once playback has switched to the cached file, which keeps the connectivity receiver
     * from pausing or resuming it.
     */
    private boolean mIsPlayingCache = false;
    /**
     * Non-null only after downloadUrlFile started a download; deleteCache cancels it and deletes
     * the cache files only in that case.
     */
    private HttpHandler<File> mDownLoadHandler;
    private Runnable mRunnableDownload = null;

    /**
     * Count of update ticks in which the position moved forward by under 2 s or moved back; one
     * tick is roughly one second of watching.
     */
    private int mWatchTime = 0;

    /**
     * mSeekTo as seen by the previous update tick, compared against to decide whether a tick
     * counts.
     */
    private long mPreTime = 0;
    private boolean bChangeWatchStatus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ticks left over from earlier sessions; the Integer cast relies on
        // deleteCache storing an int under this key.
        mWatchTime = (Integer) PreferenceUtils.get(getActivity(), "RAINDERWATCHTIME", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_video_player, container, false);
        // Must run before any injected view is used below.
        ViewUtils.inject(this, view);
        mListView.setVisibility(View.GONE);
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        width = DisplayUtils.getScreenWidth(getActivity());
        height = DisplayUtils.getScreenHeight(getActivity());
        // Converts 18dp to pixels once; gestures compare raw pixel deltas against it.
        threshold = Utils.dip2px(getActivity(), 18);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // Registered once per fragment; onDestroy unregisters it and sets it back to null.
        if (mReceiver == null) {
            mReceiver = new MyBroadcastReceiver();
            // One receiver handles both volume changes and connectivity changes; onReceive tells
            // them apart by action.
            IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(mReceiver, filter);
        }
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Maps the stream volume onto the 0..100 bar with integer division, e.g. current 7 of max
        // 15 gives 7*100/15 = 46.
        int transformatVolume = current * 100 / max;
        mVoiceSeekBar.setProgress(transformatVolume);
        // A muted stream starts with the muted icon; onReceive keeps it in sync afterwards.
        if (current == 0) {
            mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
        }
        // Spins the loading image about its own centre, one turn per 1000 ms, linearly and without
        // end.
        Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        mImageView.startAnimation(rotateAnimation);
        mLoadingView.setVisibility(View.GONE);
        initPlay();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set even when nothing is playing, so a later onPrepared pauses and playStart does not
        // resume; onResume does not clear it, so playback stays paused until play is tapped or the
        // network-return path clears it.
        mVideoPaused = true;
        if (isVideoPlaying()) {
            mVideo.pause();
            // The paused state is shown by dimming the video background; every resume path sets it
            // back to transparent.
            mVideo.setBackgroundResource(R.color.precent_40_black);
            // Cancels the pending auto-hide so the controls stay on screen while paused.
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPlay() {
    }

    @OnClick({R.id.menu, R.id.play_btn, R.id.btn_download, R.id.btn_voice, R.id.img_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                menuShowOrHide();
                break;
            case R.id.play_btn:
            case R.id.img_start:
                // Taps are ignored while the loading spinner is visible.
                if (mLoadingView.getVisibility() != View.VISIBLE) {
                    // The over text is shown only by playOver(true), so a tap while it is visible
                    // restarts from the beginning instead of toggling.
                    if (mOverView.getVisibility() == View.VISIBLE) {
                        mOverView.setVisibility(View.GONE);
                        replay();
                    } else {
                        onClickPlay();
                    }
                }
                break;
            case R.id.btn_voice:
                voiceShowOrHide();
                break;
            case R.id.btn_download:
                if (!mIsFullScreenMode) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mIsFullScreenMode = true;
                } else {
                    mIsFullScreenMode = false;
                }
                break;
        }
    }

    Boolean mIsFullScreenMode = false;

    /**
     * Toggles play and pause; the resume branch first goes through warnNetwork, whose dialog calls
     * this method again once the user allows mobile data.
     */
    private void onClickPlay() {
        if (isVideoPlaying()) {
            mVideo.pause();
            mVideo.setBackgroundResource(R.color.precent_40_black);
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
        } else {
            if (!warnNetwork()) {
                mVideo.start();
                mVideo.setBackgroundResource(R.color.transparent);
                startTimer();
                mPlay.removeCallbacks(mHideRunnable);
                // Restarts the five-second auto-hide countdown for the controls.
                mPlay.postDelayed(mHideRunnable, HIDE_TIME);
                mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                mStartPlay.setVisibility(View.GONE);
                mVideoPaused = false;
            }
        }
    }

    /**
     * Any exception from isPlaying is logged and reported as not playing, so callers can query the
     * player in any state.
     */
    private boolean isVideoPlaying() {
        boolean isPlayer = false;
        try {
            isPlayer = mVideo.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPlayer;
    }

    /**
     * 移动网络下未允许观看时弹出提示
     *
     * @return 已弹出提示时返回true
     */
    private boolean warnNetwork() {
        // Warns only for streamed playback (no local path), on a mobile network, and only while
        // the "GNET_CAN_WATCH" preference is still false.
        if (TextUtils.isEmpty(mLocalPath) && Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.MOBILE && !(Boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_WATCH", false)) {
            // Retry run by the dialog after the user allows mobile playback.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    onClickPlay();
                }
            };
            onNetSetting(runnable);
            return true;
        }
        return false;
    }

    private void onNetSetting(final Runnable runnable) {
        // The "dialog" tag keeps a second warning dialog from stacking while one is already shown.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("dialog") == null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button stores the permission for later sessions and retries
                    // playback; any other button that reaches this listener finishes the activity.
                    if (v.getId() == R.id.dialog_right_btn) {
                        PreferenceUtils.put(v.getContext(), "GNET_CAN_WATCH", true);
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        getActivity().finish();
                    }
                }
            };
            Fragment fragment = CommonDialogFragment.open(getActivity(), getString(R.string.warn_net_watch), null, null, listener);
            // commitAllowingStateLoss lets this run from the broadcast receiver even after the
            // activity state has been saved.
            getActivity().getSupportFragmentManager().beginTransaction().add(fragment, "dialog").commitAllowingStateLoss();
        }
    }

    /**
     * Finger-down point as integers, compared on ACTION_UP to tell a tap from a drag.
     */
    private int startX;
    private int startY;
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float now_x = event.getX();
            float now_y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = now_x;
                    mLastMotionY = now_y;
                    startX = (int) event.getX();
                    startY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Total movement from the down point beyond threshold on either axis marks the
                    // gesture as a drag, so it does not toggle the controls.
                    if (Math.abs(now_x - startX) > threshold || Math.abs(now_y - startY) > threshold) {
                        isClick = false;
                    }
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    // isClick is reset to true after every ACTION_UP, so each new gesture starts
                    // out as a tap.
                    if (isClick) {
                        showOrHide();
                    }
                    isClick = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the last accepted move point, not from the down
                    // point.
                    float delataX = now_x - mLastMotionX;
                    float delataY = now_y - mLastMotionY;
                    float absDelataX = Math.abs(delataX);
                    float absDelataY = Math.abs(delataY);
                    boolean isVolume = false;
                    // Both axes over threshold: vertical if y dominates; only y over: vertical;
                    // only x over: horizontal; otherwise it returns without updating the last
                    // point, so small moves add up until one axis crosses. With threshold 50, a
                    // move of dx 30, dy 20 is ignored; a later total of dx 60, dy 25 counts as
                    // horizontal.
                    if (absDelataX > threshold && absDelataY > threshold) {
                        if (absDelataX < absDelataY)
                            isVolume = true;
                    } else if (absDelataX < threshold && absDelataY > threshold) {
                        isVolume = true;
                    } else if (absDelataX > threshold && absDelataY < threshold) {
                        isVolume = false;
                    } else {
                        return true;
                    }
                    if (isVolume) {
                        // Vertical drags on the left three quarters of the screen go to the
                        // brightness helpers, on the right quarter to the volume; a downward drag
                        // (positive delta) lowers the value.
                        if (now_x < width * 3 / 4) {
                            if (delataY > 0) {
                                lightDown(absDelataY);
                            } else if (delataY < 0) {
                                lightUp(absDelataY);
                            }
                        } else {
                            if (delataY > 0) {
                                volumeDown(absDelataY);
                            } else if (delataY < 0) {
                                volumeUp(absDelataY);
                            }
                        }
                    } else {
                        // Horizontal drags go to forward or backward by the horizontal distance.
                        if (delataX > 0) {
                            forward(absDelataX);
                        } else if (delataX < 0) {
                            backward(absDelataX);
                        }
                    }
                    // The last point moves only after a gesture step has been handled.
                    mLastMotionX = now_x;
                    mLastMotionY = now_y;
                    break;
            }
            return true;
        }
    };
    /**
     * Cleared on ACTION_UP when the finger moved farther than threshold from the down point.
     */
    private boolean isClick = true;
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener mMenuTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mPlay.removeCallbacks(mHideRunnable);
                mPlay.postDelayed(mHideRunnable, HIDE_TIME);
            }
            return false;
        }
    };

    private void backward(float delataX) {
    }

    private void forward(float delataX) {
    }

    /**
     * Volume steps are the drag's share of screen height times three times max, truncated: with
     * height 1920 and max 15, a 64 px drag gives 1.5, so 1 step, and drags under about 43 px
     * change nothing. The result is clamped at 0.
     */
    private void volumeDown(float delataY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int down = (int) (delataY / height * max * 3);
        int volume = Math.max(current - down, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int transformatVolume = volume * 100 / max;
        // A volume gesture shows the volume bar and restarts its own five-second hide countdown.
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mPlay.removeCallbacks(mHideVoiceRunnable);
        mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    /**
     * Same scaling as volumeDown, clamped at the stream maximum instead of 0.
     */
    private void volumeUp(float delataY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int up = (int) (delataY / height * max * 3);
        int volume = Math.min(current + up, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // Same 0..100 mapping as in onCreateView.
        int transformatVolume = volume * 100 / max;

        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mPlay.removeCallbacks(mHideVoiceRunnable);
        mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    private void lightDown(float delataY) {
    }

    private void lightUp(float delataY) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a fragment destroyed before its view was ever injected.
        if (mPlay != null) {
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.removeCallbacks(mUpdateRunnable);
            // Stops the one-second timer chain, which otherwise reposts itself.
            mPlay.removeCallbacks(mTimerRunnable);
        }
        if (mVideo != null) {
            mVideo.stopPlayback();
        }
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // Local playback paths are passed to Decoder.save on exit; IO errors are only logged.
        if (!TextUtils.isEmpty(mLocalPath)) {
            try {
                Decoder.save(getActivity(), mLocalPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Besides cleaning up the download, deleteCache settles the watch-time count.
        deleteCache();
        System.gc();
    }

    private MyBroadcastReceiver mReceiver;

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the muted state changes the icon; any non-zero volume shows the normal icon.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (currVolume == 0) {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
                } else {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_1);
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // A switch to mobile data while playing shows the warning dialog and pauses.
                if (isVideoPlaying() && warnNetwork()) {
                    playPause();
                } else {
                    //不是本地播放，也不是缓存播放
                    if (!mIsPlayingCache && TextUtils.isEmpty(mLocalPath)) {
                        // Only the first offline broadcast pauses; mSeekTo is kept so the
                        // reconnect branch can seek back to it.
                        if (!mNetWorkIsOffLine && Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.OFFLINE) {
                            playPause();
                            mNetWorkIsOffLine = true;
                        } else if (mNetWorkIsOffLine && Utils.getNetworkState(getActivity()) != Utils.NETWORK_STATE.OFFLINE) {
                            // Clearing mVideoPaused lets playStart actually start, including after
                            // a pause made while offline.
                            mVideoPaused = false;
                            mNetWorkIsOffLine = false;
                            mVideo.seekTo(mSeekTo);
                            playStart();
                        }
                    }
                }
            }
        }
    }

    /**
     * A playing video is paused without setting mVideoPaused, so a later playStart resumes it; if
     * it was not playing, the flag is set so it stays paused and the play icon is shown.
     */
    private void playPause() {
        if (isVideoPlaying()) {
            mVideo.pause();
            mVideo.setBackgroundResource(R.color.precent_40_black);
        } else {
            mVideoPaused = true;
        }
        if (mVideoPaused) {
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
        }
        // A visible spinner makes onClick ignore play taps until playStart or buffering end hides
        // it.
        mLoadingView.setVisibility(View.VISIBLE);
        mPlay.removeCallbacks(mHideRunnable);
        // With the spinner visible, showOrHide cannot hide the bars; it only brings them back if
        // hidden.
        showOrHide();
    }

    private void playStart() {
        // Restarts only if nothing set the paused flag and no network warning was raised; the
        // spinner is hidden either way.
        if (!mVideoPaused && !warnNetwork()) {
            mVideo.start();
            mVideo.setBackgroundResource(R.color.transparent);
            mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
            mStartPlay.setVisibility(View.GONE);
            startTimer();
        }
        mLoadingView.setVisibility(View.GONE);
        mPlay.removeCallbacks(mHideRunnable);
        mPlay.postDelayed(mHideRunnable, HIDE_TIME);
    }

    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == mSeekBar) {
                mSeekBarIsTracking = false;
                long duration = mVideo.getDuration();
                // Treats progress as a percentage of duration, e.g. 25 with a 600000 ms video
                // seeks to 150000 ms.
                long seekTo = seekBar.getProgress() * duration / 100;
                if (!mInstantSeeking) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mVideo.seekTo(seekTo);
                    // mSeekTo is read back from the player after the seek instead of keeping the
                    // computed target.
                    mSeekTo = mVideo.getCurrentPosition();
                }
            }
            // The auto-hide countdown removed in onStartTrackingTouch is restarted on release of
            // either bar.
            mPlay.postDelayed(mHideRunnable, HIDE_TIME);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (seekBar == mSeekBar) {
                mSeekBarIsTracking = true;
            }
            mPlay.removeCallbacks(mHideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags act here; setProgress calls from mUpdateRunnable do not trigger
            // seeks or volume changes.
            if (fromUser) {
                if (seekBar == mSeekBar) {
                    long duration = mVideo.getDuration();
                    // The dragged target is stored at once and the label refreshed; the update
                    // runnable leaves it alone while tracking.
                    mSeekTo = progress * duration / 100;
                    mPlay.post(mUpdateRunnable);
                    if (mInstantSeeking) {
                        // Each change cancels the previously scheduled seek and schedules a new
                        // one 200 ms later, so only the position where the drag rests is sought.
                        mPlay.removeCallbacks(lastRunnable);
                        lastRunnable = new Runnable() {
                            @Override
                            public void run() {
                                mVideo.seekTo(mSeekTo);
                            }
                        };
                        mPlay.postDelayed(lastRunnable, 200);
                    }
                } else if (seekBar == mVoiceSeekBar) {
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Percentage back to a volume index, truncated: 46 of max 15 gives 46*15/100 =
                    // 6, so a round trip from 7 lands on 6.
                    int volume = progress * max / 100;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
            }
        }
    };

    private Runnable lastRunnable;

    private Runnable mHideVoiceRunnable = new Runnable() {

        @Override
        public void run() {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Runs on each timer tick and on each progress-bar drag; position comes from the player only
     * while playing and not being dragged.
     */
    private Runnable mUpdateRunnable = new Runnable() {

        @Override
        public void run() {
            if (!mSeekBarIsTracking) {
                if (isVideoPlaying()) {
                    mSeekTo = mVideo.getCurrentPosition();
                }
            }
            // Positions of 0 or less reset the label and bar instead of being formatted.
            if (mSeekTo > 0) {
                mPlayTime.setText(formatTime(mSeekTo));
                long duration = mVideo.getDuration();
                // Position as a percentage of duration, e.g. 90000 of 600000 ms gives 15.
                long value = mSeekTo * 100 / duration;
                mSeekBar.setProgress((int) value);
                // Counts a tick only if the position moved, by less than 2 s forward, since the
                // previous tick, so a still position or a forward seek adds nothing. A backward seek
                // gives a negative difference and still counts. Ticks also come from seek-bar drags,
                // not only from the 1 s timer.
                if (mSeekTo != mPreTime && mSeekTo - mPreTime < 2 * 1000) {
                    mWatchTime++;
                }
                mPreTime = mSeekTo;
                Log.d("test", "current time = " + mSeekTo + " mWatchTime=" + mWatchTime);
            } else {
                mPlayTime.setText("00:00");
                mSeekBar.setProgress(0);
            }
        }
    };

    /**
     * Removing first keeps repeated starts from creating parallel chains that would tick more than
     * once a second.
     */
    private void startTimer() {
        mPlay.removeCallbacks(mTimerRunnable);
        mPlay.post(mTimerRunnable);
    }

    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before posting the update, so the chain runs until onDestroy or
            // startTimer removes it; pausing does not stop it, but a still position adds no watch
            // ticks.
            mPlay.postDelayed(this, 1000);
            mPlay.post(mUpdateRunnable);
        }
    };

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            showOrHide();
        }
    };

    /**
     * Sets the source, starts at once and installs the listeners; onPrepared then seeks to mSeekTo
     * and pauses again if mVideoPaused is set.
     */
    private void playVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path only shows a toast and leaves the current player untouched.
            T.showShort(getActivity(), R.string.video_path_error);
        } else {
            mVideo.setVideoPath(path);
            mVideo.start();
            mVideo.setBackgroundResource(R.color.transparent);
            startTimer();
            mVideo.requestFocus();
            mVideo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(IMediaPlayer mp) {
                    mLoadingView.setVisibility(View.GONE);
                    mDurationTime.setText(formatTime(mVideo.getDuration()));
                    // Resumes from the last position, which matters when switching from the stream
                    // to the cached file.
                    mVideo.seekTo(mSeekTo);
                    if (mVideoPaused) {
                        mVideo.pause();
                        mVideo.setBackgroundResource(R.color.precent_40_black);
                    }
                    // mVideoInit is set only when mRunnableDownload exists; then, 100 ms later,
                    // the info listener is installed and the download runs on WiFi for streamed
                    // playback only.
                    if (!mVideoInit) {
                        if (mRunnableDownload != null) {
                            mVideoInit = true;
                            mPlay.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setInfoListener();
                                    if (TextUtils.isEmpty(mLocalPath) && Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.WIFI) {
                                        mRunnableDownload.run();
                                    }
                                }
                            }, 100);
                        }
                    }
                }
            });
            mVideo.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                    // The buffering percentage shares the progress bar's 0..100 scale as secondary
                    // progress.
                    mSeekBar.setSecondaryProgress(percent);
                }
            });
            mVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(IMediaPlayer mp) {
                    //播放完成后：1、在线播放提前结束，网络或者是其他的原因造成的，重新加载
                    if (mVideo.getDuration() - mSeekTo > 2000 && TextUtils.isEmpty(mLocalPath)) {
                        mVideo.resume();
                        mLoadingView.setVisibility(View.VISIBLE);
                        showOrHide();
                    } else
                        //2、正常播放完成
                        playOver(true);
                }
            });
            mVideo.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    // Errors only show the spinner; returning true reports the error as handled.
                    mLoadingView.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            mVideo.setOnTouchListener(mTouchListener);
            mVideo.setMediaBufferingIndicator(mLoadingView);
        }
    }

    /**
     * Buffering start mirrors playPause and then tries to switch to a finished download; buffering
     * end mirrors playStart without changing the play icon.
     */
    private void setInfoListener(){
        mVideo.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (isVideoPlaying()) {
                            mVideo.pause();
                            mVideo.setBackgroundResource(R.color.precent_40_black);
                        } else {
                            mVideoPaused = true;
                        }
                        if (mVideoPaused) {
                            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
                            mStartPlay.setVisibility(View.VISIBLE);
                        }
                        mLoadingView.setVisibility(View.VISIBLE);
                        mPlay.removeCallbacks(mHideRunnable);
                        showOrHide();
                        // Does nothing unless a download has completed since the last switch
                        // attempt.
                        changeToLocalPlay();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (!mVideoPaused && !warnNetwork()) {
                            mVideo.start();
                            mVideo.setBackgroundResource(R.color.transparent);
                            startTimer();
                        }
                        mLoadingView.setVisibility(View.GONE);
                        mPlay.removeCallbacks(mHideRunnable);
                        mPlay.postDelayed(mHideRunnable, HIDE_TIME);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Resets the player UI to the start; with over true it also disables the progress bar and
     * shows the over text, which onClick treats as a replay request.
     */
    private void playOver(boolean over) {
        mVideo.pause();
        mVideo.setBackgroundResource(R.color.precent_40_black);
        mPlay.setImageResource(R.drawable.video_play_download_icon_play);
        mStartPlay.setVisibility(View.VISIBLE);
        mPlayTime.setText("00:00");
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        if (over) {
            mSeekBar.setEnabled(false);
            mLoadingView.setVisibility(View.GONE);
            mOverView.setVisibility(View.VISIBLE);
        }
        showOrHide();
    }

    /**
     * onClick hides the over text before calling this; the seek bar is re-enabled, the position
     * reset to 0 and the paused flag cleared, so onClickPlay takes its start branch, still subject
     * to the network warning.
     */
    private void replay() {
        playOver(false);
        mSeekTo = 0;
        mSeekBar.setEnabled(true);
        mVideo.seekTo(0);
        mVideoPaused = false;
        onClickPlay();
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        time /= 1000;
        long minute = time / 60;
        long second = time % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * Showing the bar cancels its pending auto-hide, so it stays until tapped again or hidden by a
     * volume gesture or showOrHide.
     */
    private void voiceShowOrHide() {
        if (mVoiceSeekBar.getVisibility() == View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        } else {
            mPlay.removeCallbacks(mHideVoiceRunnable);
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
    }

    private void menuShowOrHide() {

    }

    /**
     * Hides the bars only when they are visible, nothing is loading and the video is playing;
     * shows them when hidden; when visible but paused or loading it leaves them as they are.
     */
    private void showOrHide() {
        if (mTopView.getVisibility() == View.VISIBLE && mLoadingView.getVisibility() == View.GONE && isVideoPlaying()) {
            // clearAnimation cancels any slide still running before a new one starts.
            mTopView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.option_leave_from_top);
            animation.setAnimationListener(new AnimationImp() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // GONE is set when the slide-out ends, so the bar stays visible while it
                    // animates away.
                    mTopView.setVisibility(View.GONE);
                }
            });
            mTopView.startAnimation(animation);

            mBottomView.clearAnimation();
            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.option_leave_from_bottom);
            animation2.setAnimationListener(new AnimationImp() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }
            });
            mBottomView.startAnimation(animation2);
            mVoiceSeekBar.setVisibility(View.INVISIBLE);

            mListView.setVisibility(View.GONE);
        } else if (mTopView.getVisibility() != View.VISIBLE) {
            mTopView.setVisibility(View.VISIBLE);
            mTopView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.option_entry_from_top);
            mTopView.startAnimation(animation);
            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.clearAnimation();
            Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.option_entry_from_bottom);
            mBottomView.startAnimation(animation2);
            // Auto-hide is scheduled only when the spinner is not visible.
            if (mLoadingView.getVisibility() == View.GONE) {
                mPlay.removeCallbacks(mHideRunnable);
                mPlay.postDelayed(mHideRunnable, HIDE_TIME);
            }
        }
    }

    /**
     * No-op listener base, so the anonymous subclasses in showOrHide override only onAnimationEnd.
     */
    private class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Cancels any running download, deletes the cache file and its ".tmp" sibling, then settles
     * the watch-time count.
     */
    private void deleteCache() {
        if (mDownLoadHandler != null) {
            mDownLoadHandler.cancel();
        }
        if (mDownLoadHandler != null) {
            FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
            File file = new File(getCacheDir(), CACHE_FILE + ".tmp");
            FileUtil.deleteFile(file);
            mDownLoadHandler = null;
        }
        /**
         * 累计观看时间满两分钟才去增加成长值，成功后保存余下的累计时间，失败则保存全部累计时间
         */
        if (mWatchTime >= 2 * 60) {
            // With mWatchTime 300, gradeNumber is 2 and gradeRainder is 60, which is what stays
            // stored after a successful request.
            final int gradeNumber = mWatchTime / (2 * 60);
            final int gradeRainder = mWatchTime % (2 * 60);
            AccountHttp.GradeAdd(3, gradeNumber, "addnumber", new H.CallBack("data") {
                @Override
                public void onResult(boolean success, int flag, String value, String... args) {
                    // The reply can arrive after the fragment is detached; then nothing is written
                    // and the previously stored count stays.
                    if (getActivity() != null) {
                        if (success) {
                            Constant.getTotalValue(getActivity(), args[0]);
                            Constant.GRADE_CURRENT_WATCHCOURSE = Constant.GRADE_CURRENT_WATCHCOURSE + gradeNumber;
                            PreferenceUtils.put(getActivity(), "RAINDERWATCHTIME", gradeRainder);
                        } else {
                            // On failure the whole count is kept for the next session.
                            PreferenceUtils.put(getActivity(), "RAINDERWATCHTIME", mWatchTime);
                        }
                    }
                }
            });
        } else {
            PreferenceUtils.put(getActivity(), "RAINDERWATCHTIME", mWatchTime);
        }
    }

    /**
     * Passes the cached file to Decoder.decode and, only if no IOException occurs, stops the
     * stream, marks cache playback and plays the file; the flag is cleared either way, so a failed
     * attempt is not retried until another download succeeds.
     */
    private void changeToLocalPlay() {
        if (mSucceedDown) {
            String realCacheFile = getCacheDir() + File.separator + CACHE_FILE;
            boolean success = false;
            try {
                Decoder.decode(getActivity(), realCacheFile);
                success = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (success) {
                mVideo.stopPlayback();
                mIsPlayingCache = true;
                playVideo(realCacheFile);
            }
            mSucceedDown = false;
        }
    }

    private File getCacheDir() {
        return getActivity().getCacheDir();
    }

    /**
     * Like the other overload, but for an M3U-format url it skips Decoder and switches straight
     * away.
     */
    private void changeToLocalPlay(String url) {
        if (mSucceedDown) {
            String realCacheFile = getCacheDir() + File.separator + CACHE_FILE;
            boolean success = false;
            if (!Utils.isM3UFormat(url)) {
                try {
                    Decoder.decode(getActivity(), realCacheFile);
                    success = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                success = true;
            }

            if (success) {
                mVideo.stopPlayback();
                mIsPlayingCache = true;
                playVideo(realCacheFile);
            }
            mSucceedDown = false;
        }
    }

    /**
     * Only success sets the flag; a failure leaves it false, so no switch to the cached file
     * happens.
     */
    private class ManagerCallBack extends RequestCallBack<File> {
        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            mSucceedDown = true;
        }

        @Override
        public void onFailure(HttpException error, String msg) {
        }
    }

    private void downloadUrlFile(String downloadUrl) {
        // Leftovers from an earlier download are deleted before starting, and the handler is kept
        // so deleteCache can cancel it.
        FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
        File file = new File(getCacheDir(), CACHE_FILE + ".tmp");
        FileUtil.deleteFile(file);
        HttpUtils http = new HttpUtils();
        mDownLoadHandler = http.download(downloadUrl, getCacheDir() + File.separator + CACHE_FILE, new ManagerCallBack());
    }
}
