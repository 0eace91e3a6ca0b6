/*
 * Plays course lesson videos on a SurfaceView in one of two modes: portrait, where the page loads
 * course details and shows a pager of lessons, teacher info and comments below the video, and
 * landscape-only, where the lesson list arrives in the launch intent. Intent handling waits until
 * the download service is bound, then either fetches course details or posts
 * LESSON_LIST_ITEM_CLICK to start the chosen lesson. Most control passes through EventBus tags
 * handled here: a lesson click leads through test checks to playVideo, initPlayer prepares the
 * player, and the prepared, buffering, seek, completion and error events drive the overlay and the
 * presenter's progress reports. State shared across these handlers includes mPlayIndex (-1 while
 * nothing plays), mClickPostion (the lesson to play next) and mKklPlayerAdjustType, which selects
 * what the info overlay shows. A Handler refreshes the clock every 300 ms during playback and
 * hides the controls 6 s after they appear.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.MstNewBaseActivity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.modules.download.PlayerDownloadService;
import com.syverex.la.modules.download.view.CourseListCacheActivity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.download.model.CheckAuthorizeUtils;
import com.valvotro.opencourse.download.model.ICheckAuthorizeUtils;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.valvotro.opencourse.entity.CourseDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.HomeworkVideoEntity;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.LearningTestBeforeEntity;
import com.valvotro.opencourse.entity.LessonPlayPercent;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.PictureUntil;
import com.valvotro.opencourse.playmodule.coursetool.CourseCacheFile;
import com.valvotro.opencourse.playmodule.coursetool.CourseCheckTool;
import com.valvotro.opencourse.playmodule.coursetool.CourseLessonInfo;
import com.valvotro.opencourse.playmodule.coursetool.CourseTimeTool;
import com.valvotro.opencourse.playmodule.coursetool.MyGestureListener;
import com.valvotro.opencourse.playmodule.kit.DialogUtil;
import com.valvotro.opencourse.playmodule.kklplayer.KklAudioManager;
import com.valvotro.opencourse.playmodule.kklplayer.KklPlayerParam;
import com.valvotro.opencourse.playmodule.kklplayer.KklVideoPlayer;
import com.valvotro.opencourse.playmodule.kklplayer.KklVideoPlayerFactory;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.SendCourseCommentActivity;
import com.valvotro.opencourse.ui.activity.TestOnClassActivity;
import com.valvotro.opencourse.ui.adapter.FragmentAdapter;
import com.valvotro.opencourse.ui.fragment.CourseCommentFragment;
import com.valvotro.opencourse.ui.fragment.LessonListFragment;
import com.valvotro.opencourse.ui.fragment.TeacherInfoFragment;
import com.valvotro.opencourse.ui.widget.DrawableCenterTextView;
import com.valvotro.opencourse.ui.widget.FixedAspectLayout;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;
import com.valvotro.push.entity.PushContentEntity;
import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.ShareTokenStore;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.proxy.LocalHttpServer;
import com.proxy.ProxyEnv;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

// Route /play/courseDetail opens CourseDetailsActivity, the current course page; this older page is
// opened by its own OpenKklPlayer* methods.
public class KklPlayerActivity extends MstNewBaseActivity implements IVideoLearningProgressContract.IView,
        SurfaceHolder.Callback, ExtraProvider, PageLifecycleListener, KklVideoPlayer.OnVideoSizeChangeListener,
        IWeiboHandler.Response {

    /**
     * Receives every playback milestone through its handle* methods (play, pause, continue, seek
     * before and after, completion, stop, destroy); this activity is its view and supplies
     * getVideoBaseInfo when asked.
     */
    private final IVideoLearningProgressContract.IPresenter mPresenter = new VideoLearningProgressPresenter(this);
    private KklVideoPlayer mKklPlayer;              //播放器
    public IWeiboShareAPI mWeiboShareAPI = null;    //微博api

    /**
     * Set whenever a seek is issued by a drag, the seek bar or the resume-position jump, and
     * cleared by whichever of the seek-completion or buffering-end events arrives first, so
     * handleOnSeekToAfter is reported once per seek; a lesson switch also clears it.
     */
    private boolean isSeeking = false;
    /**
     * Started afresh by playVideo when the shared player parameters ask for the proxy and the
     * environment supports it, stopped when a later source does not need it, and stopped for good
     * in onDestroy.
     */
    private LocalHttpServer mHttpServer;        //启用http代理服务器

    /**
     * Both surface settings are overwritten by initSurfaceType according to the platform level
     * before they are applied to the holder.
     */
    private int mPixelFormat = 17;
    private int mSurfaceType = SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS;

    /**
     * Read from "IS_ALLOWED_PORTAIT" with a default of true, so an intent without the extra opens
     * in portrait mode; when false the page is locked to landscape and the fullscreen toggle is
     * hidden.
     */
    private boolean mIsAllowedPortrait = false; //跳转标志位,true 竖屏播放,false 横屏播放
    private LinearLayout mLlBottomOperate;      //竖屏底部侧边菜单,添加到viewpager,当点击评论界面时会隐藏
    private RelativeLayout mRlCourseComment;    //竖屏底部评论,添加到viewpager,点击评论是显示
    private LinearLayout mLlListView;           //横屏播放右侧菜单列表

    /**
     * Marked for injection under the same "courseId" key that the portrait launchers put into the
     * intent; in portrait mode initLesson reads the value from the intent again, and it is the id
     * sent to the course detail request, collect and order calls.
     */
    @Autowired(name = "courseId")
    public String mGoodsId = "";           //课程所属课程包id
    /**
     * Comes from the course detail response in portrait mode and from "course_id" in landscape
     * mode; playVideoIndex replaces it with the lesson's own courseId when switching lessons, and
     * progress storage, tests, comments and the cache screen key on it.
     */
    private String mCourseId = "";              //课程id
    private String mCourseName = "";            //课程名
    private String mHomeworkId;                 //作业号

    /**
     * onGetLessonSuccess and updateHomeworkVideoList refill this list in place with clear and
     * addAll, which keeps the same object that mLessonAdapter was built with current; index
     * lookups throughout use mPlayIndex or mClickPostion as positions into it.
     */
    private ArrayList<CourseLessons> mLessonList;      //课节列表,右侧菜单数据源和加载课节列表数据
    private ArrayList<LearningTestBeforeEntity> mQuestionList;      //课内测试数据源

    private PullToRefreshListView mLessonListView;      //右侧课节列表控件
    private CommonAdapter<CourseLessons> mLessonAdapter;   //右侧视频列表适配器
    private FragmentAdapter mVpAdapter;             //竖屏播放界面ViewPager适配器

    /**
     * Total lesson count used by the pull-up handler to stop paging; a value of 0 means the total
     * is unknown, so paging is never stopped by the count check.
     */
    private int mLessonListNum = 0;                 //课节列表展示数量

    /**
     * Position in mLessonList of the lesson loaded into the player; initPlayer copies
     * mClickPostion into it, and stopPlayer and the end-of-course path reset it to -1 so the next
     * click on the same position is not mistaken for the lesson already playing.
     */
    private int mPlayIndex = -1;                    //视频播放索引
    /**
     * Survives a stop: stopPlayer copies the failed or stopped lesson's position here, so the
     * retry text and the bought panel's play button replay the same lesson by posting this value.
     */
    private int mClickPostion = 0;                  //视频点击索引,Viewpager收到消息在更改该数值

    private TextView mTvScanNum;                    //学习人数
    private TextView mTvCourseTitle;                //课程标题
    private TextView mTvTeacherName;                //老师名字
    private TextView mTvLessonTitle;                //课节标题

    private GestureDetector mGestureDetector = null;    //触摸监听器
    private MyGestureListener mGestureListener = null;  //动作监听器

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;                           //加载动画
    private AnimationDrawable mLoadingDrawAble;     //加载动画监听器

    /**
     * Selects the info overlay shown by showKklPlayerInfo: 0 hides it, 1 to 3 are brightness,
     * volume and seek gestures, 5 is preparing, 11 is buffering, and 6, 7, 9, 10 and 14 are the
     * failure messages; any other value also hides the overlay.
     */
    private int mKklPlayerAdjustType = 0;           //播放器相关调整界面显示等
    /**
     * -1 means "no pending seek".
     */
    private long mSeekTo = -1;                         //手势快进快退的目标位置

    private CourseDetailData mCourseDetailData;     //课程详情数据源

    @BindView(R.id.iv_player_operate)
    ImageView mIvPause;                             //播放或者暂停操作,设置资源

    private ImageView mIvCollect;                   //课程收藏操作按钮
    private ImageView mIvIntro;                     //课程操作引导显示

    private DrawableCenterTextView mTvCollect;           //课程收藏
    private DrawableCenterTextView mTvBuy;               //课程下单

    @BindView(R.id.tv_duration)
    TextView mTvDuration;                           //视频时长
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;                        //视频当前时间

    private TextView mTvPrice;                      //课程价格,未购买课程界面显示

    private RelativeLayout mRlCollect;               //课程收藏显示

    @BindView(R.id.sb_play_progress)
    SeekBar mSbProgress;                            //视频进度

    @BindView(R.id.tv_menu)
    TextView mTvMenu;                               //视频播放列表显示按钮

    @BindView(R.id.tv_download)
    TextView mTvDownload;                           //视频下载按钮

    @BindView(R.id.tv_landscape_back)
    TextView mTvBack;  //横屏返回按钮

    @BindView(R.id.sv_video)
    SurfaceView mSurfaceView;   //Surface容器

    @BindView(R.id.tv_head_portrait_back)
    TextView mTvHeadPortraitBack;//竖屏返回按钮

    @BindView(R.id.tv_info_sign)
    TextView mTvInfoSign;           //视音量调节标志位

    @BindView(R.id.tv_player_info)
    TextView mTvPlayerInfo;         //视频播放信息显示,亮度,声音,快进现有快退多长等

    @BindView(R.id.iv_enlarge)
    ImageView mIvEnlarge;           //横竖屏切换按钮

    @BindView(R.id.kkl_player_info)
    RelativeLayout mRlPlayerInfo;   //播放信息全部显示相对布局


    @BindView(R.id.tv_player_try)
    TextView mTvPlayerTry;          //点击重试重新播放视频

    @BindView(R.id.rl_sv)
    RelativeLayout mRlSurface;              //Surface容器父类
    @BindView(R.id.kkl_player_bottom)
    LinearLayout mLlPlayerBottom;           //播放器底部显示

    @BindView(R.id.kkl_player_head)
    RelativeLayout mRlPlayerHead;           //播放器头部显示

    private RelativeLayout mLlCourseBuy;            //课程已购买界面
    private TextView mTvBuyBack;                    //已购买界面返回
    private TextView mTvUnbuyBack;                  //未购买界面返回
    private TextView mTvPlayFirst;                  //播放第一节

    @BindView(R.id.video_container)
    FixedAspectLayout mVideoContainer;      //视频容器定值比例

    @BindView(R.id.vs_lesson_list)
    ViewStub mVsLessonList;         //课节列表

    @BindView(R.id.vs_center_vp)
    ViewStub mVsCenterVp;           //中间Viewpager显示界面的容器

    @BindView(R.id.vs_intro)
    ViewStub mVsIntro;              //课程操作介绍

    @BindView(R.id.vs_course_buy)
    ViewStub mVsCourseBuy;          //课程已购买界面

    @BindView(R.id.vs_course_unbuy)
    ViewStub mVsCourseUnbuy;        //课程未购买注入界面
    private ViewPager mViewPager;               //竖屏播放的ViewPager添加容器

    private TextView mTvCourseMenu;             //目录切换按钮
    private TextView mTvTeacherInfo;            //老师信息切换按钮
    private TextView mTvCourseComment;          //评论按钮

    private DrawableCenterTextView mTvShare;             //分享按钮
    private DrawableCenterTextView mTvCache;             //缓存按钮

    /**
     * Player position when playback last started or resumed; it is paired with the current
     * position in each trackCoursePlayTime call to report the watched span.
     */
    private long mStartTime = 0;                             //开始播放时的位置
    private int mVideoWidth;                                 //视频的原始宽度
    private int mVideoHeight;                                //视频原始高度
    /**
     * Shared throttle timestamp for backClick and rotateScreen, compared against ROTATE_INTERVAL
     * of 1000 ms in checkRotateScreenInterval.
     */
    private long lastRotationTime;
    private static final long ROTATE_INTERVAL = 1 * 1000;

    /**
     * Set from "player_pure"; besides skipping the tests, when a homework id is also present
     * initLesson replaces the lesson list with that homework's videos.
     */
    private boolean mPureMode; // 纯播放模式,不做课前和课内测试

    /**
     * Stays "0" when the intent has no "videoEntrance" extra, and is forwarded to the video
     * address, download permission, cache screen and presenter info calls.
     */
    private String videoEntrance = "0";// 视频播放来源
    /**
     * Created on first download request and reused; detachView is called after both the success
     * and the error callbacks.
     */
    private CheckAuthorizeUtils utils;
    /*广播*/
    private boolean isBroadCast = false;

    /**
     * Expiry returned by the download permission check, passed on to the download request that
     * follows it.
     */
    private long commodityExpireTime;

    /**
     * Message 1 is the playback clock: it redraws the time and seek bar and reposts itself every
     * 300 ms while the handler field is non-null, so nulling the field in onDestroy ends the loop;
     * message 2 toggles the controls and is scheduled 6000 ms after they are shown, cancelled when
     * they are hidden or the seek bar is touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //定时更新播放时间
                    updateVideoTime();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(1, 300);
                    }
                    break;
                case 2: //切换播放器操作栏显示
                    showPlayerOperate();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Portrait entry point: only the course package id and flags travel in the intent; course
     * details and lessons are fetched after the download service connects.
     */
    public static void OpenKklPlayerPortrait(Context context, String goodsId, boolean isBroadCast, String videoEntrance) {
        Intent intent = new Intent(context,
                KklPlayerActivity.class);
        intent.putExtra("courseId", goodsId);
        intent.putExtra("IS_ALLOWED_PORTAIT", true);
        intent.putExtra("isFromBroadCast", isBroadCast);
        intent.putExtra("videoEntrance", videoEntrance);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above with the broadcast flag fixed to false, so leaving the page never
     * opens the main screen.
     */
    public static void OpenKklPlayerPortrait(Context context, String goodsId, String videoEntrance) {
        Intent intent = new Intent(context,
                KklPlayerActivity.class);
        intent.putExtra("courseId", goodsId);
        intent.putExtra("IS_ALLOWED_PORTAIT", true);
        intent.putExtra("isFromBroadCast", false);
        intent.putExtra("videoEntrance", videoEntrance);
        context.startActivity(intent);
    }

    /**
     * Landscape entry point without homework and without pure mode.
     */
    public static void OpenKklPlayerLandScape(Context context, String courseId,
                                              List<CourseLessons> lessonList, String courseName, int clickPosition, int lessonListNum, String videoEntrance) {
        OpenKklPlayerLandScape(context, courseId, null, lessonList, courseName, clickPosition, lessonListNum, false, videoEntrance);
    }

    /**
     * Landscape entry point: the lesson list is put into the intent as a Serializable, so the
     * runtime list must be serializable, and initLesson later casts it back to an ArrayList; the
     * course id is concatenated into a string before it is stored.
     */
    public static void OpenKklPlayerLandScape(Context context, String courseId, String homeworkId,
            List<CourseLessons> lessonList, String courseName, int clickPosition, int lessonListNum,
                                              boolean pureMode, String videoEntrance) {
        Intent intent = new Intent(context, KklPlayerActivity.class);
        intent.putExtra("lesson_list", (Serializable) lessonList);
        intent.putExtra("course_name_cache", courseName);
        intent.putExtra("video_index", clickPosition);
        intent.putExtra("course_id", "" + courseId);
        intent.putExtra("homework_id", homeworkId);
        intent.putExtra("course_lesson_num", lessonListNum);
        intent.putExtra("player_pure", pureMode);
        intent.putExtra("IS_ALLOWED_PORTAIT", false);
        intent.putExtra("videoEntrance", videoEntrance);
        context.startActivity(intent);
    }

    /**
     * Builds a one-lesson list marked as bought and opens it at index 0 in pure mode with a lesson
     * total of 0; with a homework id, initLesson then swaps this single entry for the homework's
     * full video list.
     */
    public static void OpenKklPlayerLandScapePure(Context context, String courseId, String homeworkId, int lessonId, String resourceId,
                                                  String title, String description, String videoEntrance) {
        CourseLessons lesson = new CourseLessons();
        lesson.courseId = courseId;
        lesson.lessionId = lessonId;
        lesson.resourceId = resourceId;
        lesson.title = title;
        lesson.description = description;
        lesson.hasBuyed = true;
        List<CourseLessons> lessonList = new ArrayList<>();
        lessonList.add(lesson);

        OpenKklPlayerLandScape(context, courseId, homeworkId, lessonList, title, 0, 0, true, videoEntrance);
    }


    /**
     * Performs the homework video list request that getHomeworkVideoList runs on a background
     * task.
     */
    private VideoManager mVideoManager = new VideoManager();

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_kkl_player;
    }

    /**
     * requestWindowFeature has to run before the content view is set, so the no-title and
     * fullscreen window setup lives in this pre-create hook.
     */
    @Override
    protected void initBeforeCreate(Bundle savedInstanceState) {
        super.initBeforeCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Binding the download service comes first because all intent processing waits for
     * onServiceConnected; the surface callbacks and the seek bar listener are installed here
     * before any player exists.
     */
    @Override
    protected void initAfterCreate(@Nullable Bundle savedInstanceState) {
        super.initAfterCreate(savedInstanceState);
        initSerVice();
        getTintManager().setTintEnabled(false);
        initSurfaceType();
        mSbProgress.setOnSeekBarChangeListener(mSeekBarChangeListener);

        //处理微博分享回调
        if (savedInstanceState != null) {
            // The share API field is only assigned by shareWeibo, so a response is routed only
            // after a share dialog has created it.
            if (mWeiboShareAPI != null) {
                mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
            }
        }
    }

    @Override
    protected boolean needTint() {
        return false;
    }

    /*下载界面服务*/
    private PlayerDownloadService downLoadService;
    /**
     * Created in initConnection before binding; both onServiceDisconnected and onDestroy unbind
     * with it and set it to null, so only the first of them unbinds.
     */
    private ServiceConnection conn;
    /**
     * Key under which the download listener is added on connect and removed in onDestroy.
     */
    private String LISTENER_KEY = "player";


    /**
     * The connection object must exist before bind is called, hence initConnection runs first.
     */
    private void initSerVice() {
        initConnection();
        PlayerDownloadService.bind(mContext, conn);
    }

    private void initConnection() {
        // onServiceConnected is where the page actually starts: it stores the service, registers a
        // listener whose six callbacks are all empty, then processes the launch intent.
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                downLoadService = ((PlayerDownloadService.LocalBinder) service).getService();
                if (downLoadService != null) {
                    downLoadService.addListener(LISTENER_KEY, new DownloadTaskListener() {

                        @Override
                        public void startTaskSuccess(MstCacheInfo task) {

                        }


                        @Override
                        public void onDownloadInfo(MstCacheInfo task) {

                        }

                        @Override
                        public void onDownloadError(MstCacheInfo task) {

                        }

                        @Override
                        public void onDownloadCompleted(MstCacheInfo task) {

                        }

                        @Override
                        public void deleteTask(ArrayList<MstCacheInfo> mDeleteDownloadList) {

                        }

                        @Override
                        public void startTaskError(MstCacheInfo task) {

                        }
                    });
                }
                // Intent handling runs here rather than in initAfterCreate so the service
                // reference is set before any lesson click can pass it to checkPlayLocal,
                // getVideoUrl or checkDownloadVideo.
                Intent intent = getIntent();
                initPushIntent(intent);
                initLesson(intent);
            }


            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Drops the service reference and unbinds once; conn is set to null so onDestroy
                // skips a second unbind.
                if (downLoadService != null) {
                    downLoadService = null;
                    unbindService(conn);
                    conn = null;

                }
            }
        };
    }

    /**
     * A reused activity re-reads push data and lesson data from the new intent exactly as a fresh
     * start does, then hands the intent to the share API when one exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initPushIntent(intent);
        initLesson(intent);
        if (mWeiboShareAPI != null) {
            mWeiboShareAPI.handleWeiboResponse(intent, this);
        }

    }

    /**
     * 初始化数据
     *
     * @param intent
     */
    private void initLesson(Intent intent) {
        // A null intent leaves every field as it was.
        if (null != intent) {
            mIsAllowedPortrait = intent.getBooleanExtra("IS_ALLOWED_PORTAIT",
                    true);
            mPureMode = intent.getBooleanExtra("player_pure", false);

            mHomeworkId = intent.getStringExtra("homework_id");
            isBroadCast = intent.getBooleanExtra("isFromBroadCast", false);
            // Reset so that the first lesson click in the new session is never treated as the
            // lesson already playing.
            mPlayIndex = -1;
            // Portrait flow: the course detail request builds the pager and panels when it
            // returns; nothing plays until a lesson is clicked.
            if (mIsAllowedPortrait) { //竖屏
                mGoodsId = intent.getStringExtra("courseId");
                bigDataValue = mGoodsId;
                key = "course_id";
                getCourseDetail();
            } else { //横屏
                // Landscape flow: the serialized list must have been an ArrayList, and video_index
                // defaults to 0 when absent.
                mLessonList = (ArrayList<CourseLessons>) intent
                        .getSerializableExtra("lesson_list");
                mClickPostion = intent.getIntExtra("video_index", 0);
                mCourseId = intent.getStringExtra("course_id");
                bigDataValue = mGoodsId;
                key = "course_id";
                mCourseName = intent.getStringExtra("course_name_cache");
                if (null == mCourseName) {
                    mCourseName = "";
                }

                mLessonListNum = intent.getIntExtra("course_lesson_num", 0);

                // Locks landscape, makes the video fill the screen, shows the menu and download
                // buttons and hides the fullscreen toggle, since rotation back is not offered in
                // this mode.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                changeVideoSize(2);
                showMenuAndDownload(true);
                mIvEnlarge.setVisibility(View.GONE);
                // Detail data only exists here if the activity was reused from a portrait session;
                // the flag is the same one the pre-course test handlers set before replaying a
                // click.
                if (null != mCourseDetailData) {
                    mCourseDetailData.isDone = true;
                }
                // This activity subscribes to the tag itself, so the post goes straight to
                // playVideoIndex and starts the lesson at the requested position.
                EventBus.getDefault().post(mClickPostion, "LESSON_LIST_ITEM_CLICK");

            }

            if (intent.hasExtra("videoEntrance")) {
                videoEntrance = intent.getStringExtra("videoEntrance");
            }

            // Pure mode with a homework id reloads the lesson list from the homework service;
            // updateHomeworkVideoList keeps the selected lesson by id.
            if (mPureMode && mHomeworkId != null) {
                getHomeworkVideoList(mHomeworkId);
            }
        }
    }

    /**
     * Only a player that already exists is attached here; a player created later attaches the
     * holder itself in initPlayer.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!mSurfaceView.getHolder().getSurface().isValid()) {

        }

        if (null != mKklPlayer) {
            mKklPlayer.setDisplay(mSurfaceView.getHolder());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching on destroy keeps the player from drawing into a surface that is going away;
        // surfaceCreated reattaches it.
        if (null != mKklPlayer) {
            mKklPlayer.setDisplay(null);
        }
    }

    @OnClick({2131690092, 2131690110, 2131689911, 2131690093, 2131690081, 2131690077, 2131690094, 2131690095,
            2131689908, 2131689912})
    public void onClick(View v) {
        // The ids in the annotation list are matched here against the named view ids.
        switch (v.getId()) {
            case R.id.kkl_player_info: //播放器信息提示选项
                // Tapping the overlay dismisses it only for the brightness, volume and seek
                // overlays (types 1 to 3); loading and error overlays stay until their own events
                // clear them.
                if (3 == mKklPlayerAdjustType || 1 == mKklPlayerAdjustType
                        || 2 == mKklPlayerAdjustType) {
                    mKklPlayerAdjustType = 0;
                    showKklPlayerInfo(0);
                }
                break;
            case R.id.iv_player_operate: //播放控制器,如暂停和播放
                if (null != mKklPlayer) {
                    // Pausing reports the watched span before calling the presenter and the
                    // player; resuming requests audio focus before start and then takes a new
                    // mStartTime, so the next report starts from here; the icon follows the same
                    // mapping as setIvOperate.
                    if (mKklPlayer.isPlaying()) {
                        AnalyticsEvents.trackPlayBtnPause(mContext);
                        AnalyticsEvents.trackCoursePlayTime(mContext, mStartTime, mKklPlayer.getCurrentPosition());
                        mPresenter.handleOnPause();
                        mKklPlayer.pause();

                        mIvPause.setImageResource(R.drawable.course_detail_pause_small);
                    } else {
                        AnalyticsEvents.trackPlayBtnPlay(mContext);
                        KklAudioManager.getAudioFocus();
                        mKklPlayer.start();
                        mPresenter.handleOnContinue();
                        mStartTime = mKklPlayer.getCurrentPosition();
                        mIvPause.setImageResource(R.drawable.course_detail_play_small);
                    }
                }
                break;
            case R.id.iv_enlarge: //放大缩小
                AnalyticsEvents.trackPlayZoneFullscreen(mContext);
                // The fullscreen toggle only rotates in portrait mode; in landscape-only mode the
                // button is hidden anyway.
                if (mIsAllowedPortrait) {
                    rotateScreen();
                }
                break;
            case R.id.tv_head_portrait_back: //竖屏时顶部返回
                finish();
                // Pages opened from a broadcast open the main screen on tab 0 after finishing, so
                // the user does not land outside the app.
                if (isBroadCast) {
                    MainActivity.open(mContext, 0);
                }
                break;
            case R.id.tv_landscape_back: //横屏顶部返回
                backClick();
                break;
            case R.id.tv_download: //下载点击
                //点击间隔判断下载时间间隔,防止用户点击过快引起不必要的问题
                if (System.currentTimeMillis() - mAllStartLastTime >= 2500) {
                    mAllStartLastTime = System.currentTimeMillis();
                    AnalyticsEvents.trackFullScreenDownload(mContext);
                    PlayerDownloadService.start(mContext);
                    CourseCacheFile.checkDownloadVideo(this, mCourseId, mLessonList, mClickPostion,downLoadService);
                }

                break;
            case R.id.tv_menu: //视频列表显示
                showLessonListView(true);
                break;
            case R.id.tv_player_try: //播放器信息提示选项重试
                // Retry clears the overlay and replays mClickPostion; because stopPlayer has
                // already set mPlayIndex to -1, playVideoIndex treats it as a new lesson and
                // reloads it.
                mKklPlayerAdjustType = 0;
                showKklPlayerInfo(0);
                EventBus.getDefault().post(mClickPostion, "LESSON_LIST_ITEM_CLICK");
                break;
            default:
                break;

        }
    }

    private long mAllStartLastTime;

    /**
     * True between onResume and onPause; onVideoPrepared only starts playback when the page is
     * visible, so a lesson that finishes preparing in the background waits paused.
     */
    private boolean mActivityVisible;

    @Override
    protected void onResume() {
        super.onResume();

        mActivityVisible = true;

        // A paused player is re-sought to its own position and the controls are toggled when the
        // page returns.
        if (mKklPlayer != null && !mKklPlayer.isPlaying()) {
            mKklPlayer.seekTo(mKklPlayer.getCurrentPosition());
            showPlayerOperate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        mActivityVisible = false;

        // Leaving the page pauses playback through pausePlayer, which also reports the watched
        // span.
        pausePlayer();
    }

    /**
     * 播放视频
     */
    private void initPlayer() {

        // When the shared parameters ask for a different player type, the old instance is fully
        // released and set to null so the factory below creates the new type.
        if (KklPlayerParam.getInsance().isNeedChangePlayer && null != mKklPlayer) {
            mKklPlayer.stop();
            mKklPlayer.reset();
            mKklPlayer.release();
            mKklPlayer = null;
        }

        // A reused player is stopped, detached from the surface and reset before it gets the new
        // source.
        if (null != mKklPlayer) {
            mKklPlayer.stop();
            mKklPlayer.setDisplay(null);
            mKklPlayer.reset();
        } else {
            //create the player and init
            KklVideoPlayerFactory factory = new KklVideoPlayerFactory();
            // The factory may return null for the configured type; every use below is guarded, so
            // in that case only the overlay and list updates take effect.
            mKklPlayer = factory.getInsance(KklPlayerParam.getInsance().kklPlayerType);
            if (mKklPlayer != null) {
                KklAudioManager.getAudioFocus();
                mKklPlayer.initPlayer(mContext);
            }
        }

        // The new index is set before preparing so the prepared handler, list highlight,
        // resume-time lookup and progress saving all refer to the new lesson.
        mPlayIndex = mClickPostion;

        if (null != mKklPlayer) {
            mKklPlayer.setOnVideoSizeChangeListener(this);
            mKklPlayer.setDataSource(KklPlayerParam.getInsance().videoUrl);
            mKklPlayer.setUserInfo(83886330, KklPlayerParam.getInsance().arc_content_id);
            mKklPlayer.setUserInfo(83886329, KklPlayerParam.getInsance().arc_custom_id);
            // Attaching the holder here covers a surface that was created before this player
            // existed.
            mKklPlayer.setDisplay(mSurfaceView.getHolder());
            // Preparation is asynchronous; the flow continues in onVideoPrepared when
            // KEY_PLAYER_PREPARED arrives.
            mKklPlayer.prepareAsync();
        }
        // Suppresses the buffering overlay during the initial load; the first buffering end or a
        // user seek clears it, and type 5 shows the preparing overlay with the logo meanwhile.
        mIsPrepareSeek = true;
        //点击之后切换,播放器加载视图,等待修改
        mKklPlayerAdjustType = 5;
        showKklPlayerInfo(0);
        updateLessonList();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed through backClick, so it obeys the rotation throttle
        // and the portrait return logic.
        boolean consume = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                backClick();
                break;
            }
            default:
                consume = super.onKeyDown(keyCode, event);
                break;
        }

        return consume;
    }

    @Subscriber(tag = "KKL_DIALOG_DISMISS")
    public void onDissDialog(Integer type) {
        // Dismissing the player dialog behaves like pressing back.
        backClick();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: drop the download listener and unbind, let the presenter finish, stop
        // the proxy, clear and null the handler so the 300 ms loop cannot repost, save the
        // position, release the player, then release audio focus.
        if (downLoadService != null) {
            downLoadService.removeListener(LISTENER_KEY);
            downLoadService = null;
        }
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }

        mPresenter.handleOnDestroy();

        if (mHttpServer != null) {
            mHttpServer.stop();
            mHttpServer = null;
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != mKklPlayer) {
            // A position of 0 is not saved, so an unstarted lesson does not overwrite an earlier
            // resume point.
            if (mKklPlayer.getCurrentPosition() > 0) {
                CourseTimeTool.setVideoTime(mLessonList, mPlayIndex, mCourseId, mKklPlayer.getCurrentPosition());
            }
            mKklPlayer.release();
            mKklPlayer = null;
        }

        KklAudioManager.releaseAudioFocus();

        super.onDestroy();
    }

    /**
     * 根据版本设置surface的属性而决定画面色彩
     */
    private void initSurfaceType() {
        // The SDK string is parsed as an integer; devices below level 14 get a normal surface
        // type, newer ones the push-buffer type, each with its own pixel format.
        if (Integer.valueOf(Build.VERSION.SDK) < 14) {
            mPixelFormat = 1;
            mSurfaceType = SurfaceHolder.SURFACE_TYPE_NORMAL;
        } else {
            mPixelFormat = 17;
            mSurfaceType = SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS;
        }

        SurfaceHolder holder = null;
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.VISIBLE);
            holder = mSurfaceView.getHolder();
        }
        if (holder != null) {
            // Registering this activity as the callback is what lets surfaceCreated and
            // surfaceDestroyed attach and detach the player.
            holder.addCallback(this);
            holder.setType(mSurfaceType);
            holder.setFormat(mPixelFormat);
        }

    }

    /**
     * 返回键处理方法
     */
    private void backClick() {
        // Throttled by the shared one-second interval; in portrait mode while landscape, back only
        // returns to portrait with the list and landscape buttons hidden, otherwise the page
        // finishes, opening the main screen when it came from a broadcast.
        if (checkRotateScreenInterval()) {
            if (mIsAllowedPortrait) { //如果为竖屏返回
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AnalyticsEvents.trackFullScreenBack(mContext);
                    showLessonListView(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeVideoSize(1);
                    mIvEnlarge.setVisibility(View.VISIBLE);
                    showMenuAndDownload(false);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                    if (isBroadCast) {
                        MainActivity.open(mContext, 0);
                    }
                }
            } else {
                finish();
                if (isBroadCast) {
                    MainActivity.open(mContext, 0);
                }
            }
        }
    }

    /**
     * 全屏切换按钮,横竖屏切换处理
     */
    private void rotateScreen() {
        // Toggles between portrait and landscape with the same layout changes backClick uses;
        // presses within one second of the last rotation are ignored.
        if (checkRotateScreenInterval()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showLessonListView(false);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                changeVideoSize(1);
                mIvEnlarge.setVisibility(View.VISIBLE);
                showMenuAndDownload(false);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                changeVideoSize(2);
                mIvEnlarge.setVisibility(View.GONE);
                showMenuAndDownload(true);
            }
        }
    }

    private boolean checkRotateScreenInterval() {
        boolean canRotate = false;
        // Uses elapsedRealtime so wall-clock changes do not matter; the timestamp only moves on
        // success, e.g. calls at 5000, 5600 and 6100 ms give true, false (600 ms gap) and true
        // (1100 ms gap).
        long now = SystemClock.elapsedRealtime();
        if (now - lastRotationTime > ROTATE_INTERVAL) {
            canRotate = true;
            lastRotationTime = now;
        }
        return canRotate;
    }

    /**
     * 获取屏幕宽度
     *
     * @return
     */
    private int getScreenWidth() {
        // Width in pixels of the display in its current orientation.
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 或取视频高度
     *
     * @return
     */
    private int getVideoHeight() {
        // Height of a 16:9 box across the full width using integer division, e.g. a 1080 px width
        // gives 1080 * 9 / 16 = 607.
        return getWindowManager().getDefaultDisplay().getWidth() * 9 / 16;
    }

    /**
     * 根据横竖屏来更改视频布局
     *
     * @param type
     */
    private void changeVideoSize(int type) {
        // The posted tag reaches onGestureSizeChange here, which dismisses any brightness, volume
        // or seek overlay before the layout changes.
        EventBus.getDefault().post(0, "KEY_GESTURE_SIZE_CHANGE");
        // Type 1 gives a fixed width by 16:9 box and drops the aspect constraint; type 2 fills the
        // parent and applies the video's own ratio; any other value only posts the event.
        if (1 == type) { //竖屏,更改布局参数并且不支持布局Ratio
            PercentRelativeLayout.LayoutParams mRellayoutParam = new PercentRelativeLayout.LayoutParams(getScreenWidth(), getVideoHeight());
            mRlSurface.setLayoutParams(mRellayoutParam);
            applyVideoScaleMode(false);
        } else if (2 == type) { //横屏支持Ratio
            PercentRelativeLayout.LayoutParams mRellayoutParam = new PercentRelativeLayout.LayoutParams(
                    PercentRelativeLayout.LayoutParams.MATCH_PARENT, PercentRelativeLayout.LayoutParams.MATCH_PARENT);
            mRlSurface.setLayoutParams(mRellayoutParam);
            applyVideoScaleMode(true);
        }
    }

    /**
     * 播放过程中视频大小更改
     *
     * @param player
     * @param width
     * @param height
     */
    @Override
    public void onVideoSizeChange(KklVideoPlayer player, int width, int height) {
        // The reported size is kept so later orientation changes can reapply it, and the ratio is
        // applied only while the device is in landscape.
        mVideoWidth = width;
        mVideoHeight = height;
        applyVideoScaleMode(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void applyVideoScaleMode(boolean isScalable) {
        // Does nothing until the player has reported a positive width and height.
        if (mVideoWidth > 0 && mVideoHeight > 0 && mVideoContainer != null) {
            if (isScalable) {
                mVideoContainer.setAspectRatio(mVideoWidth, mVideoHeight);
            } else {
                mVideoContainer.removeAspectRatio();
            }
        }
    }

    /**
     * 视频列表显示listview
     *
     * @param isShow
     */
    private void showLessonListView(boolean isShow) {
        // While no lesson list exists neither showing nor hiding does anything.
        if (null != mLessonList) {
            if (isShow) {
                if (null == mLessonAdapter) {
                    // The adapter is created once and bound to the list object present at that
                    // moment; later refills of that object show up through notifyDataSetChanged.
                    mLessonAdapter = new CommonAdapter<CourseLessons>(this, mLessonList, R.layout.item_menu) {
                        @Override
                        public void convert(ViewHolder helper, CourseLessons entity) {
                            if (entity != null) {
                                // The row position is found by indexOf and compared with
                                // mPlayIndex to colour the playing lesson green; indexOf scans the
                                // list for each row.
                                int pos = mLessonList.indexOf(entity);
                                helper.setText(R.id.textView, entity.title);
                                if (pos == mPlayIndex) {
                                    helper.setTextColor(R.id.textView, getResources().getColor(R.color.color_8ac81b));
                                } else {
                                    helper.setTextColor(R.id.textView, getResources().getColor(R.color.white));
                                }
                                //课程已购买
                                if (entity.hasBuyed) {
                                    // Bought lessons show a local tag when cachedStaus is 1;
                                    // unbought lessons show a free-trial tag when isFreePlay is
                                    // set; otherwise the second label is hidden.
                                    if (entity.cachedStaus == 1) {
                                        helper.setVisible(R.id.textView2, true);
                                        helper.setText(R.id.textView2, getResources().getString(R.string.str_local));
                                    } else {
                                        helper.setVisible(R.id.textView2, false);
                                    }
                                } else { //课程未购买
                                    if (entity.isFreePlay) { //试听
                                        helper.setVisible(R.id.textView2, true);
                                        helper.setText(R.id.textView2, getResources().getString(R.string.str_free_play));
                                    } else { //未购买无试听
                                        helper.setVisible(R.id.textView2, false);
                                    }
                                }
                            }
                        }
                    };
                }
                // The ViewStub is inflated once; later calls only change visibility.
                if (null == mLlListView) {
                    mLlListView = (LinearLayout) mVsLessonList.inflate();
                    mLessonListView = (PullToRefreshListView) mLlListView.findViewById(R.id.listView);
                    mLessonListView.setBackgroundResource(R.color.half_black);

                    mLessonListView.getRefreshableView().setDividerHeight(0);
                    mLessonListView.getRefreshableView().setSelector(R.drawable.blank_drawable);

                    mLessonListView.setAdapter(mLessonAdapter);
                    mLessonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            AnalyticsEvents.trackFullScreenCatalog(KklPlayerActivity.this);
                            // The row id, not the position, is posted as the lesson index, and the
                            // panel closes right after the click.
                            EventBus.getDefault().post((int) id, "LESSON_LIST_ITEM_CLICK");
                            mLlListView.setVisibility(View.GONE);
                        }
                    });
                    // Only pull-up is enabled, so the pull-down callback just ends the refresh.
                    mLessonListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                    mLessonListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                        @Override
                        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                            if (null != mLessonListView) {
                                mLessonListView.onRefreshComplete();
                            }
                        }

                        @Override
                        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                            //已加载全部课节
                            if ((mLessonList != null && mLessonList.size() >= mLessonListNum) && mLessonListNum > 0) {
                                ToastHelper.showText(mContext, "没有更多课节了。。。");
                                mLessonListView.onRefreshComplete();
                                return;
                            }

                            if (null != mLessonListView) {
                                mLessonListView.onRefreshComplete();
                            }
                            // Otherwise the next page is requested from the lesson fragment as
                            // size / 10 + 1, e.g. 23 loaded lessons request page 3.
                            if (mVpAdapter != null && mVpAdapter.getFragmentByIndex(0) != null) {
                                ((LessonListFragment) mVpAdapter.getFragmentByIndex(0))
                                        .getessonListFromActivity((mLessonList != null ? mLessonList.size() : 0) / 10 + 1);
                            }
                        }
                    });
                }
                mLlListView.setVisibility(View.VISIBLE);
            } else {
                if (mLlListView != null) {
                    mLlListView.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * 如果是竖屏视频初始化viewpager,如果是横屏不初始化
     */
    private void initCenterVp() {
        // Runs only in portrait mode, after course details have arrived, and only once, because
        // mViewPager stays non-null afterwards.
        if (null != mVsCenterVp && mIsAllowedPortrait && null == mViewPager) {
            View view = mVsCenterVp.inflate();
            mViewPager = (ViewPager) view.findViewById(R.id.vp_course);
            mTvCourseMenu = (TextView) view.findViewById(R.id.tv_tab_lesson);
            mTvTeacherInfo = (TextView) view.findViewById(R.id.tv_tab_introduction);
            mTvCourseComment = (TextView) view.findViewById(R.id.tv_tab_comment);

            mLlBottomOperate = (LinearLayout) view.findViewById(R.id.ll_bottom_info_operate);
            mTvShare = (DrawableCenterTextView) view.findViewById(R.id.tv_course_share);
            mRlCollect = (RelativeLayout) view.findViewById(R.id.rl_course_collect);
            mIvCollect = (ImageView) view.findViewById(R.id.iv_course_collect);
            mTvCollect = (DrawableCenterTextView) view.findViewById(R.id.tv_course_collect);
            mTvBuy = (DrawableCenterTextView) view.findViewById(R.id.tv_course_buy);
            mTvCache = (DrawableCenterTextView) view.findViewById(R.id.tv_course_cache);

            mRlCourseComment = (RelativeLayout) view.findViewById(R.id.rl_course_comment);

            // A buy status of 3 means bought; the two branches inflate different header panels.
            if (3 == mCourseDetailData.courseBuyStatus) { //已购买初始化
                initCourseMiddleBuyed();
            } else { //未购买初始化
                initCourseMiddleUnBuyed();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("COURSE_DETAIL_DATA", mCourseDetailData);
            // Fragment order is fixed as lessons, teacher info, comments; setSelectedPager indexes
            // and every getFragmentByIndex(0) cast depend on this order.
            mVpAdapter = new FragmentAdapter(getApplicationContext(), getSupportFragmentManager()
                    , new String[]{LessonListFragment.class.getName(), TeacherInfoFragment.class.getName(), CourseCommentFragment.class.getName()}
                    , bundle);
            mViewPager.setAdapter(mVpAdapter);
            // An offscreen limit of 2 across three pages keeps every page alive while switching
            // tabs.
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setSelectedPager(position);
                }


                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });

            // Starts on the lesson tab, which also sets up the bottom bar, then shows the one-time
            // intro overlay.
            setSelectedPager(0);
            showIvCourseIntro();

            mTvCourseMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPager(0);
                }
            });
            mTvTeacherInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPager(1);
                }
            });
            mTvCourseComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedPager(2);
                }
            });

            mTvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackCourseDetailShareClick(KklPlayerActivity.this);
                    if (mCourseDetailData != null) {
                        showShareDialog();
                    }
                }
            });
            mTvCache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCourseCache();
                }
            });
            mRlCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CourseLessonInfo.courseCollect(KklPlayerActivity.this, mCourseDetailData, mGoodsId);

                }
            });
            mTvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buy button stays disabled until KEY_GENERATE_ORDER_BACK or updateTvBuy
                    // makes it clickable again, so repeated taps do not create several orders.
                    mTvBuy.setClickable(false);
                    CourseLessonInfo.generateOrder(mGoodsId, KklPlayerActivity.this);
                }
            });

            mRlCourseComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCourseComment();
                }
            });
        }
    }

    /**
     * 更新课节列表展示
     */
    private void updateLessonList() {
        // Refreshes both lesson views: the landscape side panel and the portrait lesson fragment.
        updateLessonForRightPanel();
        updateLessonFragment();
    }

    private void updateLessonForRightPanel() {
        //更改右侧视频列表选择
        if (mLessonAdapter != null) {
            // Redrawing the rows recomputes the green highlight from mPlayIndex.
            mLessonAdapter.notifyDataSetChanged();
        }
    }

    private void updateLessonFragment() {
        //更新界面课程列表选择
        if (null != mVpAdapter) {
            // The fragment is given the id of the lesson at mPlayIndex.
            if (null != mVpAdapter.getFragmentByIndex(0)) {
                ((LessonListFragment) mVpAdapter.getFragmentByIndex(0)).refreshLessonList(CourseLessonInfo.getLessonLessonId(mLessonList, mPlayIndex));
            }
        }
    }

    private void getHomeworkVideoList(final String homeworkId) {
        // Runs the request off the main thread through TaskFacade; on success the list is rebuilt
        // and both lesson views refreshed, while a failure gets only the base callback's handling.
        BaseProgressCallback<HomeworkVideoListData> laListener = new BaseProgressCallback<HomeworkVideoListData>() {
            @Override
            public HttpResponse3<HomeworkVideoListData> onBackground() {
                return mVideoManager.getHomeworkVideoList(UserSession.getInstance().getUserId(), homeworkId);
            }

            @Override
            public void onFailure(HttpResponse3<HomeworkVideoListData> data) {
                super.onFailure(data);
            }

            @Override
            public void onSuccess(HttpResponse3<HomeworkVideoListData> data) {
                super.onSuccess(data);
                updateHomeworkVideoList(data.data());
                updateLessonList();
            }
        };
        TaskFacade.request("getHomework", groupName(), laListener, laListener);
    }

    private void updateHomeworkVideoList(HomeworkVideoListData data) {
        // Remembers the current lesson by id so its position can be found again after the list is
        // rebuilt.
        int lessonId = -1;
        if (mLessonList != null) {

            int playingPos = -1;
            // Uses the playing lesson when mPlayIndex is a valid position, otherwise the first
            // lesson when the list is not empty.
            if (mPlayIndex >= 0 && mPlayIndex < mLessonList.size()) {
                playingPos = mPlayIndex;
            }
            if (playingPos < 0 && mLessonList.size() > 0) {
                playingPos = 0;
            }
            if (playingPos >= 0) {
                lessonId = mLessonList.get(playingPos).lessionId;
            }

            // The list is cleared in place rather than replaced, so the adapter keeps showing the
            // same object.
            mLessonList.clear();
        } else {
            mLessonList = new ArrayList<>();
        }

        // The response's lesson list must be non-null here.
        int count = data.lessonDetailDTOList.size();
        for (int i = 0; i < count; i++) {
            HomeworkVideoEntity video = data.lessonDetailDTOList.get(i);
            CourseLessons entity = new CourseLessons();
            // The numeric course id becomes text and the lesson id is narrowed to int to fit the
            // lesson entity.
            entity.courseId = Long.toString(video.courseId);
            entity.lessionId = (int) video.lessonId;
            entity.resourceId = video.resourceId;
            entity.title = video.title;
            entity.description = video.description;
            entity.hasBuyed = video.isBuyed();
            entity.isFreePlay = video.isFree();
            mLessonList.add(entity);
            // Example: the lesson playing at index 2 with id 57 appears at index 0 in the new
            // list, so mClickPostion becomes 0 and, since something is playing, mPlayIndex becomes
            // 0 too; with nothing playing only mClickPostion moves.
            if (lessonId == entity.lessionId) {
                mClickPostion = i;
                if (mPlayIndex >= 0) {
                    mPlayIndex = i;
                }
            }
        }
    }

    /**
     * 根据选中的页签显示底部操作栏或评论栏
     * 选中评论页时只显示评论栏
     *
     * @param index
     */
    private void initBottomOperate(int index) {
        // The lesson and teacher tabs show the operate bar and refresh the collect and buy buttons
        // from the detail data; the comment tab shows only the comment entry bar.
        if (2 != index) {
            if (null != mRlCourseComment) {
                mRlCourseComment.setVisibility(View.GONE);
            }
            mLlBottomOperate.setVisibility(View.VISIBLE);
            if (mCourseDetailData != null) {
                updateCollect(mCourseDetailData.isfavorite);
                updateTvBuy();
            }
        } else {
            mLlBottomOperate.setVisibility(View.GONE);
            mRlCourseComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择中心视图,并且设置状态
     *
     * @param position
     */
    private void setSelectedPager(int position) {
        // Positions outside 0 to 2, and calls made before the pager exists, are ignored.
        if (position >= 0 && position <= 2 && null != mViewPager) {
            if (position == 0) {
                mTvTeacherInfo.setSelected(false);
                mTvCourseComment.setSelected(false);
                mTvCourseMenu.setSelected(true);
            } else if (1 == position) {
                mTvCourseComment.setSelected(false);
                mTvCourseMenu.setSelected(false);
                mTvTeacherInfo.setSelected(true);
            } else {
                mTvCourseMenu.setSelected(false);
                mTvTeacherInfo.setSelected(false);
                mTvCourseComment.setSelected(true);
            }
            mViewPager.setCurrentItem(position);
            initBottomOperate(position);
        }
    }

    /**
     * 未购买课程时进入界面信息注入
     */
    private void initCourseMiddleUnBuyed() {
        // The unbought header is filled only in portrait mode with detail data whose buy status is
        // not 3; the price and learned count are formatted through string resources.
        if (mIsAllowedPortrait && null != mCourseDetailData && 3 != mCourseDetailData.courseBuyStatus
                && null != mVsCourseUnbuy) {
            View view = mVsCourseUnbuy.inflate();

            mTvUnbuyBack = (TextView) view.findViewById(R.id.tv_portrait_unbuy_back);

            mTvCourseTitle = (TextView) view.findViewById(R.id.tv_course_title);
            mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            mTvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
            mTvScanNum = (TextView) view.findViewById(R.id.tv_scan_num);

            mTvPrice.setText(getString(R.string.str_course_price, mCourseDetailData.suggestedPrice + ""));
            mTvScanNum.setText(getString(R.string.str_course_look_num, mCourseDetailData.numOfLearned + ""));
            if (!TextUtils.isEmpty(mCourseDetailData.name)) {
                mTvCourseTitle.setText(mCourseDetailData.name);
            }
            if (!TextUtils.isEmpty(mCourseDetailData.teacherName)) {
                mTvTeacherName.setText(mCourseDetailData.teacherName);
            }

            mTvUnbuyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 已购买课程进入界面信息注入
     */
    private void initCourseMiddleBuyed() {
        // Setting visibility on a ViewStub that has already been inflated applies to the inflated
        // view, so this hides the unbought header whether or not it was shown.
        mVsCourseUnbuy.setVisibility(View.GONE);
        // The null check on mLlCourseBuy prevents inflating the stub a second time, which a
        // ViewStub does not allow after it has replaced itself.
        if (mIsAllowedPortrait && null != mCourseDetailData && 3 == mCourseDetailData.courseBuyStatus
                && null != mVsCourseBuy && null == mLlCourseBuy) {
            mLlCourseBuy = (RelativeLayout) mVsCourseBuy.inflate();

            mTvBuyBack = (TextView) mLlCourseBuy.findViewById(R.id.tv_portrait_buy_back);
            mTvPlayFirst = (TextView) mLlCourseBuy.findViewById(R.id.tv_play);
            mTvLessonTitle = (TextView) mLlCourseBuy.findViewById(R.id.tv_lesson_title);

            mTvPlayFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackPlayZonePlay(mContext);
                    // Plays the remembered lesson, which after a stop or the end of a course is
                    // the last one played.
                    EventBus.getDefault().post(mClickPostion, "LESSON_LIST_ITEM_CLICK");
                }
            });
            mTvBuyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

    /**
     * 横竖屏时,顶部菜单项显示和隐藏
     *
     * @param isShow
     */
    private void showMenuAndDownload(boolean isShow) {
        // Landscape gives the header a translucent black background and shows back, menu and
        // download; portrait clears the background and shows only the portrait back button.
        if (isShow) {
            mRlPlayerHead.setBackgroundColor(0x7D000000);
            if (null != mTvHeadPortraitBack) {
                mTvHeadPortraitBack.setVisibility(View.GONE);
            }
            if (null != mTvBack) {
                mTvBack.setVisibility(View.VISIBLE);
            }
            if (null != mTvMenu) {
                mTvMenu.setVisibility(View.VISIBLE);
            }
            if (null != mTvDownload) {
                mTvDownload.setVisibility(View.VISIBLE);
            }
        } else {
            mRlPlayerHead.setBackgroundColor(0x00000000);
            if (null != mTvBack) {
                mTvBack.setVisibility(View.GONE);
            }
            if (null != mTvMenu) {
                mTvMenu.setVisibility(View.GONE);
            }
            if (null != mTvDownload) {
                mTvDownload.setVisibility(View.GONE);
            }
            if (null != mTvHeadPortraitBack) {
                mTvHeadPortraitBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新课程下单按钮
     */
    private void updateTvBuy() {
        //判断课程上下线状态,设置按钮显示
        if (null != mCourseDetailData) {
            //3已购买
            if (mCourseDetailData.courseBuyStatus == 3) {
                //已购买,设置购买为不可见,缓存按钮显示
                mTvBuy.setVisibility(View.GONE);
                mTvCache.setVisibility(View.VISIBLE);
            } else {
                // For courses not yet bought, commodity status 0 or 1 shows an orange buy button
                // whose text follows the buy status: 1 is awaiting payment and clickable, 9 is
                // paying and not clickable, anything else is buy now; status 2 shows a grey,
                // unclickable offline button; other statuses leave the button unchanged.
                if (mCourseDetailData.commodityStatus == 1 || mCourseDetailData.commodityStatus == 0) {
                    //未购买,课程显示上线
                    //购买按钮显示,缓存按钮不可见
                    mTvCache.setVisibility(View.GONE);
                    mTvBuy.setBackgroundColor(0xFFF39800);
                    mTvBuy.setVisibility(View.VISIBLE);
                    if (mCourseDetailData.courseBuyStatus == 1) {
                        //待支付
                        mTvBuy.setClickable(true);
                        mTvBuy.setTextColor(getResources().getColor(R.color.color_333333));
                        mTvBuy.setText(R.string.wait_pay);
                    } else if (mCourseDetailData.courseBuyStatus == 9) {
                        //支付中
                        mTvBuy.setClickable(false);
                        mTvBuy.setText(R.string.paying);
                    } else {
                        mTvBuy.setClickable(true);
                        mTvBuy.setText(R.string.immediately_buy);
                    }
                } else if (mCourseDetailData.commodityStatus == 2) {
                    //未购买,下线状态
                    mTvBuy.setBackgroundColor(0xFF666666);
                    mTvBuy.setClickable(false);
                    mTvBuy.setText(R.string.str_course_under_line);
                }
            }
        }
    }

    /**
     * 更新收藏按钮,设置资源和颜色
     *
     * @param isCollect true 收藏,false 未收藏
     */
    private void updateCollect(boolean isCollect) {
        // Text and heart drawable are switched together from the favourite flag.
        if (isCollect) {
            mTvCollect.setText(getString(R.string.str_collected));
            mIvCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_praise_h));
        } else {
            mTvCollect.setText(getString(R.string.str_collect));
            mIvCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_praise_n));
        }
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Nothing happens without a video address in the shared player parameters; the proxy
        // server is restarted for each play when needed, and any leftover one is stopped when not.
        if (!TextUtils.isEmpty(KklPlayerParam.getInsance().videoUrl)) {
            if (KklPlayerParam.getInsance().isNeedHttpServer) {
                if (ProxyEnv.isSupported()) {
                    if (mHttpServer != null) {
                        mHttpServer.stop();
                        mHttpServer = null;
                    }
                    mHttpServer = new LocalHttpServer(getApplicationContext());
                    mHttpServer.start();
                }
            } else {
                if (mHttpServer != null) {
                    mHttpServer.stop();
                    mHttpServer = null;
                }
            }

            // The bought and unbought panels are hidden so the video area becomes visible.
            if (mLlCourseBuy != null) {
                mLlCourseBuy.setVisibility(View.GONE);
            }

            if (mVsCourseUnbuy != null) {
                mVsCourseUnbuy.setVisibility(View.GONE);
            }

            // The gesture listener and detector are created once and reused for later lessons.
            if (null == mGestureDetector) {
                if (null == mGestureListener) {
                    mGestureListener = new MyGestureListener(KklPlayerActivity.this, mSurfaceView);
                }
                mGestureDetector = new GestureDetector(KklPlayerActivity.this, mGestureListener);
            }
            // The touch listener is set again on every play, replacing the previous one.
            setGestureListener();
            initPlayer();
        }
    }

    /**
     * 设置播放器手势监控
     */
    private void setGestureListener() {
        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP commits a pending gesture seek before the detector sees the event.
                // mSeekTo of -1 means no seek is pending, so the target is applied only when 0 or
                // above, and the field is reset so the next drag starts from the live position.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    EventBus.getDefault().post(0, "KEY_GESTURE_ACTION_UP");
                    if (null != mKklPlayer && mSeekTo >= 0) {
                        mIsPrepareSeek = false;

                        if (mKklPlayer.isPlaying()) {
                            mPresenter.handleOnSeekToBefore();
                        }

                        mKklPlayer.seekTo(mSeekTo);
                        isSeeking = true;
                        mSeekTo = -1;
                    }
                }
                // The detector gets every event, including the UP that may have just committed a
                // seek; without a detector touches are not consumed.
                if (null != mGestureDetector) {
                    return mGestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
    }

    /**
     * 更新当前播放标题显示
     */
    private void updateTvBackTitle() {
        if (null != mTvBack) {
            // Shows the title of the lesson at mPlayIndex in the landscape back button.
            mTvBack.setText(CourseLessonInfo.getLessonTitle(mLessonList, mPlayIndex));
        }
    }

    /**
     * 播放器监听点击
     * 如果播放器显示,隐藏,不显示,显示
     * 如果列表显示,则列表隐藏
     */
    private void showPlayerOperate() {
        // An open lesson panel is closed first, then head and bottom bars are toggled separately;
        // when the bottom bar appears, message 2 is scheduled to call this again after 6000 ms and
        // hide it.
        if (null != mLlListView && mLlListView.getVisibility() == View.VISIBLE) {
            mLlListView.setVisibility(View.GONE);
        }

        if (mRlPlayerHead.getVisibility() == View.VISIBLE) {
            mRlPlayerHead.setVisibility(View.GONE);
        } else {
            mRlPlayerHead.setVisibility(View.VISIBLE);
        }

        if (mLlPlayerBottom.getVisibility() == View.VISIBLE) {
            if (mHandler != null) {
                mHandler.removeMessages(2);
            }
            mLlPlayerBottom.setVisibility(View.GONE);
        } else {
            mLlPlayerBottom.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                mHandler.removeMessages(2);
                mHandler.sendEmptyMessageDelayed(2, 6000);
            }
        }
    }

    /**
     * 播放器信息提示
     *
     * @param error 视频播放出错时错误码
     */
    private void showKklPlayerInfo(int error) {
        // With 0 the overlay is hidden and any loading animation stopped; the error parameter only
        // appears in the texts for types 6 and 7.
        Log.e("mKklPlayerAdjustType=",mKklPlayerAdjustType+"");
        if (mKklPlayerAdjustType == 0) {
            mRlPlayerInfo.setVisibility(View.GONE);
            mTvInfoSign.setBackgroundResource(0);
            mTvPlayerTry.setVisibility(View.GONE);
            mIvLoading.setVisibility(View.GONE);
            mTvPlayerInfo.setText("");

            //停止正在加载动画
            if (mLoadingDrawAble != null) {
                mLoadingDrawAble.stop();
                mLoadingDrawAble = null;
            }
        } else if (5 == mKklPlayerAdjustType) {
            //准备视频
            mRlPlayerInfo.setVisibility(View.VISIBLE);
            mTvPlayerTry.setVisibility(View.GONE);
            mTvPlayerInfo.setVisibility(View.VISIBLE);
            mTvPlayerInfo.setText(R.string.loading_pls_wait);
            mTvInfoSign.setVisibility(View.VISIBLE);
            mTvInfoSign.setText("");

            mTvInfoSign.setBackgroundResource(R.drawable.kkl_logo);
            mIvLoading.setVisibility(View.VISIBLE);
            mIvLoading.setImageResource(R.drawable.anim_player_loading);
            //开始加载动画
            if (mLoadingDrawAble == null) {
                // The drawable just set on the ImageView is cast to an animation so it can be
                // started; an existing reference is reused, and hiding the overlay stops it and
                // drops the reference.
                mLoadingDrawAble = (AnimationDrawable) mIvLoading.getDrawable();
            }
            mLoadingDrawAble.start();
        } else if (11 == mKklPlayerAdjustType) {
            //开始缓冲视频
            mRlPlayerInfo.setVisibility(View.VISIBLE);
            mTvPlayerTry.setVisibility(View.GONE);
            mTvInfoSign.setVisibility(View.GONE);
            mIvLoading.setVisibility(View.VISIBLE);
            mIvLoading.setImageResource(R.drawable.anim_player_loading);
            mTvPlayerInfo.setVisibility(View.VISIBLE);
            mTvPlayerInfo.setText(R.string.loading_pls_wait);
            //开始加载动画
            if (mLoadingDrawAble == null) {
                mLoadingDrawAble = (AnimationDrawable) mIvLoading.getDrawable();
            }
            mLoadingDrawAble.start();
        } else if (14 == mKklPlayerAdjustType || 6 == mKklPlayerAdjustType || 7 == mKklPlayerAdjustType
                || 9 == mKklPlayerAdjustType || 10 == mKklPlayerAdjustType
                || 1 == mKklPlayerAdjustType || 2 == mKklPlayerAdjustType || 3 == mKklPlayerAdjustType) {
            //播放器失败提示等
            mRlPlayerInfo.setVisibility(View.VISIBLE);
            mIvLoading.setVisibility(View.GONE);
            mTvInfoSign.setVisibility(View.VISIBLE);
            mTvInfoSign.setBackgroundResource(0);

            // For types 1 to 3 the icon and text were already set by the volume, brightness or
            // seek handlers, so the final else only shows the text view.
            if (14 == mKklPlayerAdjustType) {
                mTvPlayerInfo.setVisibility(View.GONE);
                mTvInfoSign.setText("获取资源失败");
                mTvPlayerTry.setVisibility(View.VISIBLE);
            } else if (6 == mKklPlayerAdjustType) {
                mTvPlayerInfo.setVisibility(View.GONE);
                // The error code is appended so it is visible to the user.
                mTvInfoSign.setText("视频播放失败，请重试  " + error);
                mTvPlayerTry.setVisibility(View.VISIBLE);
            } else if (7 == mKklPlayerAdjustType) {
                mTvPlayerInfo.setVisibility(View.GONE);
                mTvInfoSign.setText("网络连接失败，请重试  " + error);
                mTvPlayerTry.setVisibility(View.VISIBLE);
            } else if (9 == mKklPlayerAdjustType) {
                mTvPlayerInfo.setVisibility(View.GONE);
                mTvInfoSign.setText(R.string.str_have_no_buyed);
                mTvPlayerTry.setVisibility(View.GONE);
            } else if (10 == mKklPlayerAdjustType) {
                mTvPlayerInfo.setVisibility(View.GONE);
                mTvInfoSign.setText(R.string.str_have_no_resid);
                mTvPlayerTry.setVisibility(View.GONE);
            } else {
                mTvPlayerInfo.setVisibility(View.VISIBLE);
            }
        } else {
            //播放信息设置为不可见
            mRlPlayerInfo.setVisibility(View.GONE);
            mTvInfoSign.setBackgroundResource(0);
            mTvPlayerTry.setVisibility(View.GONE);
            mIvLoading.setVisibility(View.GONE);
            mTvPlayerInfo.setText("");

            //停止正在加载动画
            if (mLoadingDrawAble != null) {
                mLoadingDrawAble.stop();
                mLoadingDrawAble = null;
            }
        }
    }

    /**
     * 更新播放时间
     */
    private void updateVideoTime() {
        //播放中才更新视频时间
        if (mKklPlayer != null && mKklPlayer.isPlaying()) {
            // Runs only while playing; times are in milliseconds and divided by 1000 for display.
            long currentTime = 0;
            long totalTime = mKklPlayer.getDuration();
            currentTime = mKklPlayer.getCurrentPosition();

            //更新播放时间,并且显示
            mTvCurrentTime.setText(CourseTimeTool.getFormateTime(currentTime / 1000));
            mTvDuration.setText(CourseTimeTool.getFormateTime(totalTime / 1000));

            //更新播放时长
            if (totalTime > 0) {
                // Multiplying before dividing in long keeps precision, e.g. 90 000 ms of 600 000
                // ms gives 15, used as a 0 to 100 seek bar value.
                int percent = (int) (currentTime * 100 / totalTime);
                mSbProgress.setProgress(percent);
            }

            //更新测试题显示判断
            CourseCheckTool.checkTestOnClass(currentTime, mQuestionList);
        }
    }

    /**
     * 视频快退快进处理
     *
     * @param type 快进,快退,快退和快进相同步长
     */
    private void doScrollSeek(int type) {
        // Gesture seek moves in 3000 ms steps from the live position on the first step, then from
        // the pending target. Rewind (13) clamps at 0 and forward (12) clamps at the duration.
        // Example: from 10 000 ms, two forward steps give 16 000 ms. Rewinding inside the first 3
        // s gives 0.
        if (null != mKklPlayer) {
            long totalTime = mKklPlayer.getDuration();
            //用户第一次拖动时,获取当前时间
            if (13 == type) { //快退
                AnalyticsEvents.trackPlayRewind(mContext);
                if (mSeekTo < 0) {
                    mSeekTo = mKklPlayer.getCurrentPosition();
                }
                if (mSeekTo > 3000) {
                    mSeekTo = mSeekTo - 3000;
                } else {
                    mSeekTo = 0;
                }
                mTvInfoSign.setBackgroundResource(R.drawable.video_play_back);
            } else if (12 == type) {
                AnalyticsEvents.trackPlayForward(mContext);
                if (mSeekTo < 0) {
                    mSeekTo = mKklPlayer.getCurrentPosition();
                }
                mSeekTo = mSeekTo + 3000;
                if (mSeekTo > totalTime) {
                    mSeekTo = totalTime;
                }
                mTvInfoSign.setBackgroundResource(R.drawable.video_play_forward);
            }

            //设置显示时间信息
            mTvPlayerInfo.setText(CourseTimeTool.getFormateTime(mSeekTo / 1000) + "/" + CourseTimeTool.getFormateTime(totalTime / 1000));
            mTvCurrentTime.setText(CourseTimeTool.getFormateTime(mSeekTo / 1000));
            mTvDuration.setText(CourseTimeTool.getFormateTime(totalTime / 1000));


            //更新播放时长
            if (totalTime > 0) {
                int percent = (int) (mSeekTo * 100 / totalTime);
                mSbProgress.setProgress(percent);
            }
        }
    }


    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Touching the seek bar cancels the pending auto-hide so the controls stay up while
            // dragging.
            if (null != mKklPlayer) {
                if (mHandler != null) {
                    mHandler.removeMessages(2);
                }
            }

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (null != mKklPlayer) {
                AnalyticsEvents.trackPlayActivityPlayProgressClick(mContext);
                // Converts the percent back to milliseconds, e.g. progress 40 on a 300 000 ms
                // video gives 120 000 ms.
                long currentTime = seekBar.getProgress() * mKklPlayer.getDuration() / 100;
                mTvCurrentTime.setText(CourseTimeTool.getFormateTime(currentTime / 1000));
                // A user seek ends the initial-load suppression, so buffering after the seek shows
                // the buffering overlay.
                mIsPrepareSeek = false;

                // The presenter is told about the seek beforehand only when playback is running;
                // the matching after-report comes from the seek-completion or buffering-end event.
                if (mKklPlayer.isPlaying()) {
                    mPresenter.handleOnSeekToBefore();
                }

                mKklPlayer.seekTo(currentTime);
                isSeeking = true;

                // The controls are rescheduled to hide 6000 ms after the drag ends.
                if (mHandler != null) {
                    mHandler.removeMessages(2);
                    mHandler.sendEmptyMessageDelayed(2, 6000);
                }
            }
        }
    };

    /**
     * True from initPlayer until the first buffering end or user seek; while true, buffering-start
     * events do not show the buffering overlay.
     */
    private boolean mIsPrepareSeek = true;          //暂停显示加载图片标记位

    /**
     * 暂停播放窗口
     */
    private void pausePlayer() {
        // Does nothing when the player is not playing, so repeated pause triggers (phone call,
        // alarm, share) report the watched span only once.
        if (null != mKklPlayer && mKklPlayer.isPlaying()) {
            AnalyticsEvents.trackCoursePlayTime(mContext, mStartTime, mKklPlayer.getCurrentPosition());
            mPresenter.handleOnPause();
            mKklPlayer.pause();
            mIvPause.setImageResource(R.drawable.course_detail_pause_small);
        }
    }

    private void showIvCourseIntro() {
        if (null != mCourseDetailData) {
            // Posting the comment count to this tag updates the comment tab label through
            // courseCommentAnswerSuccess in this same activity.
            EventBus.getDefault().post(mCourseDetailData.comments, "COURSE_COMMENT_ANSWER_SUCCESS");
            if (mCourseDetailData.courseBuyStatus == 3) { //已购买列表
                // Each intro image is shown once per user: the preference key starts with the user
                // id, and the flag is saved only after the bitmap was read and displayed.
                boolean isCourseDetailBuyedIntroShow = PrefsFacade.getBoolean(AccountManager.getUserId(this) + "IS_COURSE_DETAIL_BUYED_INTRO_SHOW", false);
                if (!isCourseDetailBuyedIntroShow) {
                    Bitmap bitmap = PictureUntil.readBitMapFromDrawable(mContext, R.drawable.course_detail_buyed_intro);
                    if (null != bitmap) {
                        if (null == mIvIntro) {
                            mIvIntro = (ImageView) mVsIntro.inflate().findViewById(R.id.iv_intro);
                            mIvIntro.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mIvIntro.setVisibility(View.GONE);
                                }
                            });
                        }
                        mIvIntro.setImageBitmap(bitmap);
                        PrefsFacade.putBoolean(AccountManager.getUserId(this) + "IS_COURSE_DETAIL_BUYED_INTRO_SHOW", true);
                    }
                }
            } else { //未购买列表
                // Unbought courses show their intro only when the course contains free-trial
                // lessons.
                if (null != mCourseDetailData && mCourseDetailData.isContainFreePlay) {
                    boolean isCourseDetailFreeIntroShow = PrefsFacade.getBoolean(AccountManager.getUserId(this) + "IS_COURSE_DETAIL_FREE_INTRO_SHOW", false);
                    if (!isCourseDetailFreeIntroShow) {
                        Bitmap bitmap = PictureUntil.readBitMapFromDrawable(mContext, R.drawable.course_detail_free_intro);
                        if (null != bitmap) {
                            if (null == mIvIntro) {
                                mIvIntro = (ImageView) mVsIntro.inflate().findViewById(R.id.iv_intro);
                                mIvIntro.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIvIntro.setVisibility(View.GONE);
                                    }
                                });
                            }
                            mIvIntro.setImageBitmap(bitmap);

                            PrefsFacade.putBoolean(AccountManager.getUserId(this) + "IS_COURSE_DETAIL_FREE_INTRO_SHOW", true);
                        }
                    }
                }
            }
        }
    }

    private void setIvOperate() {
        //更新ivOpeate显示
        if (mKklPlayer != null) {
            // The play drawable is shown while playing and the pause drawable otherwise, including
            // when no player exists.
            Log.d("mKklPlayer", "setIvOperate" + mKklPlayer.isPlaying());

            if (mKklPlayer.isPlaying()) {
                mIvPause.setImageResource(R.drawable.course_detail_play_small);
            } else {
                mIvPause.setImageResource(R.drawable.course_detail_pause_small);
            }
        } else {
            mIvPause.setImageResource(R.drawable.course_detail_pause_small);
        }
    }


    /**
     * 根据播放方向来设置视频播放器转跳之后页面显示内容
     */
    private void playOverDeal() {
        // A landscape-only session simply closes when its lessons end.
        if (!mIsAllowedPortrait) { //播放界面为横屏视频 ,视频结束直接退出界面
            finish();
        } else { //播放界面为竖屏视频 ,视频结束转换为竖屏等显示内容
            // Portrait sessions return to portrait, clear the overlay, show the bought panel
            // titled with mClickPostion and release the player, so the next play builds a new one.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                changeVideoSize(1);
            }
            mKklPlayerAdjustType = 0;
            showKklPlayerInfo(0);

            if (mLlCourseBuy == null && null != mVsCourseBuy) {
                // The panel is inflated here if it was never shown, for example when the course
                // was unbought at open time.
                mLlCourseBuy = (RelativeLayout) mVsCourseBuy.inflate();

                mTvBuyBack = (TextView) mLlCourseBuy.findViewById(R.id.tv_portrait_buy_back);
                mTvPlayFirst = (TextView) mLlCourseBuy.findViewById(R.id.tv_play);
                mTvLessonTitle = (TextView) mLlCourseBuy.findViewById(R.id.tv_lesson_title);

                mTvPlayFirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackPlayZonePlay(mContext);
                        EventBus.getDefault().post(mClickPostion, "LESSON_LIST_ITEM_CLICK");
                    }
                });
                mTvBuyBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            if (mLlCourseBuy != null) {
                mLlCourseBuy.setVisibility(View.VISIBLE);
            }
            mTvLessonTitle.setText(CourseLessonInfo.getLessonTitle(mLessonList, mClickPostion));
            if (null != mKklPlayer) {
                mKklPlayer.stop();
                mKklPlayer.release();
                mKklPlayer = null;
            }
        }
    }

    @Subscriber(tag = "KEY_GESTURE_ACTION_UP")
    public void onGestureActionUp(Integer type) {
        // Lifting the finger after a gesture hides the brightness, volume or seek overlay.
        mKklPlayerAdjustType = 0;
        showKklPlayerInfo(0);
    }

    @Subscriber(tag = "KEY_CALL_IN")
    public void onCallIn(Integer type) {
        // An incoming call pauses playback and reports the watched span.
        pausePlayer();
    }

    @Subscriber(tag = "KEY_ALERM_RING")
    public void onAlermRing(Integer type) {
        // An alarm pauses playback the same way as a call.
        pausePlayer();
    }

    @Subscriber(tag = "COURSE_LESSON_PLAY")
    public void onPlayVideo(Integer type) {
        // Starts playback with the address already stored in the shared player parameters.
        playVideo();
    }

    @Subscriber(tag = "UPDATE_LESSON_LIST_NUM")
    public void onGetLessonNumSuccess(Integer limit) {
        // The same tag is also handled by courseLessonNumUpdate, which writes the total into the
        // lesson tab label.
        mLessonListNum = limit;
    }

    @Subscriber(tag = "KEY_GESTURE_SIZE_CHANGE")
    public void onGestureSizeChange(Integer type) {
        if (1 == mKklPlayerAdjustType || 3 == mKklPlayerAdjustType
                || 2 == mKklPlayerAdjustType) {
            mKklPlayerAdjustType = 0;
            showKklPlayerInfo(0);
        }
    }

    @Subscriber(tag = "GET_LESSON_LIST_SUCCESS")
    public void onGetLessonSuccess(ArrayList<CourseLessons> list) {
        // A null list is ignored; otherwise the list is refilled in place and the bought panel
        // title refreshed for mClickPostion.
        if (null != list) {
            if (null == mLessonList) {
                mLessonList = new ArrayList<>();
            }
            mLessonList.clear();
            mLessonList.addAll(list);
            if (mTvLessonTitle != null) {
                mTvLessonTitle.setText(CourseLessonInfo.getLessonTitle(mLessonList, mClickPostion));
            }
        }
    }

    @Subscriber(tag = "LESSON_LIST_ITEM_CLICK")
    public void playVideoIndex(Integer index) {
        // Tour mode shows its dialog and never plays.
        if (Tools.isTourMode(this)) {
            Tools.showTourModeDialog(this);
        } else {
            // The presenter is told whether the click targets the lesson already loaded.
            mPresenter.handlePlayVideoIndex(index == mPlayIndex);
            isSeeking = false;
            //更改上一个播放进度
            if (mPlayIndex > -1) {
                CourseTimeTool.getLessonPlayPercent(mLessonList, mPlayIndex);
                //更新进度数据本地化存储
                if (mKklPlayer != null) {
                    // Before switching, the previous lesson's position is saved when at least 10 s
                    // remain and cleared otherwise, e.g. at 595 000 ms of 600 000 ms only 5000 ms
                    // remain, so 0 is stored and that lesson restarts next time.
                    long currentTime = mKklPlayer.getCurrentPosition();
                    //上一个视频播放进度记录
                    AnalyticsEvents.trackCoursePlayTime(mContext, mStartTime, currentTime);
                    //如果距离播放结束大于等于10s,进行本地记录,否则清空本地
                    if (mKklPlayer.getDuration() - currentTime >= 10 * 1000) {
                        CourseTimeTool.setVideoTime(mLessonList, mPlayIndex, mCourseId, mKklPlayer.getCurrentPosition());
                    } else {
                        CourseTimeTool.setVideoTime(mLessonList, mPlayIndex, mCourseId, 0);
                    }
                }
            }

            // A pending pre-course test takes precedence: the index is remembered and, outside
            // pure mode, the test prompt is shown; its cancel and confirm handlers replay or defer
            // the click.
            if (CourseLessonInfo.getCheckBeforeCourse(mCourseDetailData) == 1) { //课前测试
                mClickPostion = index;
                if (!mPureMode) {
                    CourseCheckTool.checkBeforeDeal(this);
                }
            } else if (!CourseLessonInfo.isLessonCanPlay(mLessonList, index)) {
                ToastHelper.show(this, R.string.str_no_buy_cant_see);
            } else {
                // Clicking the lesson already loaded changes nothing; otherwise the index and the
                // lesson's course id are taken and the lesson id is handed to checkPlayLocal with
                // the download service.
                if (index != mPlayIndex) {
                    mClickPostion = index;
                    CourseLessons lesson = mLessonList.get(index);
                    if (lesson.courseId != null) {
                        mCourseId = lesson.courseId;
                    }
                    CourseCacheFile.checkPlayLocal(this, mCourseId, CourseLessonInfo.getLessonLessonId(mLessonList, index), downLoadService);
                }
            }
        }
    }

    @Subscriber(tag = "KEY_VIDEO_BUFFERING_UPDATE")
    private void onUpdateBufferingProgress(Integer progress) {
        // The buffer level is shown as the seek bar's secondary progress.
        mSbProgress.setSecondaryProgress(progress);
    }


    /**
     * 视频开始渲染
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_VIDEO_RENDERING_START")
    private void onVideoRenderingStart(Integer msg) {
        //渲染开始取消加载动画
        mKklPlayerAdjustType = 0;
        // The first rendered frame hides the loading overlay and starts the 300 ms clock.
        showKklPlayerInfo(0);
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(1, 300);
        }
    }

    @Subscriber(tag = "KEY_PLAYER_PREPARED")
    private void onVideoPrepared(Integer msg) {
        if (null != mKklPlayer) {
            // Free-trial lessons get a welcome toast and a tracking event.
            if (CourseLessonInfo.isLessonFreePlay(mLessonList, mPlayIndex)) {  //处理试听逻辑
                AnalyticsEvents.trackCourseDetailPlayFree(mContext);
                ToastHelper.show(mContext, R.string.str_welcome_to_try_see);
            }

            // 播放进度记录的逻辑
            long startTime = CourseTimeTool.getVideoTime(mLessonList, mPlayIndex, mCourseId);
            // Only a saved position over 5 s is resumed, e.g. 3000 ms starts from 0 while 120 000
            // ms seeks there and shows a toast; the presenter is told which of the two happened.
            if (startTime > 5 * 1000) {
                mKklPlayer.seekTo(startTime);
                ToastHelper.show(mContext, R.string.str_notic_to_last_play_time);
                isSeeking = true;
                mPresenter.handleOnVideoPreparedWithSeek();
            } else {
                mPresenter.handleOnVideoPrepared();
            }

            // Playback only starts when the page is visible; the icon shows the state the player
            // is left in.
            if (mActivityVisible) {
                mKklPlayer.start();
            }
            mIvPause.setImageResource(mActivityVisible ? R.drawable.course_detail_play_small : R.drawable.course_detail_pause_small);

            // The new span starts at the player's current position.
            mStartTime = mKklPlayer.getCurrentPosition();
            //初始化已有测试时间点
            if (null != mQuestionList) {
                // In-class tests of the previous lesson are cleared before the new list is fetched
                // from startTime, which is skipped in pure mode.
                mQuestionList.clear();
            }
            updateTvBackTitle();
            if (!mPureMode) {
                //查看是否存在课内测试题
                CourseCheckTool.getTestOnClassList(startTime, mLessonList, mPlayIndex);
            }
        }
    }

    @Subscriber(tag = "KEY_PLAYER_SEEK_COMPLETION")
    private void onVideoSeekCompletion(Integer msg) {
        // Reports the finished seek only when one is pending, then clears the flag.
        if (isSeeking && mKklPlayer != null) {
            mPresenter.handleOnSeekToAfter(mKklPlayer.getCurrentPosition());
            isSeeking = false;
        }
    }

    /**
     * 视频缓冲结束
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_VIDEO_BUFFERING_END")
    private void onVideoBUfferingEnd(Integer msg) {
        // Buffering end clears the initial-load suppression and the overlay, and reports a pending
        // seek if the seek-completion event has not already done so.
        mIsPrepareSeek = false;
        mKklPlayerAdjustType = 0;
        showKklPlayerInfo(0);
        if (isSeeking && mKklPlayer != null) {
            mPresenter.handleOnSeekToAfter(mKklPlayer.getCurrentPosition());
            isSeeking = false;
        }
    }

    /**
     * 视频开始缓冲
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_VIDEO_BUFFERING_START")
    private void onVideoBUfferingStart(Integer msg) {
        //准备完成时不显示加载图片
        if (!mIsPrepareSeek) {
            // Buffering during the initial load keeps the preparing overlay instead of switching
            // to the buffering one.
            mKklPlayerAdjustType = 11;
            showKklPlayerInfo(0);
        }
    }

    /**
     * 视频播放完毕
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_VIDEO_PLAY_COMPLETION")
    private void onVideoPlayCompletion(Integer msg) {
        // On completion the lesson is reported finished and its resume position cleared, then
        // either the generic after-lesson test check runs (practice value -1) or the lesson's
        // practice value is handled.
        mPresenter.handleOnVideoCompletion();
        CourseTimeTool.postProgress(mCourseId, CourseLessonInfo.getLessonLessonId(mLessonList, mPlayIndex), 0, 1);
        CourseTimeTool.setVideoTime(mLessonList, mPlayIndex, mCourseId, 0);
        if (CourseLessonInfo.getLessonPractice(mLessonList, mPlayIndex) == -1) {
            CourseCheckTool.checkTestAfter(mLessonList, mPlayIndex, this);
        } else {
            CourseCheckTool.checkAfterDeal(CourseLessonInfo.getLessonPractice(mLessonList, mPlayIndex), this);
        }
    }

    /**
     * 取消课后测试监听处理
     * 视频播放结束时,取消课后测试
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_CANCEL_CHECK_AFTER_LESSON")
    private void onCancelCheckAfterLesson(Integer msg) {
        // Declining the after-lesson test moves on to the next lesson unless it was the last or
        // the current one is a free trial, e.g. finishing index 4 of 5 lessons ends the course.
        int index = mPlayIndex + 1;
        if (index < mLessonList.size() && !CourseLessonInfo.isLessonFreePlay(mLessonList, mPlayIndex)) {
            EventBus.getDefault().post(index, "LESSON_LIST_ITEM_CLICK");
        } else {
            // On end, the finished lesson becomes mClickPostion and mPlayIndex goes to -1 before
            // playOverDeal.
            mClickPostion = mPlayIndex;
            CourseTimeTool.getLessonPlayPercent(mLessonList, mPlayIndex);
            mPlayIndex = -1;
            playOverDeal();
        }
    }

    /**
     * 确认课后测试监听处理
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_SURE_CHECK_AFTER_LESSON")
    private void onSureCheckAfterLesson(Integer msg) {
        openCheckAfterLesson();
    }

    /**
     * 课前测试取消
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_CANCEL_CHECK_BEFORE_COURSE")
    private void onCancelCheckBeforeCourse(Integer msg) {
        if (null != mCourseDetailData) {
            // Marking the test as done before replaying the click lets playVideoIndex skip the
            // pre-course check this time.
            mCourseDetailData.isDone = true;
        }
        EventBus.getDefault().post(mClickPostion, "LESSON_LIST_ITEM_CLICK");
    }

    /**
     * 课前测试确定
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_SURE_CHECK_BEFORE_COURSE")
    private void onSureCheckBeforeCourse(Integer msg) {
        // Confirming marks the test done and opens the test screen instead of playing.
        if (null != mCourseDetailData) {
            mCourseDetailData.isDone = true;
        }
        openCheckBeforeCourse();
    }

    /**
     * 课内测试取消
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_CANCEL_CHECK_ON_CLASS")
    private void onCancelCheckOnClass(Integer msg) {
        // Declining an in-class test resumes playback and starts a new span; any exception from
        // start is swallowed.
        if (null != mKklPlayer) {
            KklAudioManager.getAudioFocus();
            try {
                mKklPlayer.start();
                mStartTime = mKklPlayer.getCurrentPosition();
                mIvPause.setImageResource(R.drawable.course_detail_play_small);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取课内测试成功
     *
     * @param list
     */
    @Subscriber(tag = "KEY_GET_CHECK_ON_CLASS_SUCCESS")
    public void onGetCheckOnClassSuccess(ArrayList<LearningTestBeforeEntity> list) {
        // The list is refilled in place; a null list leaves the current questions.
        if (null != list) {
            if (null == mQuestionList) {
                mQuestionList = new ArrayList<>();
            }
            mQuestionList.clear();
            mQuestionList.addAll(list);
        }
    }


    /**
     * 收藏
     */
    @Subscriber(tag = "KEY_COURSE_COLLECT_SUCCESS")
    public void onCourseCollectSuccess(Integer type) {
        // Collect success sets the favourite flag and redraws the button.
        if (null != mCourseDetailData) {
            mCourseDetailData.isfavorite = true;
            updateCollect(mCourseDetailData.isfavorite);
        }
    }

    /**
     * 取消收藏成功
     */
    @Subscriber(tag = "KEY_COURSE_COLLECT_CANCEL_SUCCESS")
    public void onCourseCollectCancelSuccess(Integer type) {
        // Collect cancel clears the favourite flag and redraws the button.
        if (null != mCourseDetailData) {
            mCourseDetailData.isfavorite = false;
            updateCollect(mCourseDetailData.isfavorite);
        }
    }

    /**
     * 打开课内测试列表界面
     *
     * @param list
     */
    @Subscriber(tag = "KEY_CHECK_ON_CLASS_DIALOG")
    public void onCheckClassDlg(ArrayList<LearningTestBeforeEntity> list) {
        // Playback is paused before the in-class test dialog appears.
        if (null != list) {
            pausePlayer();
            CourseCheckTool.checkOnClassDeal(this, list);
        }
    }

    /**
     * 课内测试确定
     *
     * @param testList
     */
    @Subscriber(tag = "KEY_SURE_CHECK_ON_CLASS")
    private void onSureCheckOnClass(ArrayList<LearningTestBeforeEntity> testList) {
        openCheckOnClass(testList);
    }

    /**
     * 获取播放资源路径
     *
     * @param
     */
    @Subscriber(tag = "KEY_GET_VIDEO_URL")
    private void onGetVideoUrl(Integer value) {
        // Requests the address of the lesson at mClickPostion for playback with the current
        // course, name, service and entrance values.
        CourseCacheFile.getVideoUrl(mLessonList, mClickPostion, mCourseId, mCourseName, 1, 0, downLoadService, 0,videoEntrance);
    }

    /**
     * 请求下载视频
     *
     * @param
     */
    @Subscriber(tag = "KEY_VIDEO_LOAD")
    private void onVideoLoad(Integer value) {
        // Downloads go through the permission check first.
        checkDownLoadPermission(value);
    }

    /**
     * 关闭当前课节的播放
     */
    @Subscriber(tag = "CLOSE_LESSON_PLAY")
    private void onClose(Integer type) {
        // Closes the page on request from elsewhere.
        finish();
    }

    @Subscriber(tag = "KEY_DELETE_OLD_CACHE")
    private void onDeleteLoad(MstCacheInfo mDownloadTask) {
        // The single cache entry is wrapped in a list and handed to the service's addTasks;
        // nothing happens without a bound service.
        if (downLoadService != null) {
         ArrayList<MstCacheInfo>  mDeleteDownloadList = new ArrayList<MstCacheInfo>();
            mDeleteDownloadList.add(mDownloadTask);
            downLoadService.addTasks(mDeleteDownloadList);
        }
    }

    /**
     * 检查是否允许下载
     */
    private void checkDownLoadPermission(final Integer type) {
        if (utils == null) {
            utils = new CheckAuthorizeUtils();
        }
        // On success the expiry is kept, the helper detached, the download service started and the
        // address requested in download form with the given type; on error the helper is only
        // detached.
        utils.checkDownLoadPermission(this, videoEntrance, mCourseId, AccountManager.getUserId(this), new ICheckAuthorizeUtils() {
            @Override
            public void success(long commodityExpireTime) {
                KklPlayerActivity.this.commodityExpireTime = commodityExpireTime;
                utils.detachView();
                PlayerDownloadService.start(mContext);
                CourseCacheFile.getVideoUrl(mLessonList, mClickPostion, mCourseId, mCourseName, 2, commodityExpireTime, downLoadService, type,videoEntrance);
            }

            @Override
            public void error() {
                utils.detachView();
            }
        });
    }

    @Subscriber(tag = "KEY_SURFACE_VIEW_SINGLE_TAP")
    private void onSurfaceSingleTap(Integer type) {
        // A single tap on the surface toggles the controls.
        showPlayerOperate();
    }

    @Subscriber(tag = "KEY_SCORLL_UPDATE")
    private void onScrollUpdate(Integer type) {
        // The posted value becomes the overlay type and the overlay is redrawn.
        mKklPlayerAdjustType = type;
        showKklPlayerInfo(0);
    }

    @Subscriber(tag = "KEY_SCORLL_VOLUME")
    private void onScrollVolume(Integer value) {
        AnalyticsEvents.trackPlayVolume(mContext);
        // Volume 0 shows the muted icon and the value is shown as a percent; only the content is
        // set here, and the overlay is shown through the type update.
        mKklPlayerAdjustType = 2;
        if (value == 0) {
            mTvInfoSign.setBackgroundResource(R.drawable.play_voice_icon_2);
        } else {
            mTvInfoSign.setBackgroundResource(R.drawable.play_voice_icon_1);
        }
        mTvPlayerInfo.setText(value + "%");
    }

    @Subscriber(tag = "KEY_SCORLL_BRIGHT")
    private void onScrollBright(String info) {
        AnalyticsEvents.trackPlayBrightness(mContext);
        // Brightness text is replaced only when non-empty.
        mKklPlayerAdjustType = 1;
        mTvInfoSign.setBackgroundResource(R.drawable.video_play_download_icon_light);
        if (!TextUtils.isEmpty(info)) {
            mTvPlayerInfo.setText(info);
        }
    }

    @Subscriber(tag = "KEY_SCORLL_DOWN")
    private void onScrollDown(Integer type) {
        // A downward swipe closes the lesson panel.
        showLessonListView(false);
    }

    @Subscriber(tag = "KEY_SCORLL_PROGRESS")
    private void onProgressUpdate(Integer type) {
        // Marks the seek overlay and applies one 3 s step in the posted direction.
        mKklPlayerAdjustType = 3;
        doScrollSeek(type);
    }


    @Subscriber(tag = "GET_LESSON_PERCENT_SUCCESS")
    private void onLessonPercentUpdate(LessonPlayPercent obj) {
        // Forwards a lesson's watched percentage to the lesson fragment when it exists.
        if (null != mVpAdapter) {
            if (null != mVpAdapter.getFragmentByIndex(0)) {
                ((LessonListFragment) mVpAdapter.getFragmentByIndex(0)).updateLessonListPercent(obj);
            }
        }
    }

    /**
     * 课程购买成功
     *
     * @param type
     */

    @Subscriber(tag = "PAY_SUCCESS")
    private void onPaySuccess(Integer type) {
        // After payment the course becomes bought; with nothing playing the bought panel replaces
        // the unbought one, the buy button is refreshed, the lesson fragment is told, and every
        // lesson in the list is marked bought so isLessonCanPlay allows it.
        if (null != mCourseDetailData) {
            mCourseDetailData.courseBuyStatus = 3;
            if (mPlayIndex == -1) {
                initCourseMiddleBuyed();
                if (null != mTvLessonTitle) {
                    mTvLessonTitle.setText(CourseLessonInfo.getLessonTitle(mLessonList, mClickPostion));
                }
            }
            updateTvBuy();
            if (null != mVpAdapter.getFragmentByIndex(0)) {
                ((LessonListFragment) mVpAdapter.getFragmentByIndex(0)).paySuccessLessonList(true);
            }

                if (mLessonList != null) {
                    for (int i = 0; i < mLessonList.size(); i++) {
                        if (mLessonList.get(i) != null) {
                            mLessonList.get(i).hasBuyed = true;
                        }
                    }
                }
        }
    }


    /**
     * 生成订单失败返回
     *
     * @param type
     */
    @Subscriber(tag = "KEY_GENERATE_ORDER_BACK")
    private void onGenerateOrderBack(Integer type) {
        if (mTvBuy != null) {
            // A failed order makes the buy button clickable again.
            mTvBuy.setClickable(true);
        }
    }

    @Subscriber(tag = "COURSE_COMMENT_ANSWER_SUCCESS")
    public void courseCommentAnswerSuccess(Integer type) {
        // The tab shows the plain label for 0 comments and appends the count otherwise.
        if (null != mCourseDetailData) {
            mCourseDetailData.comments = type;
            if (mTvCourseComment != null) {
                if (mCourseDetailData.comments > 0) {
                    mTvCourseComment.setText(getString(R.string.str_tab_comment_zero) + mCourseDetailData.comments);
                } else {
                    mTvCourseComment.setText(getString(R.string.str_tab_comment_zero));
                }
            }
        }
    }

    /**
     * 添加课程评论成功
     *
     * @param type
     */
    @Subscriber(tag = "COURSE_MAIN_COMMENT_SUCCESS")
    public void courseCommentSuccess(Integer type) {
        // Besides the count, marks the course as commented so openCourseComment refuses a second
        // comment.
        if (null != mCourseDetailData) {
            mCourseDetailData.comments = type;
            mCourseDetailData.isComment = true;
            if (mTvCourseComment != null) {
                if (mCourseDetailData.comments > 0) {
                    mTvCourseComment.setText(getString(R.string.str_tab_comment_zero) + mCourseDetailData.comments);
                } else {
                    mTvCourseComment.setText(getString(R.string.str_tab_comment_zero));
                }
            }
        }
    }

    @Subscriber(tag = "UPDATE_LESSON_LIST_NUM")
    public void courseLessonNumUpdate(Integer num) {
        // Writes the lesson total into the lesson tab label.
        if (null != mTvCourseMenu) {
            mTvCourseMenu.setText(getString(R.string.str_tab_lesson, num + ""));
        }
    }

    /**
     * 设置视频播放失败
     *
     * @param errorCode 视频播放器返回错误码或者Http访问返回错误码
     */
    @Subscriber(tag = "KEY_PLAY_FAILED")
    private void onPlayFailed(Integer errorCode) {
        // One specific code hides the bought panel and shows the resource-failure overlay without
        // stopping the player; any other code stops the player first and shows the
        // playback-failure overlay with the code appended.
        if (errorCode == 10101011) {
            if (mLlCourseBuy != null) {
                mLlCourseBuy.setVisibility(View.GONE);
            }
            mKklPlayerAdjustType = 14;
            showKklPlayerInfo(errorCode);
        } else {
            stopPlayer();
            mKklPlayerAdjustType = 6;
            showKklPlayerInfo(errorCode);
        }
    }

    /**
     * 停止播放并记录播放进度
     */
    private void stopPlayer() {
        // Saves the position, tells the presenter, stops the player and updates the icon; the
        // player is not released, so initPlayer can reuse it.
        if (null != mKklPlayer) {
            CourseTimeTool.setVideoTime(mLessonList, mPlayIndex, mCourseId, mKklPlayer.getCurrentPosition());
            mPresenter.handleOnStopPlayer();
            mKklPlayer.stop();
            setIvOperate();
        }

        // Moves the lesson from mPlayIndex to mClickPostion, e.g. 3 becomes mClickPostion 3 with
        // mPlayIndex -1, so a retry posting 3 is treated as a new lesson.
        if (mPlayIndex != -1) {
            mClickPostion = mPlayIndex;
            mPlayIndex = -1;
        }
    }

    /**
     * 视频播放失败,msg 网络异常
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_PLAY_NET_ERR")
    private void onPlayNetErr(Integer msg) {
        // The network-failure overlay is shown before the player is stopped.
        mKklPlayerAdjustType = 7;
        showKklPlayerInfo(msg);
        stopPlayer();
    }


    /**
     * 视频播放失败重新登陆 401
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_PLAY_ERR_401")
    private void onPlayErrReLogin(Integer msg) {
        // An authorization failure stops playback, asks for a new login, hides the overlay and
        // shows the bought panel titled with the lesson to replay.
        stopPlayer();

        EventBus.getDefault().post(0, "RELOGIN");
        mKklPlayerAdjustType = 0;
        showKklPlayerInfo(0);

        if (mLlCourseBuy == null && null != mVsCourseBuy) {
            mLlCourseBuy = (RelativeLayout) mVsCourseBuy.inflate();

            mTvBuyBack = (TextView) mLlCourseBuy.findViewById(R.id.tv_portrait_buy_back);
            mTvPlayFirst = (TextView) mLlCourseBuy.findViewById(R.id.tv_play);
            mTvLessonTitle = (TextView) mLlCourseBuy.findViewById(R.id.tv_lesson_title);

            mTvPlayFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.trackPlayZonePlay(mContext);
                    EventBus.getDefault().post(mClickPostion, "LESSON_LIST_ITEM_CLICK");
                }
            });
            mTvBuyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if (mLlCourseBuy != null) {
            mLlCourseBuy.setVisibility(View.VISIBLE);
        }
        mTvLessonTitle.setText(CourseLessonInfo.getLessonTitle(mLessonList, mClickPostion));
    }

    /**
     * 视频播放失败,未购买 403
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_PLAY_ERR_403")
    private void onPlayErrNoBuy(Integer msg) {
        // An unbought response shows its message without a retry option and stops playback.
        mKklPlayerAdjustType = 9;
        showKklPlayerInfo(0);
        stopPlayer();
    }

    /**
     * 视频播放失败,视频不存在
     *
     * @param msg
     */
    @Subscriber(tag = "KEY_PLAY_ERR_404")
    private void onPlayErrNoExist(Integer msg) {
        // A missing-video response shows its message without a retry option and stops playback.
        mKklPlayerAdjustType = 10;
        showKklPlayerInfo(0);
        stopPlayer();
    }

    /**
     * 打开课前测试界面
     */
    private void openCheckBeforeCourse() {
        // Opens the pre-course test for the course; check type 1 is the pre-course variant, and
        // nothing opens without a course id.
        if (!TextUtils.isEmpty(mCourseId)) {
            Intent intent = new Intent(this, CheckAnswerActivity.class);
            intent.putExtra("KEY_COURSE_ID", mCourseId + "");
            intent.putExtra("KEY_CHECK_TYPE", 1);
            intent.putExtra("KEY_CHECK_INTYPE", 2);
            startActivity(intent);
        }
    }

    /**
     * 打开课后测试界面
     */
    private void openCheckAfterLesson() {
        // The after-lesson test needs both a course id and the playing lesson's id; otherwise
        // nothing opens.
        String lessonId = CourseLessonInfo.getLessonLessonId(mLessonList, mPlayIndex);
        if (!TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(lessonId)) {
            Intent intent = new Intent(this, CheckAnswerActivity.class);
            intent.putExtra("KEY_COURSE_ID", mCourseId);
            intent.putExtra("KEY_LESSON_ID", lessonId);
            intent.putExtra("KEY_CHECK_TYPE", 2);
            intent.putExtra("KEY_CHECK_INTYPE", 2);
            startActivity(intent);
        }
    }

    /**
     * 打开课内测试界面
     *
     * @param list
     */
    private void openCheckOnClass(ArrayList<LearningTestBeforeEntity> list) {
        // The in-class question list travels as an intent extra.
        Intent intent = new Intent(this, TestOnClassActivity.class);
        intent.putExtra("KEY_TESTS_ONCLASS_LIST", list);
        startActivity(intent);
    }

    /**
     * 评论界面转跳验证
     */
    private void openCourseComment() {
        // Comments require a bought course and no earlier comment from this user.
        if (!CourseLessonInfo.getCourseBuyStatus(mCourseDetailData)) { //未购买
            ToastHelper.show(this, R.string.kk_please_buy);
        } else { //已购买
            if (mCourseDetailData.isComment) { //已评论
                ToastHelper.show(this, R.string.str_had_comment);
            } else {
                if (!TextUtils.isEmpty(mCourseId)) {
                    Intent intent = new Intent(this, SendCourseCommentActivity.class);
                    intent.putExtra("course_name", mCourseName);
                    intent.putExtra("course_id", mCourseId + "");
                    intent.putExtra("goods_id", mCourseDetailData.id + "");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 打开课程缓存界面
     */
    private void openCourseCache() {
        // The cache screen requires a bought course, and mCourseId must parse as an int here.
        if (!CourseLessonInfo.getCourseBuyStatus(mCourseDetailData)) { //未购买
            ToastHelper.show(mContext, R.string.kk_please_buy);
        } else { //已购买
            CourseListCacheActivity.start(this, Integer.valueOf(mCourseId), mCourseName, videoEntrance);
        }

    }

    /**
     * 分享课程操作
     */
    private void showShareDialog() {
        // Every share target except the first pauses playback before its share call; the boolean
        // each callback returns is interpreted by DialogUtil.
        DialogUtil.createShareDialog(this, new DialogUtil.IClick() {
                    @Override
                    public boolean onShareClick() {
                        return false;
                    }
                }, new DialogUtil.IClick() {
                    @Override
                    public boolean onShareClick() {
                        pausePlayer();
                        QqShareHelper.shareToQzone(KklPlayerActivity.this, "我在用“知学园”  ", "我正在学习“" + mCourseName + "”，很涨姿势哦，快来看看吧~", "http://m.course-app.example", "http://cdn.course-app.example/app_icon.png");
                        return true;
                    }
                }, new DialogUtil.IClick() {
                    @Override
                    public boolean onShareClick() {
                        pausePlayer();

                        QqShareHelper.shareToQQ(KklPlayerActivity.this, new IUiListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(UiError arg0) {
                            }

                            @Override
                            public void onComplete(Object arg0) {
                            }
                        }, "我在用“知学园”  ", "我正在学习“" + mCourseName + "”，很涨姿势哦，快来看看吧~", "http://m.course-app.example", "http://cdn.course-app.example/app_icon.png");

                        return true;
                    }
                }, new shareWeibo(this),
                new DialogUtil.IClick() {
                    @Override
                    public boolean onShareClick() {
                        pausePlayer();
                        WeChatShareHelper.shareWebpageToWeChat(KklPlayerActivity.this, false, "我在用“知学园”  ", "我正在学习“" + mCourseName + "”，很涨姿势哦，快来看看吧~", "http://m.course-app.example", null);

                        return true;
                    }
                }, new DialogUtil.IClick() {
                    @Override
                    public boolean onShareClick() {
                        pausePlayer();
                        WeChatShareHelper.shareWebpageToWeChat(KklPlayerActivity.this, true, "我在用“知学园”  ", "我正在学习“" + mCourseName + "”，很涨姿势哦，快来看看吧~", "http://m.course-app.example", null);
                        return false;
                    }
                }

        );
    }

    /**
     * Building this handler creates and registers the share API and stores it in the activity
     * field that later routes share responses to onResponse.
     */
    class shareWeibo implements DialogUtil.IClick {
        private Context context;

        shareWeibo(Context context) {
            this.context = context;
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(KklPlayerActivity.this, "YOUR_WEIBO_APP_KEY");
            mWeiboShareAPI.registerApp();
        }

        @Override
        public boolean onShareClick() {
            pausePlayer();
            // Uses the installed client when present, otherwise the web authorization route.
            if (isSinaClientInstalled()) {
                shareSinaClient();
            } else {
                sendMultiMessage();
            }
            return true;
        }

        private boolean isSinaClientInstalled() {
            // Looks through every activity that can receive plain-text sends for the Weibo client
            // package.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            List<ResolveInfo> resInfoList = context.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                if ("com.sina.weibo".equals(resolveInfo.activityInfo.applicationInfo.packageName)) {
                    return true;
                }
            }
            return false;
        }


        private void shareSinaClient() {
            WeiboMultiMessage weiboMsg = new WeiboMultiMessage();

            TextObject mediaObject = new TextObject();
            mediaObject.text = "我正在“知学园”学习“" + mCourseName + "”，没想到讲的这么棒，很涨姿势！快来看看吧~点此访问：http://m.course-app.example";
            weiboMsg.textObject = mediaObject;

            SendMultiMessageToWeiboRequest sr = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the request's transaction id.
            sr.transaction = String.valueOf(System.currentTimeMillis());
            sr.multiMessage = weiboMsg;
            mWeiboShareAPI.sendRequest(KklPlayerActivity.this, sr);

        }

        /**
         * 通过网页授权分享文本到微博
         */
        private void sendMultiMessage() {
            WeiboMultiMessage weiboMsg = new WeiboMultiMessage();


            BitmapFactory.decodeResource(KklPlayerActivity.this.getResources(), R.drawable.ic_launcher);

            TextObject mediaObject = new TextObject();
            mediaObject.text = "我正在“知学园”学习“" + mCourseName + "”，没想到讲的这么棒，很涨姿势！快来看看吧~点此访问：http://m.course-app.example";
            weiboMsg.textObject = mediaObject;

            SendMultiMessageToWeiboRequest sr = new SendMultiMessageToWeiboRequest();
            sr.transaction = String.valueOf(System.currentTimeMillis());
            sr.multiMessage = weiboMsg;
            AuthInfo authInfo = new AuthInfo(KklPlayerActivity.this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            // A stored access token is sent when present, otherwise an empty one; a completed
            // authorization saves the new token for the next share.
            Oauth2AccessToken accessToken = ShareTokenStore.loadToken(KklPlayerActivity.this);
            String token = "";
            if (accessToken != null) {
                token = accessToken.getToken();
            }
            mWeiboShareAPI.sendRequest(KklPlayerActivity.this, sr, authInfo, token, new WeiboAuthListener() {
                @Override
                public void onWeiboException(WeiboException arg0) {
                }

                @Override
                public void onComplete(Bundle bundle) {
                    Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
                    ShareTokenStore.saveToken(KklPlayerActivity.this, newToken);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Cancel and failure responses show toasts, the failure one with the SDK's message; any
        // other code shows nothing.
        switch (baseResp.errCode) {
            case 1://分享取消
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2://分享失败
                Toast.makeText(this, mContext.getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * 获取课程介绍 根据课程id
     */
    private void getCourseDetail() {
        // An empty id or an offline device only shows a toast; otherwise the detail response sets
        // the course id and name and then builds the pager and header panels.
        if (TextUtils.isEmpty(mGoodsId)) {
            ToastHelper.show(this, R.string.str_course_info_empty);
        } else {
            if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                ToastHelper.show(this, R.string.str_tip_no_net);
            } else {
                String userId = AccountManager.getUserId(this);
                VideoHttp.courseDetails(mGoodsId, userId, new H.CallBack() {
                    @Override
                    public void onResult(boolean result, String responseCode, String jsonCode) {

                        CourseDetailResponseJsonMapper courseDetailResponse = ResultVerify.jsonVerify(mContext,
                                result, responseCode, jsonCode, CourseDetailResponseJsonMapper.class
                                , R.string.get_course_detail);

                        if (null != courseDetailResponse) {
                            mCourseDetailData = courseDetailResponse.data;
                            mCourseId = mCourseDetailData.courseId + "";
                            mCourseName = mCourseDetailData.name;
                            initCenterVp();
                        }
                    }
                });
            }
        }

    }

    @Override
    public VideoBaseInfo getVideoBaseInfo() {
        // Returns null unless both the course id and the playing lesson's id are non-empty;
        // unparsable ids leave the numeric fields at their defaults, and the position is filled
        // only while a player exists.
        String lessonId = CourseLessonInfo.getLessonLessonId(mLessonList, mPlayIndex);
        if (!TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(lessonId)) {
            VideoBaseInfo videoBaseInfo = new VideoBaseInfo();
            try {
                videoBaseInfo.courseId = Long.parseLong(mCourseId);
                videoBaseInfo.lessonId = Long.parseLong(lessonId);
            } catch (Exception e) {

            }
            videoBaseInfo.bizType = "LESSON";
            videoBaseInfo.videoCacheEntrance = KklPlayerParam.getInsance().videoCacheEntrance;
            videoBaseInfo.videoEntrance = videoEntrance;
            if (mKklPlayer != null) {
                videoBaseInfo.currentPosition = mKklPlayer.getCurrentPosition();
            }
            return videoBaseInfo;
        } else {
            return null;
        }
    }

    private String msgId = null;
    private String msgType = null;

    private void initPushIntent(Intent intent) {
        // Push extras are kept only so extra() can attach them to page analytics.
        if (intent != null && intent.hasExtra("push")) {
            PushContentEntity.PushSchemeEntity push = intent.getParcelableExtra("push");
            msgId = push.msgId;
            msgType = push.msgType;
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> map = new HashMap<>();
        if (msgId != null) {
            map.put("message_id", msgId);
        }
        if (msgType != null) {
            map.put("msg_type", msgType);
        }
        // The course id is always present in the map, even when the push fields are not.
        map.put("course_id", getIntent().getStringExtra("courseId"));
        return map;
    }

    @Override
    public void onMosesPageStart() {

    }

    @Override
    public void onMosesPageEnd() {
        // Clearing the push ids at page end keeps later page events from being tied to the same
        // push.
        if (null != msgId) {
            msgId = null;
        }
        if (null != msgType) {
            msgType = null;
        }
    }

    @Subscriber(tag = "SEND_PLAY_OTHER_COURSE_ID")
    public void onPlayOtherCourseID(Integer courseID){
        // Starting another course closes this page.
        finish();
    }

}
