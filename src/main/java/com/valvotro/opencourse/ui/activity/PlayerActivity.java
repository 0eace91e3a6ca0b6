/*
 * Plays one course lesson in a VideoView, either from a downloaded file (IS_LOCAL) or, for an
 * online lesson, from its download path when that download succeeded and the file exists, else
 * from its URL. initPlay reads the launching intent, resolves the source and the next lesson, and
 * hands the path to playVideo, whose listeners start playback, drive a once-a-second progress tick
 * through mHandler and advance on completion. Switching lessons, picking from the menu and
 * recovering after the network returns all write new extras into the activity's own intent and
 * call recreate(), so each lesson runs in a fresh instance. Touch gestures, two seek bars and a
 * broadcast receiver adjust volume and position, while hideRunnable hides the controls after
 * HIDE_TIME ms without input. Three of the four static launchers start KsyVideoPlayerActivity;
 * only open(Context, String, String) starts this class.
 */
package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.VideoView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.CourseDetailEntity;
import com.valvotro.opencourse.entity.CourseDetailEntity.LessonItem;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.adapter.MenuAdapter;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter.SubjectItem;
import com.valvotro.opencourse.utils.Decoder;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.utils.FileUtil;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Video Player Activity
 */
public class PlayerActivity extends BaseActivity implements OnClickListener {
    /**
     * Delay in milliseconds after which hideRunnable hides the controls and mHideVoiceRunnable
     * hides the volume bar; starting playback, releasing the seek bar or scrolling the menu posts
     * it again so the window restarts.
     */
    private static final int HIDE_TIME = 5000;

    @ViewInject(R.id.videoview)
    VideoView mVideo;
    @ViewInject(R.id.play_btn)
    ImageView mPlay;
    @ViewInject(R.id.play_time)
    TextView mPlayTime;
    @ViewInject(R.id.seekbar)
    SeekBar mSeekBar;
    @ViewInject(R.id.mySeekBar)
    SeekBar mVoiceSeekBar;
    @ViewInject(R.id.total_time)
    TextView mDurationTime;
    @ViewInject(R.id.btn_download)
    View mDownloadView;
    @ViewInject(R.id.top_layout)
    View mTopView;
    @ViewInject(R.id.bottom_layout)
    View mBottomView;
    @ViewInject(R.id.subject_name)
    TextView mNameTextView;
    @ViewInject(R.id.btn_voice)
    ImageView mVoiceView;
    @ViewInject(R.id.listView)
    ListView mListView;
    @ViewInject(R.id.loading)
    View mLoadingView;
    @ViewInject(R.id.imageView)
    View mImageView;
    @ViewInject(R.id.overTextView)
    TextView mOverView;

    /**
     * Downloads of the current course in local mode, in the order findByCourseId returns them;
     * that order decides which lesson plays next and how the menu lists them.
     */
    private List<MstDownLoadInfo> mDownloadInfos;
    /**
     * Lesson id from LESSONID in local mode, compared with each download to find the file to play
     * and to tick its row in the menu.
     */
    private String mCurrLessonId;
    /**
     * Course detail from the DATA bundle in online mode; its lessonItems feed both the next-lesson
     * search and the menu.
     */
    private CourseDetailEntity mDetailEntity;
    /**
     * First entry of mDetailEntity.lessonItems whose parsed sort number exceeds the current one;
     * null means completion shows the end overlay instead of advancing.
     */
    private CourseDetailEntity.LessonItem mNextLessonItem;
    /**
     * Set once connectivity is lost; a later connected broadcast uses it to decide whether to
     * reload at the saved position.
     */
    private boolean mNetError = false;

    /**
     * True between onResume and onPause; the progress ticker in playVideo only reschedules itself
     * while this holds.
     */
    private boolean mResumed = false;
    private boolean mIsLocal = false;
    /**
     * Shared download manager, used to look up downloads and to remove the records of those whose
     * file is gone.
     */
    private MstDownloadManager mDownloadManager;
    private String mNextLessonId; // 下一个要播放的课程id
    /**
     * Set only when Decoder.decode returns without an exception; when non-empty, onDestroy calls
     * Decoder.save on it and the network receiver skips its reload.
     */
    private String mLocalPath = null; // 本地已缓冲的path
    /**
     * Playback position in milliseconds: read from SEEK_TO, applied in onPrepared, and refreshed
     * on every progress tick so a reload can resume there.
     */
    private int mSeekTo = 0;

