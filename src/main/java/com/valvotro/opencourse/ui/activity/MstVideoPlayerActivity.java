/*
 * Plays one course's lessons full screen. The lesson list, start index and course id come from the
 * launching intent. For each lesson it picks either a downloaded file, passed through
 * Decoder.decode before play and Decoder.save on destroy, or a remote URL that plays on Wi-Fi or
 * after a stored mobile-data consent. Every timed task is posted on mPlay's message queue and
 * cancelled with removeCallbacks: the one-second progress timer, the five-second server progress
 * loop, the control auto-hide, the buffering watchdog and the debounced seek. Swipes change
 * brightness or volume, and taps toggle the overlay controls. A broadcast receiver follows volume
 * and connectivity changes, and onDestroy stores the reached position.
 */
package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.download.LastPlayLessonInfoManager;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.MemberLearnVO;
import com.valvotro.opencourse.entity.VideoProgressResponseMapper;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.fragment.CommonDialogFragment;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.Decoder;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.utils.FileUtil;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

public class MstVideoPlayerActivity extends BaseActivity {

    /**
     * Name shared by the HTTP download target, its ".tmp" partial file and the cache-directory
     * paths that changeToLocalPlay and deleteCache build.
     */
    private static final String CACHE_FILE = "ydgydg.f4v";

    /**
     * Volume bar on a 0 to 100 scale; its progress maps onto the music stream range as progress *
     * max / 100.
     */
    @ViewInject(R.id.mySeekBar)
    SeekBar mVoiceSeekBar;
    @ViewInject(R.id.videoview)
    VideoView mVideo;

    @ViewInject(R.id.subject_name)
    TextView mNameTextView;

    @ViewInject(R.id.play_btn)
    ImageView mPlay;
    @ViewInject(R.id.loading)
    View mLoadingView;
    /**
     * Playback bar on a 0 to 100 percent scale; its secondary progress holds the buffering percent
     * from the player.
     */
    @ViewInject(R.id.seekbar)
    SeekBar mSeekBar;
    @ViewInject(R.id.play_time)
    TextView mPlayTime;
    @ViewInject(R.id.total_time)
    TextView mDurationTime;
    /**
     * Brightness bar whose progress is handed to setBrightness as a percent of full window
     * brightness.
     */
    @ViewInject(R.id.brightless_bar)
    SeekBar mBrghtBar;
    /**
     * Lesson menu; its tag stays null until menuShowOrHide has built the adapter and listeners
     * once.
     */
    @ViewInject(R.id.listView)
    ListView mListView;

    @ViewInject(R.id.top_layout)
    View mTopView;

    @ViewInject(R.id.bottom_layout)
    View mBottomView;

    @ViewInject(R.id.btn_voice)
    ImageView mVoiceView;

    /**
     * Large start icon, made visible whenever playback is paused and hidden once it resumes.
     */
    @ViewInject(R.id.img_start)
    ImageView mStartPlay;

    /**
     * End-of-course message shown by playOver(true); while it is visible, a tap on either play
     * button replays instead of toggling.
     */
    @ViewInject(R.id.overTextView)
    TextView mOverView;

    /**
     * Loading spinner that onCreate spins with an endless one-second rotation.
     */
    @ViewInject(R.id.imageView)
    View mImageView;

    @ViewInject(R.id.btn_download)
    View mDownloadView;

    /**
     * Set by the user pausing, by onPause and by playPause. onPrepared pauses a freshly prepared
     * video while it is set, playStart will not resume, and progress posts report status 2 instead
     * of 1.
     */
    private boolean mVideoPaused = false;
    /**
     * True while the user drags the playback bar, so the timer leaves mSeekTo at the dragged
     * position instead of reading the player.
     */
    private boolean mSeekBarIsTracking = false;
    private boolean mVideoInit = false;
    private AudioManager mAudioManager;
    private MyBroadcastReceiver mReceiver;
    private boolean mIsLocal = false;
    /**
     * Path of a downloaded lesson that decoded successfully. When it is non-empty, warnNetwork
     * skips the mobile-data check, connectivity changes are ignored, an early completion is never
     * treated as a stall, and onDestroy calls Decoder.save on it.
     */
    private String mLocalPath = null;
    /**
     * Position in milliseconds that several paths share. It is the start offset applied in
     * onPrepared, the drag target, the value the timer refreshes, the resume point after
     * reconnecting, and what is stored on destroy.
     */
    private long mSeekTo = 0;

    /**
     * Screen size in pixels from onCreate; width splits the touch area into brightness and volume
     * zones, and height scales swipe distances.
     */
    private float width;
    private float height;

    private boolean mNetWorkIsOffLine = false; // 处于网络断开状态

    /**
     * Set by ManagerCallBack.onSuccess and cleared by changeToLocalPlay, which only switches to
     * the cached file while it is true.
     */
    private boolean mSucceedDown = false;


    /**
     * Built on the first menu open, so it stays null until then; playVideoIndex refreshes it only
     * when it exists.
     */
    CommonAdapter<CourseLessons> mMenuAdapter;
    private ArrayList<CourseLessons> mVideoList;
    /**
     * Index into mVideoList of the lesson being played; initPlay finishes the activity when it is
     * outside 0 to mTotalVideos - 1.
     */
    int mCurPlayIndex;
    int mTotalVideos;
    /**
     * Course id from the intent, -1 when the extra is missing; getPlayProgress returns early on
     * -1.
     */
    int mCourseID;
    int mLessonID;

    /**
     * Once set by changeToLocalPlay, connectivity broadcasts no longer pause or resume playback.
     */
    private boolean mIsPlayingCache = false;

    /**
     * Handle of the download started by downloadUrlFile; deleteCache cancels it and removes the
     * cached files only when it is non-null.
     */
    private HttpHandler<File> mDownLoadHandler;

    /**
     * Each prompt is built once and reused; its callbacks read the matching path field, not the
     * argument of the first call.
     */
    private PromptDialog mCheckDialog;
    private PromptDialog mFileNoExistDialog;
    private PromptDialog mNotWifiSeeDialog;
    /**
     * Updated on every showFileNotExistDialog call, so a reused dialog streams the lesson it was
     * last shown for.
     */
    private String mFileNoExistPath;
    private String mNotWifiSeePath;

    private int mWatchTime = 0;             // 累计观看计数
    private long mPreTime = 0;          // 前一个时间的播放进度
    private boolean bChangeWatchStatus = true;

    /**
     * Fetched lazily from MstDownloadService the first time a download record is looked up.
     */
    private MstDownloadManager mDownloadManager;
    private Runnable mRunnableDownload = null;


