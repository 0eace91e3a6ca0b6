/*
 * Plays one course lesson at a time in a KSYMediaPlayer drawn on a SurfaceView. Touch gestures on
 * the video seek, change volume or change brightness, and a pull-up lesson menu lets the user pick
 * another lesson. A lesson starts by one of two routes: a downloaded lesson is copied into the
 * cache directory as CACHE_FILE and passed to Decoder.decode on a worker thread, while a streamed
 * lesson has its URL fetched by getVideoUrlNew. Both routes post the result on the EVENTTAG bus,
 * and onBeginPlayer then builds a fresh player in playVideo_Next. Once a lesson plays,
 * mTimerRunnable drives the on-screen time every second and postProgressRunnable reports the
 * position to the server every five seconds. mSeekTo carries the position in milliseconds between
 * the timer, the seek bar, the gestures, onPrepared and the saving done in onDestroy.
 */
package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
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
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.CheckNeedTestAfterResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;
import com.valvotro.opencourse.entity.CourseListResponseJsonMapper;
import com.valvotro.opencourse.entity.MemberLearnVO;
import com.valvotro.opencourse.entity.VideoProgressResponseMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.fragment.CommonDialogFragment;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog;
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
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class KsyVideoPlayerActivity extends BaseActivity {
    /**
     * Bus tag for a ready-to-play path or URL. The local decode threads and getVideoUrlNew post on
     * it, and onBeginPlayer is its only subscriber here.
     */
    private static final String EVENTTAG = "EVENTTAG";
    /**
     * Name of the single working copy in getCacheDir() that holds a decoded download. All lessons
     * share it, so every local start deletes it before copying, and deleteCache removes it
     * together with a ".tmp" sibling.
     */
    private static final String CACHE_FILE = "tempFile.f4v";
    private SurfaceView mVideoSurfaceView = null;
    private SurfaceHolder mSurfaceHolder = null;
    /**
     * Set by onPause, and by playPause when nothing was playing, and cleared by onResume and
     * onClickPlay. While it is true, playStart will not start the player and postProgressRunnable
     * reports status 2 instead of 1.
     */
    private boolean mVideoPaused = false;
    /**
     * True while the user drags the progress bar or a seek gesture is in progress. mUpdateRunnable
     * then leaves mSeekTo alone, so the preview position is not overwritten by the player's real
     * position.
     */
    private boolean mSeekBarIsTracking = false;
    private boolean mVideoInit = false;
    private AudioManager mAudioManager;
    private boolean mIsLocal = false;
    /**
     * video view size
     */
    private int mVideoWidth = 0;
    /**
     * Filled from the player in onPrepared together with mVideoWidth. The size-change listener
     * acts only once both values are positive, which means only after a prepare.
     */
    private int mVideoHeight = 0;
    /**
     * Screen size in pixels, read once in onCreate. width scales volume gestures and splits the
     * screen into the volume half and the brightness half; height scales brightness gestures.
     */
    private float width;
    private float height;
    /**
     * Touch-down point in view coordinates. On ACTION_UP a move larger than threshold on either
     * axis turns the touch from a tap into a drag.
     */
    private int startX;
    private int startY;
    /**
     * 10 dp in pixels. It is both the tap-versus-drag limit and the minimum horizontal move before
     * a drag becomes a seek.
     */
    private int threshold;
    /**
     * Playback position in milliseconds. writeToLastPlay stores it divided by 1000 in the lesson's
     * lastPlayTime, and onBeginPlayer multiplies that value back by 1000 when the lesson restarts.
     */
    private long mSeekTo = 0;
    @ViewInject(R.id.subject_name)
    TextView mNameTextView;
    @ViewInject(R.id.top_layout)
    View mTopView;
    @ViewInject(R.id.listView)
    PullToRefreshListView mListView;
    @ViewInject(R.id.img_start)
    ImageView mStartPlay;
    @ViewInject(R.id.play_btn)
    ImageView mPlay;
    @ViewInject(R.id.bottom_layout)
    View mBottomView;
    @ViewInject(R.id.total_time)
    TextView mDurationTime;
    @ViewInject(R.id.play_time)
    TextView mPlayTime;
    @ViewInject(R.id.seekbar)
    SeekBar mSeekBar;
    @ViewInject(R.id.mySeekBar)
    SeekBar mVoiceSeekBar;
    @ViewInject(R.id.brightless_bar)
    SeekBar mBrghtBar;
    @ViewInject(R.id.loading)
    View mLoadingView;
    @ViewInject(R.id.overTextView)
    TextView mOverView;
    @ViewInject(R.id.imageView)
    View mImageView;
    @ViewInject(R.id.btn_voice)
    ImageView mVoiceView;
    @ViewInject(R.id.btn_download)
    View mDownloadView;
    /**
     * Size of mVideoList, kept in step by init_couse_lesson_list. playVideoIndex treats any index
     * past mTotalVideos - 1 as the end of the course.
     */
    int mTotalVideos;
    /**
     * Index into mVideoList of the current lesson. An index of -1 or one out of range from the
     * intent makes initPlay finish the activity.
     */
    int mCurPlayIndex;
    int mCourseID;
    int mLessonID;
    /**
     * Total number of lessons in the course, first from the intent and then from the server's
     * total. The menu's pull-up loads more pages only while mVideoList is shorter than this.
     */
    int mTotalNum;
    /**
     * Built on the first menuShowOrHide, so it stays null until the menu has been opened once;
     * every notifyDataSetChanged call checks for null first.
     */
    CommonAdapter<CourseLessons> mMenuAdapter;
    /**
     * Marks that the connectivity broadcast paused a streamed lesson because the network went
     * offline. When a later broadcast finds the network back, playback resumes once and the flag
     * is cleared.
     */
    private boolean mNetWorkIsOffLine = false;
    private boolean mSucceedDown = false;
    private boolean mIsPlayingCache = false;
    /**
     * Starts from the RAINDERWATCHTIME preference and goes up by one on each timer tick where the
     * position moved forward by less than 2000 ms.
     */
    private int mWatchTime = 0;
    /**
     * Position seen on the previous mUpdateRunnable tick, used to tell normal progress from a
     * jump.
     */
    private long mPreTime = 0;
    /**
     * From the intent. When true, the first server page replaces the intent's list and the current
     * index is found again by lesson id; a menu click clears it.
     */
    boolean isRecordPlay = false;
    /**
     * Set only when a lesson is streamed with no local path. onPrepared runs it 100 ms after
     * prepare, and only on Wi-Fi.
     */
    private Runnable mRunnableDownload = null;
    /**
     * Path of the decoded working copy when a download is playing. An empty value means the lesson
     * streams, which enables the mobile-data warning, the offline pause and the stall restart in
     * onCompletion.
     */
    private String mLocalPath = null;
    private HttpHandler<File> mDownLoadHandler;
    /**
     * Fetched lazily from MstDownloadService by whichever of the cache lookups, downloadVideo or
     * checkListCached runs first.
     */
    private MstDownloadManager mDownloadManager;
    private PromptSingleSelectDialog mNoticDoTestAfterDialog;
    private PromptSingleSelectDialog mNtoicDolastTestSingleDialog;
    private PromptDialog mNtoicDolastTestDialog;
    private PromptDialog mNotWifiSeeDialog;
    private PromptDialog mFileNoExistDialog;
    private PromptDialog mCheckDialog;
    /**
     * Lessons shown in the menu, each carrying its own lastPlayTime, isPractice and cachedStaus.
     * It comes from the intent and refreshData may replace it or append to it.
     */
    private ArrayList<CourseLessons> mVideoList;
    private MyBroadcastReceiver mReceiver;

    /**
     * When its service is non-null, each new lesson start pauses that service's playback and
     * closes its notification, so the two do not play at once.
     */
    MstApplication myApplication = MstApplication.getFMApplication();

    @ViewInject(R.id.gesture_iv_progress)
    TextView mSeekDistance;
    @ViewInject(R.id.geture_tv_progress_time)
    TextView mSeekTimeText;
    @ViewInject(R.id.seek_to_time)
    TextView mSeekToTime;
    @ViewInject(R.id.gesture_progress_layout)
    RelativeLayout mSeekInfo;

    /**
     * Index to play once the test check for the previous lesson is resolved. openTestAfterActivity
     * reads mNextPlayPostion - 1 as the lesson whose test to open.
     */
    private int mNextPlayPostion = 0;

    /**
     * Current player. playVideo_Next replaces it for each lesson, onClickPlay rebuilds it after an
     * error, and videoPlayEnd releases it and sets it to null, so code after an error must expect
     * null.
     */
    private KSYMediaPlayer kklMediaPlayer;
    /**
     * Delay in milliseconds before the controls, the volume bar and the brightness bar hide
     * themselves.
     */
    private static final int HIDE_TIME = 5000;
    /**
     * Position captured when playback is paused by the user, by onPause or by onError.
     */
    private long mPauseTimeSeek = 0;

    /**
     * Registers on the bus first so the posts made by initPlay can reach onBeginPlayer. The
     * listeners are wired to a player that has no data source yet; the first real start releases
     * it and builds another in playVideo_Next. The broadcast receiver, audio focus and the saved
     * brightness level are set up before initPlay runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // video watched time;
        mWatchTime = (Integer) PreferenceUtils.get(this, "RAINDERWATCHTIME", 0);
        if (CrashHandler.mCrashOpen) {
            CrashHandler.pushActivity(this);
        }
        setContentView(R.layout.activity_ksyvideo_player);
        ViewUtils.inject(this);

        mVideoSurfaceView = (SurfaceView) findViewById(R.id.player_surface);
        mSurfaceHolder = mVideoSurfaceView.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);

        mVideoSurfaceView.setOnTouchListener(mTouchListener);
        mVideoSurfaceView.setKeepScreenOn(true);

        // This first instance only gets the display from surfaceCreated; playback always happens
        // on an instance built later.
        kklMediaPlayer = new KSYMediaPlayer.Builder(this).build();
        kklMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        kklMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        kklMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        kklMediaPlayer.setOnInfoListener(mOnInfoListener);
        kklMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangeListener);
        kklMediaPlayer.setOnErrorListener(mOnErrorListener);
        kklMediaPlayer.setOnSeekCompleteListener(mOnSeekCompletedListener);
        kklMediaPlayer.setScreenOnWhilePlaying(true);
        kklMediaPlayer.setBufferTimeMax(1000);

        String version = KSYMediaPlayer.getVersion();
        Log.d("test", "android sdk version = " + version);
        mListView.setVisibility(View.GONE);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        width = DisplayUtils.getScreenWidth(this);
        height = DisplayUtils.getScreenHeight(this);
        threshold = Utils.dip2px(this, 10);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        mBrghtBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

        // Registered once and unregistered in onDestroy. Volume broadcasts swap the mute icon, and
        // connectivity broadcasts pause or resume a streamed lesson.
        if (null == mReceiver) {
            mReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter(
                    "android.media.VOLUME_CHANGED_ACTION");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(mReceiver, filter);
        }

        // 获取音乐焦点,获取焦点后暂停其他播放器播放
        getMusicFocus();

        // 获取声音相关信息
        int maxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);

        // Maps the stream volume to the 0 to 100 bar with integer division; for example, volume 7
        // of a maximum of 15 gives 700 / 15 = 46.
        int transformatVolume = currentVolume * 100 / maxVolume;

        mVoiceSeekBar.setProgress(transformatVolume);

        if (0 == currentVolume) {
            mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
        }

        // Spinner for the loading view: one full turn around its centre every second, repeated
        // without end and at a constant speed.
        Animation circle_anim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        circle_anim.setRepeatCount(Animation.INFINITE);
        circle_anim.setDuration(1000);
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
        mImageView.startAnimation(circle_anim);

        // The saved level is on a 0 to 100 scale with a default of 70, which setBrightness turns
        // into 0.70 window brightness.
        int light_level = (Integer) PreferenceUtils.get(this,
                "VIDEO_LIGHT_LEVEL", 70);
        Log.d("test", " light_level = " + light_level);

        // set light level;
        setBrightness(light_level);
        mSeekInfo.setVisibility(View.GONE);
        initPlay();
    }

    /**
     * mVideoPaused is set before anything else, so a later playStart or progress report sees the
     * paused state. The player, the timer, the auto-hide and the progress report are stopped only
     * if a video is playing, but the position is recorded in any case.
     */
    @Override
    protected void onPause() {

        super.onPause();
        mVideoPaused = true;
        if (isVideoPlaying()) {
            if (null != kklMediaPlayer) {
                kklMediaPlayer.pause();
            }
            mPlay.removeCallbacks(mTimerRunnable);
            mPlay.removeCallbacks(mHideRunnable);
            stopPostProgress();
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
        }
        if (null != kklMediaPlayer) {
            mPauseTimeSeek = kklMediaPlayer.getCurrentPosition();
            Log.d("test",
                    "onPause current time" + kklMediaPlayer.getCurrentPosition());
        }
        Utils.analyPagePause(KsyVideoPlayerActivity.class.getSimpleName());
        Utils.analyActivityPause(this);


    }

    /**
     * Only clears the paused flag and resumes analytics; playback does not restart until the user
     * taps play.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoPaused = false;
        Utils.analyPageResume(KsyVideoPlayerActivity.class.getSimpleName());
        Utils.analyActivityResume(this);
    }

    /**
     * Removes the working copy CACHE_FILE and logs the target path and URL. mRunnableDownload
     * calls it after a streamed lesson is prepared on Wi-Fi.
     */
    private void downloadUrlFile(String downloadUrl) {
        FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
        new HttpUtils();
        Log.d("KsyVideoPlayerActivity",
                "downloadUrlFile file = " + getCacheDir() + File.separator
                        + CACHE_FILE);
        Log.d("KsyVideoPlayerActivity", "url = " + downloadUrl);
    }

    /**
     * Reads the lesson list, the index, the course id, the lesson count and the record-play flag
     * from the intent, then starts the selected lesson either from a download or from the network.
     * A missing list or an out-of-range index finishes the activity. postLearned runs for every
     * valid index, whichever route is taken.
     */
    private void initPlay() {
        Intent i = getIntent();
        mVideoList = (ArrayList<CourseLessons>) i.getSerializableExtra("lesson_list");
        mCurPlayIndex = i.getIntExtra("video_index", -1);
        mCourseID = i.getIntExtra("course_id", -1);
        mTotalNum = i.getIntExtra("course_lesson_num", 0);
        isRecordPlay = i.getBooleanExtra("KEY_IS_RECORD_PLAY", false);
        if (mVideoList == null) {
            finish();
        } else {
            mTotalVideos = mVideoList.size();
            // Marks each lesson's cachedStaus before the menu is first drawn, so downloaded
            // lessons show their marker.
            checkListCached();

            if ((mCurPlayIndex < mTotalVideos) && (mCurPlayIndex >= 0)) {
                String video_path = getVideoUrl(mVideoList.get(mCurPlayIndex).videoUrl);
                mLessonID = mVideoList.get(mCurPlayIndex).lessionId;

                final String mFilePath;
                // Empty unless a finished download exists whose file is still on disk.
                mFilePath = getCacheVideoPath(mCourseID, mLessonID);
                if (!TextUtils.isEmpty(mFilePath)) {// exist cache video
                    boolean isExist = isFileExist(mFilePath);
                    if (isExist) {
                        final String saveFile = getCacheDir() + File.separator
                                + CACHE_FILE;

                        // The working file name is shared by all lessons, so any earlier copy is
                        // removed before the new copy is written.
                        FileUtil.deleteFile(saveFile);
                        // Copying and decoding are file I/O, so they run off the main thread and
                        // hand the result over through the bus. If decoding throws, the thread
                        // returns without posting and nothing starts playing.
                        new Thread() {
                            public void run() {
                                File oldFile = new File(mFilePath);
                                File targetDir = new File(getCacheDir()
                                        + File.separator);
                                FileUtil.copyFile(oldFile, targetDir,
                                        CACHE_FILE);
                                try {
                                    Decoder.decode(KsyVideoPlayerActivity.this,
                                            saveFile);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    return;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // Recording the path marks the session as local, so warnNetwork
                                // stops asking about mobile data and onCompletion treats an early
                                // end as a normal end.
                                mLocalPath = saveFile;
                                if (!TextUtils.isEmpty(mLocalPath)) {
                                    EventBus.getDefault().post(saveFile, EVENTTAG);
                                } else {

                                    getVideoUrlNew();
                                }

                            }

                        }.start();

                    } else {
                        // The dialog only informs; both of its buttons just dismiss it, so nothing
                        // starts.
                        showFileNotExistDialog(mLessonID, video_path);
                    }
                } else {
                    Log.d("KsyVideoPlayerActivity", "111 init mLocalPath" + mLocalPath);
                    // The download runnable is prepared only when no local copy is in use;
                    // onPrepared decides later whether to run it.
                    if (TextUtils.isEmpty(mLocalPath)) {
                        final String videoUrl = getVideoCaCheUrl(mVideoList
                                .get(mCurPlayIndex).videoUrl);
                        Log.d("KsyVideoPlayerActivity", "init videoUrl" + videoUrl);
                        mRunnableDownload = new Runnable() {

                            @Override
                            public void run() {
                                downloadUrlFile(videoUrl);
                            }
                        };
                    }

                    // compareTo returning 0 means the network state equals that enum constant. On
                    // Wi-Fi the lesson streams at once; on mobile data it streams only if
                    // GNET_CAN_WATCH was saved, and otherwise the user is asked first; offline
                    // shows a toast.
                    if (0 == Utils.getNetworkState(this)
                            .compareTo(Utils.NETWORK_STATE.WIFI)) {
                        mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                        getVideoUrlNew();
                    } else if (0 == Utils.getNetworkState(this).compareTo(
                            Utils.NETWORK_STATE.MOBILE)) {
                        boolean canWatch = (boolean) PreferenceUtils.get(this,
                                "GNET_CAN_WATCH", false);
                        if (!canWatch) {
                            showNotWifiSeeDialog(mLessonID, video_path);
                        } else {
                            mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                            getVideoUrlNew();
                        }
                    } else {
                        T.showShort(this, "请检查当前网络设置");
                    }
                }
                // Reported for every valid start, whether the lesson plays from a download or from
                // the network.
                postLearned();
            } else {
                finish();
            }
        }
        if (isRecordPlay) {
            // Requests page 1 with mTotalNum as the page size, so the whole lesson list comes back
            // in one response.
            refreshData(1, mTotalNum);
        }
    }

    /**
     * get cached lesson path
     *
     * @param courseId
     * @param lessonId
     * @return mFilePath
     */

    public String getCacheVideoPath(int courseId, int lessonId) {
        // Returns a save path only for a download in SUCCESS state whose file still exists. A
        // successful record whose file is gone, and any FAILURE record, are removed from the
        // manager, so the next call finds no record. Downloads in any other state return "" but
        // stay listed.
        String mFilePath = "";

        if (mDownloadManager == null) {
            mDownloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
        }
        // The manager is keyed by course and lesson ids as strings.
        MstDownLoadInfo info = mDownloadManager.getDownloadInfoByCourseLessonId(courseId + "", lessonId + "");
        if (null != info) {
            if (info.getState() == HttpHandler.State.SUCCESS) {
                mFilePath = info.getFileSavePath();
                if (!FileUtil.isFileExist(mFilePath)) {
                    try {
                        mDownloadManager.removeDownload(info);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    mFilePath = "";
                }
            } else if (info.getState() == HttpHandler.State.FAILURE) {
                try {
                    mDownloadManager.removeDownload(info);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
        return mFilePath;
    }

    /**
     * add lesson to download list
     */
    private void downloadVideo() {
        // Adds the current lesson to the download manager only when it has no record in any state;
        // an existing record only shows a toast. The guards return quietly on an empty list, a bad
        // index or a null entry.
        MotionEventRecorder.playActivityCacheIconClick(this);
        if ((null == mVideoList) || (0 == mVideoList.size())) {
            return;
        }
        if ((mCurPlayIndex < 0) || (mCurPlayIndex > (mTotalVideos - 1))) {
            Log.e("ydgydgydg", "index err" + mCurPlayIndex);
            return;
        }

        if (null == mVideoList.get(mCurPlayIndex)) {
            Log.e("ydgydgydg", "object index err" + mCurPlayIndex);
            return;
        }

        if (null == mDownloadManager) {
            mDownloadManager = MstDownloadService
                    .getDownloadManager(getApplicationContext());
        }
        MstDownLoadInfo info = mDownloadManager.getDownloadInfoByCourseLessonId(
                "" + mCourseID, "" + mVideoList.get(mCurPlayIndex).lessionId);
        if (null == info) {
            String videoUrl = getVideoCaCheUrl(mVideoList.get(mCurPlayIndex).videoUrl);
            // The duration in the list is a numeric string; when it is null or empty the download
            // is given a length of 20.
            long allTime = 20;
            if ((null != mVideoList.get(mCurPlayIndex).duration) && (!mVideoList.get(mCurPlayIndex).duration.equals(""))) {
                allTime = Long.parseLong(mVideoList.get(mCurPlayIndex).duration);
            }

            try {
                // The source is the ".mst" URL from getVideoCaCheUrl, and the course name comes
                // from the COURSE_NAME preference.
                mDownloadManager.addNewDownload(""
                                + mCourseID, PreferenceUtils.get(this, "COURSE_NAME", "").toString(),
                        "" + mVideoList.get(mCurPlayIndex).lessionId,
                        mVideoList.get(mCurPlayIndex).title,
                        "" + mVideoList.get(mCurPlayIndex).lessionId, videoUrl,
                        allTime);
                MotionEventRecorder.courseCacheLessonNum(this, 1L);
                T.showShort(this, R.string.lesson_add_download);
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            T.showShort(this, R.string.lesson_downloading_or_downloaded);
        }
    }

    /**
     * Built once and then reused on every call; both buttons only dismiss it.
     */
    private void showFileNotExistDialog(final int lessionid, final String videoPath) {
        if (null == mFileNoExistDialog) {
            mFileNoExistDialog = new PromptDialog(
                    this,
                    "温馨提示",
                    getString(R.string.file_bad_or_not_exist),
                    getString(R.string.makesuresee),
                    getString(R.string.cancelsee),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            mFileNoExistDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            mFileNoExistDialog.dismiss();
                        }
                    });
        }

        mFileNoExistDialog.show();
    }

    /**
     * Confirming streams this lesson once but saves no preference, unlike onNetSetting, which
     * stores GNET_CAN_WATCH. The callback reads mCurPlayIndex at click time, not the index at the
     * time the dialog was built.
     */
    private void showNotWifiSeeDialog(final int lessionid, final String videoPath) {
        if (null == mNotWifiSeeDialog) {
            mNotWifiSeeDialog = new PromptDialog(
                    this,
                    "温馨提示",
                    getString(R.string.makesure_see),
                    getString(R.string.makesuresee),
                    getString(R.string.cancelsee),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            mNotWifiSeeDialog.dismiss();
                            mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                            getVideoUrlNew();
                        }

                        @Override
                        public void cancel() {
                            mNotWifiSeeDialog.dismiss();
                        }
                    });
        }

        mNotWifiSeeDialog.show();

    }

    /**
     * Confirmation for downloading over mobile data. Confirming starts the download but does not
     * store GNET_CAN_DOWN, so the question comes back next time.
     */
    private void showUpdateDialog() {
        if (null == mCheckDialog) {
            mCheckDialog = new PromptDialog(
                    this,
                    "温馨提示",
                    getString(R.string.makesure_download),
                    getString(R.string.makesure),
                    getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            mCheckDialog.dismiss();
                            downloadVideo();
                        }

                        @Override
                        public void cancel() {
                            mCheckDialog.dismiss();
                        }
                    }
            );
        }

        mCheckDialog.show();
    }

    /**
     * One handler for every control in the annotation list, dispatched on the view id.
     */
    @OnClick({R.id.btn_voice, R.id.menu, R.id.next_btn,
            R.id.btn_download, R.id.btn_light, R.id.play_btn, R.id.img_start})
    public void onClick(View v) {
        switch (v.getId()) {
            // Wi-Fi downloads at once; mobile data downloads only when GNET_CAN_DOWN is saved, and
            // otherwise asks; offline shows a toast.
            case R.id.btn_download:
                if (0 == Utils.getNetworkState(this).compareTo(
                        Utils.NETWORK_STATE.WIFI)) {
                    downloadVideo();
                } else if (0 == Utils.getNetworkState(this).compareTo(
                        Utils.NETWORK_STATE.MOBILE)) {
                    boolean canDown = (boolean) PreferenceUtils.get(this,
                            "GNET_CAN_DOWN", false);
                    if (canDown) {
                        downloadVideo();
                    } else {
                        showUpdateDialog();
                    }
                } else if (0 == Utils.getNetworkState(this).compareTo(
                        Utils.NETWORK_STATE.OFFLINE)) {
                    T.showShort(this, "请检查当前网络设置");
                }
                break;
            case R.id.menu:
                MotionEventRecorder.playActivityMenuClick(this);
                menuShowOrHide();
                break;
            // Taps are ignored while the loading view is showing. After the end-of-course overlay,
            // a tap restarts through replay instead of toggling play.
            case R.id.play_btn:
                if (mLoadingView.getVisibility() != View.VISIBLE) {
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
            case R.id.next_btn:
                // At the last index only a toast is shown. This path plays the next lesson
                // directly, without the test check that completion and the menu apply.
                if (mCurPlayIndex == (mTotalVideos - 1)) {
                    T.showShort(this, "已经是最后一个视频");
                } else {
                    playVideoIndex(mCurPlayIndex + 1);
                }
                MotionEventRecorder.playActivityNextClick(this);
                break;
            case R.id.btn_light:
                brightShowOrHide();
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
        }
    }

    /**
     * Toggles play and pause. Resuming is blocked while warnNetwork shows its dialog; confirming
     * that dialog calls this method again. After an error the player is rebuilt from
     * mUrlErrorStore and prepared asynchronously, so onPrepared starts it and seeks to mSeekTo.
     * Otherwise the existing player simply resumes.
     */
    private void onClickPlay() {
        if (isVideoPlaying()) {
            kklMediaPlayer.pause();
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);
            mPauseTimeSeek = kklMediaPlayer.getCurrentPosition();
            MotionEventRecorder.playActivityStopClick(this);
        } else {
            // When the player is null and no error is pending, the tap does nothing.
            if (!warnNetwork() && (null != kklMediaPlayer || mIsErrorFind)) {
                if(mIsErrorFind){
                    kklMediaPlayer = null;
                    kklMediaPlayer = new KSYMediaPlayer.Builder(this).build();
                    mSurfaceHolder = mVideoSurfaceView.getHolder();
                    mSurfaceHolder.addCallback(mSurfaceCallback);
                    kklMediaPlayer.setDisplay(mSurfaceHolder);
                    kklMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
                    kklMediaPlayer.setOnCompletionListener(mOnCompletionListener);
                    kklMediaPlayer.setOnPreparedListener(mOnPreparedListener);
                    kklMediaPlayer.setOnInfoListener(mOnInfoListener);
                    kklMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangeListener);
                    kklMediaPlayer.setOnErrorListener(mOnErrorListener);
                    kklMediaPlayer.setOnSeekCompleteListener(mOnSeekCompletedListener);
                    kklMediaPlayer.setScreenOnWhilePlaying(true);
                    kklMediaPlayer.setBufferTimeMax(1000);
                    // The release strings are compared as text, character by character; "4.4.4"
                    // and "5.0" select flag 2, while "4.1.2" selects flag 1.
                    if (Build.VERSION.RELEASE.compareTo("4.4.2") >= 0) {
                        kklMediaPlayer.setCodecFlag(2);
                    } else {
                        kklMediaPlayer.setCodecFlag(1);
                    }
                    try {
                        kklMediaPlayer.setDataSource(mUrlErrorStore);
                        kklMediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Stops the application service's playback, so it does not overlap this
                    // lesson.
                    if (myApplication.service != null) {
                        myApplication.service.pausePlayback();
                        myApplication.service.sendCloseNotification();
                    }
                    startTimer();
                    mIsErrorFind = false;
                }else {

                    kklMediaPlayer.start();
                    startTimer();
                    startPostProgress();
                }
                Log.d("test",
                        "onClickPlay current time" + kklMediaPlayer.getCurrentPosition());
                mPlay.removeCallbacks(mHideRunnable);
                // The auto-hide is rescheduled only while the lesson menu is open.
                if (mListView.getVisibility() == View.VISIBLE) {
                    mPlay.postDelayed(mHideRunnable, HIDE_TIME);
                }
                mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                mStartPlay.setVisibility(View.GONE);
                mVideoPaused = false;
                MotionEventRecorder.playActivityPalyClick(this);
            }
        }
    }

    /**
     * Returns false when there is no player. An exception thrown by isPlaying is logged and also
     * treated as not playing.
     */
    private boolean isVideoPlaying() {
        boolean isVideoPlaying = false;
        if (null != kklMediaPlayer) {
            try {
                isVideoPlaying = kklMediaPlayer.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isVideoPlaying;
    }

    /**
     * Returns true only for a streamed lesson on mobile data while GNET_CAN_WATCH is unset. In
     * that case it also opens the confirmation dialog with a retry of onClickPlay. Callers read
     * true as "do not start now".
     */
    private boolean warnNetwork() {
        boolean warn = false;
        if (TextUtils.isEmpty(mLocalPath)) {// no local cahce
            if ((0 == Utils.getNetworkState(this).compareTo(
                    Utils.NETWORK_STATE.MOBILE))
                    && !(boolean) PreferenceUtils.get(this, "GNET_CAN_WATCH",
                    false)) { // unenabel gnet play
                Runnable mRunable = new Runnable() {

                    @Override
                    public void run() {
                        onClickPlay();
                    }
                };
                onNetSetting(mRunable);
                warn = true;
            }
        }
        return warn;
    }

    /**
     * The "dialog" tag keeps a second copy from opening. The right button saves GNET_CAN_WATCH as
     * true and then runs the retry; any other button closes the activity. commitAllowingStateLoss
     * lets the fragment be added even after the state has been saved.
     */
    private void onNetSetting(final Runnable runnable) {

        if (null == getSupportFragmentManager()
                .findFragmentByTag("dialog")) {
            View.OnClickListener l = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.dialog_right_btn) {
                        PreferenceUtils.put(v.getContext(), "GNET_CAN_WATCH",
                                true);
                        if (null != runnable) {
                            runnable.run();
                        }
                    } else {
                        finish();
                    }
                }

            };
            Fragment f = CommonDialogFragment.open(this,
                    getString(R.string.warn_net_watch), null, null, l);
            getSupportFragmentManager().beginTransaction().add(f, "dialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The finger's travel is scaled by the screen width. On a 1080 px wide screen with a maximum
     * of 15, a 144 px move lowers the volume by (int)(144 / 1080 * 15) = 2 steps. Moves that work
     * out below one step change nothing, and the result is clamped at 0. The bar is shown and
     * hidden again HIDE_TIME later.
     */
    private void volumeDown(float delatY) {
        if (null == mAudioManager)
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        int down = (int) (delatY / width * maxVolume);
        int volume = Math.max(currentVolume - down, 0);
        int transformatVolume = volume * 100 / maxVolume;
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        mPlay.removeCallbacks(mHideVoiceRunnable);
        mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
    }

    /**
     * get current volume
     */
    private void setCurrentVolume() {
        // Reads the stream volume back into the 0 to 100 bar with the same integer scaling that
        // onCreate uses.
        if (null == mAudioManager)
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        int transformatVolume = currentVolume * 100 / maxVolume;
        mVoiceSeekBar.setProgress(transformatVolume);
    }

    /**
     * Mirror of volumeDown: the step count uses the same width scaling and the result is clamped
     * at the stream maximum.
     */
    private void volumeUp(float delatY) {
        if (null == mAudioManager)
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        int up = (int) (delatY / width * maxVolume);
        int volume = Math.min(currentVolume + up, maxVolume);
        int transformatVolume = volume * 100 / maxVolume;
        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
        mVoiceSeekBar.setProgress(transformatVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        mPlay.removeCallbacks(mHideVoiceRunnable);
        mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);

    }

    // down light
    private void lightDown(float delatY) {
        changeBrightness(delatY, false);
    }

    // up light
    private void lightUp(float delatY) {
        changeBrightness(delatY, true);
    }

    /**
     * Last touch position in view coordinates. Each move is measured from the previous event, so
     * volume and brightness change step by step rather than from the touch-down point.
     */
    private float mLastMotionX;
    private float mLastMotionY;

    // change brightness
    private void changeBrightness(float delta, boolean isAdd) {
        // The change is a fraction of the screen height; for example, 96 px on a 1920 px screen is
        // 0.05. Brightness is clamped to the range 0.01 to 1. onCreate has already set a window
        // level, so this starts from a real value instead of the system-default -1.
        float down = delta / height;
        Log.d("delta", "" + delta);
        Log.d("height", "" + height);
        Log.d("down", "" + down);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (isAdd) {
            lp.screenBrightness = Math.min(lp.screenBrightness + down, 1f);
        } else {
            lp.screenBrightness = Math.max(lp.screenBrightness - down, 0.01f);
        }
        if (mBrghtBar.getVisibility() != View.VISIBLE) {
            mBrghtBar.setVisibility(View.VISIBLE);
        }
        getWindow().setAttributes(lp);
        // The bar shows brightness as a share of its maximum.
        mBrghtBar.setProgress((int) (getBrightness() * mBrghtBar.getMax()));
        mPlay.removeCallbacks(mHideBrightRunnable);
        mPlay.postDelayed(mHideBrightRunnable, HIDE_TIME);
    }

    /**
     * Releases the player before anything else. It then records statistics, leaves the bus, gives
     * up audio focus, saves the play position in two places, removes the posted hide, update,
     * network and progress callbacks, unregisters the receiver and deletes the working files.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != kklMediaPlayer) {
            kklMediaPlayer.release();
        }
        // mSeekTo holds the last position the timer saw, in milliseconds.
        MotionEventRecorder.coursePlayTime(this, mSeekTo);
        EventBus.getDefault().unregister(this);
        backMusicFocus();
        if (CrashHandler.mCrashOpen) {
            CrashHandler.popActivity(this);
        }
        // Both saves read mSeekTo and mCurPlayIndex.
        writePlayTime();
        writeToLastPlay();
        if (null != mPlay) {
            mPlay.removeCallbacks(mHideRunnable);
            mPlay.removeCallbacks(mUpdateRunnable);
            mPlay.removeCallbacks(networkDemonRunnable);
            stopPostProgress();
        }
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        deleteCache();
    }

    /**
     * Removes the decoded working copy and its ".tmp" sibling, then cancels a pending HTTP
     * download if one is set.
     */
    private void deleteCache() {
        // delete tmp file
        FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
        File deleteFile = new File(getCacheDir() + File.separator, CACHE_FILE
                + ".tmp");
        FileUtil.deleteFile(deleteFile.getPath());
        if (null != mDownLoadHandler) {
            mDownLoadHandler.cancel();
            mDownLoadHandler = null;
        }
    }

    /**
     * Used when the network drops or becomes unsuitable. Pausing a playing video leaves
     * mVideoPaused as it was, so playStart can resume later; when nothing was playing, the flag is
     * set and the play icon is shown. The loading view stays on until playStart or the timer
     * clears it.
     */
    private void playPause() {
        if (isVideoPlaying()) {
            kklMediaPlayer.pause();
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
    }

    /**
     * Resumes only when nothing has paused the video and no network warning is raised. The loading
     * view is hidden and the auto-hide scheduled in every case.
     */
    private void playStart() {
        if (!mVideoPaused) {
            if (!warnNetwork()) {
                kklMediaPlayer.start();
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
     * Removing before posting keeps a single one-second chain running, even if this is called
     * repeatedly.
     */
    private void startTimer() {
        mPlay.removeCallbacks(mTimerRunnable);
        mPlay.post(mTimerRunnable);
    }

    /**
     * Builds a new player for each lesson instead of reusing one, with the same listeners, buffer
     * limit and codec flag as the rebuild after an error. The source is kept in mUrlErrorStore for
     * that rebuild. prepareAsync returns at once, and onPrepared starts playback. An empty path
     * only shows a toast.
     */
    private void playVideo_Next(String video) {
        if (TextUtils.isEmpty(video)) {
            T.showShort(this, R.string.video_path_error);
            return;
        }
        Log.d("test", "video path= " + video);
        if (kklMediaPlayer != null) {
            kklMediaPlayer.release();
            kklMediaPlayer = null;
        }
        // Updates the title from the current index before the player is rebuilt.
        mNameTextView.setText(mVideoList.get(mCurPlayIndex).title);
        kklMediaPlayer = new KSYMediaPlayer.Builder(this).build();
        mSurfaceHolder = mVideoSurfaceView.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);
        kklMediaPlayer.setDisplay(mSurfaceHolder);
        kklMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        kklMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        kklMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        kklMediaPlayer.setOnInfoListener(mOnInfoListener);
        kklMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangeListener);
        kklMediaPlayer.setOnErrorListener(mOnErrorListener);
        kklMediaPlayer.setOnSeekCompleteListener(mOnSeekCompletedListener);
        kklMediaPlayer.setScreenOnWhilePlaying(true);
        kklMediaPlayer.setBufferTimeMax(1000);
        if (Build.VERSION.RELEASE.compareTo("4.4.2") >= 0) {
            kklMediaPlayer.setCodecFlag(2);
        } else {
            kklMediaPlayer.setCodecFlag(1);
        }
        // Kept before setDataSource, so the value is available even if the call throws.
        mUrlErrorStore = video;
        try {
            kklMediaPlayer.setDataSource(video);
            kklMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (myApplication.service != null) {
            myApplication.service.pausePlayback();
            myApplication.service.sendCloseNotification();
        }
        startTimer();

    }

    /**
     * Chooses what follows a lesson from its isPractice code. With PLAY_CACHE on, codes 3, 4 and 5
     * open the single-button test dialog and anything else plays mNextPlayPostion. With it off,
     * codes 3 and 4 open the single-button dialog, code 5 opens the two-button dialog whose cancel
     * still plays on, and every other code plays on.
     */
    void dealTestAfter(int isPractice) {
        boolean isCache = (boolean) PreferenceUtils.get(
                KsyVideoPlayerActivity.this, "PLAY_CACHE", false);
        if (isCache) {
            if ((3 == isPractice) || (4 == isPractice)
                    || (5 == isPractice)) {
                showNoticDoTestAfterDialog();
            } else {
                playVideoIndex(mNextPlayPostion);
            }
        } else {
            if (1 == isPractice) {
                playVideoIndex(mNextPlayPostion);
            } else if (2 == isPractice) {
                playVideoIndex(mNextPlayPostion);
            } else if ((3 == isPractice) || (4 == isPractice)) {
                showNtoicDolastTestSingleDialog();
            } else if (5 == isPractice) {
                showNtoicDolastTestDialog();
            } else {
                playVideoIndex(mNextPlayPostion);
            }
        }
    }

    /**
     * Asks the server for the current lesson's test requirement. A successful response with data
     * passes its isPractice code to dealTestAfter. An unsuccessful response or a failed request
     * calls dealTestAfter(0), which plays the next lesson. A parse error or missing data does
     * nothing.
     */
    void checkTestAfter() {
        AccountHttp.getIsNeedTestAfter(
                AccountManager.getUserId(this),
                mVideoList.get(mCurPlayIndex).lessionId + "",
                new H.CallBack() {
                    @Override
                    public void onResult(boolean good, int code, String result,
                                         String... extras) {

                        if (good) {
                            try {
                                CheckNeedTestAfterResponseJsonMapper checkNeedTestAfterResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER
                                        .readValue(
                                                result,
                                                CheckNeedTestAfterResponseJsonMapper.class);
                                if (null != checkNeedTestAfterResponseJsonMapper) {
                                    if (checkNeedTestAfterResponseJsonMapper.success) {
                                        if (null != checkNeedTestAfterResponseJsonMapper.data) {
                                            dealTestAfter(checkNeedTestAfterResponseJsonMapper.data.isPractice);
                                        }
                                    } else {
                                        dealTestAfter(0);
                                    }
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            } catch (JsonMappingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            dealTestAfter(0);
                        }
                    }
                });
    }

    /**
     * Resets the time, the progress and the buffer bars and stops the progress report. With
     * isReset, used at the end of the course, the seek bar is also disabled and the end overlay is
     * shown.
     */
    private void playOver(boolean isReset) {
        mPlay.setImageResource(R.drawable.video_play_download_icon_play);
        mStartPlay.setVisibility(View.VISIBLE);
        mPlayTime.setText("00:00");
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        if (isReset) {
            mSeekBar.setEnabled(false);
            mLoadingView.setVisibility(View.GONE);
            mOverView.setVisibility(View.VISIBLE);
        }
        showOrHide();
        stopPostProgress();
    }

    /**
     * recreate rebuilds the activity with the same intent, so initPlay starts the same lesson
     * again from scratch.
     */
    private void replay() {
        playOver(false);
        recreate();
    }

    /**
     * Minutes are not folded into hours; for example, 3725000 ms is 3725 s, shown as "62:05".
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(long timeMs) {
        long totalSeconds = timeMs / 1000;

        long minutes = totalSeconds / 60;
        long seconds = totalSeconds - minutes * 60;

        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Showing the bar cancels any pending auto-hide, so it stays until tapped again or a volume
     * gesture schedules a hide.
     */
    private void voiceShowOrHide() {
        if (mVoiceSeekBar.getVisibility() == View.VISIBLE) {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        } else {
            mPlay.removeCallbacks(mHideVoiceRunnable);
            mVoiceSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the bar from the window brightness before showing it and cancels any pending hide.
     */
    private void brightShowOrHide() {
        if (mBrghtBar.getVisibility() == View.VISIBLE) {
            mBrghtBar.setVisibility(View.INVISIBLE);
        } else {
            mPlay.removeCallbacks(mHideBrightRunnable);
            mBrghtBar.setProgress((int) (getBrightness() * mBrghtBar
                    .getMax()));
            mBrghtBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null tag means the first call. That call builds the adapter, the item clicks and the
     * pull-up paging, then sets the tag so the setup runs once. Every call toggles the menu;
     * opening it hides the top and bottom bars and both sliders.
     */
    private void menuShowOrHide() {
        if (mListView.getTag() == null) {
            mListView.setBackgroundResource(R.color.half_black);
            mListView.getRefreshableView().setDividerHeight(0);
            mListView.getRefreshableView().setSelector(R.drawable.blank_drawable);
            mMenuAdapter = new CommonAdapter<CourseLessons>(this, mVideoList,
                    R.layout.item_menu) {
                @Override
                public void convert(ViewHolder holder, CourseLessons object) {
                    // indexOf finds the first equal element, which decides whether a row gets the
                    // highlight for the current lesson.
                    int index = mVideoList.indexOf(object);
                    holder.setText(R.id.textView, object.title);
                    Log.d("ksy", "Currency index： " + mCurPlayIndex);
                    if (index == mCurPlayIndex) {
                        holder.setTextColor(R.id.textView, getResources().getColor(R.color.color_8ac81b));
                    } else {
                        holder.setTextColor(R.id.textView, getResources().getColor(R.color.white));
                    }

                    // Only state 1, a finished download, shows the marker; states 0 and 2 hide it.
                    if (object.cachedStaus == 1) {
                        holder.setVisible(R.id.textView2, true);
                    } else {
                        holder.setVisible(R.id.textView2, false);
                    }
                }
            };
            mListView.setAdapter(mMenuAdapter);
            mListView.setOnTouchListener(mMenuTouchListener);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    MotionEventRecorder.PlayCourseItemClick(KsyVideoPlayerActivity.this);
                    isRecordPlay = false;
                    boolean isCache = (boolean) PreferenceUtils.get(
                            KsyVideoPlayerActivity.this, "PLAY_CACHE", false);
                    // With PLAY_CACHE off and any item but the first, the test state of the
                    // preceding lesson, id - 1, decides whether the chosen lesson plays or a test
                    // dialog appears.
                    if (!isCache && (0 != (int) id)) {
                        mNextPlayPostion = (int) id;
                        dealTestAfter(mVideoList.get(mNextPlayPostion - 1).isPractice);
                    } else {
                        showOrHide();
                        playVideoIndex((int) id);
                        mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
                        mStartPlay.setVisibility(View.GONE);
                    }
                }
            });

            mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
            mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                    if (mVideoList == null) {
                        mListView.onRefreshComplete();
                        return;
                    } else if (mVideoList != null && mVideoList.size() < mTotalNum) {
                        MotionEventRecorder.PlayCourseLoadMore(KsyVideoPlayerActivity.this);
                        // Loads the next page of 10 from how many lessons are already loaded; for
                        // example, 20 loaded requests page 3, the lessons numbered 21 to 30.
                        refreshData((mVideoList.size() / 10) + 1, 10);
                    } else {
                        T.showShort(KsyVideoPlayerActivity.this, "不用再拉了，下面没有内容了");
                        mListView.onRefreshComplete();
                    }
                }
            });
            // Any non-null tag marks the one-time setup as done.
            mListView.setTag(0);
        }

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
     * Hides the bars only when they are visible, no loading is shown and a video is playing. When
     * they are hidden, it shows them and schedules the auto-hide unless loading. In every other
     * case it changes nothing.
     */
    private void showOrHide() {
        if (mTopView.getVisibility() == View.VISIBLE
                && mLoadingView.getVisibility() == View.GONE
                && isVideoPlaying()) {
            mTopView.clearAnimation();
            Animation topOut = AnimationUtils.loadAnimation(this,
                    R.anim.option_leave_from_top);
            // The animation only slides the view; setting GONE at its end keeps the bar from
            // reappearing.
            topOut.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mTopView.setVisibility(View.GONE);
                }
            });
            mTopView.startAnimation(topOut);

            mBottomView.clearAnimation();
            Animation bottomOut = AnimationUtils.loadAnimation(this,
                    R.anim.option_leave_from_bottom);
            bottomOut.setAnimationListener(new AnimationImp() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomView.setVisibility(View.GONE);
                }
            });
            mBottomView.startAnimation(bottomOut);
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
            mListView.setVisibility(View.GONE);
            mPlay.removeCallbacks(mHideRunnable);
        } else if (mTopView.getVisibility() != View.VISIBLE) {
            mTopView.setVisibility(View.VISIBLE);
            mTopView.clearAnimation();
            Animation topIn = AnimationUtils.loadAnimation(this,
                    R.anim.option_entry_from_top);
            mTopView.startAnimation(topIn);

            mBottomView.setVisibility(View.VISIBLE);
            mBottomView.clearAnimation();
            Animation bottomIn = AnimationUtils.loadAnimation(this,
                    R.anim.option_entry_from_bottom);
            mBottomView.startAnimation(bottomIn);

            if (mLoadingView.getVisibility() == View.GONE) {
                mPlay.removeCallbacks(mHideRunnable);
                mPlay.postDelayed(mHideRunnable, HIDE_TIME);
            }
        }
    }

    /**
     * Empty listener, so the hide animations can override only onAnimationEnd.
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
     * Starts the lesson at index by the same two routes as initPlay and then refreshes the menu
     * highlight. An index past the last lesson clamps mCurPlayIndex to the last one, releases the
     * player and shows the end overlay.
     */
    void playVideoIndex(int index) {
        if (index <= (mTotalVideos - 1)) {
            mCurPlayIndex = index;
            String video_path = getVideoUrl(mVideoList.get(mCurPlayIndex).videoUrl);
            mLessonID = mVideoList.get(mCurPlayIndex).lessionId;

            final String mFilePath = getCacheVideoPath(mCourseID, mLessonID);
            if (!TextUtils.isEmpty(mFilePath)) {// exist cache video
                boolean isExist = isFileExist(mFilePath);
                if (isExist) {
                    Log.d("test", "Test local play path = " + mFilePath);
                    // The loading view covers the time the worker thread spends copying and
                    // decoding.
                    mLoadingView.setVisibility(View.VISIBLE);
                    final String saveFile = getCacheDir() + File.separator
                            + CACHE_FILE;
                    FileUtil.deleteFile(saveFile);
                    // The old player is released before the working copy is replaced, so it is not
                    // reading the file while it is rewritten.
                    videoPlayEnd();
                    new Thread() {
                        public void run() {
                            File oldFile = new File(mFilePath);
                            File targetDir = new File(getCacheDir()
                                    + File.separator);
                            FileUtil.copyFile(oldFile, targetDir, CACHE_FILE);
                            try {
                                Decoder.decode(KsyVideoPlayerActivity.this,
                                        saveFile);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                            mLocalPath = saveFile;
                            if (!TextUtils.isEmpty(mLocalPath)) {
                                EventBus.getDefault().post(saveFile, EVENTTAG);
                            } else {

                                getVideoUrlNew();
                            }
                        }

                    }.start();

                } else {
                    showFileNotExistDialog(mLessonID, video_path);
                }
            } else {
                // Clearing the path marks the new lesson as streamed, even if the previous one
                // played from a download.
                mLocalPath = null;
                if (0 == Utils.getNetworkState(this).compareTo(
                        Utils.NETWORK_STATE.WIFI)) {
                    mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                    mLoadingView.setVisibility(View.VISIBLE);
                    Log.d("test", "kklMediaPlayer will restart wifi");
                    getVideoUrlNew();
                } else if (0 == Utils.getNetworkState(this).compareTo(
                        Utils.NETWORK_STATE.MOBILE)) {
                    boolean canWatch = (boolean) PreferenceUtils.get(this,
                            "GNET_CAN_WATCH", false);
                    if (!canWatch) {
                        showNotWifiSeeDialog(mLessonID, video_path);
                    } else {
                        mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime;
                        mLoadingView.setVisibility(View.VISIBLE);
                        Log.d("test", "kklMediaPlayer will restart mobile");
                        getVideoUrlNew();
                    }
                } else {
                    T.showShort(this, "请检查当前网络设置");
                }
            }

        } else {
            // Keeps the index valid for writeToLastPlay and the menu after running past the end.
            mCurPlayIndex = mTotalVideos - 1;
            kklMediaPlayer.release();
            playOver(true);
        }

        if (null != mMenuAdapter) {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last source given to a player. onClickPlay prepares it again after onError has released the
     * player.
     */
    private String mUrlErrorStore = null;

    /**
     * Drops one leading slash or backslash and prefixes H.KK_VIDEO_URL; for example, "/a/b.mp4"
     * becomes KK_VIDEO_URL + "a/b.mp4". Null or empty input returns null. The result is passed to
     * the two lesson dialogs.
     */
    String getVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("/") || url.startsWith("\\")) {
            url = url.substring(1, url.length());
        }
        return H.KK_VIDEO_URL + url;
    }

    /**
     * A negative window value, such as the system default -1, is reported as 0.01.
     */
    float getBrightness() {
        return Math.max(getWindow().getAttributes().screenBrightness, 0.01f);
    }

    // set light level
    private void setBrightness(int level) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = Math.min((float) level / 100, 1f);
        getWindow().setAttributes(lp);
    }

    private void changeBrightness(float delta) {
        int maxBRight = 255;
        int currentBright = (int) (delta / height * maxBRight * 3f);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = Math.min(
                Math.max(lp.screenBrightness + currentBright, 0.01f), 1f);
        getWindow().setAttributes(lp);
    }

    /**
     * Without a course id the start position is 0. Otherwise the server's saved time, in seconds,
     * is converted to milliseconds and moved back five seconds.
     */
    void getPlayProgress(final int lessionId) {
        if (mCourseID == -1) {
            mSeekTo = 0;
        } else {
            VideoHttp.getPlayProgress(AccountManager.getUserId(this), mCourseID
                    + "", lessionId + "", new H.CallBack() {

                @Override
                public void onResult(boolean good, int code, String result,
                                     String... extras) {
                    VideoProgressResponseMapper progressRespons = null;
                    Boolean isSucess = false;
                    if (good) {
                        try {
                            progressRespons = JacksonObjectMapper.OBJECT_MAPPER
                                    .readValue(result,
                                            VideoProgressResponseMapper.class);
                            if (progressRespons.success) {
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

                    if (isSucess && (null != progressRespons.data)) {
                        // For example, a playTime of 65 gives 65000 - 5000 = 60000 ms; anything
                        // under 5 seconds clamps to 0.
                        mSeekTo = progressRespons.data.playTime * 1000 - 5000;
                        if (mSeekTo < 0) {
                            mSeekTo = 0;
                        }
                    }
                }
            });
        }

    }

    // reports the play position every 5 seconds while a player exists
    Runnable postProgressRunnable = new Runnable() {

        @Override
        public void run() {
            // Each report carries the member, the lesson, the course, the current position, a
            // fresh UUID, the wall-clock time and the play status. The server's reply is not read.
            // The runnable reposts itself only while a player exists, so the chain ends when the
            // player is released.
            MemberLearnVO learninfo = new MemberLearnVO();
            learninfo.memberId = Integer.parseInt(AccountManager.getUserId(KsyVideoPlayerActivity.this));
            learninfo.courseLessionId = mLessonID;
            learninfo.courseId = mCourseID;
            if (kklMediaPlayer != null) {
                learninfo.present_Time = kklMediaPlayer.getCurrentPosition();
                learninfo.uuid = UUID.randomUUID().toString();
                learninfo.real_Time = new Date().getTime();
                learninfo.status = mVideoPaused ? 2 : 1;
                VideoHttp.postPlayProgressNew(learninfo, new H.CallBack() {
                    @Override
                    public void onResult(boolean good, String statusCode, String result) {
                    }
                });
                mPlay.postDelayed(this, 5000);
            }
        }
    };

    /**
     * The first report goes out five seconds after the start. Removing first keeps a single chain
     * running.
     */
    private void startPostProgress() {
        mPlay.removeCallbacks(postProgressRunnable);
        mPlay.postDelayed(postProgressRunnable, 5000);
    }

    private void stopPostProgress() {
        mPlay.removeCallbacks(postProgressRunnable);
    }

    /**
     * Reports the course as learned. On success it posts 0 on UPDATE_COURSE_LIST so subscribers
     * elsewhere can reload the course list.
     */
    void postLearned() {
        VideoHttp.learned(mCourseID + "", new H.CallBack() {
            @Override
            public void onResult(boolean good, String statusCode, String result) {
                if (good) {
                    EventBus.getDefault().post(0, "UPDATE_COURSE_LIST");
                }

            }

        });
    }

    /**
     * Same path handling as getVideoUrl but with the H.OPEN_COURSE_VIDEO_URL prefix and a ".mst"
     * suffix; for example, "a/b" becomes OPEN_COURSE_VIDEO_URL + "a/b.mst". This is the URL handed
     * to the download manager.
     */
    String getVideoCaCheUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith("/") || url.startsWith("\\")) {
            url = url.substring(1, url.length());
        }
        return H.OPEN_COURSE_VIDEO_URL + url + ".mst";
    }

    /**
     * write play time
     */
    public void writePlayTime() {
        // Saves mSeekTo in milliseconds against the course and lesson ids as strings.
        MstDownloadManager manager = MstDownloadService
                .getDownloadManager(getApplicationContext());
        manager.saveVideoPlayTime(mCourseID + "", mLessonID + "", mSeekTo);
    }

    /**
     * Writes the current lesson's position in whole seconds; for example, 93500 ms becomes 93. It
     * then stores the list, and puts the index, the user, the course and the position in
     * milliseconds into preferences. Constant.AGAIN_LOGIN is cleared at the end.
     */
    public void writeToLastPlay() {
        LastPlayLessonInfoManager playmanager = new LastPlayLessonInfoManager(getApplicationContext());
        if ((null != mVideoList) && (mCurPlayIndex >= 0) && (mCurPlayIndex < mVideoList.size())
                && (null != mVideoList.get(mCurPlayIndex))) {
            mVideoList.get(mCurPlayIndex).lastPlayTime = mSeekTo / 1000;
        }

        try {
            playmanager.addListToTable(mVideoList);
        } catch (DbException e) {
            e.printStackTrace();
        }
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_LIST_INDEX",
                mCurPlayIndex);
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_USER_ID",
                AccountManager.getUserId(getApplicationContext()));
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_LIST_COURSE_ID",
                mCourseID);
        PreferenceUtils.put(getApplicationContext(), "LAST_PLAY_COURSE_LIST_PLAY_TIME",
                mSeekTo);
        Constant.AGAIN_LOGIN = false;
    }

    /**
     * 判断文件是否存在
     */
    public boolean isFileExist(String strFile) {
        // Any exception from the file check is swallowed and reported as false.
        boolean bRet = false;
        try {
            File f = new File(strFile);
            if (f.exists()) {
                bRet = true;
            }
        } catch (Exception e) {
        }
        return bRet;
    }

    /**
     * Any LOGIN_OUT event closes the player screen.
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer value) {
        finish();
    }

    @Subscriber(tag = EVENTTAG)
    public void onBeginPlayer(String str) {
        // lastPlayTime is read as seconds here, e.g. 90 becomes 90000 ms. This replaces any
        // offset set before the URL lookup, because every start path ends in this event.
        mSeekTo = mVideoList.get(mCurPlayIndex).lastPlayTime * 1000L;
        // Every start route ends here, so each lesson gets a fresh player.
        playVideo_Next(str);
    }

    /**
     * The same copy-and-decode steps as the worker threads in initPlay and playVideoIndex, but run
     * on the calling thread. Exceptions are logged and the fixed path is returned either way.
     */
    public String copySecretFile(String localFile) {
        final String saveFile = getCacheDir() + File.separator
                + CACHE_FILE;
        FileUtil.deleteFile(saveFile);
        File oldFile = new File(localFile);
        File targetDir = new File(getCacheDir() + File.separator);
        FileUtil.copyFile(oldFile, targetDir, CACHE_FILE);
        try {
            Decoder.decode(KsyVideoPlayerActivity.this, saveFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return saveFile;
    }

    /**
     * Posted HIDE_TIME after each volume gesture and removed when the bar is opened by hand.
     */
    private Runnable mHideVoiceRunnable = new Runnable() {

        @Override
        public void run() {
            mVoiceSeekBar.setVisibility(View.INVISIBLE);
        }
    };
    private Runnable mHideBrightRunnable = new Runnable() {

        @Override
        public void run() {
            mBrghtBar.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Runs on each timer tick. While no drag is in progress it copies the player position into
     * mSeekTo, then updates the time labels, the progress bar and the watch counter. A position at
     * or past the duration only logs; a position of 0 or an unknown duration shows 00:00.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {

            if (!mSeekBarIsTracking && isVideoPlaying()) {
                mSeekTo = kklMediaPlayer.getCurrentPosition();
            }

            if (null != kklMediaPlayer) {
                if (kklMediaPlayer.getCurrentPosition() >= kklMediaPlayer.getDuration()) {
                    Log.d("test", " some error be found, getCurrentPosition is error");
                } else if ((mSeekTo > 0) && (kklMediaPlayer.getDuration() != 0)) {
                    mPlayTime.setText(formatTime(mSeekTo));
                    // Percent of the duration; for example, 30000 of 120000 ms gives 25.
                    long progress = (mSeekTo * 100 / kklMediaPlayer.getDuration());
                    mSeekBar.setProgress((int) progress);
                    // A tick that moved 1000 ms counts, while a forward jump of 2000 ms or more
                    // does not. A backward jump gives a negative gap, which also counts.
                    if ((mSeekTo - mPreTime) < 2000) {
                        ++mWatchTime;
                    }
                    mPreTime = mSeekTo;
                    mDurationTime.setText(formatTime(kklMediaPlayer.getDuration()));
                    // The first tick with a positive position clears the loading view, which is
                    // how a stall restart ends.
                    mLoadingView.setVisibility(View.GONE);
                    Log.d("test", "current time = " + mSeekTo + " mWatchTime=" + mWatchTime
                            + " TotalPlayTime=" + kklMediaPlayer.getDuration());

                } else {
                    mPlayTime.setText("00:00");
                    mSeekBar.setProgress(0);
                }
            }
        }

    };
    /**
     * Loads one page of the course's lessons. On success it merges them into the list and takes
     * the server's total as mTotalNum. The pull-to-refresh spinner is stopped whatever the
     * outcome.
     */
    void refreshData(int pageIndex, int pageSize) {
        VideoHttp.CourseListNew(AccountManager.getUserId(this), mCourseID + "",
                pageIndex, pageSize, new H.CallBack() {

                    @Override
                    public void onResult(boolean good, int code,
                                         String result, String... extras) {
                        if (good) {
                            try {
                                CourseListResponseJsonMapper courseList = JacksonObjectMapper.OBJECT_MAPPER
                                        .readValue(result,
                                                CourseListResponseJsonMapper.class);
                                if (courseList.success) {
                                    init_couse_lesson_list(courseList.data);
                                    mTotalNum = courseList.data.getTotal();
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            } catch (JsonMappingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        mListView.onRefreshComplete();
                    }

                });
    }

    /**
     * In record-play mode the server list replaces the local one and the current index is found
     * again by lesson id; otherwise the page is appended. A null page or list changes nothing.
     */
    void init_couse_lesson_list(CourseListData list) {
        if ((null != list) && (null != mVideoList)) {
            if (isRecordPlay) {
                mVideoList.clear();
                mVideoList.addAll(list.getCourseLessions());
                mTotalVideos = mVideoList.size();
                mCurPlayIndex = getIndexByCourseLesoonId();
            } else {
                mVideoList.addAll(list.getCourseLessions());
                mTotalVideos = mVideoList.size();
            }
            if (null != mMenuAdapter) {
                mMenuAdapter.notifyDataSetChanged();
                mListView.onRefreshComplete();
            }
        }
    }

    /**
     * Returns the first index whose lessionId equals mLessonID, and 0 when the list is empty or
     * holds no match.
     */
    private int getIndexByCourseLesoonId() {
        int index = 0;
        if ((null == mVideoList) || (0 == mVideoList.size())) {
            return index;
        } else {
            for (int i = 0; i < mVideoList.size(); ++i) {
                if ((null != mVideoList.get(i)) && (mLessonID == mVideoList.get(i).lessionId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Single-button dialog whose only action opens the test, so there is no way from it to play
     * on.
     */
    private void showNoticDoTestAfterDialog() {
        if (null == mNoticDoTestAfterDialog) {
            mNoticDoTestAfterDialog = new PromptSingleSelectDialog(this, "温馨提示",
                    getString(R.string.str_notic_do_test_after), getString(R.string.str_test_me),
                    new PromptSingleSelectDialog.ClickSureCallBack() {
                        @Override
                        public void success() {
                            MotionEventRecorder.aftertestdialog_confirm(KsyVideoPlayerActivity.this);
                            mNoticDoTestAfterDialog.dismiss();
                            openTestAfterActivity();
                        }
                    });
        }

        mNoticDoTestAfterDialog.show();

    }

    /**
     * The test belongs to the lesson before mNextPlayPostion, which is the one just finished. An
     * index outside the list returns silently.
     */
    void openTestAfterActivity() {

        if ((null == mVideoList) || (0 > (mNextPlayPostion - 1)) || ((mNextPlayPostion - 1) >= mVideoList.size())) {
            return;
        }
        Intent i = new Intent(this, TestAfterActivity.class);
        i.putExtra("KEY_TEST_COURSE_ID", mCourseID + "");
        i.putExtra("KEY_TEST_LESSON_ID", mVideoList.get(mNextPlayPostion - 1).lessionId + "");
        startActivity(i);
    }

    /**
     * show last pactice dialog
     */
    private void showNtoicDolastTestSingleDialog() {
        // Same single-button flow as showNoticDoTestAfterDialog, used for codes 3 and 4 when
        // PLAY_CACHE is off.
        if (null == mNtoicDolastTestSingleDialog) {
            mNtoicDolastTestSingleDialog = new PromptSingleSelectDialog(this, "温馨提示",
                    getString(R.string.str_notic_do_last_test_after), getString(R.string.str_test_me),
                    new PromptSingleSelectDialog.ClickSureCallBack() {
                        @Override
                        public void success() {
                            MotionEventRecorder.aftertestdialog_confirm(KsyVideoPlayerActivity.this);
                            mNtoicDolastTestSingleDialog.dismiss();
                            openTestAfterActivity();
                        }
                    });
        }

        mNtoicDolastTestSingleDialog.show();

    }

    /**
     * Confirming opens the test; cancelling plays mNextPlayPostion, so code 5 lets the user skip
     * the test.
     */
    private void showNtoicDolastTestDialog() {
        if (null == mNtoicDolastTestDialog) {
            mNtoicDolastTestDialog = new PromptDialog(this, "温馨提示",
                    getString(R.string.str_notic_do_last_test_after_select),
                    getString(R.string.str_test_me),
                    getString(R.string.str_no_thanks), new PromptDialog.ClickCallBack() {

                @Override
                public void success() {
                    MotionEventRecorder.aftertestdialog_confirm(KsyVideoPlayerActivity.this);
                    mNtoicDolastTestDialog.dismiss();
                    openTestAfterActivity();
                }

                @Override
                public void cancel() {
                    MotionEventRecorder.aftertestdialog_cancel(KsyVideoPlayerActivity.this);
                    mNtoicDolastTestDialog.dismiss();
                    playVideoIndex(mNextPlayPostion);
                }
            }
            );
        }

        mNtoicDolastTestDialog.show();

    }

    /**
     * Marks the first lesson whose id string matches as isPractice 2. dealTestAfter treats that
     * code as "play on", so the finished test stops blocking the next lesson.
     */
    @Subscriber(tag = "TEST_AFTER_COMMIT")
    public void testAfterCommit(String mLessonId) {
        if ((TextUtils.isEmpty(mLessonId)) || (null == mVideoList) || (0 == mVideoList.size())) {
            return;
        }
        for (int i = 0; i < mVideoList.size(); ++i) {
            if ((null != mVideoList.get(i)) && (mLessonId.equals(mVideoList.get(i).lessionId + ""))) {
                mVideoList.get(i).isPractice = 2;
                break;
            }
        }

        if (null != mMenuAdapter) {
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    //控制mySeekbar更新的方法
    private void updateProgressBar(int progressLen) {
        // The percent is computed in floating point; for example, 45000 of 180000 ms gives 25.
        mPlayTime.setText(formatTime(mSeekTo));
        int progress = (int) (((float) mSeekTo / progressLen) * 100);
        mSeekBar.setProgress(progress);
    }

    /**
     * Ends a drag-seek: clears the tracking flag so the timer follows the player again, seeks,
     * resumes and shows the pause icon.
     */
    private void seek(int position) {
        mSeekBarIsTracking = false;
        kklMediaPlayer.seekTo(position);
        kklMediaPlayer.start();
        mPlay.removeCallbacks(mHideRunnable);
        if (mListView.getVisibility() == View.VISIBLE) {
            mPlay.postDelayed(mHideRunnable, HIDE_TIME);
        }
        mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
        mStartPlay.setVisibility(View.GONE);
    }

    /**
     * A gesture type is fixed on the first decisive move and kept until the next ACTION_DOWN
     * resets it to TOUCH_NONE.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_VOLUME = 1;
    private static final int TOUCH_BRIGHTNESS = 2;
    private static final int TOUCH_SEEK = 3;
    private int mTouchAction = TOUCH_NONE;
    /**
     * Raw screen coordinates of the touch-down point, or -1 when no gesture is active; the seek
     * offset is measured from mTouchX.
     */
    private float mTouchX = -1f, mTouchY = -1f, mInitTouchY = -1f;

    /**
     * coef is the total offset in milliseconds since touch-down. The player is paused on every
     * call, so getCurrentPosition stays at the drag's start and each offset applies to the same
     * point. During moves only the preview updates; seek is true on release. For example, at
     * 590000 ms of 600000, an offset of +20000 is clamped to +10000.
     */
    private void doSeekTouch(float coef, boolean seek) {
        mTopView.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.VISIBLE);
        if (kklMediaPlayer != null) {
            kklMediaPlayer.pause();
        }
        if (kklMediaPlayer == null)
            return;
        if (mTouchAction != TOUCH_SEEK && mTouchAction != TOUCH_NONE)
            return;
        mTouchAction = TOUCH_SEEK;

        int length = (int) kklMediaPlayer.getDuration();
        int time = (int) kklMediaPlayer.getCurrentPosition();

        // keep the jump inside the video
        int delta = Math.round(coef);
        if (delta > 0 && time + delta > length)
            delta = length - time;
        if (delta < 0 && time + delta < 0)
            delta = -time;
        int seekDirection = 0;
        StringBuffer seekSb = new StringBuffer();
        if (delta >= 0) {
            seekDirection = 1;
            seekSb.append("+");
        } else {
            seekDirection = -1;
            seekSb.append("-");
        }
        int temp = Math.abs(delta);
        seekSb.append(formatTime(temp));
        mSeekTo = time + delta;
        // Keeps mUpdateRunnable from overwriting the preview position until seek clears the flag.
        mSeekBarIsTracking = true;
        updateProgressBar(length);
        if (seek && length > 0) {
            seek(time + delta);
        }

        if (length > 0) {
            showSeekInfo(seekDirection, formatTime(time + delta), "/"
                    + formatTime(length));
        }
    }

    /**
     * Direction 1 shows the forward icon and -1 the back icon. The panel hides one second after
     * the last call, because each call removes and reposts the hide.
     */
    void showSeekInfo(int checkout, String curTime, String tolTime) {
        mPlay.removeCallbacks(showSeekInfoRunnble);
        if (checkout == 1) {
            mSeekDistance.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_play_forward));
        } else if (checkout == -1) {
            mSeekDistance.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_play_back));
        }

        mSeekToTime.setText(curTime);
        mSeekTimeText.setText(tolTime);
        mSeekInfo.setVisibility(View.VISIBLE);
        mPlay.postDelayed(showSeekInfoRunnble, 1000);
    }

    /**
     * Hides the seek panel that showSeekInfo opened.
     */
    Runnable showSeekInfoRunnble = new Runnable() {

        @Override
        public void run() {
            mPlay.removeCallbacks(showSeekInfoRunnble);
            mSeekInfo.setVisibility(View.GONE);
        }
    };

    /**
     * Reposts itself before queuing the update, so ticks continue until onPause or startTimer
     * removes it.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            mPlay.postDelayed(this, 1000);
            mPlay.post(mUpdateRunnable);
        }
    };
    /**
     * Pauses the player, shows the play icon, clears the loading view and shows a toast about the
     * network; onDestroy removes any pending post.
     */
    Runnable networkDemonRunnable = new Runnable() {

        @Override
        public void run() {
            kklMediaPlayer.pause();
            mPlay.setImageResource(R.drawable.video_play_download_icon_play);
            mStartPlay.setVisibility(View.VISIBLE);

            mLoadingView.setVisibility(View.GONE);
            Toast.makeText(KsyVideoPlayerActivity.this, "当前网络状况不佳,请稍候播放",
                    Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Delayed target for the auto-hide of the controls.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            showOrHide();
        }
    };
    /**
     * Reset to true after every ACTION_UP, so each touch starts out as a possible tap.
     */
    private boolean isClick = true;

    /**
     * Handles every touch on the video. A tap toggles the controls. A vertical drag changes volume
     * on the right half or brightness on the left half, and a horizontal drag seeks. All events
     * are consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final float x = event.getX();
            final float y = event.getY();
            float currentX = x;
            float currentY = y;
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            float x_changed = 0;

            // Measured from the touch-down point in raw coordinates, so the offset covers the
            // whole drag; 40 px to the right becomes 40 * 500 = 20000 ms.
            if (mTouchX != -1f && mTouchY != -1f) {
                x_changed = event.getRawX() - mTouchX;
            }
            // seek offset in ms: 500 ms per pixel of horizontal movement
            int time_offset = Math.round(x_changed) * 500;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mLastMotionX = currentX;
                    mLastMotionY = currentY;
                    startX = (int) currentX;
                    startY = (int) currentY;
                    mTouchX = event.getRawX();
                    mTouchY = event.getRawY();
                    mTouchAction = TOUCH_NONE;
                    mInitTouchY = event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // A move beyond threshold on either axis since touch-down makes this a drag,
                    // so the controls are not toggled.
                    if ((Math.abs(x - startX) > threshold)
                            || Math.abs(y - startY) > threshold) {
                        isClick = false;
                    }
                    mLastMotionX = 0;
                    mLastMotionY = 0;
                    startX = 0;
                    if (isClick) {
                        showOrHide();
                    }
                    isClick = true;

                    // The drag ends with a real seek by the full offset.
                    if (mTouchAction == TOUCH_SEEK) {
                        doSeekTouch(time_offset, true);
                    }

                    mTouchX = -1f;
                    mTouchY = -1f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = currentX - mLastMotionX;
                    float deltaY = currentY - mLastMotionY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    // The gesture type is chosen only once per touch.
                    if (mTouchAction == TOUCH_NONE) {

                        // ignore gestures started on the visible bottom bar
                        if (mTouchY >= metrics.heightPixels
                                - (mBottomView.getHeight() + 30)
                                && mBottomView.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        // A point exactly on the middle line picks neither side, so the move
                        // leaves the action at TOUCH_NONE.
                        if (absDeltaX < absDeltaY) { // 上下移动手势
                            if (mTouchX > (2 * width) / 4) {
                                mTouchAction = TOUCH_VOLUME;
                            } else if (mTouchX < (2 * width) / 4) {
                                mTouchAction = TOUCH_BRIGHTNESS;
                            }
                        } else if (absDeltaX >= absDeltaY
                                && absDeltaX > threshold) {
                            mTouchAction = TOUCH_SEEK;
                        }

                    }

                    // A positive deltaY means the finger moved down, which lowers the value; a
                    // move up raises it.
                    if (mTouchAction == TOUCH_VOLUME) { // Volume (Up or Down -
                        // Right side)
                        if (deltaY > 0) {
                            volumeDown(absDeltaY);
                        } else if (deltaY < 0) {
                            volumeUp(absDeltaY);
                        }
                        mTouchAction = TOUCH_VOLUME;
                    } else if (mTouchAction == TOUCH_BRIGHTNESS) {
                        if (deltaY > 0) {
                            lightDown(absDeltaY);
                        } else if (deltaY < 0) {
                            lightUp(absDeltaY);
                        }
                        mTouchAction = TOUCH_BRIGHTNESS;
                    } else if (mTouchAction == TOUCH_SEEK) {
                        doSeekTouch(time_offset, false);
                    }
                    // Storing the position makes the next move's delta relative to this event.
                    mLastMotionX = currentX;
                    mLastMotionY = currentY;
                    break;
            }
            return true;
        }
    };

    /**
     * Scrolling the menu pushes the auto-hide back. Returning false lets the list handle the touch
     * and scroll.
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
     * When true, dragging seeks live after a 200 ms pause in movement; when false, the seek
     * happens once on release.
     */
    private boolean mInstantSeeking = false;

    /**
     * One listener for the progress, volume and brightness bars, told apart by identity.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar == mSeekBar) {
                mSeekBarIsTracking = false;

                // For example, progress 40 of a 300000 ms duration gives 120000 ms. The
                // multiplication comes first because the percent is an int.
                long time = (seekBar.getProgress()
                        * kklMediaPlayer.getDuration() / 100);
                if (!mInstantSeeking) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    kklMediaPlayer.seekTo((int) time);
                    mSeekTo = kklMediaPlayer.getCurrentPosition();
                }
            }
            // Every bar release reschedules the auto-hide.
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
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user drags act here, so setProgress calls from the timer and the gestures do
            // not feed back into the player.
            if (fromUser) {
                if (seekBar == mSeekBar) {

                    if (kklMediaPlayer != null) {

                        // The label and the bar update at once through mUpdateRunnable while the
                        // finger is still down.
                        mSeekTo = (progress
                                * kklMediaPlayer.getDuration() / 100);
                        mPlay.post(mUpdateRunnable);

                        if (mInstantSeeking) {
                            mPlay.removeCallbacks(lastRunnable);
                            lastRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    kklMediaPlayer.seekTo((int) mSeekTo);
                                }
                            };

                            // Each change replaces the pending seek, so only the position held for
                            // 200 ms is sent to the player.
                            mPlay.postDelayed(lastRunnable, 200);
                        }
                        MotionEventRecorder.playActivityPlayProgressClick(KsyVideoPlayerActivity.this);
                    }

                } else if (seekBar == mVoiceSeekBar) {
                    int maxVolume = mAudioManager
                            .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // For example, 50 on a maximum of 15 gives 750 / 100 = 7.
                    int volume = progress * maxVolume / 100;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            volume, 0);
                    MotionEventRecorder.playActivitySoundProgressClick(KsyVideoPlayerActivity.this);
                } else if (seekBar == mBrghtBar) {
                    // Saved on the same 0 to 100 scale that onCreate reads back.
                    PreferenceUtils.put(KsyVideoPlayerActivity.this,
                            "VIDEO_LIGHT_LEVEL", progress);
                    setBrightness(progress);
                    MotionEventRecorder.playActivityLightProgressClick(KsyVideoPlayerActivity.this);
                }
            }
        }
    };

    /**
     * Pending debounced seek, replaced on each drag step.
     */
    private Runnable lastRunnable;

    /**
     * On success it sets mSucceedDown; on failure it logs and shows the error message as a toast.
     */
    private class ManagerCallBack extends RequestCallBack<File> {
        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {

            mSucceedDown = true;
            Log.d("KsyVideoPlayerActivity", "I store file succeess");
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            Log.e("ydgydgydgerr", msg);
            Log.d("KsyVideoPlayerActivity", "file = "
                    + getCacheDir() + File.separator + CACHE_FILE + " = error: " + msg);
            T.showShort(getApplicationContext(), msg);
        }
    }

    /**
     * Volume broadcasts swap the icon between muted and not muted. For connectivity, a playing
     * streamed lesson that now needs the mobile-data warning is paused. Otherwise, for a streamed
     * lesson, the first offline broadcast pauses and sets the flag, and the next online one seeks
     * back to mSeekTo and restarts.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currVolume = mAudioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                if (0 == currVolume) {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
                } else {
                    mVoiceView.setImageResource(R.drawable.play_voice_icon_1);
                }

            } else if (intent.getAction().equals(
                    "android.net.conn.CONNECTIVITY_CHANGE")) {
                if (isVideoPlaying() && warnNetwork()) {
                    playPause();
                } else if (!mIsPlayingCache && TextUtils.isEmpty(mLocalPath)) {
                    if (!mNetWorkIsOffLine && 0 == Utils.getNetworkState(
                            KsyVideoPlayerActivity.this).compareTo(Utils.NETWORK_STATE.OFFLINE)) {//net off
                        playPause();
                        mNetWorkIsOffLine = true;
                    } else if (mNetWorkIsOffLine) {//net ok
                        if (0 != Utils.getNetworkState(KsyVideoPlayerActivity.this).compareTo(Utils.NETWORK_STATE.OFFLINE)) {
                            mVideoPaused = false;
                            mNetWorkIsOffLine = false;
                            // Seeks to the last position the timer saw before the drop.
                            kklMediaPlayer.seekTo((int) (mSeekTo));
                            playStart();
                        }
                    }

                }

            }
        }
    }

    /**
     * Attaches the player to the surface when it is created and detaches it when the surface is
     * destroyed. A size change while playing reapplies scaling mode 2.
     */
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (kklMediaPlayer != null && kklMediaPlayer.isPlaying()) {
                kklMediaPlayer.setVideoScalingMode(2);
            }
            mSurfaceHolder = holder;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (kklMediaPlayer != null) {
                kklMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (kklMediaPlayer != null) {
                kklMediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * The buffered percent maps straight onto the 0 to 100 bar as secondary progress.
     */
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            long duration = kklMediaPlayer.getDuration();
            long newPosition = (duration * percent) / 100;

            mSeekBar.setSecondaryProgress(percent);
        }
    };

    /**
     * Acts only after onPrepared has set the size and only when the new size differs; it then
     * stores the size and reapplies scaling mode 2.
     */
    private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                if (width != mVideoWidth || height != mVideoHeight) {
                    mVideoWidth = mp.getVideoWidth();
                    mVideoHeight = mp.getVideoHeight();
                    if (kklMediaPlayer != null) {//全屏
                        kklMediaPlayer.setVideoScalingMode(2);
                    }
                }
            }
        }
    };


    /**
     * Logs the end of a seek; playback itself is resumed by the caller that seeked.
     */
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
        public void onSeekComplete(IMediaPlayer mp) {
            Log.e("KsyVideoPlayerActivity", "onSeekComplete...............");
        }
    };

    /**
     * Stops the progress report first. A streamed lesson that ends early restarts behind the
     * loading view. A local early end and a normal end choose the next step: offline plays the
     * next index directly; otherwise PLAY_CACHE decides between the server check and the local
     * isPractice codes 3, 4 and 5.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            stopPostProgress();
            // mSeekTo trails the real position by at most about one timer tick. A gap over 2000 ms
            // between it and the duration therefore means completion fired well before the end.
            // For a streamed lesson this is handled as a stall: playback restarts behind the
            // loading view.
            if ((kklMediaPlayer.getDuration() - mSeekTo) > 2000) { // bad network
                // conditions
                if (TextUtils.isEmpty(mLocalPath)) {
                    // Starting again from the completed state keeps the loading view up until
                    // mUpdateRunnable sees a positive position below the duration.
                    kklMediaPlayer.start();
                    mLoadingView.setVisibility(View.VISIBLE);
                    showOrHide();
                } else {
                    // A local copy does not depend on the network, so its early end is handled
                    // like a normal end.
                    if (0 == Utils.getNetworkState(KsyVideoPlayerActivity.this).compareTo(Utils.NETWORK_STATE.OFFLINE)) {
                        playVideoIndex(mCurPlayIndex + 1);
                    } else {
                        mNextPlayPostion = mCurPlayIndex + 1;
                        boolean isCache = (boolean) PreferenceUtils.get(KsyVideoPlayerActivity.this, "PLAY_CACHE", false);
                        if (isCache) {
                            mNextPlayPostion = mCurPlayIndex + 1;
                            checkTestAfter();
                        } else {
                            mNextPlayPostion = mCurPlayIndex + 1;
                            if (null != mVideoList.get(mCurPlayIndex)) {
                                if ((3 == mVideoList.get(mCurPlayIndex).isPractice)
                                        || (4 == mVideoList.get(mCurPlayIndex).isPractice)
                                        || (5 == mVideoList.get(mCurPlayIndex).isPractice)) {
                                    showNoticDoTestAfterDialog();
                                } else {
                                    playVideoIndex(mNextPlayPostion);
                                }
                            }
                        }
                    }
                }
            } else {
                // Offline skips the test check and moves straight to the next index, so no server
                // call is made.
                if (0 == Utils.getNetworkState(KsyVideoPlayerActivity.this).compareTo(Utils.NETWORK_STATE.OFFLINE)) {
                    playVideoIndex(mCurPlayIndex + 1);
                } else {
                    mNextPlayPostion = mCurPlayIndex + 1;
                    boolean isCache = (boolean) PreferenceUtils.get(KsyVideoPlayerActivity.this, "PLAY_CACHE", false);
                    if (isCache) {
                        mNextPlayPostion = mCurPlayIndex + 1;
                        checkTestAfter();
                    } else {
                        mNextPlayPostion = mCurPlayIndex + 1;
                        // A null list entry leaves the screen as it is, with nothing queued.
                        if (null != mVideoList.get(mCurPlayIndex)) {
                            if ((3 == mVideoList.get(mCurPlayIndex).isPractice)
                                    || (4 == mVideoList.get(mCurPlayIndex).isPractice)
                                    || (5 == mVideoList.get(mCurPlayIndex).isPractice)) {
                                showNoticDoTestAfterDialog();
                            } else {
                                playVideoIndex(mNextPlayPostion);
                            }
                        }
                    }
                }

            }
        }
    };
    /**
     * 播放准备完成后，生命周期管理
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        // Records the video size, starts playback, shows the controls, then seeks to mSeekTo and
        // starts the progress report. A hundred milliseconds later, a streamed lesson on Wi-Fi
        // runs the prepared download runnable.
        public void onPrepared(IMediaPlayer mp) {
            mVideoWidth = kklMediaPlayer.getVideoWidth();
            mVideoHeight = kklMediaPlayer.getVideoHeight();
            // The same scaling mode 2 is applied again on surface and size changes.
            kklMediaPlayer.setVideoScalingMode(2);
            kklMediaPlayer.start();
            mLoadingView.setVisibility(View.GONE);
            showOrHide();
            mDurationTime.setText(formatTime(kklMediaPlayer.getDuration()));
            // Seeking after start moves playback to the restored position as soon as it is ready.
            kklMediaPlayer.seekTo((int) mSeekTo);
            startPostProgress();

            mPlay.postDelayed(new Runnable() {

                @Override
                public void run() {
                    Log.d("KsyVideoPlayerActivity", mLocalPath + " network value = "
                            + Utils.getNetworkState(KsyVideoPlayerActivity.this));
                    // download video file
                    if ((TextUtils.isEmpty(mLocalPath))
                            && (0 == Utils.getNetworkState(
                            KsyVideoPlayerActivity.this).compareTo(
                            Utils.NETWORK_STATE.WIFI))) {
                        if (null != mRunnableDownload) {
                            mRunnableDownload.run();
                        }
                    }

                }
            }, 100);
        }
    };

    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        // Marks the error, pauses the UI if a video was playing, then releases the player. The
        // next play tap rebuilds it from mUrlErrorStore.
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            mIsErrorFind = true;
            if (isVideoPlaying()) {
                kklMediaPlayer.pause();
                mPlay.removeCallbacks(mHideRunnable);
                mPlay.setImageResource(R.drawable.video_play_download_icon_play);
                mStartPlay.setVisibility(View.VISIBLE);
                mPauseTimeSeek = kklMediaPlayer.getCurrentPosition();
                MotionEventRecorder.playActivityStopClick(KsyVideoPlayerActivity.this);
            }
            Log.e("KsyVideoPlayerActivity", "OnErrorListener, Error:" + what + ",extra:" + extra);
            videoPlayEnd();
            return false;
        }
    };

    /**
     * Releases the player and clears the reference, so later null checks see that no player
     * exists.
     */
    private void videoPlayEnd() {
        if (null != kklMediaPlayer) {
            kklMediaPlayer.release();
            kklMediaPlayer = null;
        }
    }

    /**
     * Set by onError and cleared by onClickPlay once it has rebuilt the player.
     */
    private boolean mIsErrorFind = false;


    /**
     * Only logs info events and does not consume them.
     */
    public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            Log.d("KsyVideoPlayerActivity", "onInfo, what:" + what + ",extra:" + extra);
            return false;
        }
    };

    /**
     * Requests lasting music focus with a null listener, so losing focus later is not reported
     * back to this screen.
     */
    private void getMusicFocus() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Abandons focus with the same null listener that was used to request it.
     */
    private void backMusicFocus() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(null);
    }

    /**
     * Marks each lesson 0 with no download record, 1 when the download succeeded, and 2 for any
     * other state; null entries are skipped.
     */
    private void checkListCached() {
        if ((null != mVideoList) && (mVideoList.size() != 0)) {
            if (null == mDownloadManager) {
                mDownloadManager = MstDownloadService
                        .getDownloadManager(KsyVideoPlayerActivity.this);
            }
            for (int i = 0; i < mVideoList.size(); ++i) {
                if (null != mVideoList.get(i)) {
                    MstDownLoadInfo info = mDownloadManager.getDownloadInfoByCourseLessonId("" + mCourseID, "" + mVideoList.get(i).lessionId);
                    if (null == info) {
                        mVideoList.get(i).cachedStaus = 0;
                    } else {
                        if (info.getState() == HttpHandler.State.SUCCESS) {
                            mVideoList.get(i).cachedStaus = 1;
                        } else {
                            mVideoList.get(i).cachedStaus = 2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a streamed lesson's playable URL from its resourceId. Missing list data or an empty
     * resourceId shows a path-error toast. On success the first URL of the first data entry is
     * signed with the user, the lesson, the course and the token constants, then posted on
     * EVENTTAG. A failed request or a parse error leaves the screen as it was.
     */
    private void getVideoUrlNew() {
        if (TextUtils.isEmpty(mCourseID + "")) {
            T.showShort(this, R.string.video_path_error);
            return;
        } else if ((null == mVideoList) || (mVideoList.size() == 0) || (mCurPlayIndex >= mVideoList.size())
                || (null == mVideoList.get(mCurPlayIndex))) {
            T.showShort(this, R.string.video_path_error);
            return;
        } else if (TextUtils.isEmpty(mVideoList.get(mCurPlayIndex).resourceId)) {
            T.showShort(this, R.string.video_path_error);
            return;
        }
        AccountHttp.getVideoUrlNew(mVideoList.get(mCurPlayIndex).resourceId, new H.CallBack() {

            @Override
            public void onResult(boolean good, int code,
                                 String result, String... extras) {
                if (good) {
                    try {
                        CdnVideoUrlResponseJsonMapper cdnVideoUrlResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER
                                .readValue(result,
                                        CdnVideoUrlResponseJsonMapper.class);
                        if (null != cdnVideoUrlResponseJsonMapper) {
                            // A response flagged as failed shows the server's info text and plays
                            // nothing.
                            if (cdnVideoUrlResponseJsonMapper.failed) {
                                T.showShort(KsyVideoPlayerActivity.this, cdnVideoUrlResponseJsonMapper.info);
                            } else if ((null != cdnVideoUrlResponseJsonMapper.data) &&
                                    (cdnVideoUrlResponseJsonMapper.data.size() > 0) &&
                                    (null != cdnVideoUrlResponseJsonMapper.data.get(0)) &&
                                    (null != cdnVideoUrlResponseJsonMapper.data.get(0).urls) &&
                                    (cdnVideoUrlResponseJsonMapper.data.get(0).urls.size() > 0)) {
                                if (!TextUtils.isEmpty(cdnVideoUrlResponseJsonMapper.data.get(0).urls.get(0))) {
                                    String video = Utils.getVideoUrlHttpSerVer(cdnVideoUrlResponseJsonMapper.data.get(0).urls.get(0),
                                            mVideoList.get(mCurPlayIndex).resourceId, AccountManager.getUserId(KsyVideoPlayerActivity.this),
                                            Constant.kaikela_token_id, mVideoList.get(mCurPlayIndex).lessionId + "", mCourseID + "",
                                            Constant.kaikela_token);
                                    EventBus.getDefault().post(video, EVENTTAG);
                                } else {
                                    T.showShort(KsyVideoPlayerActivity.this, R.string.video_path_error);
                                }
                            }
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