    /**
     * Checks connectivity, showing invalid_network and returning without launching when offline,
     * then starts KsyVideoPlayerActivity with the lesson list, index, course id, lesson count and
     * the caller's bundle under DATA.
     */
    public static void open(Context context, List<CourseLessons> video_list, int courseId, int index, int lessonNum, Bundle bundle) {
        if (!Utils.isNetworkConnected(context)) {
            T.showShort(context, R.string.invalid_network);
            return;
        }
        // 所有的视频播放统一走到金山视频播放器
        Intent intent = new Intent(context, KsyVideoPlayerActivity.class);
        intent.putExtra("lesson_list", (Serializable) video_list);
        intent.putExtra("video_index", index);
        intent.putExtra("course_id", courseId);
        intent.putExtra("course_lesson_num", lessonNum);
        intent.putExtra("DATA", bundle);
        context.startActivity(intent);

    }

    /**
     * Same launch as the other list-based open, plus KEY_IS_RECORD_PLAY for the target activity to
     * read.
     */
    public static void open(Context context, List<CourseLessons> video_list, int courseId, int index, int lessonNum, boolean isRecord, Bundle bundle) {
        if (!Utils.isNetworkConnected(context)) {
            T.showShort(context, R.string.invalid_network);
            return;
        }
        // 所有的视频播放统一走到金山视频播放器
        Intent intent = new Intent(context, KsyVideoPlayerActivity.class);
        intent.putExtra("lesson_list", (Serializable) video_list);
        intent.putExtra("video_index", index);
        intent.putExtra("course_id", courseId);
        intent.putExtra("course_lesson_num", lessonNum);
        intent.putExtra("KEY_IS_RECORD_PLAY", isRecord);
        intent.putExtra("DATA", bundle);
        context.startActivity(intent);

    }

    /**
     * Starts KsyVideoPlayerActivity with the same extras as open but without the connectivity
     * check, so it also launches while offline.
     */
    public static void openLocal(Context context, List<CourseLessons> video_list, int courseId, int index, int lessonNum, Bundle bundle) {
        // 所有的视频播放统一走到金山视频播放器
        Intent intent = new Intent(context, KsyVideoPlayerActivity.class);
        intent.putExtra("lesson_list", (Serializable) video_list);
        intent.putExtra("video_index", index);
        intent.putExtra("course_id", courseId);
        intent.putExtra("course_lesson_num", lessonNum);
        intent.putExtra("DATA", bundle);
        context.startActivity(intent);
    }