    // 当用户按下拖动进度条时
    private boolean mInstantSeeking = false;
    /**
     * Shared by the playback, volume and brightness bars; each callback checks which bar fired
     * before acting.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == mSeekBar) {
                mSeekBarIsTracking = false;
                // Converts the bar's percent to milliseconds; for example, 40 on a 300000 ms video
                // gives 120000 ms.
                long time = seekBar.getProgress() * mVideo.getDuration() / 100;
                // Without instant seeking, the player only seeks when the finger lifts, and the
                // loading view is shown while it does.
                if (!mInstantSeeking) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mVideo.seekTo(time);
                    // mSeekTo is read back from the player after the seek, so the timer and stored
                    // position use what the player reports.
                    mSeekTo = mVideo.getCurrentPosition();
                }
            }
            // onStartTrackingTouch removed the auto-hide, so the controls stay up during a drag;
            // this re-arms it for five seconds after release.
            mPlay.postDelayed(mHideRunnable, HIDE_TIME);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (seekBar == mSeekBar) {
                mSeekBarIsTracking = true;
            }
            // Cancelling the auto-hide here keeps the controls from sliding away while the user is
            // still dragging.
            mPlay.removeCallbacks(mHideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (seekBar == mSeekBar) {
                    // While dragging, mSeekTo follows the finger and mUpdateRunnable redraws the
                    // time label from it, because the tracking flag stops the timer from
                    // overwriting it.
                    mSeekTo = mVideo.getDuration() * progress / 100;
                    mPlay.post(mUpdateRunnable);
                    // Instant seeking is debounced: each change cancels the pending seek and
                    // schedules a new one 200 ms later, so only the last position in a burst
                    // reaches the player.
                    if (mInstantSeeking) {
                        mPlay.removeCallbacks(lastRunnable);
                        lastRunnable = new Runnable() {
                            @Override
                            public void run() {
                                mVideo.seekTo(mSeekTo);
                            }
                        };
                        mPlay.postDelayed(lastRunnable, 200);
                    }
                    MotionEventRecorder.playActivityPlayProgressClick(MstVideoPlayerActivity.this);
                } else if (seekBar == mVoiceSeekBar) {
                    // Maps percent to the stream's step range; for example, progress 60 with a
                    // maximum of 15 sets volume 9.
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = progress * max / 100;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    MotionEventRecorder.playActivitySoundProgressClick(MstVideoPlayerActivity.this);
                } else if (seekBar == mBrghtBar) {
                    // The brightness bar's progress is taken directly as a percent, capped at full
                    // brightness by setBrightness.
                    setBrightness(progress);
                    MotionEventRecorder.playActivityLightProgressClick(MstVideoPlayerActivity.this);
                }
            }
        }
    };
    /**
     * Pending debounced seek, kept so the next drag change can cancel it before posting a new one.
     */
    private Runnable lastRunnable;