    /**
     * Plays a downloaded lesson of the course here, from its file (the read of IS_LOCAL, COURSEID
     * and LESSONID in initPlay).
     */
    public static void open(Context context, String courseId, String lessonId) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("IS_LOCAL", true);
        intent.putExtra("COURSEID", courseId);
        intent.putExtra("LESSONID", lessonId);
        context.startActivity(intent);
    }

    /**
     * Sets up views, gesture metrics and volume state before initPlay, which needs the injected
     * views; the receiver registered here is unregistered in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CrashHandler.mCrashOpen) {
            CrashHandler.pushActivity(PlayerActivity.this);
        }
        setContentView(R.layout.activity_player);
        // ViewUtils.inject fills the @ViewInject fields and binds the @OnClick method, so no view
        // field may be touched before this call.
        ViewUtils.inject(this);

        getTintManager().setStatusBarTintEnabled(true);
        getTintManager().setStatusBarTintResource(R.color.main_blue);

        mListView.setVisibility(View.GONE);
        // Screen size and the 18dp threshold are read here because the touch listener compares
        // moves with threshold and volumeUp and volumeDown divide by height.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        width = DisplayUtils.getScreenWidth(PlayerActivity.this);
        height = DisplayUtils.getScreenHeight(PlayerActivity.this);
        threshold = Utils.dip2px(PlayerActivity.this, 18);
        mPlay.setOnClickListener(PlayerActivity.this);

        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

        // volumn
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(mReceiver, intentFilter);
        // Maps the system music volume onto the 0 to 100 volume bar, e.g. current 7 of max 15
        // gives 7*100/15 = 46 after integer division.
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int transformatVolume = (current * 100 / max);
        mVoiceSeekBar.setProgress(transformatVolume);
        // A muted stream starts with the muted icon; the receiver keeps the icon in step
        // afterwards.
        if (current == 0) {
            mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
        }

        // Rotates mImageView around its own centre once per second, without end, at constant
        // speed.
        Animation operatingAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setDuration(1000);
        operatingAnim.setInterpolator(new LinearInterpolator());
        mImageView.startAnimation(operatingAnim);

        initPlay();
    }

    /**
     * 声音与亮度控制
     */
    private float width, height; // 屏幕宽高
    /**
     * Fields used by the gesture handling in mTouchListener.
     */
    private AudioManager mAudioManager;
    /**
     * Moved only after a move passes the threshold, so short moves add up until they cross it.
     */
    private float mLastMotionX, mLastMotionY; // touch手指按下时的初始位置(以左上角为原点)
    /**
     * Converted from 18dp to pixels in onCreate; each axis of a move is compared with it.
     */
    private int threshold; // 手指滑动的阈值
    /**
     * Finger-down point, compared with the lift point in ACTION_UP to tell a tap from a drag.
     */
    private int startX, startY;

    /**
     * Pausing the video and clearing mResumed here also stops the progress ticker from
     * rescheduling.
     */
    protected void onPause() {
        super.onPause();
        mResumed = false;
        if (mVideo.isPlaying()) {
            mVideo.pause();
        }
        Utils.analyPagePause(PlayerActivity.class.getSimpleName());
        Utils.analyActivityPause(PlayerActivity.this);
    }

    /**
     * Shows the loading view; onPrepared hides it once the source is ready.
     */
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mLoadingView.setVisibility(View.VISIBLE);
        Utils.analyPageResume(PlayerActivity.class.getSimpleName());
        Utils.analyActivityResume(PlayerActivity.this);
    }

    /**
     * Resolves what to play from the launching intent and passes it to playVideo; a null intent
     * finishes the activity. Local mode plays the download whose lesson id equals LESSONID and
     * picks the download after it as next; online mode plays the ITEM lesson, preferring its
     * finished download, and picks the next lesson by sort number. Each path where a local file is
     * missing in local mode shows file_not_exist and returns before playVideo.
     */
    @SuppressWarnings("deprecation")
    private void initPlay() {
        Intent intent = getIntent();
        if (intent != null) {
            String videoUrl = null;
            mIsLocal = intent.getBooleanExtra("IS_LOCAL", false);
            // Falls back to the current mSeekTo, which is 0 on a fresh instance.
            mSeekTo = intent.getIntExtra("SEEK_TO", mSeekTo);
            mDownloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
            if (mIsLocal) {
                String courseId = intent.getStringExtra("COURSEID");
                mCurrLessonId = intent.getStringExtra("LESSONID");
                mDownloadInfos = mDownloadManager.findByCourseId(courseId);
                // A null result means no downloads are known for the course, so playback is
                // abandoned with a toast.
                if (mDownloadInfos == null) {
                    T.showShort(PlayerActivity.this, R.string.file_not_exist);
                    return;
                }

                // index counts entries up to and including the match, so after the break it is the
                // position just past the current lesson. E.g. with three downloads and the match
                // at position 1, index is 2 and the download at position 2 becomes next; a match
                // at the last position leaves no next.
                int index = 0;
                for (MstDownLoadInfo info : mDownloadInfos) {
                    index++;
                    if (!info.getLessonId().equals(mCurrLessonId))
                        continue; // 不是相同的课程Id
                    videoUrl = info.getFileSavePath();
                    mNameTextView.setText(info.getLessonTitle());
                    // A record whose file has been deleted is removed from the download manager
                    // before giving up.
                    if (!FileUtil.isFileExist(videoUrl)) {
                        try {
                            mDownloadManager.removeDownload(info);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        T.showShort(PlayerActivity.this, R.string.file_not_exist);
                        return;
                    }
                    // mLocalPath is set only if decode returns normally; on an IOException the
                    // path still plays but Decoder.save will not be called for it.
                    try {
                        Decoder.decode(PlayerActivity.this, videoUrl);
                        mLocalPath = videoUrl;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // When no entry matched, index equals the list size and no next lesson is set.
                if (index < mDownloadInfos.size()) {
                    mNextLessonId = mDownloadInfos.get(index).getLessonId();
                }
                // The download button is hidden because the lesson is already on the device.
                mDownloadView.setVisibility(View.GONE);
            } else {
                LessonItem item = (LessonItem) intent.getSerializableExtra("ITEM");
                Bundle bundle = intent.getBundleExtra("DATA");

                // Only a download in SUCCESS state is used; any other state, or no record, streams
                // from item.videoUrl.
                MstDownLoadInfo info = mDownloadManager.getDownloadInfo(item.id);
                if (info != null && info.getState() == HttpHandler.State.SUCCESS) {
                    videoUrl = info.getFileSavePath();
                    // The file vanished, so playback falls back to streaming and the stale record
                    // is removed, leaving the download button visible.
                    if (!FileUtil.isFileExist(videoUrl)) {
                        videoUrl = item.videoUrl;
                        try {
                            mDownloadManager.removeDownload(info);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Decoder.decode(PlayerActivity.this, videoUrl);
                            mLocalPath = videoUrl; // 保存本地已缓冲的path
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mDownloadView.setVisibility(View.GONE);
                    }
                } else {
                    videoUrl = item.videoUrl;
                }

                mDetailEntity = (CourseDetailEntity) bundle.getSerializable("detail");
                // Strips the first and last character of sortName and parses the rest as the
                // lesson's sort number; each lesson in the detail list is parsed the same way.
                int nowSortid = Utils.safeParseInteger(item.sortName.substring(1, item.sortName.length() - 1));
                // Takes the first lesson in list order with a greater sort number, not the
                // smallest greater one; with sort numbers 1, 3, 2 and current 1, the lesson
                // numbered 3 is chosen.
                for (LessonItem lessonItem : mDetailEntity.lessonItems) {
                    int sortid = Utils.safeParseInteger(lessonItem.sortName.substring(1, lessonItem.sortName.length() - 1));
                    if (sortid > nowSortid) {
                        mNextLessonItem = lessonItem;
                        break;
                    }
                }
                mNameTextView.setText(item.title);
                // The tag holds the lesson id so the menu can tick the playing lesson.
                mNameTextView.setTag(item.id);
            }
            playVideo(videoUrl);
        } else {
            finish();
        }
    }

    @Override
    @OnClick({ R.id.btn_voice, R.id.play_btn, R.id.menu, R.id.back })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                break;
            // Toggles play and pause; starting schedules the controls to hide after HIDE_TIME,
            // pausing cancels that so they stay up.
            case R.id.play_btn:
                if (mVideo.isPlaying()) {
                    mVideo.pause();
                    mHandler.removeCallbacks(hideRunnable);
                    mPlay.setImageResource(R.drawable.video_play_download_icon_play);
                } else {
                    mVideo.start();
                    mHandler.postDelayed(hideRunnable, HIDE_TIME);
                    mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                }
                // A visible end overlay means playback had finished, so the tap restarts the same
                // lesson from the beginning.
                if(mOverView.getVisibility() == View.VISIBLE) {
                    mOverView.setVisibility(View.GONE);
                    mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                    mVideo.seekTo(0);
                }
                break;
            case R.id.btn_voice:
                voiceShowOrHide();
                break;
            case R.id.menu:
                menuShowOrHide();
                break;
        }
    }

    private void backward(float delataX) {

    }

    private void forward(float delataX) {

    }

    /**
     * Lowers music volume in proportion to the drag: steps = dragY / screenHeight * max * 3,
     * truncated. E.g. height 1920, max 15 and a 64 px drag give 64/1920*45 = 1.5, so one step.
     * Clamps at 0, mirrors the result on the volume bar and restarts its hide timer.
     */
    private void volumeDown(float delatY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        int down = (int) (delatY / height * max * 3);
        int volume = Math.max(current - down, 0);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int transformatVolume = (volume * 100 / max);
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mHandler.removeCallbacks(mHideVoiceRunnable);
        mHandler.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    /**
     * Raises volume by the same formula as volumeDown, clamped at the stream maximum, and shows
     * the volume bar for another HIDE_TIME.
     */
    private void volumeUp(float delatY) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        int up = (int) (delatY / height * max * 3);
        int volume = Math.min(current + up, max);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        int transformatVolume = (volume * 100 / max);
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mHandler.removeCallbacks(mHideVoiceRunnable);
        mHandler.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    private void lightDown(float delatY) {

    }

    private void lightUp(float delatY) {

    }

    /**
     * Drops all pending runnables and messages, including the progress ticker, so none reach the
     * views after destruction.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (CrashHandler.mCrashOpen) {
            CrashHandler.popActivity(PlayerActivity.this);
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        // Only a lesson whose decode succeeded has mLocalPath set, so Decoder.save runs for the
        // file this instance played.
        if (!TextUtils.isEmpty(mLocalPath)) {
            try {
                Decoder.save(PlayerActivity.this, mLocalPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets the source and attaches listeners; playback only begins once the player reports it is
     * prepared.
     */
    private void playVideo(String videoUrl) {
        mVideo.setVideoPath(videoUrl);
        mVideo.requestFocus();
        mVideo.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mLoadingView.setVisibility(View.GONE);
                mVideo.start();
                // Resumes at mSeekTo, which is nonzero only when the intent carried SEEK_TO.
                mVideo.seekTo(mSeekTo);
                mHandler.removeCallbacks(hideRunnable);
                mHandler.postDelayed(hideRunnable, HIDE_TIME);
                mDurationTime.setText(formatTime(mVideo.getDuration()));

                // Self-rescheduling runnable: while mResumed holds it posts itself again after
                // 1000 ms and sends message 1, which refreshes the time and seek bar. Once
                // mResumed is false it stops posting itself.
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mResumed) {
                            mHandler.postDelayed(this, 1000);
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                });
            }
        });

        mVideo.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Advances by writing the next lesson's id (local) or item (online) into the
                // intent and recreating; with no next lesson, playOver shows the end state.
                if (mIsLocal) {
                    if (!TextUtils.isEmpty(mNextLessonId)) {
                        Intent intent = getIntent();
                        intent.putExtra("LESSONID", mNextLessonId);
                        replay();
                        return;
                    }
                } else if (mNextLessonItem != null) {
                    Intent intent = getIntent();
                    intent.putExtra("ITEM", mNextLessonItem);
                    replay();
                    return;
                }

                playOver();
            }
        });

        mVideo.setOnErrorListener(new OnErrorListener() {

            // Returning true marks the error handled, so the completion listener is not called and
            // the loading view stays up.
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mLoadingView.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // The touch listener consumes every touch on the video for gestures and taps.
        mVideo.setOnTouchListener(mTouchListener);
    }

    /**
     * Resets time and seek bar and shows the end overlay, forcing the controls visible without
     * scheduling their hide.
     */
    private void playOver() {
        mPlay.setImageResource(R.drawable.video_play_download_icon_play);
        mPlayTime.setText("00:00");
        mSeekBar.setProgress(0);
        mLoadingView.setVisibility(View.GONE);
        mOverView.setVisibility(View.VISIBLE);
        showOrHide(true);
    }

    /**
     * recreate() keeps the current intent, so extras written just before it are what initPlay
     * reads in the new instance.
     */
    private void replay() {
        recreate();
    }

    /**
     * Formats milliseconds as minutes and seconds; the UTC zone keeps the local offset out. E.g.
     * 75000 gives "01:15"; minutes wrap past an hour, so 3900000 gives "05:00".
     */
    @SuppressLint("SimpleDateFormat")
	private String formatTime(long time) {
        DateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(time));
    }

    /**
     * Updates the mute icon on volume broadcasts and, for streamed lessons, reloads at the saved
     * position when the network returns after a loss.
     */
    @SuppressWarnings("deprecation")
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (current == 0) {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
                } else {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_1);
                }
            } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (Utils.isNetworkConnected(context)) {
                    if (mNetError) {
                        // Reloads only if playback had advanced and the lesson is not playing from
                        // a decoded local file; the saved mSeekTo travels as SEEK_TO.
                        if (mSeekTo > 0 && TextUtils.isEmpty(mLocalPath)) {
                            Intent i = getIntent();
                            i.putExtra("SEEK_TO", mSeekTo);
                            replay();
                        }
                    }
                } else {
                    mNetError = true;
                }
            }
        }
    };

    /**
     * Shared by the position bar and the volume bar; only changes made by the user act on the
     * player or the stream.
     */
    private OnSeekBarChangeListener mSeekBarChangeListener = new OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Dragging the bar holds the controls open; lifting the finger restarts their hide
            // timer.
            mHandler.postDelayed(hideRunnable, HIDE_TIME);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mHandler.removeCallbacks(hideRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            if (fromUser) {
                if (seekBar == mSeekBar) {
                    // Progress is a percentage of duration; e.g. 25 on a 600000 ms video seeks to
                    // 150000 ms. Seeking after the end also clears the end overlay.
                    int time = mVideo.getDuration() * progress / 100;
                    mVideo.seekTo(time);
                    if(mOverView.getVisibility() == View.VISIBLE) {
                        mOverView.setVisibility(View.GONE);
                        mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                    }
                } else if (seekBar == mVoiceSeekBar) {
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Maps 0 to 100 back onto the stream range; e.g. 50 with max 15 sets 7.
                    int volume = (max * progress / 100);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                }
            }
        }
    };

    /**
     * Hides the volume bar HIDE_TIME after the last gesture-driven volume change.
     */
    private Runnable mHideVoiceRunnable = new Runnable() {

        @Override
        public void run() {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Message 1, sent each second by the ticker, copies the player position into mSeekTo and
     * refreshes the time text, seek bar and buffered amount.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    mSeekTo = mVideo.getCurrentPosition();
                    if (mSeekTo > 0) {
                        mPlayTime.setText(formatTime(mSeekTo));
                        // Position as a percentage of duration, e.g. 150000 of 600000 ms gives 25.
                        int precent = mSeekTo * 100 / mVideo.getDuration();
                        mSeekBar.setProgress(precent);
                        // Within the last 100 ms the display is reset to 00:00, as at the start.
                        if (mSeekTo > mVideo.getDuration() - 100) {
                            mPlayTime.setText("00:00");
                            mSeekBar.setProgress(0);
                        }
                        mSeekBar.setSecondaryProgress(mVideo.getBufferPercentage());
                    } else {
                        mPlayTime.setText("00:00");
                        mSeekBar.setProgress(0);
                    }
                    break;
            }
        }
    };

    /**
     * No-op listener so the anonymous subclasses in showOrHide only override onAnimationEnd.
     */
    private class AnimationImp implements AnimationListener {

        public void onAnimationEnd(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Toggles the volume bar by hand; showing it cancels any pending auto-hide so it stays until
     * tapped again.
     */
    private void voiceShowOrHide() {
        if (mVoiceSeekBar.getVisibility() == View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        } else {
            mHandler.removeCallbacks(mHideVoiceRunnable);
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the lesson menu on first use, then toggles its visibility; a tag of 0 marks the list
     * as built.
     */
    private void menuShowOrHide() {
        if (mListView.getTag() == null) {
            List<SubjectAdapter.SubjectItem> list = new ArrayList<SubjectItem>();
            // The playing lesson is ticked: by lesson id in local mode, otherwise by the id stored
            // on mNameTextView's tag.
            if (mIsLocal) {
                for (MstDownLoadInfo mInfo : mDownloadInfos) {
                    SubjectItem item = new SubjectItem(mInfo);
                    list.add(item);
                    if (mInfo.getLessonId().equals(mCurrLessonId)) {
                        item.isChecked = true;
                    }
                }
            } else {
                for (LessonItem _item : mDetailEntity.lessonItems) {
                    SubjectItem item = new SubjectItem(_item);
                    list.add(item);
                    if (_item.id.equals(mNameTextView.getTag())) {
                        item.isChecked = true;
                    }
                }
            }
            mListView.setBackgroundResource(R.color.nine_percent_white);
            mListView.setDividerHeight(0);
            mListView.setSelector(R.drawable.blank_drawable);
            mListView.setAdapter(new MenuAdapter(list));
            mListView.setOnTouchListener(mMenuTouchListener);
            mListView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SubjectItem item = (SubjectItem) parent.getItemAtPosition(position);
                    // Picking the playing lesson just hides the controls; any other lesson is
                    // written into the intent and the activity recreated to play it.
                    if (item.isChecked) {
                        showOrHide(false);
                    } else {
                        Intent intent = getIntent();
                        if (mIsLocal) {
                            intent.putExtra("LESSONID", item.id);
                        } else {
                            intent.putExtra("ITEM", item);
                        }
                        replay();
                    }
                }
            });
            mListView.setTag(0);
        }
        if (mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides top and bottom bars with leave animations when the top bar is visible and not forced;
     * otherwise shows both with entry animations. Views become GONE only in onAnimationEnd so the
     * exit animation can run. Hiding also closes the volume bar and menu; showing unforced
     * schedules the next hide after HIDE_TIME.
     */
    private void showOrHide(boolean forceShow) {
        if (mTopView.getVisibility() == View.VISIBLE && !forceShow) {
            mTopView.clearAnimation();
            Animation ta = AnimationUtils.loadAnimation(PlayerActivity.this, R.anim.option_leave_from_top);
            ta.setAnimationListener(new AnimationImp() {
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mTopView.setVisibility(View.GONE);
                }
            });
            mTopView.startAnimation(ta);

            mBottomView.clearAnimation();
            Animation ba = AnimationUtils.loadAnimation(PlayerActivity.this, R.anim.option_leave_from_bottom);
            ba.setAnimationListener(new AnimationImp() {
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }
            });
            mBottomView.startAnimation(ba);
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mTopView.setVisibility(View.VISIBLE);
            mTopView.clearAnimation();
            Animation ta = AnimationUtils.loadAnimation(PlayerActivity.this, R.anim.option_entry_from_top);
            mTopView.startAnimation(ta);

            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.clearAnimation();
            Animation ba = AnimationUtils.loadAnimation(PlayerActivity.this, R.anim.option_entry_from_bottom);
            mBottomView.startAnimation(ba);
            if (!forceShow) {
                mHandler.removeCallbacks(hideRunnable);
                mHandler.postDelayed(hideRunnable, HIDE_TIME);
            }

        }
    }

    /**
     * Hides the controls when the inactivity delay expires.
     */
    private Runnable hideRunnable = new Runnable() {
        public void run() {
            showOrHide(false);
        }
    };
    /**
     * Cleared when the finger lifts farther than threshold from where it went down, so a drag does
     * not also toggle the controls; reset to true after every lift.
     */
    private boolean isClick = true;
    /**
     * Turns drags on the video into gestures and taps into control toggles. A move counts once an
     * axis passes threshold: both past means the larger axis wins, only vertical means vertical,
     * only horizontal means horizontal, neither means it is ignored and the anchor kept. Vertical
     * on the left half goes to lightUp or lightDown, on the right half to volumeUp or volumeDown;
     * horizontal goes to forward or backward.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {

                    mLastMotionX = x;
                    mLastMotionY = y;
                    startX = (int) x;
                    startY = (int) y;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float deltaX = x - mLastMotionX;
                    float deltaY = y - mLastMotionY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    boolean volume = false;

                    if ((absDeltaX > threshold && absDeltaY > threshold)) {
                        if (absDeltaX < absDeltaY) {
                            volume = true;
                        } else {
                            volume = false;
                        }
                    } else if (absDeltaX < threshold && absDeltaY > threshold) {
                        volume = true;
                    } else if (absDeltaX > threshold && absDeltaY < threshold) {
                        volume = false;
                    } else {
                        break;
                    }

                    if (volume) {
                        // 亮度
                        if (x < width / 2.0f) {
                            // Positive deltaY means the finger moved down, which lowers the level.
                            if (deltaY > 0) {
                                lightDown(absDeltaY);
                            } else if (deltaY < 0) {
                                lightUp(absDeltaY);
                            }
                        }
                        // 声音
                        else {
                            if (deltaY > 0) {
                                volumeDown(absDeltaY);
                            } else if (deltaY < 0) {
                                volumeUp(absDeltaY);
                            }
                        }
                    } else { // 水平移动
                        if (deltaX > 0)
                            forward(absDeltaX);
                        else if (deltaX < 0)
                            backward(absDeltaX);
                    }

                    // Moves the anchor only after a handled step, so the next step measures from
                    // here.
                    mLastMotionX = x;
                    mLastMotionY = y;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (Math.abs(x - startX) > threshold || Math.abs(y - startY) > threshold) {
                        isClick = false;
                    }
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    if (isClick) {
                        showOrHide(false);
                    }
                    isClick = true;
                    break;
                }
            }
            // Returning true keeps delivering the move and up events of the gesture to this
            // listener.
            return true;
        }
    };

    /**
     * While the menu scrolls, restarts the hide timer so the controls stay up; returns false so
     * the list still scrolls and takes item clicks.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener mMenuTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {

                case MotionEvent.ACTION_MOVE:
                    mHandler.removeCallbacks(hideRunnable);
                    mHandler.postDelayed(hideRunnable, HIDE_TIME);
                    break;
            }
            return false;
        }
    };
}