    /**
     * Posted by volumeUp and volumeDown so that the volume bar they revealed disappears HIDE_TIME
     * after the last swipe.
     */
    private Runnable mHideVoiceRunnable = new Runnable() {

        @Override
        public void run() {
            // 隐藏音量拖动条
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        }
    };
    private Runnable mHideBrightRunnable = new Runnable() {

        @Override
        public void run() {
            // 隐藏音量拖动条
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Redraws the time label and playback bar from mSeekTo and counts watched ticks;
     * mTimerRunnable runs it once a second, and drag changes run it too.
     */
    private Runnable mUpdateRunnable = new Runnable() {

        @Override
        public void run() {
            // 更新进度
            if (!mSeekBarIsTracking && isVideoPlaying()) {
                // The player position is only read while it plays and no drag is under way;
                // otherwise the drag target or start offset in mSeekTo is shown.
                mSeekTo = mVideo.getCurrentPosition();
            }
            // Zero or a negative position shows the reset display instead of dividing by the
            // duration.
            if (mSeekTo > 0) {
                // 刷新进度条当前位置
                mPlayTime.setText(formatTime(mSeekTo));
                // Percent of the duration, truncated; for example, 90000 ms of 360000 ms gives 25.
                long progress = (mSeekTo * 100 / mVideo.getDuration());
                mSeekBar.setProgress((int) progress);

                // A tick counts as watched only when the position moved forward by under two
                // seconds. With one-second ticks, 10000 to 11000 counts, while a seek from 10000
                // to 45000 or any move backward does not.
                if (mSeekTo > mPreTime && mSeekTo - mPreTime < 2 * 1000) {
                    mWatchTime++;
                }
                // Each tick's position becomes the reference for the next comparison, whether or
                // not it counted.
                mPreTime = mSeekTo;

                Log.d("test","current time = "+mSeekTo +" mWatchTime="+mWatchTime);

            } else {
                // A zero position shows 00:00 and an empty bar.
                mPlayTime.setText("00:00");
                mSeekBar.setProgress(0);
            }
        }
    };
    /**
     * Reposts itself every second before queuing an update, so it runs until it is removed;
     * startTimer removes it before posting so only one chain exists.
     */
    private Runnable mTimerRunnable = new Runnable() {

        @Override
        public void run() {
            // Scheduling the next tick first keeps the one-second chain alive even when the update
            // is queued behind other work.
            mPlay.postDelayed(this, 1000);
            mPlay.post(mUpdateRunnable);
        }
    };

    /**
     * Buffering watchdog. onInfo posts it BUFFER_MAX_TIME after buffering starts, and onError runs
     * it at once. It pauses with the same UI as a user pause and shows a toast about the network.
     */
    Runnable networkDemonRunnable = new Runnable() {

        @Override
        public void run() {
            mVideo.pause();
            mVideo.setBackgroundResource(R.color.precent_40_black);
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            Toast.makeText(MstVideoPlayerActivity.this, "当前网络状况不佳,请稍候播放", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Delay before the overlay controls and the volume bar hide themselves, in milliseconds.
     */
    private static final int HIDE_TIME = 5 * 1000;
    /**
     * Calls showOrHide, which hides the controls only when they are visible, nothing is loading
     * and the video plays; in other states it may leave them or bring them back.
     */
    private Runnable mHideRunnable = new Runnable() {

        @Override
        public void run() {
            // 页面自动消失
            showOrHide();
        }
    };
    /**
     * Touch-down point of the current gesture, used at release to tell a tap from a swipe.
     */
    private int startX;
    private int startY;
    /**
     * Movement limit of 18 dp in pixels, set in onCreate; smaller moves neither adjust anything
     * nor cancel a tap.
     */
    private int threshold;
    private boolean isClick = true;
    /**
     * Handles every touch on the video view: vertical swipes change brightness or volume,
     * horizontal swipes go to forward and backward, and a tap toggles the controls.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // mLastMotionX and mLastMotionY are the reference for incremental deltas,
                    // while startX and startY stay fixed for the tap test at release.
                    mLastMotionX = x;
                    mLastMotionY = y;
                    startX = (int) x;
                    startY = (int) y;
                    break;
                // Moves are measured from the last point that was acted on, not from the previous
                // event.
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mLastMotionX;
                    float deltaY = y - mLastMotionY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    // Both axes past the threshold pick the larger one; only one past it picks
                    // that axis. If neither is past it, the break keeps the old reference point,
                    // so small moves add up until one axis crosses the threshold.
                    boolean bAdjustAudio = false;
                    if (absDeltaX > threshold && absDeltaY > threshold) {
                        if (absDeltaX < absDeltaY) {
                            bAdjustAudio = true;
                        } else {
                            bAdjustAudio = false;
                        }
                    } else if ((absDeltaX < threshold) && (absDeltaY > threshold)) {
                        bAdjustAudio = true;
                    } else if ((absDeltaX > threshold) && (absDeltaY < threshold)) {
                        bAdjustAudio = false;
                    } else {
                        break;
                    }
                    // Vertical swipes on the left three quarters of the screen change brightness,
                    // and on the right quarter change volume. Moving down (positive deltaY) lowers
                    // the value and moving up raises it.
                    if (bAdjustAudio) {
                        if (x < 3 * width / 4) {
                            if (deltaY > 0) {
                                lightDown(absDeltaY);
                            } else if (deltaY < 0) {
                                lightUp(absDeltaY);
                            }
                        } else {
                            if (deltaY > 0) {
                                volumeDown(absDeltaY);
                            } else if (deltaY < 0) {
                                volumeUp(absDeltaY);
                            }
                        }
                    } else {
                        if (deltaX > 0) {
                            forward(absDeltaX);
                        } else if (deltaX < 0) {
                            backward(absDeltaX);
                        }
                    }
                    // The reference only advances after an adjustment, so each step applies just
                    // the distance since the last one.
                    mLastMotionX = x;
                    mLastMotionY = y;
                    break;

                case MotionEvent.ACTION_UP:
                    // A release within the threshold of the touch-down point on both axes counts
                    // as a tap and toggles the controls.
                    if (Math.abs(x - startX) > threshold
                            || Math.abs(y - startY) > threshold)
                        isClick = false;
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    if (isClick)
                        showOrHide();
                    isClick = true;
                    break;
            }
            // Every event is consumed, so taps are detected here instead of through the view's own
            // click handling.
            return true;
        }

    };
    private float mLastMotionX;
    private float mLastMotionY;

    /**
     * While the menu scrolls, the auto-hide is pushed back five seconds. Returning false leaves
     * the list's own scrolling and item clicks working.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener mMenuTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mPlay.removeCallbacks(mHideRunnable);
                if (mListView.getVisibility() == View.VISIBLE) {
                    mPlay.postDelayed(mHideRunnable, HIDE_TIME);
                }
            }
            return false;
        }
    };

    /**
     * Views are injected before any view field is used. The bars, receiver, volume display,
     * spinner and default brightness are then set up, and initPlay runs last because it starts
     * playback through those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Restores the watch-tick counter that mUpdateRunnable increments, stored under a
        // preference key.
        mWatchTime = (Integer) PreferenceUtils.get(this, "RAINDERWATCHTIME", 0);
        if (CrashHandler.mCrashOpen) {
            CrashHandler.pushActivity(this);
        }
        setContentView(R.layout.activity_video_player);
        // Fills every @ViewInject field and wires the @OnClick handler; all later view access
        // depends on this step.
        ViewUtils.inject(this);

        mListView.setVisibility(View.GONE);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // 分别屏幕宽度，高度
        width = DisplayUtils.getScreenWidth(this);
        height = DisplayUtils.getScreenHeight(this);
        threshold = Utils.dip2px(this, 18);

        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mBrghtBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

        // The receiver is registered once; onDestroy unregisters it and sets the field back to
        // null.
        if (mReceiver == null) {
            mReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter(ACTION_VOLUME_CHANGE);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mReceiver, filter);
        }
        // 获取系统音量，并显示
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Shows the current volume as a percent; for example, 7 of 15 gives 46.
        int transformatVolume = current * 100/ max;// 音量转化为百分比
        mVoiceSeekBar.setProgress(transformatVolume);

        // A muted stream starts with the muted speaker icon; the receiver keeps the icon current
        // afterwards.
        if(current == 0)
        {
            mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
        }

        Animation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000l);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // 开始loading动画
        mImageView.startAnimation(rotateAnimation);
        // 设置默认亮度
        setBrightness(80);
        // 初始化播放器
        initPlay();
    }

    /**
     * Pauses playback when the activity leaves the foreground and stops the controls from
     * auto-hiding. mVideoPaused is set even when nothing was playing, so a later onPrepared or
     * playStart does not start on its own.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mVideoPaused = true;
        // 若离开该页面后，视屏被暂停，则页面不自动隐藏
        if (isVideoPlaying()) {
            mVideo.pause();
            mVideo.setBackgroundResource(R.color.precent_40_black);
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
        }

        Utils.analyPagePause(MstVideoPlayerActivity.class.getSimpleName());
        Utils.analyActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.analyPageResume(MstVideoPlayerActivity.class.getSimpleName());
        Utils.analyActivityResume(this);
    }

    /**
     * 下载视频
     *
     * @param downloadUrl
     */
    private void downloadUrlFile(String downloadUrl) {
        // 删除系统缓存
        FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
        // 删除下载缓存
        File cacheFile = new File("/sdcard/", CACHE_FILE + ".tmp");
        // Any earlier cached copy and partial ".tmp" file are deleted before a new download is
        // started.
        FileUtil.deleteFile(cacheFile);
        // The HTTP download reports through ManagerCallBack, whose onSuccess sets mSucceedDown.
        HttpUtils http = new HttpUtils();
        // 获取本地缓存地址
        mDownLoadHandler = http.download(downloadUrl, "/sdcard" + File.separator + CACHE_FILE, new ManagerCallBack());
    }

    /**
     * Reads the lesson list, index and course id from the intent, then plays the chosen lesson. A
     * completed download is used first. Without one, it streams on Wi-Fi, asks before streaming on
     * mobile data unless consent is stored, and otherwise only shows a network toast.
     */
    private void initPlay() {

        // These extras are required; a missing list or an out-of-range index ends the activity
        // before any playback starts.
        Intent intent = getIntent();
        mVideoList = (ArrayList<CourseLessons>) intent.getSerializableExtra("lesson_list");
        // The -1 default makes a missing index fail the range check below.
        mCurPlayIndex = intent.getIntExtra("video_index", -1);
        mCourseID = intent.getIntExtra("course_id", -1);

        if (mVideoList == null) {
            finish();
            return;
        }

        mTotalVideos = mVideoList.size();

        if (mCurPlayIndex >= mTotalVideos || mCurPlayIndex < 0) {
            finish();
            return;
        }

        // The remote URL is built even for local play, because the file-problem dialog offers it
        // as the fallback.
        String video_path = getVideoUrl(mVideoList.get(mCurPlayIndex).videoUrl);

        mLessonID = mVideoList.get(mCurPlayIndex).lessionId;

        // An empty result means there is no usable download, because getCacheVideoPath has already
        // dropped failed records and records whose file is gone.
        String mFilePath = getCacheVideoPath(mCourseID, mLessonID);

        if (!TextUtils.isEmpty(mFilePath)) { // 存在本地缓存

            // The file is checked again right before decoding; a missing file, or a
            // FileNotFoundException or IOException from Decoder.decode, all end in the same prompt
            // offering to stream instead.
            if (isFileExist(mFilePath)) {
                try {
                    Decoder.decode(this, mFilePath);
                    mLocalPath = mFilePath;

                    if (!TextUtils.isEmpty(mLocalPath)) {
                        // 本地视频.UI变化
                        mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_local_bar));
                        // Downloaded lessons start at lastPlayTime scaled by 60000, so 2 becomes
                        // 120000 ms.
                        mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime * 60 * 1000;
                        playVideo(mLocalPath);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showFileNotExistDialog(mLessonID, video_path);
                } catch (IOException e) {
                    e.printStackTrace();
                    showFileNotExistDialog(mLessonID, video_path);
                }

            } else { // 本地缓存文件找不到
                showFileNotExistDialog(mLessonID, video_path);
            }

        } else {
            // Streaming uses lastPlayTime as milliseconds, unlike the minute scaling used for
            // local files.
            if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
                mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                playVideo(video_path);
            } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
                // On mobile data, GNET_CAN_WATCH holds the user's consent; without it the prompt
                // asks first, and streaming only starts after the user confirms.
                if (!(Boolean) PreferenceUtils.get(this, "GNET_CAN_WATCH", false)) {
                    // 提示装备提示网络下的观看提示语
                    showNotWifiSeeDialog(mLessonID, video_path);
                } else {
                    mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                    mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                    playVideo(video_path);
                }
            } else {
                // 提示检查网络设置
                T.showShort(this, "请检查当前网络设置");
            }
        }

        // Runs whichever branch was taken, including when nothing was played.
        postLearned();
    }

    /**
     * 获取已缓存视频的本地路径
     */
    public String getCacheVideoPath(int courseId, int lessonId) {
        // Returns the saved path only for a record in SUCCESS state whose file still exists.
        // Records whose file is missing, and FAILURE records, are removed so the lesson can be
        // downloaded again. Any other state returns an empty string.
        String filePath = "";

        if (mDownloadManager == null) {
            mDownloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
        }

        MstDownLoadInfo info = mDownloadManager.getDownloadInfoByCourseLessonId(courseId + "", lessonId + "");

        // No record at all leaves the path empty, which means streaming.
        if (info != null) {
            if (info.getState() == HttpHandler.State.SUCCESS) {
                filePath = info.getFileSavePath();
                // 文件不存在，删除该下载记录
                if (!FileUtil.isFileExist(filePath)) {
                    // The path is cleared before removal, so even if removing the record throws a
                    // DbException, the caller still gets an empty path.
                    try {
                        filePath = "";
                        // 删除记录信息
                        mDownloadManager.removeDownload(info);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            } else if (info.getState() == HttpHandler.State.FAILURE) {
                try {
                    // 删除记录信息
                    filePath = "";
                    mDownloadManager.removeDownload(info);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
        // Never null: an empty string is the "no local copy" signal that callers check with
        // TextUtils.isEmpty.
        return filePath;
    }

    /**
     * 添加当前视频到下载列表
     */
    private void downloadVideo() {
        // The tap is recorded first, so it is logged even when a guard below returns early.
        MotionEventRecorder.playActivityCacheIconClick(this);

        // Guards against a missing list, an empty list, an index out of range and a null entry;
        // each returns without adding anything.
        if (mVideoList == null) {
            return;
        }

        if (mVideoList.size() <= 0) {
            return;
        }

        if (mCurPlayIndex < 0 || mCurPlayIndex > mTotalVideos - 1) {
            Log.e("ydgydgydg", "index err" + mCurPlayIndex);
            return;
        }

        if (mVideoList.get(mCurPlayIndex) == null) {
            Log.e("ydgydgydg", "object index err" + mCurPlayIndex);
            return;
        }

        if (mDownloadManager == null) {
            mDownloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
        }

        MstDownLoadInfo info = mDownloadManager.getDownloadInfoByCourseLessonId(mCourseID + "",
                mVideoList.get(mCurPlayIndex).lessionId + "");

        // A new download is only added when no record exists in any state; otherwise the user is
        // told it is already queued or done.
        if (info == null) {
            String videoUrl = getVideoCaCheUrl(mVideoList.get(mCurPlayIndex).videoUrl);
            // allTime defaults to 20 when the lesson has no duration text; a non-numeric duration
            // would throw NumberFormatException from Long.parseLong.
            long allTime = 20;
            if (mVideoList.get(mCurPlayIndex).duration == null || mVideoList.get(mCurPlayIndex).duration.equals("")) {

            } else {
                allTime = Long.parseLong(mVideoList.get(mCurPlayIndex).duration);
            }
            try {
                // The course name comes from the COURSE_NAME preference, and the lesson id string
                // goes into two parameters; the download URL is the ".mst" form from
                // getVideoCaCheUrl.
                mDownloadManager.addNewDownload(mCourseID + "", PreferenceUtils.get(this, "COURSE_NAME", "").toString(),
                        mVideoList.get(mCurPlayIndex).lessionId + "", mVideoList.get(mCurPlayIndex).title,
                        mVideoList.get(mCurPlayIndex).lessionId + "", videoUrl, allTime);
                T.showShort(this, R.string.lesson_add_download);
            } catch (DbException e) {
                e.printStackTrace();
            }

        } else {
            T.showShort(this, R.string.lesson_downloading_or_downloaded);
        }
    }

    /**
     * Offered when a downloaded file is missing or fails to decode. Confirming streams the lesson
     * with the same Wi-Fi, mobile-consent and offline checks as initPlay.
     */
    private void showFileNotExistDialog(final int lessonid, final String videoPath) {

        if (mFileNoExistDialog == null) {
            mFileNoExistDialog = new PromptDialog(this,
                    "温馨提示",
                    getString(R.string.file_bad_or_not_exist),
                    getString(R.string.makesuresee),
                    getString(R.string.cancelsee),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void cancel() {
                            mFileNoExistDialog.dismiss();
                        }

                        @Override
                        public void success() {
                            mFileNoExistDialog.dismiss();

                            if (Utils.getNetworkState(MstVideoPlayerActivity.this).equals(Utils.NETWORK_STATE.WIFI)) {
                                mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                                mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                                playVideo(mFileNoExistPath);
                            } else if (Utils.getNetworkState(MstVideoPlayerActivity.this).equals(Utils.NETWORK_STATE.MOBILE)) {
                                if (!(Boolean) PreferenceUtils.get(MstVideoPlayerActivity.this, "GNET_CAN_WATCH", false)) {
                                    // 提示装备提示网络下的观看提示语
                                    showNotWifiSeeDialog(mLessonID, mFileNoExistPath);
                                } else {
                                    mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                                    mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                                    playVideo(mFileNoExistPath);
                                }
                            } else {
                                // 提示检查网络设置
                                T.showShort(MstVideoPlayerActivity.this, "请检查当前网络设置");
                            }
                        }
                    });
        }
        // Stored before showing so that the callbacks, built once, stream the lesson of the latest
        // call.
        mFileNoExistPath = videoPath;
        mFileNoExistDialog.show();
    }

    /**
     * 显示非WIFI网络提示
     */
    private void showNotWifiSeeDialog(final int lessionid, final String videoPath) {

        // Confirming streams from lastPlayTime without storing GNET_CAN_WATCH, so the prompt comes
        // back for the next streamed lesson.
        if (mNotWifiSeeDialog == null) {
            mNotWifiSeeDialog = new PromptDialog(this,
                    "温馨提示",
                    getString(R.string.makesure_see),
                    getString(R.string.makesuresee),
                    getString(R.string.cancelsee),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void cancel() {
                            mNotWifiSeeDialog.dismiss();
                        }

                        @Override
                        public void success() {
                            mNotWifiSeeDialog.dismiss();
                            mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                            mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                            playVideo(mNotWifiSeePath);
                        }
                    });
        }
        // Stored on every call because the reused callback reads this field.
        mNotWifiSeePath = videoPath;
        mNotWifiSeeDialog.show();
    }

    /**
     * 显示下载选择框
     */
    private void showUpdateDialog() {
        // Shown for downloads on mobile data without the GNET_CAN_DOWN preference; confirming
        // starts this one download and does not store any consent.
        if (mCheckDialog == null) {
            mCheckDialog = new PromptDialog(this,
                    "温馨提示",
                    getString(R.string.makesure_download),
                    getString(R.string.makesure),
                    getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void cancel() {
                            mCheckDialog.dismiss();
                        }

                        @Override
                        public void success() {
                            mCheckDialog.dismiss();
                            downloadVideo();
                        }
                    });
        }
        mCheckDialog.show();
    }

    @OnClick({R.id.menu, R.id.play_btn, R.id.btn_download, R.id.btn_light, R.id.btn_voice,
            R.id.img_start, R.id.next_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu:
                MotionEventRecorder.playActivityMenuClick(this);
                menuShowOrHide();
                break;

            case R.id.play_btn:
                // Play taps are ignored while the loading view is up. After the end message, a tap
                // replays the course instead of toggling.
                if (mLoadingView.getVisibility() != View.VISIBLE) {
                    if (mOverView.getVisibility() == View.VISIBLE) {
                        mOverView.setVisibility(View.GONE);
                        replay();
                    } else {
                        onClickPlay();
                    }
                }
                break;

            case R.id.img_start:
                if (mLoadingView.getVisibility() != View.VISIBLE) {
                    if (mOverView.getVisibility() == View.VISIBLE) {
                        mOverView.setVisibility(View.GONE);
                        replay();
                    } else {
                        onClickPlay();
                    }
                }
                break;

            case R.id.btn_download:
                // 提示下载
                if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
                    // Wi-Fi downloads start directly, mobile downloads need GNET_CAN_DOWN or a
                    // confirmation, and offline shows a toast.
                    downloadVideo();
                } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
                    if ((Boolean) PreferenceUtils.get(this, "GNET_CAN_DOWN", false)) {
                        downloadVideo();
                    } else {
                        showUpdateDialog();
                    }
                } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    // 提示检查网络设置
                    T.showShort(this, "请检查当前网络设置");
                }
                break;

            case R.id.btn_voice:
                voiceShowOrHide();
                break;

            case R.id.next_btn:
                // On the last lesson the next button only shows a toast; otherwise it plays the
                // following index through the same local or remote selection.
                if (mCurPlayIndex == mTotalVideos - 1) {
                    T.showShort(this, "已经是最后一个视频");
                } else {
                    playVideoIndex(mCurPlayIndex + 1);
                }
                MotionEventRecorder.playActivityNextClick(this);
                break;

            case R.id.btn_light:
                brightShowOrHide();
                break;

            default:
                break;
        }
    }

    /**
     * Toggles play and pause, updating the background tint, both play icons and the auto-hide
     * timer.
     */
    private void onClickPlay() {
        if (isVideoPlaying()) {
            mVideo.pause();
            mVideo.setBackgroundResource(R.color.precent_40_black);
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);

            MotionEventRecorder.playActivityStopClick(this);
        } else {
            // Streaming on mobile data without consent shows the consent dialog instead of
            // starting; its confirm button runs onClickPlay again.
            if (warnNetwork()) {
                return;
            }
            mVideo.start();
            mVideo.setBackgroundResource(R.color.transparent);
            startTimer();
            mPlay.removeCallbacks(mHideRunnable);
            // The auto-hide is re-armed here only while the lesson menu is showing.
            if (mListView.getVisibility() == View.VISIBLE) {
                mPlay.postDelayed(mHideRunnable, HIDE_TIME);
            }
            mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
            mStartPlay.setVisibility(View.GONE);
            mVideoPaused = false;

            MotionEventRecorder.playActivityPalyClick(this);
        }
    }

    /**
     * Any exception from the player counts as not playing, so callers can use it before playback
     * is set up.
     */
    private boolean isVideoPlaying() {
        try {
            return mVideo.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true when it has blocked streaming on mobile data and shown the consent dialog.
     * Local files and Wi-Fi always return false.
     */
    private boolean warnNetwork() {
        if (!TextUtils.isEmpty(mLocalPath))    // 本地文件.无需检查
        {
            return false;
        }
        if (Utils.getNetworkState(this) == Utils.NETWORK_STATE.MOBILE
                && !(Boolean) PreferenceUtils.get(this, "GNET_CAN_WATCH", false)) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    onClickPlay();
                }
            };
            // The retry runnable is handed to the dialog so that confirming continues the blocked
            // action.
            onNetSetting(runnable);
            return true;
        }

        return false;
    }

    private void onNetSetting(final Runnable runnable) {
        // The "dialog" tag stops a second copy from stacking while one is already shown.
        if (getSupportFragmentManager().findFragmentByTag("dialog") == null) {
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button stores GNET_CAN_WATCH and continues; any other button
                    // closes the player.
                    if (v.getId() == R.id.dialog_right_btn) {
                        PreferenceUtils.put(v.getContext(), "GNET_CAN_WATCH", true);
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        finish();
                    }
                }
            };
            Fragment fragment = CommonDialogFragment.open(this,
                    getString(R.string.warn_net_watch),
                    null, null, l);
            // commitAllowingStateLoss lets the dialog be added even after the activity state was
            // saved, as can happen from the broadcast receiver.
            getSupportFragmentManager().beginTransaction()
                    .add(fragment, "dialog").commitAllowingStateLoss();
        }
    }

    private void backward(float delataX) {
    }

    private void forward(float delataX) {
    }

    /**
     * The step is the swipe fraction of screen height times three stream ranges, clamped at 0.
     * With height 1080 and maximum 15, a 72 px swipe lowers the volume by 72 / 1080 * 45 = 3
     * steps.
     */
    private void volumeDown(float delatY) {

        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The step is truncated, so swipes too short to make a whole step change nothing.
        int down = (int) (delatY / height * max * 3);
        int volume = Math.max(current - down, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int transformatVolume = volume * 100/ max;
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mPlay.removeCallbacks(mHideVoiceRunnable);
        mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    /**
     * Same scaling as volumeDown, clamped at the stream maximum; the bar shows the result and
     * hides HIDE_TIME after the last swipe.
     */
    private void volumeUp(float delatY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int up = (int) (delatY / height * max * 3);
        int volume = Math.min(current + up, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int transformatVolume = volume * 100/ max;
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mPlay.removeCallbacks(mHideVoiceRunnable);
        mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    /**
     * Brightness goes down by passing a negative distance to changeBrightness.
     */
    private void lightDown(float delatY) {
        changeBrightness(-delatY);
    }

    private void lightUp(float delatY) {
        changeBrightness(delatY);
    }

    /**
     * Positions are saved first, while mSeekTo still holds the last tick. After that, queued tasks
     * are removed, playback stops, the receiver is unregistered, the local file goes through
     * Decoder.save and any cache download is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // EventBus registration from onCreate is undone so logout events no longer reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (CrashHandler.mCrashOpen) {
            CrashHandler.popActivity(this);
        }

        // Both stores read mSeekTo, so they must run before anything could change it.
        writePlayTime();
        writeToLastPlay();

        // Every runnable posted on mPlay is removed, because each one touches views or the player
        // after the activity is gone.
        if (mPlay != null) {
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.removeCallbacks(mUpdateRunnable);
            mPlay.removeCallbacks(mTimerRunnable);
            mPlay.removeCallbacks(networkDemonRunnable);
            stopPostProgress();
        }

        if (mVideo != null) {
            mVideo.stopPlayback();
        }

        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        // Only a lesson played from a download is passed to Decoder.save, and only after playback
        // has stopped.
        if (!TextUtils.isEmpty(mLocalPath)) {
            try {
                Decoder.save(this, mLocalPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 强制删除缓存文件
        deleteCache();
        System.gc();
    }


    /**
     * 删除缓存.
     */
    private void deleteCache() {
        // 停止下载
        if (mDownLoadHandler != null) {
            // Cancels the running download and deletes the cached file and its ".tmp" partial from
            // the cache directory, then drops the handle.
            mDownLoadHandler.cancel();
            FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
            // 删除下载缓存
            File cacheFile = new File(getCacheDir(), CACHE_FILE + ".tmp");
            FileUtil.deleteFile(cacheFile);
            mDownLoadHandler = null;
        }
    }

    /**
     * Used when connectivity is lost or mobile data is not allowed. It pauses, or marks as paused
     * if already stopped, shows the loading view, and brings up the controls, which no longer
     * auto-hide.
     */
    private void playPause() {
        if (isVideoPlaying()) {
            mVideo.pause();
            mVideo.setBackgroundResource(R.color.precent_40_black);
        } else {
            // Marking a stopped video as paused keeps a later onPrepared from starting it.
            mVideoPaused = true;
        }
        if (mVideoPaused) {
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
        }
        // The loading view also blocks play taps until playStart or the player hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        mPlay.removeCallbacks(mHideRunnable);
        showOrHide();
    }

    /**
     * Resumes only if the user had not paused and no mobile-consent dialog intervenes. It always
     * hides the loading view and re-arms the auto-hide.
     */
    private void playStart() {
        if (!mVideoPaused) {
            if (!warnNetwork()) {
                mVideo.start();
                mVideo.setBackgroundResource(R.color.transparent);
                mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                mStartPlay.setVisibility(View.GONE);
                startTimer();
            }
        }
        mLoadingView.setVisibility(View.GONE);
        mPlay.removeCallbacks(mHideRunnable);
        mPlay.postDelayed(mHideRunnable, HIDE_TIME);
    }

    /**
     * Removing before posting keeps a single one-second chain even when called repeatedly.
     */
    private void startTimer() {
        mPlay.removeCallbacks(mTimerRunnable);
        mPlay.post(mTimerRunnable);
    }

    /**
     * Loads a path, starts it and the progress timer, then sets the player listeners. Preparation,
     * buffering, completion, error and info events all go through these listeners. An empty path
     * only shows a toast.
     */
    private void playVideo(String video) {
        if (TextUtils.isEmpty(video)) {
            T.showShort(this, R.string.video_path_error);
            return;
        }

        // The title comes from mCurPlayIndex, so callers must set the index before calling.
        mNameTextView.setText(mVideoList.get(mCurPlayIndex).title);
        mVideo.setVideoPath(video);
        mVideo.start();
        mVideo.setBackgroundResource(R.color.transparent);
        startTimer();
        mVideo.requestFocus();

        mVideo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // On prepare, the loading view is hidden, the duration label is set, the player
                // seeks to mSeekTo, and the video is paused again if mVideoPaused is set. The
                // five-second server progress loop then starts.
                mLoadingView.setVisibility(View.GONE);
                mDurationTime.setText(formatTime(mVideo.getDuration()));
                // This is where every start offset takes effect, whether it came from
                // lastPlayTime, the server or a reconnect.
                mVideo.seekTo(mSeekTo);
                if (mVideoPaused) {
                    mVideo.pause();
                    mVideo.setBackgroundResource(R.color.precent_40_black);
                }

                // 开始定时上报进度
                startPostProgress();
            }
        });
        mVideo.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                // The buffering percent shares the bar's 0 to 100 scale.
                mSeekBar.setSecondaryProgress(percent);
            }
        });
        // Completion stops the progress loop, then decides whether playback really ended.
        mVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                stopPostProgress();

                // 网络视频提前结束时重新加载，否则播放下一个
                if (mVideo.getDuration() - mSeekTo > 2000
                        && TextUtils.isEmpty(mLocalPath)) {
                    // A streamed video that stops more than two seconds before its duration is
                    // treated as stalled and resumed; for example, duration 600000 with mSeekTo
                    // 450000 leaves 150000. Local files always move on to the next lesson.
                    mVideo.resume();
                    mLoadingView.setVisibility(View.VISIBLE);
                    showOrHide();
                } else {
                    // Past the last lesson, playVideoIndex shows the end-of-course state instead.
                    playVideoIndex(mCurPlayIndex + 1);
                }
            }
        });
        mVideo.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Every error is reported as handled; playback is held and the user is told, as on
                // a buffering timeout.
                mPlay.removeCallbacks(networkDemonRunnable);
                networkDemonRunnable.run();
                return true;
            }
        });
        // The gesture listener is attached here, so swipes and taps only work once a video has
        // been loaded.
        mVideo.setOnTouchListener(mTouchListener);
        mVideo.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Buffering start shows the loading view and arms the watchdog. Buffering end
                // cancels it, so a stall longer than BUFFER_MAX_TIME pauses playback.
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // 此处实现缓冲等待
                    mLoadingView.setVisibility(View.VISIBLE);
                    mPlay.removeCallbacks(networkDemonRunnable);
                    mPlay.postDelayed(networkDemonRunnable, BUFFER_MAX_TIME);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mPlay.removeCallbacks(networkDemonRunnable);
                    mLoadingView.setVisibility(View.GONE);
                }

                // Every info event is reported as handled, including those not checked above.
                return true;
            }
        });
    }

    /**
     * Stops playback and resets the time label and both bar progresses. For the last lesson it
     * also disables seeking and shows the end message. The server progress loop is stopped either
     * way.
     */
    private void playOver(boolean islast) {
        mVideo.pause();
        mVideo.setBackgroundResource(R.color.precent_40_black);
        mPlay.setImageResource(R.drawable.video_play_download_icon_play);
        mStartPlay.setVisibility(View.VISIBLE);
        mPlayTime.setText("00:00");
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        if (islast) {
            mSeekBar.setEnabled(false);
            mLoadingView.setVisibility(View.GONE);
            mOverView.setVisibility(View.VISIBLE);
        }
        showOrHide();

        stopPostProgress();
    }

    /**
     * recreate runs onDestroy, which stores positions, and then onCreate with the same intent.
     * Playback therefore restarts at the index the intent named, with fresh views and a re-enabled
     * seek bar.
     */
    private void replay() {
        playOver(false);
        recreate();
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        // Whole minutes are not capped at 60; 125400 ms gives 02:05 and 3725000 ms gives 62:05.
        long msecs = time / 1000;
        long min = msecs / 60;
        long sec = msecs - min * 60;
        return String.format("%02d:%02d", min, sec);
    }

    /**
     * Toggles the volume bar; showing it cancels a pending swipe-triggered hide so it stays until
     * toggled.
     */
    private void voiceShowOrHide() {
        // 显示隐藏音量拖动条
        if (mVoiceSeekBar.getVisibility() == View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        } else {
            mPlay.removeCallbacks(mHideVoiceRunnable);
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
    }

    private void brightShowOrHide() {
        if (mBrghtBar.getVisibility() == View.VISIBLE) {
            mBrghtBar.setVisibility(View.INVISIBLE);
        } else {
            mPlay.removeCallbacks(mHideBrightRunnable);
            // The bar starts from the window's current brightness; for example, 0.8 on a 100 step
            // bar gives 80.
            mBrghtBar.setProgress((int) (getBrightness() * mBrghtBar.getMax()));
            mBrghtBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the lesson adapter and listeners on first use, marked by the list tag. It then
     * toggles the list, and opening it hides the other overlays.
     */
    private void menuShowOrHide() {
        // 打开或关闭页面列表
        if (mListView.getTag() == null) {
            mListView.setBackgroundResource(R.color.half_black);
            mListView.setDividerHeight(0);
            mListView.setSelector(R.drawable.blank_drawable);

            mMenuAdapter = new CommonAdapter<CourseLessons>(this, mVideoList, R.layout.item_menu) {
                @Override
                public void convert(ViewHolder holder, CourseLessons t) {

                    // The row's position is found with indexOf, which returns the first equal
                    // entry; that match decides whether the row is highlighted as playing.
                    int index = mVideoList.indexOf(t);
                    holder.setText(R.id.textView, t.title);
                    // 刷新当前播放的课程列表
                    Log.d("devtag", "Currency index： " + mCurPlayIndex);
                    if (index == mCurPlayIndex) {
                        holder.setTextColor(R.id.textView, getResources().getColor(R.color.color_598f35));
                    } else {
                        holder.setTextColor(R.id.textView, getResources().getColor(R.color.gray));
                    }
                }
            };

            mListView.setAdapter(mMenuAdapter);
            mListView.setOnTouchListener(mMenuTouchListener);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a lesson toggles the overlay, plays that index and shows the pause
                    // icon.
                    showOrHide();
                    playVideoIndex(position);
                    mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                    mStartPlay.setVisibility(View.GONE);
                }
            });
            // Any non-null tag marks the menu as built, so this block runs only once.
            mListView.setTag(0);
        }
        // Opening the menu hides the top and bottom bars and both adjustment bars.
        if (mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mTopView.setVisibility(View.GONE);
            mBottomView.setVisibility(View.GONE);
            mVoiceSeekBar.setVisibility(View.GONE);
            mBrghtBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the controls with slide-out animations when they are visible, nothing is loading and
     * the video plays. Otherwise, if the bars are hidden or the menu is open, it closes the menu
     * and slides the bars in. In any other state it does nothing.
     */
    private void showOrHide() {
        // 隐藏或显示页面头部
        if (mTopView.getVisibility() == View.VISIBLE && mLoadingView.getVisibility() == View.GONE
                && isVideoPlaying()) {
            // The view is set to GONE in onAnimationEnd, so it stays visible until the exit
            // animation finishes.
            mTopView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
            animation.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mTopView.setVisibility(View.GONE);
                }
            });
            mTopView.startAnimation(animation);

            mBottomView.clearAnimation();
            Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
            animation1.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }
            });
            mBottomView.startAnimation(animation1);

            // Hiding the controls also closes the volume bar, brightness bar and menu.
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
            mBrghtBar.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else if (mTopView.getVisibility() != View.VISIBLE || mListView.getVisibility() == View.VISIBLE) {
            if (mListView.getVisibility() == View.VISIBLE) {
                mListView.setVisibility(View.GONE);
            }
            mTopView.setVisibility(View.VISIBLE);
            mTopView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
            mTopView.startAnimation(animation);

            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.clearAnimation();
            Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
            mBottomView.startAnimation(animation1);

            // The auto-hide is only armed when nothing is loading and the menu is closed; while
            // loading, the controls stay up.
            if (mLoadingView.getVisibility() == View.GONE) {
                mPlay.removeCallbacks(mHideRunnable);
                if (mListView.getVisibility() != View.VISIBLE) {
                    mPlay.postDelayed(mHideRunnable, HIDE_TIME);
                }
            } else {
                mListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches to the cached copy only after a successful download. If decoding throws, playback
     * stays as it is. The success flag is cleared either way, so each download switches at most
     * once.
     */
    private void changeToLocalPlay() {

        if (mSucceedDown) {

            String video = getCacheDir() + File.separator + CACHE_FILE;

            boolean  bDecodeSuccess = false;
            try {
                Decoder.decode(this, video);
                bDecodeSuccess = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (bDecodeSuccess) {
                // The current stream is stopped before the cached copy is loaded; mIsPlayingCache
                // stops connectivity changes from acting on it.
                mVideo.stopPlayback();
                mIsPlayingCache = true;
                playVideo(video);
            }
            mSucceedDown = false;
        }
    }

    /**
     * Same switch as the variant without arguments, but a URL that Utils.isM3UFormat accepts skips
     * decoding and is treated as already playable.
     */
    private void changeToLocalPlay(String url)
    {
        if (mSucceedDown) {

            String video = getCacheDir() + File.separator + CACHE_FILE;

            boolean  bDecodeSuccess = false;

            //url地址可以通过url分割发现，m3u语法格式
            if (!Utils.isM3UFormat(url)) //不是一个m3u格式
            {
                try {
                    Decoder.decode(this, video);
                    bDecodeSuccess = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                bDecodeSuccess = true;
            }

            if (bDecodeSuccess)
            {
                mVideo.stopPlayback();
                mIsPlayingCache = true;
                playVideo(video);
            }
            mSucceedDown = false;
        }
     }

    /**
     * Plays the lesson at the index with the same local-or-remote choice as initPlay. An index
     * past the last lesson keeps the last index and shows the end-of-course state. The menu
     * highlight is refreshed afterwards.
     */
    void playVideoIndex(int index)
    {
        if(index <= mTotalVideos -1)
        {
            // The index is updated before lookup, so dialogs and playVideo see the new lesson even
            // if it fails to play.
            mCurPlayIndex = index;
            String video_path = getVideoUrl(mVideoList.get(mCurPlayIndex).videoUrl);
            mLessonID = mVideoList.get(mCurPlayIndex).lessionId;

            String mFilePath = getCacheVideoPath(mCourseID, mLessonID);

            if(!TextUtils.isEmpty(mFilePath))
            {
                if (isFileExist(mFilePath))
                {
                    try {
                        Decoder.decode(this, mFilePath);
                        mLocalPath = mFilePath;

                        if (!TextUtils.isEmpty(mLocalPath)) {
                            // 本地视频.UI变化
                            mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_local_bar));
                            // Local files scale lastPlayTime by 60000, the same as initPlay.
                            mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime * 60 * 1000;
                            playVideo(mLocalPath);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        showFileNotExistDialog(mLessonID, video_path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        showFileNotExistDialog(mLessonID, video_path);
                    }
                } else {
                    showFileNotExistDialog(mLessonID, video_path);
                }
            } else {
                // Without a usable download this follows the same Wi-Fi, mobile-consent and
                // offline branches as initPlay.
                if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
                    mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                    mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                    playVideo(video_path);
                } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
                    if (!(Boolean) PreferenceUtils.get(this, "GNET_CAN_WATCH", false)) {
                        // 提示装备提示网络下的观看提示语
                        showNotWifiSeeDialog(mLessonID, video_path);
                    } else {
                        mSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_bar));
                        mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                        playVideo(video_path);
                    }
                } else {
                    // 提示检查网络设置
                    T.showShort(this, "请检查当前网络设置");
                }
            }
        }
        else
        {
            // The index is clamped to the last lesson so the stored position and menu highlight
            // refer to a real entry.
            mCurPlayIndex = mTotalVideos - 1;
            mVideo.stopPlayback();
            playOver(true);
        }

        // The adapter reads mCurPlayIndex for its highlight, so it is refreshed after every index
        // change.
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Result of downloadUrlFile: success sets mSucceedDown for changeToLocalPlay, and failure
     * shows the library's message.
     */
    private class ManagerCallBack extends RequestCallBack<File> {

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {

            mSucceedDown = true;
            T.showShort(getApplicationContext(), "视频缓存成功");
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            Log.e("ydgydgydgerr", msg);
            T.showShort(getApplicationContext(), msg);
        }
    }

    /**
     * 获取视频URL
     */
    String getVideoUrl(String url) {
        // Returns null for an empty path, which makes playVideo show the path error.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String realVideoUrl = url;
        // One leading slash or backslash is stripped before prefixing; "/a/b.mp4" becomes
        // H.KK_VIDEO_URL + "a/b.mp4".
        if (realVideoUrl.startsWith("/") || realVideoUrl.startsWith("\\")) {
            realVideoUrl = realVideoUrl.substring(1, realVideoUrl.length());
        }

        return  H.KK_VIDEO_URL + realVideoUrl;
    }

    /**
     * A window that follows the system setting reports -1, so the value is floored at 0.01 to keep
     * the bar in range.
     */
    float getBrightness() {
        return Math.max(getWindow().getAttributes().screenBrightness, 0.01f);
    }

    /**
     * 设置界面亮度
     */
    private void setBrightness(int brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Percent becomes a window fraction, so 80 gives 0.8 and anything above 100 is capped at
        // 1.
        lp.screenBrightness = Math.min((float) brightness / 100, 1f);
        getWindow().setAttributes(lp);
    }

    /**
     * 改变屏幕亮度
     */
    private void changeBrightness(float delta) {
        float max = 1f;// 最大亮度
        // A swipe over a third of the screen height moves brightness by the whole range; for
        // example, 360 px on a 1080 px screen adds 1.0.
        float down = delta / height * max * 3;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Clamped between 0.01 and 1, so the lower limit is 0.01 instead of 0 or the
        // system-default value -1.
        lp.screenBrightness = Math.min(Math.max(lp.screenBrightness + down, 0.01f), 1f);
        getWindow().setAttributes(lp);
    }

    /**
     * Action string sent by the system on volume changes; the receiver listens for it alongside
     * connectivity changes.
     */
    private static final String ACTION_VOLUME_CHANGE = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * 音量和网络改变广播
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A volume change only updates the speaker icon, muted at 0 and normal otherwise.
            if (intent.getAction().equals(ACTION_VOLUME_CHANGE)) {
                int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                if (currVolume == 0)
                {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
                }
                else
                {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_1);
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // If a video plays on mobile data without consent, warnNetwork shows the dialog
                // and playback is paused. Otherwise only remote, non-cached playback reacts: it
                // pauses when going offline and resumes when coming back.
                if (isVideoPlaying() && warnNetwork()) {
                    playPause();
                } else if (!mIsPlayingCache
                        && TextUtils.isEmpty(mLocalPath)) {

                    // 网络断开，需要暂停播放
                    if (!mNetWorkIsOffLine
                            && Utils.getNetworkState(MstVideoPlayerActivity.this) == Utils.NETWORK_STATE.OFFLINE) {
                        playPause();
                        mNetWorkIsOffLine = true;// 设置当前为[网络状态]断开状态,防止反复打开Activity时重复提醒
                    }
                    // 网络连接，需要开始播放
                    else if ((Utils.getNetworkState(MstVideoPlayerActivity.this) != Utils.NETWORK_STATE.OFFLINE) && mNetWorkIsOffLine) {
                        // Reconnecting clears any pause, seeks back to the last tick's position
                        // and starts through playStart, which still checks mobile consent.
                        mVideoPaused = false;
                        mNetWorkIsOffLine = false; // 设置当前为[网络状态]连接状态,防止反复打开Activity时重复提醒
                        mVideo.seekTo(mSeekTo);
                        playStart();
                    }
                }
            }
        }
    }

    /**
     * Empty listener, so the anonymous subclasses in showOrHide only need to override
     * onAnimationEnd.
     */
    private class AnimationImp implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Asks the server for the lesson's saved position. Seconds are converted to milliseconds five
     * seconds earlier, and the result is floored at 0; for example, 130 gives 125000. It only sets
     * mSeekTo, which takes effect at the next onPrepared.
     */
    void getPlayProgress(int lessionId) {
        // Without a course id, no request is made and playback starts from the beginning.
        if (mCourseID == -1) {
            mSeekTo = 0;
            return;
        }
        VideoHttp.getPlayProgress(
                AccountManager.getUserId(this),
                mCourseID + "",
                lessionId + "",
                new H.CallBack() {

                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        VideoProgressResponseMapper respMapper = null;
                        Boolean isSucess = false;

                        if (success) {
                            try {
                                respMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, VideoProgressResponseMapper.class);
                                if (respMapper.success) {
                                    isSucess = true;
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            } catch (JsonMappingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // A failed request, an unparsable body or a response without data leaves
                        // mSeekTo as it was.
                        if (isSucess && respMapper.data != null) {
                            mSeekTo = respMapper.data.playTime * 1000 - 5 * 1000; // 提前5秒
                            if (mSeekTo < 0)
                                mSeekTo = 0;
                        }
                    }
                });
    }

    /* 向服务器发送进度 - 开始 */
    static final int BUFFER_MAX_TIME = 10 * 1000;           // 卡段时间

    /**
     * The first post comes five seconds after preparing; removing first keeps a single loop when
     * the player prepares again.
     */
    private void startPostProgress() {
        mPlay.removeCallbacks(postProgressRunnable);
        mPlay.postDelayed(postProgressRunnable, 5 * 1000);
    }

    /**
     * Called on completion, playOver and onDestroy so the loop does not outlive the lesson.
     */
    private void stopPostProgress() {
        mPlay.removeCallbacks(postProgressRunnable);
    }

    /**
     * Sends user, course, lesson, player position and wall-clock time every five seconds. Status
     * is 2 while mVideoPaused is set and 1 otherwise. It reposts regardless of the response.
     */
    Runnable postProgressRunnable = new Runnable() {

        @Override
        public void run() {
            MemberLearnVO learninfo = new MemberLearnVO();
            // The user id string is parsed as an int for the request body.
            learninfo.memberId = Integer.parseInt(AccountManager.getUserId(MstVideoPlayerActivity.this));
            learninfo.courseLessionId = mLessonID;
            learninfo.courseId = mCourseID;
            learninfo.present_Time = mVideo.getCurrentPosition();
            learninfo.real_Time = new Date().getTime();
            learninfo.status = mVideoPaused ? 2 : 1;
            VideoHttp.postPlayProgressNew(learninfo, new H.CallBack() {

                @Override
                public void onResult(boolean success, String statusCode, String result) {
                    // The response is not used; the next post runs on the timer anyway.
                    result = "" + result;
                }
            });

            // Rescheduled after each post, so the loop continues until stopPostProgress removes
            // it.
            long delay = 5 * 1000;
            mPlay.postDelayed(this, delay);
        }
    };

    /**
     * Closes the player when an event tagged LOGIN_OUT is posted on the EventBus registered in
     * onCreate.
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer loginState)
    {
        finish();
    }

    /* 向服务器发送进度 - 结束 */
    /* 向服务器发送已学完 - 开始 */
    void postLearned() {
        // On success, an event tagged UPDATE_COURSE_LIST is posted so that subscribers can reload
        // the course list; failures are ignored.
        VideoHttp.learned("" + mCourseID, new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    EventBus.getDefault().post(0, "UPDATE_COURSE_LIST");
                }
            }
        });
    }

    /**
     * Builds the download URL: one leading slash or backslash is stripped, the download base is
     * prefixed and ".mst" is appended, so "v/1" becomes H.OPEN_COURSE_VIDEO_URL + "v/1.mst".
     * Returns null for an empty path.
     */
    String getVideoCaCheUrl(String url)
    {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String realVideoUrl = url;
        if (realVideoUrl.startsWith("/") || realVideoUrl.startsWith("\\")) {
            realVideoUrl = realVideoUrl.substring(1, realVideoUrl.length());
        }

        return H.OPEN_COURSE_VIDEO_URL + realVideoUrl + ".mst";
    }

    /**
     * 记录视频播放到那个时间点
     */
    public void writePlayTime() {
        // Stores mSeekTo in milliseconds against the course and lesson ids in the download
        // records.
        MstDownloadManager downloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
        downloadManager.saveVideoPlayTime(mCourseID + "", mLessonID + "", mSeekTo);

    }

    public void writeToLastPlay()
    {
        LastPlayLessonInfoManager playmanager = new LastPlayLessonInfoManager(getApplicationContext());
        // The current lesson's lastPlayTime is overwritten with mSeekTo before the whole list is
        // stored. The preferences then record which index, user and course it belongs to.
        if(mVideoList != null && mCurPlayIndex >= 0 && mCurPlayIndex < mVideoList.size())
        {
            if(mVideoList.get(mCurPlayIndex) != null)
            {
                mVideoList.get(mCurPlayIndex).lastPlayTime = mSeekTo;
            }

        }
        try {
            playmanager.addListToTable(mVideoList);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The preferences store the index, user id, course id and mSeekTo in milliseconds; the
        // list itself goes to the table above.
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_LIST_INDEX", mCurPlayIndex);
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_USER_ID", AccountManager.getUserId(getApplicationContext()));
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_LIST_COURSE_ID", mCourseID);
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_LIST_PLAY_TIME", mSeekTo);
        Constant.AGAIN_LOGIN = false;
    }

    /**
     * 功能描述：判断文件是否存在。
     * @param strFile
     *        文件名
     * @return 是否存在
     */
    public boolean isFileExist(String strFile) {
        // Any exception, such as the NullPointerException that new File(null) throws, is reported
        // as a missing file.
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }



}
