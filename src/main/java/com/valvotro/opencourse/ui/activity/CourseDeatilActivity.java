package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.valvotro.opencourse.entity.CourseDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CoursePublishCommentResponseJsonMapper;
import com.valvotro.opencourse.entity.CreateOrderResponseJsonMapper;
import com.valvotro.opencourse.entity.MemberLearnVO;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.mostcampus.SoftKeyBoardListener;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.adapter.FragmentAdapter;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.ui.fragment.CourseCommentFragment;
import com.valvotro.opencourse.ui.fragment.GoingListviewFragment;
import com.valvotro.opencourse.ui.fragment.LessonListFragment;
import com.valvotro.opencourse.ui.fragment.TeacherInfoFragment;
import com.valvotro.opencourse.ui.widget.DrawableCenterTextView;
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
import com.valvotro.share.AccessTokenKeeper;
import com.valvotro.share.QQMyShare;
import com.valvotro.share.ShareMessage;
import com.valvotro.share.WXshare;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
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
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 课程详情
 */
public class CourseDeatilActivity extends BaseActivity implements IWeiboHandler.Response {
	/**
	 * 保存视频的临时变量名
	 */
	private static final String CACHE_PLAY_FILE = "tempPlayFile.f4v";
	private static final int HIDE_TIME = 5000;
	@ViewInject(R.id.tv_back)
	TextView mTvBack;//返回按钮
	@ViewInject(R.id.tv_send)
	TextView mTvSend;//发送评论
	@ViewInject(R.id.rl_keyboard)
	RelativeLayout mRlKeyBoard;//评论栏
	@ViewInject(R.id.ll_operate_buyed)
	LinearLayout mLlOperateBuyed;//已购买按钮栏
	@ViewInject(R.id.ll_operate_unbuy)
	LinearLayout mLlOperateUnbuyed;//购买前按钮栏
	@ViewInject(R.id.rl_comment)
	RelativeLayout mRlComment;//发表评论按钮栏
	@ViewInject(R.id.tv_comment)
	DrawableCenterTextView mTvComment;//发表评论按钮
	@ViewInject(R.id.tv_course_share)
	DrawableCenterTextView mTvShare;//分享按钮
	@ViewInject(R.id.tv_course_unbuy_share)
	DrawableCenterTextView mTvUnbuyShare;//购买前分享按钮
	@ViewInject(R.id.tv_course_cache)
	DrawableCenterTextView mTvCache;//缓存按钮
	@ViewInject(R.id.tv_course_collect)
	DrawableCenterTextView mTvCollect;//收藏按钮
	@ViewInject(R.id.tv_course_unbuy_collect)
	DrawableCenterTextView mTvUnbuyCollect;//购买前收藏按钮
	@ViewInject(R.id.iv_course_collect)
	ImageView mIvCollect;//收藏图标
	@ViewInject(R.id.iv_course_un_buy_collect)
	ImageView mIvUnbuyCollect;//购买前收藏图标
	@ViewInject(R.id.tv_course_buy)
	DrawableCenterTextView mTvBuy;//立即购买
	@ViewInject(R.id.tv_course_title)
	TextView mTvCourseName;//课程名
	@ViewInject(R.id.tv_course_teacher_name)
	TextView mTvCourseTeacherName;//任课老师
	@ViewInject(R.id.tv_course_price)
	TextView mTvCoursePrice;//课程价格
	@ViewInject(R.id.tv_course_look_num)
	TextView mTvCourseLookNum;//观看人数
	@ViewInject(R.id.tv_lesson_title)
	TextView mTvLessonTitle;//一节课标题
	@ViewInject(R.id.tv_play)
	TextView mTvPlay;//播放
	@ViewInject(R.id.tv_tab_lesson)
	TextView mTvTabLesson;//课程章节
	@ViewInject(R.id.tv_tab_introduction)
	TextView mTvTabIntroDuction;//简介
	@ViewInject(R.id.tv_tab_comment)
	TextView mTvTabComment;//评论
	@ViewInject(R.id.tv_portrait_back)
	TextView mTvPortaitBack;//竖屏返回按钮
	@ViewInject(R.id.course_vpager)
	ViewPager mViewPager;//Viewpager
	@ViewInject(R.id.et_comment)
	EditText mEtComment;//评论输入框
	@ViewInject(R.id.rl_course_info)
	RelativeLayout mRlCourseInfo;//课程人数，老师，人数
	@ViewInject(R.id.rl_play)
	RelativeLayout mRlPlay;//播放器盒子
	@ViewInject(R.id.play_surface)
	SurfaceView mVideoSurfaceView;//播放器
	@ViewInject(R.id.menu)
	View mMenuView;//目录按钮
	@ViewInject(R.id.rl_list)
	RelativeLayout mRlList;//播放列表
	@ViewInject(R.id.listView)
	PullToRefreshListView mListView;//播放列表
	@ViewInject(R.id.seekbar)
	SeekBar mSeekBar;//进度条
	@ViewInject(R.id.mySeekBar)
	SeekBar mVoiceSeekBar;//声音大小
	@ViewInject(R.id.total_time)
	TextView mDurationTime;//视频最大时间
	@ViewInject(R.id.top_layout)
	View mTopView;//顶部栏
	@ViewInject(R.id.bottom_layout)
	LinearLayout mBottomView;//底部栏
	@ViewInject(R.id.loading)
	View mLoadingView;//加载圈
	@ViewInject(R.id.play_btn)
	ImageView mPlay;//播放暂停
	@ViewInject(R.id.next_btn)
	ImageView mPlayNext;//播放下一个
	@ViewInject(R.id.play_time)
	TextView mPlayTime;//播放时间
	@ViewInject(R.id.btn_enlarge)
	ImageView mScreenEnlarge;//放大按钮
	@ViewInject(R.id.btn_voice)
	ImageView mVoiceView;//声音
	@ViewInject(R.id.btn_light)
	ImageView mLightView;//亮度
	@ViewInject(R.id.overTextView)
	TextView mOverView;//播放完成
	@ViewInject(R.id.iv_continue_play)
	ImageView mIvContiuePlay;//继续播放
	@ViewInject(R.id.btn_download)
	View mDownloadView;//缓存

	/**
	 * The gesture_* views and seek_to_time form the overlay that showSeekInfo fills during a
	 * horizontal seek gesture; showSeekInfoRunnble hides it one second after the last update.
	 */
	@ViewInject(R.id.gesture_progress_layout)
	RelativeLayout mSeekInfo;
	@ViewInject(R.id.geture_tv_progress_time)
	TextView mSeekTimeText;
	@ViewInject(R.id.gesture_iv_progress)
	TextView mSeekDistance;
	@ViewInject(R.id.seek_to_time)
	TextView mSeekToTime;
	@ViewInject(R.id.brightless_bar)
	SeekBar mBrghtBar;//亮度条

	/**
	 * Carries the spinning RotateAnimation that startLoadingCircle starts and stopLoadingCircle
	 * clears.
	 */
	@ViewInject(R.id.imageView)
	View mImageView;
	/**
	 * Root view whose system UI flags hideSystemUI sets in onCreate and again on each orientation
	 * change in setSurfaceView.
	 */
	@ViewInject(R.id.rl_root)
	RelativeLayout mRlRoot;

	/**
	 * Read from the COURSE_ID extra in onCreate and sent with the detail, order, comment and
	 * collect calls; getStringExtra returns null when the extra is absent, which replaces this
	 * empty default.
	 */
	private String mGoodsId = "";//课程goodsID
	/**
	 * Share sheet, built once by showShareDialog and reshown afterwards; closeShareDialog
	 * dismisses it when the screen turns landscape.
	 */
	private Dialog dlgShare;

	/**
	 * Set only by a successful getDetailInfo response. Because that answer arrives asynchronously,
	 * most paths test it for null first, and the pay, test and comment events edit this object in
	 * place rather than reloading it.
	 */
	private CourseDetailData mCourseDetailData = null;//课程详情数据
	/**
	 * Copy of courseBuyStatus taken in updateUi and paySuccess; 3 unlocks play, cache and comment,
	 * while 1 and 9 only change the buy button in updateBottemOperate.
	 */
	private int mBuyStatus = 0;//购买状态
	/**
	 * Selected pager page: 0 lessons, 1 teacher info, 2 comments; updateBottemOperate and the
	 * comment button read it.
	 */
	private int mCurrentItem = 0;//当前ViewPager页
	/**
	 * The menu adapter holds this same list object, so onGetLessonSuccess clears and refills it
	 * instead of replacing it.
	 */
	private ArrayList<CourseLessons> mLessonItems = new ArrayList<CourseLessons>();//课程章节列表
	/**
	 * Index into mLessonItems of the lesson playing or about to play; the next button and
	 * completion advance it past the last index, so users check it against the list size.
	 */
	private int mPlayIndex = 0;
	private FragmentAdapter mAdapter;
	/**
	 * Replaced by each playVideo call and set to null by the error listener, so every use must
	 * test for null.
	 */
	private SurfaceHolder mSurfaceHolder = null;
	private KSYMediaPlayer kklMediaPlayer = null;
	/**
	 * Video size taken in onPrepared and onVideoSizeChanged.
	 */
	private int mVideoWidth = 0;//视频宽
	private int mVideoHeight = 0;//视频高
	/**
	 * True while the progress bar is dragged or a seek gesture is previewing; mSeekRunnable then
	 * leaves mSeekTo alone so the drag target is not overwritten by the live position.
	 */
	private boolean mSeekBarIsTracking = false;//进度条滑动状态
	/**
	 * Position in milliseconds: the live position copied by mSeekRunnable, the target of a drag,
	 * and where onPrepared seeks after start; lessonListClick and completion reset it to 0.
	 */
	private long mSeekTo = 0;//播放时间
	/**
	 * Counts mSeekRunnable ticks in which the position moved less than 2000 ms since the previous
	 * tick, so steady one-second ticks add one each.
	 */
	private int mWatchTime = 0;//观看时间
	/**
	 * Position seen at the previous tick, compared with mSeekTo to tell a normal step from a jump.
	 */
	private long mPreTime = 0;//观看的前时间
	/**
	 * Gesture chosen for the current touch, one of the TOUCH_ constants below; it stays fixed
	 * until the next ACTION_DOWN resets it to TOUCH_NONE.
	 */
	private int mTouchAction = 0;//触摸位置
	private final static int TOUCH_NONE = 0;//暂无
	private final static int TOUCH_VOLUME = 1;//调节音量
	private final static int TOUCH_BRIGHTNESS = 2;//调节亮度
	private final static int TOUCH_SEEK = 3;//调节播放进度
	/**
	 * Each prompt dialog below is built on first use and reshown afterwards, so its callbacks read
	 * fields such as mPlayIndex when clicked, not when built.
	 */
	private PromptDialog mTestBeforeDialog;//课程预测
	private PromptSingleSelectDialog mNoticDoTestAfterDialog;//有课后测课程提示
	private PromptDialog mNtoicDoLastTestDialog;//有最后课后测课程提示
	private PromptSingleSelectDialog mNtoicDoLastTestSingleDialog;//最后只有一个课后侧
	private PromptDialog mFileNoExistDialog;//文件不存在
	private PromptDialog mNotWifiSeeDialog;//非wifi状态下的播放
	private PromptDialog mCacheNetDialog;//非wifi状态下的下载
	/**
	 * Taken lazily from MstDownloadService by getCacheVideoPath or downloadVideo.
	 */
	private MstDownloadManager mDownloadManager;
	private OrientationEventListener mOrientationListener;
	CommonAdapter<CourseLessons> mMenuAdapter;//课程列表adapter
	/**
	 * Cleared on ACTION_UP when the finger travelled farther than threshold, so only a tap toggles
	 * the control bars; it is set back to true after every ACTION_UP.
	 */
	private boolean isClick = true;//是否是点击
	private int startX; // 触屏位置x
	private int startY; // 触屏位置y
	/**
	 * 10dp in pixels, set in onCreate; travel beyond it turns a tap into a drag and lets a
	 * horizontal move become a seek.
	 */
	private int threshold;//触屏的阀值
	/**
	 * Screen size in pixels taken once in onCreate; volume steps scale by width and brightness
	 * steps by height, and neither value is refreshed on rotation.
	 */
	private float width;//屏幕宽
	private float height;//屏幕高
	/**
	 * Position of the previous touch event in view coordinates; each ACTION_MOVE measures its
	 * delta from here and then stores the new position.
	 */
	private float mLastMotionX;//滑动的开始x方向位置
	private float mLastMotionY;//滑动的开始y方向位置
	/**
	 * Raw screen coordinates from ACTION_DOWN; -1 means no touch is in progress, which keeps the
	 * seek offset at zero.
	 */
	private float mInitTouchY = -1;//touch的值
	private float mTouchY = -1;//touchy
	private float mTouchX = -1;//touchx
	/**
	 * Set by the error listener, which also releases and nulls the player; onClickPlay then
	 * rebuilds the player and prepares mUrlErrorStore again instead of calling start.
	 */
	private Boolean mIsErrorFind = false;//播放是否出错
	/**
	 * Last address handed to playVideo, kept for that retry.
	 */
	private String mUrlErrorStore = null;//当前url备份
	/**
	 * Set once postLearned gets a success, so onPrepared stops sending it; a failed call leaves it
	 * false and the next prepare sends it again.
	 */
	private boolean isAddPostLearnd = false;//是否播放学习上报

	/**
	 * Loading spinner animation, built once by startLoadingCircle and reused.
	 */
	private Animation animation = null;

	/**
	 * Puts the view's window into sticky immersive full screen: status and navigation bars hide
	 * and content lays out behind them. IMMERSIVE_STICKY is an API 19 flag, which the NewApi
	 * suppression covers.
	 */
	@SuppressLint("NewApi")
	public static void hideSystemUI(View v) {
		v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * Order matters here: EventBus registration comes before any request can answer,
	 * setContentView before ViewUtils.inject, and inject before any view field is touched. The
	 * goods id is read before getDetailInfo sends it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.fragment_course_detail_new);
		getTintManager().setStatusBarTintEnabled(false);
		ViewUtils.inject(this);
		width = DisplayUtils.getScreenWidth(this);
		height = DisplayUtils.getScreenHeight(this);
		// Tap-versus-drag threshold used by the surface gesture code.
		threshold = Utils.dip2px(this, 10);
		// On finger up in the comment box the window switches to resize for the keyboard and the
		// keyboard is shown; returning false lets the EditText handle the touch as usual, so the
		// cursor still moves.
		mEtComment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_UP:
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
								| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
						SystemUtils.showKeyBoard(mEtComment);

						break;
				}
				return false;
			}
		});

		// The comment bar's bottom margin follows the keyboard height, lifting the bar above the
		// keyboard, and returns to 0 when the keyboard hides.
		SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				moveRlKeyBoard(height);
			}

			@Override
			public void keyBoardHide(int height) {
				moveRlKeyBoard(0);
			}
		});
		// Inserted text is checked as a whole: if the pattern matches anywhere in it, the empty
		// return drops the entire insertion, while null keeps it as typed. Deletions pass because
		// their source text is empty.
		mEtComment.setFilters(new InputFilter[]{new InputFilter() {

			Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

			@Override
			public CharSequence filter(CharSequence src, int start, int end,
									   Spanned dst, int dstart, int dend) {

				Matcher emojiMatcher = emoji.matcher(src);
				if (emojiMatcher.find()) {
					return "";
				}
				return null;
			}
		}});
		// mWeiboShareAPI is static, so each new instance of this screen replaces the shared
		// object.
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_SINA_APP_KEY");
		mWeiboShareAPI.registerApp();
		// Only a recreated instance passes its intent to handleWeiboResponse, whose result arrives
		// in onResponse.
		if (savedInstanceState != null) {
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
 		}

		// A missing extra leaves mGoodsId null; getDetailInfo still runs.
		if (getIntent() != null) {
			mGoodsId = getIntent().getStringExtra("COURSE_ID");
		}
		// Immersive mode is applied at start and again by setSurfaceView on each rotation.
		hideSystemUI(mRlRoot);
		getDetailInfo();
		functionDataGather();
	}


	/**
	 * Needs a non-null mCourseDetailData and runs after each successful detail load. The same
	 * bundle goes to all three fragments, and the class name order fixes the page order 0 lessons,
	 * 1 teacher, 2 comments that the tab array, mCurrentItem and getFragmentByIndex all rely on.
	 */
	private void initViewPager() {
		Bundle bundle = new Bundle();
		bundle.putString("COURSE_DETAIL_COURSE_ID", mCourseDetailData.courseId + "");
		bundle.putString("COURSE_DETAIL_GOODS_ID", mCourseDetailData.id + "");
		bundle.putString("COURSE_DETAIL_TEACHE_NAME", mCourseDetailData.teacherName);
		bundle.putInt("COURSE_DETAIL_LEARN_NUM", mCourseDetailData.numOfLearned);
		bundle.putInt("COURSE_DETAIL_BUY_STATUS", mCourseDetailData.courseBuyStatus);
		bundle.putString("COURSE_DETAIL_COURSE_NAME", mCourseDetailData.name);
		bundle.putString("COURSE_DETAIL_BRIEFING", mCourseDetailData.briefing);
		bundle.putSerializable("COURSE_DETAIL_DATA", mCourseDetailData);

		mAdapter = new FragmentAdapter(getApplicationContext(),
				getSupportFragmentManager(), new String[]{
				LessonListFragment.class.getName(),
				TeacherInfoFragment.class.getName(),
				CourseCommentFragment.class.getName()},
				bundle);
		mViewPager.setAdapter(mAdapter);
		// With three pages, a limit of 3 keeps every page alive instead of destroying off-screen
		// ones.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The tab array must follow the page order so that views[position] is the tab for
				// the selected page.
				TextView[] views = new TextView[]{mTvTabLesson, mTvTabIntroDuction,
						mTvTabComment};

				for (TextView tabTextView : views) {
					tabTextView.setSelected(false);
				}
				views[position].setSelected(true);
				mCurrentItem = position;
				// Rebuilding the bottom bar also hides the keyboard and the comment input bar, so
				// switching pages cancels a comment in progress.
				updateBottemOperate();
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// onPageSelected does not fire for the initial page, so page 0's tab and index are set by
		// hand.
		mTvTabLesson.setSelected(true);
		mCurrentItem = 0;
	}

	/**
	 * One handler for every listed id; each case runs its own checks, so tour mode, buy status and
	 * null data are tested per button, not once.
	 */
	@OnClick(value = {R.id.tv_tab_lesson,
			R.id.tv_tab_introduction, R.id.tv_tab_comment, R.id.tv_course_share,
			R.id.tv_course_unbuy_share, R.id.tv_course_cache, R.id.rl_course_collect, R.id.rl_course_unbuy_collect, R.id.tv_course_buy,
			R.id.tv_comment, R.id.tv_back, R.id.tv_portrait_back, R.id.tv_send, R.id.play_btn, R.id.tv_play, R.id.iv_continue_play,
			R.id.menu, R.id.btn_voice, R.id.btn_light, R.id.next_btn,
			R.id.btn_enlarge, R.id.btn_download})
	public void onMyButtonClick(View v) {
		switch (v.getId()) {
			case R.id.tv_send:
				MotionEventRecorder.CourseReview_send(this);
				// Without loaded data the send button does nothing.
				if ((mCourseDetailData != null)) {
					if (mEtComment.getText().length() == 0) {
						T.showShort(this, "评论内容不能为空哦");
						break;
					}
					// Limits: an empty text and a text of 200 characters or more are both refused,
					// so at most 199 characters are sent.
					if (mEtComment.getText().length() >= 200) {
						T.showShort(this, "评论内容不能超过200字");
						break;
					}
					publishCourseComment();
				}
				break;
			case R.id.menu:
				MotionEventRecorder.playActivityMenuClick(this);
				menuShowOrHide();
				break;
			case R.id.play_btn:
				onClickPlay();
				break;
			case R.id.btn_download:
				// Wi-Fi downloads at once; mobile data downloads only when the GNET_CAN_DOWN
				// preference is true and otherwise asks through showCacheNetDialog; offline shows
				// a message. Any other network state does nothing.
				if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
 					downloadVideo();
				} else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
					//移动网络下是否允许直接下载
					if ((Boolean) PreferenceUtils.get(this, "GNET_CAN_DOWN", false)) {
						downloadVideo();
					} else {
						showCacheNetDialog();
					}
				} else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
					T.showShort(this, "请检查当前网络设置");
				}
				break;
			case R.id.btn_voice:
				voiceShowOrHide();
				break;
			case R.id.next_btn:
				// Example with 5 lessons: at index 4, 4 >= 4 keeps the index. Otherwise the
				// advanced index is posted as LESSON_LIST_ITEM_CLICK, which this activity also
				// receives in lessonListClick, resetting the position and running the test checks.
				if (mPlayIndex >= mLessonItems.size() - 1) {
					T.showShort(this, "已经是最后一个视频");
				} else {
					mPlayIndex++;
					EventBus.getDefault().post(mPlayIndex, "LESSON_LIST_ITEM_CLICK");
				}
				MotionEventRecorder.playActivityNextClick(this);
				break;
			case R.id.btn_light:
				brightShowOrHide();
				break;
			// Both back buttons first leave landscape; only in portrait do they close the screen,
			// the same rule onKeyDown uses.
			case R.id.tv_portrait_back:
			case R.id.tv_back:
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else {
					finish();
				}
				break;
			// The large play button always starts from the first lesson, after the tour-mode
			// check.
			case R.id.tv_play:
				if (Tools.isTourMode(this)) {
					Tools.showTourModeDialog(this);
				} else {
					MotionEventRecorder.detailFragmentPlayIconClick(this);
					mPlayIndex = 0;
					checkTestBefore();
				}
				break;
			case R.id.iv_continue_play:
				onClickPlay();
				break;
			case R.id.btn_enlarge:

				MotionEventRecorder.CourseDetail_Fullscreen(this);

				// Unregistering the first sensor listener stops SCREEN_ROTATE posts while the
				// forced landscape holds.
				if (sm != null && listener != null) {
					sm.unregisterListener(listener);
				}
				// screenPortrait true means the screen is in the portrait state. Setting it false
				// records that landscape was forced by hand, and OrientationSensorListener2
				// re-registers the listener only once the device matches.
				if (screenPortrait == true) {
					screenPortrait = false;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				break;
			// The lesson and teacher tabs hide the keyboard before switching; the comment tab
			// switches without doing so.
			case R.id.tv_tab_lesson:
				SystemUtils.hideSoftInput(mEtComment);
				mViewPager.setCurrentItem(0);
				break;
			case R.id.tv_tab_introduction:
				SystemUtils.hideSoftInput(mEtComment);
				mViewPager.setCurrentItem(1);
				break;
			case R.id.tv_tab_comment:
				MotionEventRecorder.CourseDetail_ReviewTAB(this);
				mViewPager.setCurrentItem(2);
				break;
			// Both share buttons open the same sheet, and only after details have loaded, because
			// every share text uses the course name.
			case R.id.tv_course_share:
			case R.id.tv_course_unbuy_share:

				MotionEventRecorder.CourseDetail_share_click(this);
				SystemUtils.hideSoftInput(mEtComment);
				if (mCourseDetailData != null) {
					showShareDialog();
				}
				break;
			// The collect containers, not the text views, carry the click ids; an already
			// collected course is refused locally without a request.
			case R.id.rl_course_collect:
			case R.id.rl_course_unbuy_collect:
				MotionEventRecorder.CourseDetail_collect_click(this);
				if (Tools.isTourMode(this)) {
					Tools.showTourModeDialog(this);
				} else {
					if (mCourseDetailData != null) {
						if (mCourseDetailData.isfavorite) {
							T.showShort(this, "您已经收藏过了");
						} else {
							courseCollect();
						}
					}
				}
				break;
			// The cache entry opens the lesson cache list screen, and jumpToCacheMore checks the
			// buy status itself.
			case R.id.tv_course_cache:
				jumpToCacheMore();
				break;
			case R.id.tv_course_buy:
				if (Tools.isTourMode(this)) {
					Tools.showTourModeDialog(this);
				} else {
					generateOrder();
				}
				break;
			// The comment input only appears on the comments page; on other pages the button
			// passes its checks and does nothing visible.
			case R.id.tv_comment:
				MotionEventRecorder.CourseReview_botton_click(this);
				if (mBuyStatus != 3) {
					T.showShort(this, "请先购买此课程");
				} else {
					if ((mCourseDetailData != null) && mCourseDetailData.isComment) {
						T.showShort(this, "您已经评论过了");
					} else {
						if (mCurrentItem == 2) {
							//显示评论输入栏，隐藏底部按钮
							mLlOperateUnbuyed.setVisibility(View.GONE);
							mLlOperateBuyed.setVisibility(View.GONE);
							mRlComment.setVisibility(View.GONE);
							mRlKeyBoard.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
		}
	}


	/**
	 * Stops the one-second tick, the pending control hiding and the progress reports, and shows
	 * the continue overlay. onResume does not restart them, so playback resumes only through
	 * onClickPlay.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		if (kklMediaPlayer != null) {
			kklMediaPlayer.pause();
			mPlay.removeCallbacks(mTimerRunnable);
			mPlay.removeCallbacks(mHideRunnable);
			stopPostProgress();
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_big));
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_small));
			}
			mIvContiuePlay.setVisibility(View.VISIBLE);
		}
		// The page and activity pause calls mirror the resume calls in onResume.
		Utils.analyPagePause(CourseDeatilActivity.class.getSimpleName());
		Utils.analyActivityPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utils.analyPageResume(CourseDeatilActivity.class.getSimpleName());
		Utils.analyActivityResume(this);
	}

	/**
	 * Releases the player, abandons audio focus, unregisters both sensor listeners, stops the
	 * progress reports and leaves EventBus.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (kklMediaPlayer != null) {
			kklMediaPlayer.release();
		}
 		backMusicFocus();
		stopRotateLisner();
		stopPostProgress();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Back leaves landscape first and closes only in portrait. The volume keys only resync the
	 * volume bar from the stream volume. Those keys return false, reporting them unhandled; other
	 * keys take the superclass result.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				finish();
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			setCurrentVolume();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			setCurrentVolume();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * The cast requires the comment bar to be a direct child of a LinearLayout; a height of 0 puts
	 * it back at the bottom.
	 */
	private void moveRlKeyBoard(int height) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlKeyBoard.getLayoutParams();
		layoutParams.bottomMargin = height;
		mRlKeyBoard.setLayoutParams(layoutParams);
	}

	/**
	 * 拉取课程信息
	 */
	private void getDetailInfo() {

		// An empty goods id only shows a message; the request below is still sent.
		if (TextUtils.isEmpty(mGoodsId)) {
			T.showShort(this, "课程信息为空");
		}

		// Parse errors leave course null. A network failure changes nothing. Otherwise
		// mCourseDetailData is cleared, and only a successful response with data fills it again,
		// refreshes the UI and builds the pager; any other answer shows errMsg or the generic
		// failure text.
		VideoHttp.courseDetails(mGoodsId, AccountManager.getUserId(this), new H.CallBack() {

			@Override
			public void onResult(boolean success, String statusCode, String result) {
				CourseDetailResponseJsonMapper course = null;
				Boolean isSucess = false;
				//判断网络是否返回成功
				if (success) {
					try {
						course = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, CourseDetailResponseJsonMapper.class);
						if (course.success) {
							isSucess = true;
						}
					} catch (JsonParseException e) {
						e.printStackTrace();
					} catch (JsonMappingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					mCourseDetailData = null;
					if (isSucess) {
						if (course.data != null) {
							mCourseDetailData = course.data;
							updateUi();
							initViewPager();
						}
					} else {
						if (course != null) {
							T.showShort(CourseDeatilActivity.this, course.errMsg);
						} else {
							T.showShort(CourseDeatilActivity.this, R.string.get_data_failed);
						}
					}
				}
			}
		});
	}

	/**
	 * 数据更新到页面展示上，购买状态 3 为已购买
	 */
	private void updateUi() {
		// Not bought: shows title, price, learner count and teacher, and hides the play button.
		// Bought (3): hides the course info and shows the play button and first lesson title. Both
		// then refresh the tab labels and the bottom bar.
		if (mCourseDetailData == null) {
			return;
		}
		mBuyStatus = mCourseDetailData.courseBuyStatus;
		if (mBuyStatus != 3) {
			mTvPlay.setVisibility(View.GONE);
			mTvCourseName.setVisibility(View.VISIBLE);
			mRlCourseInfo.setVisibility(View.VISIBLE);
			mTvCourseName.setText(mCourseDetailData.name);
			mTvCoursePrice.setText(getString(R.string.str_course_price, mCourseDetailData.suggestedPrice));
			mTvCourseLookNum.setText(getString(R.string.str_course_look_num, mCourseDetailData.numOfLearned));
			if (!TextUtils.isEmpty(mCourseDetailData.teacherName)) {
				mTvCourseTeacherName.setText(mCourseDetailData.teacherName);
			} else {
				mTvCourseTeacherName.setText("");
			}
		} else {
			mTvCourseName.setVisibility(View.GONE);
			mRlCourseInfo.setVisibility(View.GONE);
			mTvPlay.setVisibility(View.VISIBLE);
			mTvLessonTitle.setVisibility(View.VISIBLE);
		}

		updateTabLesson(mCourseDetailData.lessionCount);
		updateTabComment(mCourseDetailData.comments);
		updateBottemOperate();


	}

	/**
	 * 更新底部的操作栏
	 */
	private void updateBottemOperate() {
		// Always hides the keyboard and comment input first. With no data every bar hides.
		// Otherwise bought courses show the bought bar on pages 0 and 1, unbought ones show the
		// buy bar there, and both show the comment button on page 2.
		SystemUtils.hideSoftInput(mEtComment);
		mRlKeyBoard.setVisibility(View.GONE);
		if (mCourseDetailData == null) {
			mLlOperateUnbuyed.setVisibility(View.GONE);
			mLlOperateBuyed.setVisibility(View.GONE);
			mRlComment.setVisibility(View.GONE);
		} else {
			if (mBuyStatus == 3) {
				/** 根据页面的改变，更新居底部操作栏按钮状态 */
				mLlOperateUnbuyed.setVisibility(View.GONE);

				if (mCurrentItem == 0 || mCurrentItem == 1) {
					// 课程列表fragment  or 介绍 fragment
					mRlComment.setVisibility(View.GONE);
					mLlOperateBuyed.setVisibility(View.VISIBLE);
				} else if (mCurrentItem == 2) {
					// 评论列表
					mLlOperateBuyed.setVisibility(View.GONE);
					mRlComment.setVisibility(View.VISIBLE);
				}
			} else {

				/** 根据页面的改变，更新居底部操作栏按钮状态 */
				mLlOperateBuyed.setVisibility(View.GONE);

				if (mCurrentItem == 0 || mCurrentItem == 1) {
					// 课程列表fragment  or 介绍 fragment
					mRlComment.setVisibility(View.GONE);
					mLlOperateUnbuyed.setVisibility(View.VISIBLE);
					/** 根据 courseBuyStatus 显示购买按钮状态：1 待支付，9 支付中 */
					if (mCourseDetailData.courseBuyStatus == 1) {
						mTvBuy.setClickable(true);
						mTvBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.immedietily_wait_buy));
						mTvBuy.setTextColor(getResources().getColor(R.color.color_333333));
						mTvBuy.setText(getResources().getString(R.string.wait_pay));
					} else if (mCourseDetailData.courseBuyStatus == 9) {
						mTvBuy.setClickable(false);
						mTvBuy.setText(getResources().getString(R.string.paying));
					} else {
						mTvBuy.setClickable(true);
						mTvBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.immedietily_buy));
						mTvBuy.setTextColor(getResources().getColor(R.color.white));
						mTvBuy.setText(getResources().getString(R.string.immediately_buy));
					}
				} else if (mCurrentItem == 2) {
					// 评论列表
					mLlOperateUnbuyed.setVisibility(View.GONE);
					mRlComment.setVisibility(View.VISIBLE);
				}
			}

			updateColect();
		}
	}

	/**
	 * 更新tab课程章节的显示
	 *
	 * @param lessonCount
	 */
	private void updateTabLesson(int lessonCount) {
		// The lesson tab label is formatted with the count from the course details.
		mTvTabLesson.setText(getString(R.string.str_tab_lesson, lessonCount));
	}

	/**
	 * 更新评论tab的显示
	 *
	 * @param commentNum
	 */
	private void updateTabComment(int commentNum) {
		// Zero or negative counts use the separate zero string instead of a formatted number.
		if (commentNum > 0) {
			mTvTabComment.setText(getString(R.string.str_tab_comment,
					commentNum));
		} else {
			mTvTabComment.setText(getString(R.string.str_tab_comment_zero));
		}
	}


	/**
	 * Only a bought course with loaded data opens the cache list; the bundle's course_status_cache
	 * is always 3.
	 */
	private void jumpToCacheMore() {
		MotionEventRecorder.detailFragmentCacheIconClick(this);
		if (mBuyStatus == 3) {
			if (mCourseDetailData != null) {
				Bundle bundle = new Bundle();
				bundle.putInt("course_id_cache", mCourseDetailData.courseId);
				bundle.putString("course_name_cache", mCourseDetailData.name);
				bundle.putInt("course_status_cache", 3);
				CustomTitleActivity.open(this,
						"", GoingListviewFragment.class.getName(), bundle);
			}
		} else {
			T.showShort(this, "请先购买此课程");
		}
	}

	/**
	 * 立即购买
	 */
	private void generateOrder() {
		// The buy button is disabled while the order request is out and re-enabled when any answer
		// comes back, so a second tap cannot start another order meanwhile. A successful order
		// with data opens PaymentCenterActivity with its number, name, price and count; the
		// PAY_SUCCESS event later marks the course bought in paySuccess.
		if (!TextUtils.isEmpty(mGoodsId)) {
			mTvBuy.setClickable(false);

			AccountHttp.mstCreateOrder(AccountManager.getUserId(this),
					mGoodsId, 1, new H.CallBack() {
						@Override
						public void onResult(boolean success, int respCode,
											 String result,
											 String... strings) {

							mTvBuy.setClickable(true);

							if (success) {

								try {
									CreateOrderResponseJsonMapper mapper = JacksonObjectMapper.OBJECT_MAPPER
											.readValue(result, CreateOrderResponseJsonMapper.class);
									//后台返回对象解析正常
									if (null != mapper) {
										//网络返回数据正常
										if (mapper.success) {
											// Success without data leaves the button text
											// unchanged and opens nothing.
											if (mapper.data != null) {
												mTvBuy.setText(getResources().getString(R.string.wait_pay));
												Intent intent = new Intent(CourseDeatilActivity.this, PaymentCenterActivity.class);
												intent.putExtra("orderType", 1);
												intent.putExtra("orderNo", mapper.data.orderNo);
												intent.putExtra("commodityName", mapper.data.commodityName);
												intent.putExtra("totalPrice", mapper.data.totalPrice);
												intent.putExtra("totalCount", mapper.data.totalCount);
												startActivity(intent);
											}
										}

										//网络返回数据错误
										else {
											T.showShort(CourseDeatilActivity.this, mapper.errMsg);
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
								T.showShort(
										CourseDeatilActivity.this,
										R.string.get_data_failed);
							}
						}
					});
		}
	}

	/**
	 * Safe to call before the sheet exists; only a showing sheet is dismissed.
	 */
	private void closeShareDialog() {
		if (dlgShare != null && dlgShare.isShowing()) {
			dlgShare.dismiss();
		}
	}

	/**
	 * The first call builds the sheet and wires its buttons; later calls only show it again. Every
	 * listener reads mCourseDetailData.name when clicked, and each dismisses the sheet before
	 * sharing. Always returns true.
	 */
	private boolean showShareDialog() {
		if (dlgShare != null) {
			dlgShare.show();
		} else {
			// DialogSlideAnim gives the sheet its own window animation style.
			dlgShare = new Dialog(this, R.style.DialogSlideAnim);

			LinearLayout layout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.fragment_share_dialog, null);
			PullToRefreshHorizontalScrollView horizontalScrollView = (PullToRefreshHorizontalScrollView) layout
					.findViewById(R.id.hscrollview);
			horizontalScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
			TextView qqZone = (TextView) layout.findViewById(R.id.qq_zone_share);
			TextView qqFriend = (TextView) layout.findViewById(R.id.qq_share);
			TextView sina = (TextView) layout.findViewById(R.id.weibo_share);
			TextView wechat = (TextView) layout.findViewById(R.id.weixin_share);
			TextView friend = (TextView) layout.findViewById(R.id.weixin_circle_share);
			TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel_share);

			tvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MotionEventRecorder.CourseDetail_share_cancel(CourseDeatilActivity.this);
					if (dlgShare != null) {
						dlgShare.dismiss();
					}
				}
			});

			qqZone.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MotionEventRecorder.CourseDetail_qzoneshare_click(CourseDeatilActivity.this);
					if (dlgShare != null) {
						dlgShare.dismiss();
					}

					QQMyShare.shareToQzoneNew(CourseDeatilActivity.this, "我在用“开课啦”  ", "我正在学习“" + mCourseDetailData.name + "”，很涨姿势哦，快来看看吧~", "http://m.app.example", "http://cdn.app.example/app_icon.png");
				}
			});

			qqFriend.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MotionEventRecorder.CourseDetail_qqshare_click(CourseDeatilActivity.this);

					if (dlgShare != null) {
						dlgShare.dismiss();
					}
					QQMyShare.shareToQQNew(CourseDeatilActivity.this, new IUiListener() {

						@Override
						public void onCancel() {

						}

						@Override
						public void onError(UiError arg0) {

						}

						@Override
						public void onComplete(Object arg0) {

						}
					}, "我在用“开课啦”  ", "我正在学习“" + mCourseDetailData.name + "”，很涨姿势哦，快来看看吧~", "http://m.app.example", "http://cdn.app.example/app_icon.png");
				}
			});

			sina.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					MotionEventRecorder.CourseDetail_weiboshare_click(CourseDeatilActivity.this);

					if (dlgShare != null) {
						dlgShare.dismiss();
					}
					// Weibo goes through the installed app's plain-text share activity when one is
					// found, otherwise through the SDK request in sendMultiMessage.
					if (isSinaClientInstalled()) {
						shareSinaClinet();
					} else {
						sendMultiMessage();
					}
				}
			});

			wechat.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MotionEventRecorder.CourseDetail_wechatshare_click(CourseDeatilActivity.this);

					if (dlgShare != null) {
						dlgShare.dismiss();
					}
					WXshare.shareNew(CourseDeatilActivity.this, false, "我在用“开课啦”  ", "我正在学习“" + mCourseDetailData.name + "”，很涨姿势哦，快来看看吧~", "http://m.app.example", null);
				}
			});

			friend.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MotionEventRecorder.CourseDetail_circleshare_click(CourseDeatilActivity.this);
					if (dlgShare != null) {
						dlgShare.dismiss();
					}
					WXshare.shareNew(CourseDeatilActivity.this, true, "我在用“开课啦”  ", "我正在学习“" + mCourseDetailData.name + "”，很涨姿势哦，快来看看吧~", "http://m.app.example", null);
				}
			});

			// The window is stretched to the display width and pinned to the bottom, so the dialog
			// sits as a full-width bottom sheet; a tap outside closes it.
			dlgShare.setCanceledOnTouchOutside(true);
			dlgShare.setContentView(layout);
			Window window = dlgShare.getWindow();
			android.view.WindowManager.LayoutParams wlp = window
					.getAttributes();
			Display display = getWindowManager().getDefaultDisplay();
			wlp.width = display.getWidth();
			wlp.gravity = Gravity.BOTTOM;
			window.setAttributes(wlp);
			dlgShare.show();
		}
		return true;
	}

	/**
	 * Gate before playing lesson mPlayIndex: it needs the bought status, an index inside
	 * mLessonItems and a video path. An unfinished pre-test (hasDiagnosis and not isDone) asks
	 * first; otherwise lesson 0 plays directly and later lessons depend on the previous lesson's
	 * isPractice through checkTestAfter. An index outside the list does nothing.
	 */
	private void checkTestBefore() {
		if (mBuyStatus == 3) {
			if ((mCourseDetailData != null) && (mLessonItems != null)) {
				if (mPlayIndex < 0 || mPlayIndex >= mLessonItems.size()) {
				} else {
					if (mLessonItems.get(mPlayIndex) != null) {
						if (TextUtils.isEmpty(mLessonItems.get(mPlayIndex).videoUrl)) {
							T.showShort(CourseDeatilActivity.this,
									R.string.kk_no_video_url);
						} else {
							if (mCourseDetailData.hasDiagnosis && !mCourseDetailData.isDone) {
								showTestBeforeDialog();
							} else {
								if (0 == mPlayIndex) {
									// The path built by getVideoUrl is only passed on to the
									// dialogs; playback itself comes from the cache or from
									// getVideoUrlNew.
									playFromCacheOrNetwork(getVideoUrl(mLessonItems.get(mPlayIndex).videoUrl), mLessonItems.get(mPlayIndex).lessionId + "");
								} else {
									checkTestAfter(mLessonItems.get(mPlayIndex - 1).isPractice, false);
								}
							}
						}
					}
				}
			}
		} else {
			T.showShort(this, "请先购买此课程");
		}
	}


	/**
	 * 根据上一节课后测状态（3、4、5 表示待做课后测）决定提示或播放
	 */
	private void checkTestAfter(int isPractice, boolean isPlayOver) {
		// isPlayOver true comes from completion, where 3, 4 and 5 all show the single-button
		// prompt. From a click, 3 and 4 show a single-button prompt with no way to play, 5 shows a
		// two-button prompt whose cancel plays anyway, and any other value plays at once. Example:
		// choosing index 2 while index 1 has isPractice 5 shows mNtoicDoLastTestDialog.
		if (isPlayOver) {
			if (isPractice == 3
					|| isPractice == 4
					|| isPractice == 5) {
				showNoticDoTestAfterDialog();
			} else {
				playFromCacheOrNetwork(getVideoUrl(mLessonItems.get(mPlayIndex).videoUrl), mLessonItems.get(mPlayIndex).lessionId + "");
			}
		} else {
			if (isPractice == 3
					|| isPractice == 4) {
				showNtoicDoLastTestSingleDialog();
			} else if (isPractice == 5) {
				showNtoicDoLastTestDialog();
			} else {
				playFromCacheOrNetwork(getVideoUrl(mLessonItems.get(mPlayIndex).videoUrl), mLessonItems.get(mPlayIndex).lessionId + "");
			}
		}
	}

	/**
	 * 登出
	 *
	 * @param value
	 */
	@Subscriber(tag = "LOGIN_OUT")
	public void loingOut(Integer value) {
		// Logging out closes this screen.
		finish();
	}

	/**
	 * 登录成功
	 *
	 * @param msg
	 */
	@Subscriber(tag = "LOGIN_OK")
	public void onLoginSuccess(String msg) {
		// A successful login also closes this screen.
		finish();
	}

	/**
	 * 支付成功
	 *
	 * @param value
	 */
	@Subscriber(tag = "PAY_SUCCESS")
	public void paySuccess(Integer value) {
		// Marks the loaded course bought locally and redraws without reloading; with no data yet
		// the event is ignored.
		if (mCourseDetailData != null) {
			mCourseDetailData.courseBuyStatus = 3;
			mBuyStatus = 3; //立即更新状态，而不是等待网络反馈更新
			updateUi();
		}
	}

	/**
	 * 隐藏课程信息，显示播放器
	 */
	private void palyHideView() {
		// Swaps the course info header for the video surface before playback starts.
		mTvPlay.setVisibility(View.GONE);
		mTvCourseName.setVisibility(View.GONE);
		mTvLessonTitle.setVisibility(View.GONE);
		mRlCourseInfo.setVisibility(View.GONE);
		if (mVideoSurfaceView.getVisibility() != View.VISIBLE) {
			mVideoSurfaceView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 点击课程列表请求课程播放
	 *
	 * @param position
	 */
	@Subscriber(tag = "LESSON_LIST_ITEM_CLICK")
	public void lessonListClick(Integer position) {
		//试看模式提示
		if (Tools.isTourMode(this)) {
			Tools.showTourModeDialog(this);
			return;
		}

		// Resetting the position makes onPrepared start the new lesson at 0; the adapter refresh
		// recolours the playing row in the menu.
		mSeekTo = 0;
		mPlayIndex = position;
		checkTestBefore();
		if (mMenuAdapter != null) {
			mMenuAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * fragment请求后得到的课程章节列表
	 *
	 * @param courseLessonList
	 */
	@Subscriber(tag = "GET_LESSON_LIST_SUCCESS")
	public void onGetLessonSuccess(ArrayList<CourseLessons> courseLessonList) {
		// Replaces the contents of mLessonItems in place because the menu adapter holds this list;
		// the first delivery builds the adapter, and a null list is ignored.
		if (null != courseLessonList) {
			mLessonItems.clear();
			mLessonItems.addAll(courseLessonList);
			if (mMenuAdapter != null) {
				mMenuAdapter.notifyDataSetChanged();
			} else {
				setListViewData(); //第一次执行的方法
			}
			if (mLessonItems != null && mLessonItems.size() > 0) {
				if (mLessonItems.get(0) != null) {
					// The header shows the first lesson's title until playback starts.
					mTvLessonTitle.setText(mLessonItems.get(0).title);
				}
			}
		}
	}

	/**
	 * 课前测试完成
	 *
	 * @param value
	 */
	@Subscriber(tag = "TEST_BEFORE_TEST_SUCCESS")
	public void testBeforeSuccess(Integer value) {
		// Marking the pre-test done stops checkTestBefore from asking again.
		if (mCourseDetailData != null) {
			mCourseDetailData.isDone = true;
		}
	}

	/**
	 * Commit success sets the same flag as the test success event.
	 */
	@Subscriber(tag = "TEST_BEFORE_COMMIT_SUCCESS")
	public void testBeforeCommitSuccess(Integer value) {
		if (mCourseDetailData != null) {
			mCourseDetailData.isDone = true;
		}
	}

	/**
	 * 课程评论回答成功
	 *
	 * @param commentNum
	 */
	@Subscriber(tag = "COURSE_COMMENT_ANSWER_SUCCESS")
	public void courseCommentAnswerSuccess(Integer commentNum) {
		// The count from the event replaces the stored comment total and the tab label.
		if (mCourseDetailData != null) {
			mCourseDetailData.comments = commentNum;
			updateTabComment(commentNum);
		}
	}

	/**
	 * 课后测完成，标记为已做（2）
	 *
	 * @param mLessonId
	 */

	@Subscriber(tag = "TEST_AFTER_COMMIT")
	public void testAfterCommit(String mLessonId) {
		// Matches lessons by comparing the string id with lessionId turned to text and marks only
		// the first match as 2, a value checkTestAfter does not prompt for.
		if (TextUtils.isEmpty(mLessonId) || mLessonItems == null || mLessonItems.size() == 0) {
			return;
		}
		for (int i = 0; i < mLessonItems.size(); i++) {
			if (mLessonItems.get(i) != null
					&& mLessonId.equals(mLessonItems.get(i).lessionId + "")) {
				mLessonItems.get(i).isPractice = 2;
				break;
			}
		}
	}

	/**
	 * 访问记录上报
	 */
	private void functionDataGather() {
		// Visit record sent on every create; its answer is ignored.
		AccountHttp.functionDataGather("2",
				Tools.getOsVersion(),
				Tools.getAppVersion(this),
				Tools.getDeviceType(),
				AccountManager.getUserId(this),
				"0102", "visitCourseDesc",
				new H.CallBack() {
					@Override
					public void onResult(boolean success, String statusCode, String result) {
					}
				});
	}


	private void refreshLessonList() {
		// Tells the lesson page which lesson now plays; mPlayIndex must be a valid index when this
		// runs.
		if (mAdapter != null && (LessonListFragment) mAdapter.getFragmentByIndex(0) != null) {
			((LessonListFragment) mAdapter.getFragmentByIndex(0))
					.refreshLessonList(mLessonItems.get(mPlayIndex).lessionId + "");
		}
	}


	private void refreshCommentList() {
		// Asks the comment page to reload after a comment is published.
		if (mAdapter != null && (CourseCommentFragment) mAdapter.getFragmentByIndex(2) != null) {
			((CourseCommentFragment) mAdapter.getFragmentByIndex(2)).refreshCommentList();
		}
	}

	/**
	 * 发送评论
	 */
	private void publishCourseComment() {
		// Sends the typed text for this course. On success with data it clears the box, hides the
		// keyboard, marks the course commented so the comment button refuses a second one, sets
		// the tab count from replyNumber and reloads the comment page. A false success shows
		// errMsg.
		AccountHttp.publishCourseComment(AccountManager.getUserId(this), mGoodsId,
				mCourseDetailData.courseId + "",
				"1",
				mEtComment.getText().toString(), "",
				new H.CallBack() {

					@Override
					public void onResult(boolean success, String statusCode, String result) {
						if (success) {
							CoursePublishCommentResponseJsonMapper mapper = null;
							try {
								mapper = JacksonObjectMapper.OBJECT_MAPPER
										.readValue(result, CoursePublishCommentResponseJsonMapper.class);

								if (null != mapper) {
									if (mapper.success) {
										if (mapper.data != null) {
											if (mCourseDetailData != null) {
												MotionEventRecorder.CourseReview_send_OK(CourseDeatilActivity.this);
												T.showShort(CourseDeatilActivity.this, "评论成功");
												mEtComment.setText("");
												SystemUtils.hideSoftInput(mEtComment);
												mCourseDetailData.isComment = true;
												mCourseDetailData.comments = mapper.data.replyNumber;
												updateTabComment(mapper.data.replyNumber);
												refreshCommentList();
											}
										}
									} else {
										T.showShort(CourseDeatilActivity.this, mapper.errMsg);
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

	/**
	 * 刷新收藏按钮的状态
	 */
	private void updateColect() {
		// With no data only the texts reset and the icons keep their current drawable; otherwise
		// both bars follow isfavorite.
		if (mCourseDetailData == null) {
			mTvCollect.setText(getString(R.string.str_collect));
			mTvUnbuyCollect.setText(getString(R.string.str_collect));
		} else {
			if (mCourseDetailData.isfavorite) {
				mIvCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_praise_h));
				mIvUnbuyCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_praise_h));
				mTvCollect.setText(getString(R.string.str_collected));
				mTvUnbuyCollect.setText(getString(R.string.str_collected));
			} else {
				mIvCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_praise_n));
				mIvUnbuyCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_praise_n));
				mTvCollect.setText(getString(R.string.str_collect));
				mTvUnbuyCollect.setText(getString(R.string.str_collect));
			}
		}
	}

	/**
	 * Only a parsed success marks the course collected; a false success or a failed request shows
	 * nothing.
	 */
	private void courseCollect() {
		AccountHttp.courseCollect(AccountManager.getUserId(this),
				mGoodsId, new H.CallBack() {

					@Override
					public void onResult(boolean success, String statusCode, String result) {
						if (success) {
							RegisterVerifyCodeResponseJsonMapper mapper = null;
							try {
								mapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
								if (mapper.success) {
									T.showShort(CourseDeatilActivity.this,
											"课程收藏成功");
									MotionEventRecorder.CourseDetail_collect_OK(CourseDeatilActivity.this);
									if (mCourseDetailData != null) {
										mCourseDetailData.isfavorite = true;
										updateColect();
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

	// *********************分享相关*********************************

	// 微博分享
	private static IWeiboShareAPI mWeiboShareAPI;

	/**
	 * Sends a text-only Weibo message with a millisecond timestamp as the transaction id and the
	 * stored access token, or an empty token when none is stored; a completed authorization writes
	 * the new token back.
	 */
	private void sendMultiMessage() {

		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_launcher);
		TextObject mTextObject = new TextObject();
		mTextObject.text = "我正在“开课啦”学习“" + mCourseDetailData.name + "”，没想到讲的这么棒，很涨姿势！快来看看吧~点此访问：http://m.app.example";
		weiboMessage.textObject = mTextObject;
		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		AuthInfo authInfo = new AuthInfo(this, "YOUR_SINA_APP_KEY", "http://www.sina.com",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// readAccessToken may give null, which leaves the token empty.
		Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this);
		String token = "";
		if (accessToken != null) {
			token = accessToken.getToken();
		}
		mWeiboShareAPI.sendRequest(this, request, authInfo, token, new WeiboAuthListener() {

			@Override
			public void onWeiboException(WeiboException arg0) {
			}

			@Override
			public void onComplete(Bundle bundle) {
				Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(bundle);
				AccessTokenKeeper.writeAccessToken(CourseDeatilActivity.this, newToken);
			}

			@Override
			public void onCancel() {

			}
		});
	}


	/**
	 * Builds a webpage object with a fresh GUID and the shared URL from ShareMessage.
	 */
	private WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.actionUrl = ShareMessage.getShareMessage(this).url;
		return mediaObject;
	}

	/**
	 * errCode 1 shows the cancelled text and 2 the failed text with the SDK message; any other
	 * code shows nothing.
	 */
	@Override
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) {
			case 1:
				// 分享取消
				Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled,
						Toast.LENGTH_LONG).show();
				break;
			case 2:
				// 分享失败
				Toast.makeText(
						this,
						getString(R.string.weibosdk_demo_toast_share_failed)
								+ "Error Message: " + baseResp.errMsg,
						Toast.LENGTH_LONG).show();
				break;
		}
	}

	/**
	 * Looks for the Weibo package among the activities that accept a plain-text ACTION_SEND, so it
	 * finds a share target, not just an installed package.
	 */
	private boolean isSinaClientInstalled() {
		boolean isClientInstalled = false;
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("text/plain");
		List<ResolveInfo> matches = getPackageManager().queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		String packageName = "com.sina.weibo";
		for (ResolveInfo each : matches) {
			String pkgName = each.activityInfo.applicationInfo.packageName;
			if (packageName.equals(pkgName)) {
				isClientInstalled = true;
				break;
			}
		}
		return isClientInstalled;
	}

	/**
	 * Repeats the same lookup and targets the matched activity directly; it relies on
	 * isSinaClientInstalled having just found one.
	 */
	private void shareSinaClinet() {
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("text/plain");
		List<ResolveInfo> matches = getPackageManager().queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		ResolveInfo info = null;
		String packageName = "com.sina.weibo";
		for (ResolveInfo each : matches) {
			String pkgName = each.activityInfo.applicationInfo.packageName;
			if (packageName.equals(pkgName)) {
				info = each;
				break;
			}
		}
		weiboIntent.setClassName(packageName, info.activityInfo.name);
		weiboIntent.putExtra(Intent.EXTRA_TEXT, "我正在“开课啦”学习“" + mCourseDetailData.name + "”，没想到讲的这么棒，很涨姿势！快来看看吧~点此访问：http://m.app.example");
		startActivity(weiboIntent);


	}

	/**
	 * Called instead of recreation only for the configuration changes the manifest lets this
	 * activity handle; the player survives and only the layout is redone.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setSurfaceView();
	}

	/**
	 * Landscape: the player box and surface fill the screen, the keyboard and share sheet close,
	 * and a half-black top bar shows the lesson title on the back button. Portrait: the box and
	 * surface become screen width by width*9/16. Both then reset the top and bottom bars for the
	 * orientation.
	 */
	private void setSurfaceView() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			hideSystemUI(mRlRoot);
			SystemUtils.hideSoftInput(mEtComment);
			closeShareDialog();
			LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			mRlPlay.setLayoutParams(pp);

			RelativeLayout.LayoutParams lpNew = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			mVideoSurfaceView.setLayoutParams(lpNew);
			mTopView.setBackgroundColor(getResources().getColor(R.color.black_50));
			mTvPortaitBack.setVisibility(View.GONE);
			mTvBack.setVisibility(View.VISIBLE);
			// The title is set only when mPlayIndex is still inside the list, which completion can
			// leave it past.
			if (mLessonItems != null
					&& mPlayIndex < mLessonItems.size()
					&& !TextUtils.isEmpty(mLessonItems.get(mPlayIndex).title)) {
				mTvBack.setText(mLessonItems.get(mPlayIndex).title);
			}
			topLayoutSet();
			bottemLayoutSet();
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			hideSystemUI(mRlRoot);
			ViewGroup.LayoutParams pp = mRlPlay.getLayoutParams();
			pp.height = this.getVideoHeight();
			mRlPlay.setLayoutParams(pp);

			RelativeLayout.LayoutParams lpNew = new RelativeLayout.LayoutParams(
					this.getScreenWidth(), this.getVideoHeight());
			mVideoSurfaceView.setLayoutParams(lpNew);
			mTopView.setBackgroundColor(getResources().getColor(R.color.transparent));
			mTvBack.setVisibility(View.GONE);
			mTvPortaitBack.setVisibility(View.VISIBLE);
			topLayoutSet();
			bottemLayoutSet();
		}
	}

	/**
	 * Width of the display in its current orientation.
	 */
	@SuppressWarnings("deprecation")
	private int getScreenWidth() {
		WindowManager wm = this.getWindowManager();
		return wm.getDefaultDisplay().getWidth();
	}

	/**
	 * A 16:9 height for the current width: 1080 wide gives 9720 / 16 = 607 in integer division.
	 */
	@SuppressWarnings("deprecation")
	private int getVideoHeight() {
		WindowManager wm = this.getWindowManager();
		return wm.getDefaultDisplay().getWidth() * 9 / 16;
	}


	/**
	 * 初始化SurfaceView
	 */
	private void initPlaySurface() {
		// Builds a new player and wires the surface callback, every player listener and all three
		// seek bars; callers must release any old player first. The surface touch listener is
		// installed here, so gestures only work once a video has been started.
		kklMediaPlayer = new KSYMediaPlayer.Builder(this).build();
		mSurfaceHolder = mVideoSurfaceView.getHolder();
		mSurfaceHolder.addCallback(mSurfaceHoderCallBack);
		kklMediaPlayer.setDisplay(mSurfaceHolder);
		kklMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
		kklMediaPlayer.setOnCompletionListener(mOnCompletionListener);
		kklMediaPlayer.setOnPreparedListener(mOnPreparedListener);
		kklMediaPlayer.setOnInfoListener(mOnInfoListener);
		kklMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangeListener);
		kklMediaPlayer.setOnErrorListener(mOnErrorListener);
		kklMediaPlayer.setOnSeekCompleteListener(mOnSeekCompletedListener);
		kklMediaPlayer.setScreenOnWhilePlaying(true);
		kklMediaPlayer.setBufferTimeMax(1000.0F);
		mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
		mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
		mBrghtBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

		// 按系统版本选择解码方式
		if (Build.VERSION.RELEASE.compareTo("4.4.2") >= 0) {
			// Release strings are compared as text, so '4.4.2', '4.4.4' and '5.1' reach flag 2
			// while '4.1.2' takes flag 1.
			kklMediaPlayer.setCodecFlag(2);
		} else {
			kklMediaPlayer.setCodecFlag(1);
		}
		dragSurfaceView();
	}

	/**
	 * 是否正在播放，不抛异常
	 */
	private boolean isVideoPlaying() {
		// Any exception from isPlaying counts as not playing, and a null player also gives false.
		boolean isPlaying = false;
		if (kklMediaPlayer != null) {
			try {
				isPlaying = kklMediaPlayer.isPlaying();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isPlaying;
	}

	/**
	 * 获得视频播放地址
	 *
	 * @param path
	 * @return
	 */
	private String getVideoUrl(String path) {
		// Removes one leading slash or backslash and wraps the path in H.KK_VIDEO_URL and '.m3u8';
		// for example '/a/b' becomes KK_VIDEO_URL + 'a/b.m3u8'. A null or empty path gives null.
		String strUrl = null;
		String p = path;

		if (TextUtils.isEmpty(p)) {
		} else {

			if (p.startsWith("/") || p.startsWith("\\")) {
				p = p.substring(1, p.length());
			}

			strUrl = H.KK_VIDEO_URL + p + ".m3u8";
		}
		return strUrl;
	}

	/**
	 * 播放视频
	 */
	private void playVideo(String mUrl) {
		// Each call releases the previous player, pauses the app's music service, rebuilds the
		// player, shows the spinner and starts an async prepare; onPrepared starts the video. The
		// address is kept for a retry after an error, and the rotation sensors start from here.
		if (TextUtils.isEmpty(mUrl)) {
			T.showShort(this, R.string.video_path_error);
		} else {
			Log.d("testvideo", mUrl);

			if (kklMediaPlayer != null) {
				kklMediaPlayer.release();
				kklMediaPlayer = null;
			}
			pauseMusicService();

			initPlaySurface();
			palyHideView();
			mIvContiuePlay.setVisibility(View.GONE);
			mLoadingView.setVisibility(View.VISIBLE);

			startLoadingCircle();

			// Stored before the prepare so the error listener's retry has an address even when the
			// first prepare fails.
			mUrlErrorStore = mUrl;
			try {
				kklMediaPlayer.setDataSource(mUrl);
				kklMediaPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
			}
			refreshLessonList();

			// The rotation listeners only start once some video has been sent to the player.
			startRotateLisner();
		}
	}


	/**
	 * 获取课程的本地缓存 url
	 *
	 * @return 返回不为空的表示已经缓存,为空的表示未缓存
	 */
	public String getCacheVideoPath(String mCourseId, String mLessonId) {
		// Returns a path only for a finished download whose file still exists. A finished record
		// whose file is gone and a failed record are both removed from the manager; any other
		// state returns an empty path.
		String filePath = "";
		if (mDownloadManager == null) {
			mDownloadManager = MstDownloadService
					.getDownloadManager(getApplicationContext());
		}
		MstDownLoadInfo info = mDownloadManager
				.getDownloadInfoByCourseLessonId(mCourseId + "", mLessonId + "");
		if (null != info) {
			if (info.getState() == HttpHandler.State.SUCCESS) {
				filePath = info.getFileSavePath();
				if (!FileUtil.isFileExist(filePath)) {
					// 文件删除
					try {
						mDownloadManager.removeDownload(info);
					} catch (DbException e) {
						e.printStackTrace();
					}
					filePath = "";
				}
			} else if (info.getState() == HttpHandler.State.FAILURE) {
				// 下载失败的要移除
				try {
					mDownloadManager.removeDownload(info);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		return filePath;
	}

	/**
	 * True only when the path exists; an exception while checking gives false.
	 */
	public boolean isFileExist(String fileName) {
		try {
			File f = new File(fileName);
			if (f.exists()) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * 播放前检查本地缓存和网络状态
	 */
	private void playFromCacheOrNetwork(final String url, final String lessonId) {
		// Local first: a cached file is copied into the cache dir as CACHE_PLAY_FILE and decoded
		// on a worker thread, then posted as COURSE_LESSON_PLAY. Without a cache, the network type
		// and the GNET_CAN_WATCH preference decide between fetching the address, asking first, or
		// showing a message. The url argument only reaches the dialogs.
		final String mFilePath = getCacheVideoPath(mCourseDetailData.courseId + "", lessonId);
		if (!TextUtils.isEmpty(mFilePath)) {
			if (isFileExist(mFilePath)) {
				// The old temp file is deleted first so the copy writes a new file in its place.
				final String saveFile = getCacheDir() + File.separator + CACHE_PLAY_FILE;
				FileUtil.deleteFile(saveFile);
				// Copying and decoding run off the UI thread; the EventBus post hands the path to
				// onStartPlay.
				new Thread(){
					@Override
					public void run() {
						File fileCopy = new File(mFilePath);
						File fileTargetDir = new File(getCacheDir() + File.separator);
						FileUtil.copyFile(fileCopy, fileTargetDir, CACHE_PLAY_FILE);
						try {
							Decoder.decode(CourseDeatilActivity.this, saveFile);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (!TextUtils.isEmpty(saveFile)) {
							EventBus.getDefault().post(saveFile, "COURSE_LESSON_PLAY");
						} else {
							getVideoUrlNew();
						}
					}
				}.start();

			} else {
				showFileNotExistDialog(url);
			}
		} else {
			if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
				getVideoUrlNew();
			} else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
				//移动网络下是否允许直接播放
				if (!(Boolean) PreferenceUtils.get(this, "GNET_CAN_WATCH", false)) {
					showNotWifiSeeDialog(url);
				} else {
					getVideoUrlNew();
				}
			} else {
				T.showShort(this, "请检查当前网络设置");
			}
		}
	}

	@Subscriber(tag = "COURSE_LESSON_PLAY")
	public void onStartPlay(String data) {
		playVideo(data);
	}

	/**
	 * dialog 是否去课程预测
	 */
	private void showTestBeforeDialog() {
		// Confirm opens CheckAnswerActivity with check type 1 for this course without playing; the
		// TEST_BEFORE events later set isDone. Cancel continues with the same rule as
		// checkTestBefore: lesson 0 plays, later lessons go through checkTestAfter.
		if (mTestBeforeDialog == null) {
			mTestBeforeDialog = new PromptDialog(CourseDeatilActivity.this, "温馨提示",
					"为了给你更好的学习体验，我们准备了简单的课前诊断，了解你的知识基础，以便为你提供更合适的课程。是否参加？",
					"快来考我吧！", "不用，谢谢", new PromptDialog.ClickCallBack() {

				@Override
				public void success() {
					MotionEventRecorder.pretestdialog_confirm(CourseDeatilActivity.this);
					if (mCourseDetailData != null) {
						//测试
						Intent intent = new Intent(CourseDeatilActivity.this, CheckAnswerActivity.class).putExtra("KEY_CHECK_TYPE", 1);
						intent.putExtra("KEY_COURSE_ID", mCourseDetailData.courseId + "");
						startActivity(intent);
					}
					mTestBeforeDialog.dismiss();
				}

				@Override
				public void cancel() {
					MotionEventRecorder.pretestdialog_cancel(CourseDeatilActivity.this);
					// mPlayIndex is read when the button is clicked, not when the dialog was first
					// built.
					if (0 == mPlayIndex) {
						playFromCacheOrNetwork(getVideoUrl(mLessonItems.get(mPlayIndex).videoUrl), mLessonItems.get(mPlayIndex).lessionId + "");
					} else {
						checkTestAfter(mLessonItems.get(mPlayIndex - 1).isPractice, false);
					}
					mTestBeforeDialog.dismiss();
				}
			});
		}
		mTestBeforeDialog.show();
	}

	/**
	 * dialog 是否去课后测
	 */
	private void showNoticDoTestAfterDialog() {
		// Single-button prompt whose only callback opens the after-test for the lesson before
		// mPlayIndex; nothing plays from here.
		if (mNoticDoTestAfterDialog == null) {
			mNoticDoTestAfterDialog = new PromptSingleSelectDialog(
					CourseDeatilActivity.this, "温馨提示",
					getString(R.string.str_notic_do_test_after), getString(R.string.str_test_me),
					new PromptSingleSelectDialog.ClickSureCallBack() {

						@Override
						public void success() {
							MotionEventRecorder.aftertestdialog_confirm(CourseDeatilActivity.this);
							mNoticDoTestAfterDialog.dismiss();
							openTestAfterActivity();
						}
					});
		}
		mNoticDoTestAfterDialog.show();
	}

	/**
	 * dialog 是否去课后测
	 */
	private void showNtoicDoLastTestDialog() {
		// Two-button variant: confirm opens the after-test, cancel plays lesson mPlayIndex anyway.
		if (mNtoicDoLastTestDialog == null) {
			mNtoicDoLastTestDialog = new PromptDialog(CourseDeatilActivity.this, "温馨提示",
					getString(R.string.str_notic_do_last_test_after_select), getString(R.string.str_test_me), getString(R.string.str_no_thanks),
					new PromptDialog.ClickCallBack() {

						@Override
						public void success() {
							MotionEventRecorder.aftertestdialog_confirm(CourseDeatilActivity.this);
							mNtoicDoLastTestDialog.dismiss();
							openTestAfterActivity();
						}

						@Override
						public void cancel() {
							MotionEventRecorder.aftertestdialog_cancel(CourseDeatilActivity.this);
							mNtoicDoLastTestDialog.dismiss();
							playFromCacheOrNetwork(getVideoUrl(mLessonItems.get(mPlayIndex).videoUrl), mLessonItems.get(mPlayIndex).lessionId + "");
						}
					});
		}
		mNtoicDoLastTestDialog.show();
	}

	/**
	 * dialog 是否去课后测
	 */
	private void showNtoicDoLastTestSingleDialog() {
		// Single-button prompt for click-time values 3 and 4; confirm opens the after-test.
		if (mNtoicDoLastTestSingleDialog == null) {
			mNtoicDoLastTestSingleDialog = new PromptSingleSelectDialog(
					CourseDeatilActivity.this, "温馨提示",
					getString(R.string.str_notic_do_last_test_after), getString(R.string.str_test_me),
					new PromptSingleSelectDialog.ClickSureCallBack() {

						@Override
						public void success() {
							MotionEventRecorder.aftertestdialog_confirm(CourseDeatilActivity.this);
							mNtoicDoLastTestSingleDialog.dismiss();
							openTestAfterActivity();
						}
					});
		}
		mNtoicDoLastTestSingleDialog.show();
	}

	/**
	 * 跳转到课后测页面
	 */
	void openTestAfterActivity() {
		// Targets the lesson before the current one, because mPlayIndex already points at the
		// lesson waiting to play; with mPlayIndex 0 nothing opens.
		if (mLessonItems != null && mPlayIndex - 1 >= 0 && mPlayIndex - 1 < mLessonItems.size()) {
			Intent i = new Intent(CourseDeatilActivity.this, TestAfterActivity.class);
			i.putExtra("KEY_TEST_COURSE_ID", mCourseDetailData.courseId + "");
			i.putExtra("KEY_TEST_LESSON_ID", mLessonItems.get(mPlayIndex - 1).lessionId + "");
			startActivity(i);
		}
	}

	/**
	 * dialog 缓存文件不存在
	 */
	private void showFileNotExistDialog(final String videoPaht) {
		// Confirm falls back to the network with the same Wi-Fi, mobile-preference and offline
		// rules as playFromCacheOrNetwork. Built on the first call, so later calls reuse the
		// videoPaht captured then.
		if (null == mFileNoExistDialog) {

			mFileNoExistDialog = new PromptDialog(CourseDeatilActivity.this,
					"温馨提示", getString(R.string.file_bad_or_not_exist), getString(R.string.makesuresee),
					getString(R.string.cancelsee), new PromptDialog.ClickCallBack() {

				@Override
				public void success() {
					mFileNoExistDialog.dismiss();

					if (Utils.getNetworkState(CourseDeatilActivity.this).equals(Utils.NETWORK_STATE.WIFI)) {
						getVideoUrlNew();
					} else if (Utils.getNetworkState(CourseDeatilActivity.this).equals(Utils.NETWORK_STATE.MOBILE)) {
						//移动网络下是否允许直接播放
						if (!(Boolean) PreferenceUtils.get(CourseDeatilActivity.this, "GNET_CAN_WATCH", false)) {
							showNotWifiSeeDialog(videoPaht);
						} else {
							getVideoUrlNew();
						}
					} else {
						T.showShort(CourseDeatilActivity.this, "请检查当前网络设置");
					}

				}

				@Override
				public void cancel() {
					mFileNoExistDialog.dismiss();
				}
			}
			);
		}

		mFileNoExistDialog.show();
	}

	/**
	 * dialog 非wifi播放提示
	 */
	private void showNotWifiSeeDialog(final String videoPaht) {
		// Confirm fetches the address whatever the network type; cancel only closes.
		if (null == mNotWifiSeeDialog) {

			mNotWifiSeeDialog = new PromptDialog(CourseDeatilActivity.this,
					"温馨提示", getString(R.string.makesure_see),
					getString(R.string.makesuresee), getString(R.string.cancelsee),
					new PromptDialog.ClickCallBack() {

						@Override
						public void success() {
							mNotWifiSeeDialog.dismiss();
							getVideoUrlNew();
						}

						@Override
						public void cancel() {
							mNotWifiSeeDialog.dismiss();
						}
					}
			);
		}

		mNotWifiSeeDialog.show();
	}

	/**
	 * dialog 非wifi下载提示
	 */
	private void showCacheNetDialog() {
		// Confirm downloads over mobile data this one time; the GNET_CAN_DOWN preference is left
		// unchanged.
		if (null == mCacheNetDialog) {

			mCacheNetDialog = new PromptDialog(CourseDeatilActivity.this,
					"温馨提示", getString(R.string.makesure_download),
					getString(R.string.makesure), getString(R.string.cancel),
					new PromptDialog.ClickCallBack() {

						@Override
						public void success() {
							mCacheNetDialog.dismiss();
							downloadVideo();
						}

						@Override
						public void cancel() {
							mCacheNetDialog.dismiss();
						}
					}
			);
		}

		mCacheNetDialog.show();
	}

	/**
	 * 根据拖动的时间格式化时间
	 *
	 * @param time
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatTime(long time) {
		// Milliseconds to mm:ss, with minutes not wrapped at an hour: 3725000 gives 3725 s, 62
		// min, 5 s, so '62:05'.
		long secs = time / 1000;

		long min = secs / 60;
		long sec = secs - min * 60;

		return String.format("%02d:%02d", min, sec);
	}

	/**
	 * Removing before posting keeps a single timer loop; two loops would double the tick rate.
	 */
	private void startTimer() {
		mPlay.removeCallbacks(mTimerRunnable);
		mPlay.post(mTimerRunnable);
	}

	/**
	 * 滑动播放器
	 * 分别存在三种状态 音量，亮度，调节播放进度
	 */
	private void dragSurfaceView() {
		// Gesture rules: ACTION_DOWN records start points and clears the gesture. The first real
		// move picks one gesture: vertical on the right half for volume, vertical on the left half
		// for brightness, horizontal beyond threshold for seek. ACTION_UP within threshold counts
		// as a tap that toggles the bars. Returning true consumes every event.
		mVideoSurfaceView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();

				DisplayMetrics mScreen = new DisplayMetrics();
				CourseDeatilActivity.this.getWindowManager()
						.getDefaultDisplay().getMetrics(mScreen);

				float mDeltaX = 0;
				float mDeltaY = 0;

				if (mTouchX != -1 && mTouchY != -1) {
					mDeltaY = event.getRawY() - mTouchY;
					mDeltaX = event.getRawX() - mTouchX;
				}

				// The seek offset is 500 ms per pixel of raw horizontal travel since ACTION_DOWN:
				// 40 px to the right gives +20000 ms.
				float dx = mDeltaX;
				// Handle time seek
				int time_offset = (Math.round(dx) * 500);

				// Any touch on the video closes the lesson menu.
				mRlList.setVisibility(View.GONE);

				switch (event.getAction()) {
					// Raw coordinates seed the seek offset; view coordinates seed the per-move
					// deltas and the tap test.
					case MotionEvent.ACTION_DOWN:
						mLastMotionX = x;
						mLastMotionY = y;
						startX = (int) x;
						startY = (int) y;
						mTouchY = mInitTouchY = event.getRawY();
						mTouchX = event.getRawX();
						mTouchAction = TOUCH_NONE;
						break;

					// The tap test uses view coordinates from the last event against the
					// ACTION_DOWN point.
					case MotionEvent.ACTION_UP:
						float xx = x - startX;
						float yy = y - startY;
						if (Math.abs(xx) > threshold
								|| Math.abs(yy) > threshold)
							isClick = false;
						mLastMotionX = 0;
						mLastMotionY = 0;
						startX = 0;
						if (isClick)
							showOrHide();
						isClick = true;
						// A seek is committed only on release; each move before that only previews
						// it.
						if (mTouchAction == TOUCH_SEEK) {
							doSeekTouch(time_offset, true);
						}
						mTouchX = -1;
						mTouchY = -1;
						break;

					// Deltas are per event, measured from the previous move, so volume and
					// brightness change in small steps as the finger travels.
					case MotionEvent.ACTION_MOVE:
						float deltaX = x - mLastMotionX;
						float deltaY = y - mLastMotionY;
						float absDeltaX = Math.abs(deltaX);
						float absDeltaY = Math.abs(deltaY);

						if (mTouchAction == TOUCH_NONE) {
							// A touch that starts on or within 30 px above a visible bottom bar
							// picks no gesture.
							if (mTouchY >= (mScreen.heightPixels
									- mBottomView.getHeight() - 30)
									&& mBottomView.getVisibility() == View.VISIBLE) {
								break;
							}

							// 竖向滑动：右半屏音量，左半屏亮度；横向滑动：进度
							if (absDeltaX < absDeltaY) {
								// Exactly at mid-width neither vertical gesture is chosen.
								if (mTouchX > (((2 * width) / 4))) {
									mTouchAction = TOUCH_VOLUME;
								} else if (mTouchX < (((2 * width) / 4))) {
									mTouchAction = TOUCH_BRIGHTNESS;
								}
							} else if (absDeltaX >= absDeltaY) {
								// A horizontal move becomes a seek only past threshold, so a
								// slightly sideways tap stays a tap.
								if (absDeltaX > threshold) {
									mTouchAction = TOUCH_SEEK;
								}
							}
						}

						// Change volume
						if (mTouchAction == TOUCH_VOLUME) {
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

						mLastMotionX = x;
						mLastMotionY = y;
						break;
				}
				return true;
			}
		});

	}

	/**
	 * 调低音量
	 *
	 * @param delatY
	 */
	private void volumeDown(float delatY) {
		// Travel is scaled by screen width into volume steps: 300 px on a 1080 px screen with a
		// maximum of 15 gives 4 steps (300 / 1080 * 15 = 4.17). Moves shorter than width / max
		// pixels change nothing. The result is clamped at 0, shown as 0 to 100, and the bar hides
		// five seconds after the last change.
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		}

		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int current = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The cast truncates, so 4.17 steps become 4.
		int down = (int) (delatY / width * max);
		int volume = Math.max(current - down, 0);

		int transformatVolume = volume * 100 / max;

		if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}

		mVoiceSeekBar.setProgress(transformatVolume);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

		mPlay.removeCallbacks(mHideVoiceRunnable);
		mPlay.postDelayed(mHideVoiceRunnable, 5000);

	}

	private void setCurrentVolume() {

		// Maps the stream volume to the 0 to 100 bar: 7 of 15 gives 46.
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		}
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int current = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int transformatVolume = current * 100 / max;
		mVoiceSeekBar.setProgress(transformatVolume);

	}

	/**
	 * 调高音量
	 *
	 * @param delatY
	 */
	private void volumeUp(float delatY) {
		// Same scaling as volumeDown, clamped at the stream maximum instead of 0.
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		}

		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int current = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		int up = (int) (delatY / width * max);
		int volume = Math.min(current + up, max);

		int transformatVolume = volume * 100 / max;

		if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}

		mVoiceSeekBar.setProgress(transformatVolume);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

		mPlay.removeCallbacks(mHideVoiceRunnable);
		mPlay.postDelayed(mHideVoiceRunnable, 5000);

	}

	/**
	 * 调节亮度
	 *
	 * @param delatY
	 */
	private void lightDown(float delatY) {
		changeBrightness(delatY, false);
	}

	private void lightUp(float delatY) {
		changeBrightness(delatY, true);
	}

	float getBrightness() {
		// A window brightness below 0.01, including the negative default that means follow the
		// system, is reported as 0.01.
		float brightness = getWindow().getAttributes().screenBrightness;
		if (brightness < 0.01f) {
			brightness = 0.01f;
		}
		return brightness;
	}

	/**
	 * Maps bar progress 0 to 100 to window brightness 0 to 1: 35 gives 0.35, and anything from 100
	 * up becomes 1.
	 */
	private void setBrightness(int brightness) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = (brightness / 100f);
		if (lp.screenBrightness >= 1) {
			lp.screenBrightness = 1;
		}
		getWindow().setAttributes(lp);
	}

	/**
	 * Adds or subtracts travel divided by screen height: 96 px on a 1920 px screen changes
	 * brightness by 0.05. Raising is capped at 1 and lowering floored at 0.01. The bar shows the
	 * result scaled to its maximum and hides five seconds after the last change.
	 */
	private void changeBrightness(float delta, boolean volumeUp) {
		float index = delta / height;

		Log.d("delta", delta + "");
		Log.d("height", height + "");
		Log.d("down", index + "");

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		if (volumeUp) {
			lp.screenBrightness = Math.min((lp.screenBrightness + index), 1);
		} else {
			lp.screenBrightness = Math.max((lp.screenBrightness - index), 0.01f);
		}

		if (mBrghtBar.getVisibility() != View.VISIBLE) {
			mBrghtBar.setVisibility(View.VISIBLE);
		}

		getWindow().setAttributes(lp);
		mBrghtBar.setProgress((int) (getBrightness() * mBrghtBar.getMax()));
		mPlay.removeCallbacks(mHideBrightRunnable);
		mPlay.postDelayed(mHideBrightRunnable, 5000);

	}

	/**
	 * Pauses and previews a jump of dx milliseconds from the current position, clamped to 0 and
	 * the duration: at 60000 of 90000, a +40000 jump becomes +30000 and lands on 90000. With seek
	 * true and a known duration it commits through seek, which restarts playback.
	 */
	private void doSeekTouch(float dx, boolean seek) {
		mTopView.setVisibility(View.VISIBLE);
		mBottomView.setVisibility(View.VISIBLE);

		if (kklMediaPlayer != null) {
			kklMediaPlayer.pause();

			if (mTouchAction == TOUCH_NONE || mTouchAction == TOUCH_SEEK) {
				mTouchAction = TOUCH_SEEK;
				int duration = (int) kklMediaPlayer.getDuration();
				int time = (int) kklMediaPlayer.getCurrentPosition();
				// Only a TOUCH_NONE or TOUCH_SEEK gesture reaches this step; the gesture is then
				// fixed as a seek.
				int jump = Math.round(dx);

				if (jump > 0 && ((time + jump) > duration)) {
					jump = duration - time;
				}
				if (jump < 0 && ((time + jump) < 0)) {
					jump = -time;
				}
				StringBuffer streamTitleBuf = new StringBuffer();
				int distanter = 1;
				if (jump >= 0) {
					streamTitleBuf.append("+");
					distanter = 1;
				} else {
					streamTitleBuf.append("-");
					distanter = -1;
				}
				int temp = Math.abs(jump);
				streamTitleBuf.append(formatTime(temp));

				int seekValue = time + jump;
				mSeekTo = seekValue;
				// Tracking stays on until seek clears it, so mSeekRunnable keeps showing the
				// preview instead of the paused position.
				mSeekBarIsTracking = true;

				updateProgressBar(duration);

				// A zero duration skips both the commit and the overlay, leaving the player
				// paused.
				if (seek && duration > 0) {
					seek(seekValue);
				}

				if (duration > 0) {
					String text = formatTime(seekValue) + "/"
							+ formatTime(duration);
					showSeekInfo(distanter, formatTime(seekValue), "/"
							+ formatTime(duration));
				}
			}
		}
	}

	/**
	 * Shows mSeekTo on a 0 to 100 bar: 45000 of 90000 gives 50.
	 */
	private void updateProgressBar(int duration) {
		mPlayTime.setText(formatTime(mSeekTo));

		int position = (int) (((float) mSeekTo / (float) duration) * 100);
		mSeekBar.setProgress(position);
	}

	/**
	 * Clears tracking, seeks, restarts the player and hides the continue and finished overlays;
	 * auto-hide is scheduled only while the menu list view is visible.
	 */
	private void seek(int seekValue) {
		mSeekBarIsTracking = false;
		kklMediaPlayer.seekTo(seekValue);
		kklMediaPlayer.start();
		mIvContiuePlay.setVisibility(View.GONE);
		mOverView.setVisibility(View.GONE);
		mPlay.removeCallbacks(mHideRunnable);
		if (mListView.getVisibility() == View.VISIBLE) {
			mPlay.postDelayed(mHideRunnable, 5000);
		}
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_big));
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_small));
		}
	}

	/**
	 * distanter 1 shows the forward icon and -1 the back icon; each call cancels the pending hide,
	 * so the overlay lingers one second after the last update.
	 */
	void showSeekInfo(int distanter, String toTime, String allTime) {
		mPlay.removeCallbacks(showSeekInfoRunnble);
		if (distanter == 1) {
			mSeekDistance.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_play_forward));

		} else if (distanter == -1) {
			mSeekDistance.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_play_back));
		}
		mSeekToTime.setText(toTime);
		mSeekTimeText.setText(allTime);
		mSeekInfo.setVisibility(View.VISIBLE);
		mPlay.postDelayed(showSeekInfoRunnble, 1000);
	}

	/**
	 * 显示隐藏顶部底部操作栏
	 */
	private void showOrHide() {
		// Hides both bars with leave animations only while they are visible, nothing is loading
		// and the video plays; the views turn GONE when each animation ends. If the top bar is
		// hidden, both bars return with entry animations and, when not loading, auto-hide is
		// scheduled five seconds ahead. Visible bars over a paused video stay.
		if (mTopView.getVisibility() == View.VISIBLE
				&& mLoadingView.getVisibility() == View.GONE
				&& isVideoPlaying()) {
			mTopView.clearAnimation();
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.option_leave_from_top);
			animation.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);

					mTopView.setVisibility(View.GONE);
				}
			});
			mTopView.startAnimation(animation);

			mBottomView.clearAnimation();
			Animation animation1 = AnimationUtils.loadAnimation(this,
					R.anim.option_leave_from_bottom);
			animation1.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);

					mBottomView.setVisibility(View.GONE);
				}
			});
			mBottomView.startAnimation(animation1);

			mVoiceSeekBar.setVisibility(View.INVISIBLE);
			mRlList.setVisibility(View.GONE);

			mPlay.removeCallbacks(mHideRunnable);
		} else if (mTopView.getVisibility() != View.VISIBLE) {
			// The bars become visible before their entry animations start so the animations can be
			// seen.
			mTopView.setVisibility(View.VISIBLE);
			mTopView.clearAnimation();
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.option_entry_from_top);
			mTopView.startAnimation(animation);

			mBottomView.setVisibility(View.VISIBLE);
			mBottomView.clearAnimation();
			Animation animation1 = AnimationUtils.loadAnimation(this,
					R.anim.option_entry_from_bottom);
			mBottomView.startAnimation(animation1);

			if (mLoadingView.getVisibility() == View.GONE) {
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, 5000);
			}
		}

	}

	/**
	 * The first report goes out five seconds after start; the Runnable then reposts itself every
	 * five seconds.
	 */
	private void startPostProgress() {
		mPlay.removeCallbacks(postProgressRunnable);
		mPlay.postDelayed(postProgressRunnable, 5000);
	}

	/**
	 * Removing the callback ends the repost chain.
	 */
	private void stopPostProgress() {
		mPlay.removeCallbacks(postProgressRunnable);
	}

	// *****************************横竖屏布局转化***********************************

	/**
	 * 横竖屏切换
	 */
	private void topLayoutSet() {
		// The download and menu buttons exist only in landscape; portrait also closes the menu and
		// both adjust bars.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mDownloadView.setVisibility(View.VISIBLE);
			mMenuView.setVisibility(View.VISIBLE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			mDownloadView.setVisibility(View.GONE);
			mMenuView.setVisibility(View.GONE);

			mRlList.setVisibility(View.GONE);
			mVoiceSeekBar.setVisibility(View.GONE);
			mBrghtBar.setVisibility(View.GONE);

		}
	}

	/**
	 * Sets the play icon, bar height, next icon, seek bar size and thumb per orientation;
	 * landscape swaps the enlarge button for the light and volume buttons.
	 */
	private void bottemLayoutSet() {
		setPlayBtnStatus();
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.setBottemLayoutHeight((int) getResources().getDimension(R.dimen.default_play_bottem_land_height));
			mPlayNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_next_big));
			mSeekBar.setMinimumHeight(12);
			mSeekBar.setThumb(getResources().getDrawable(R.drawable.course_detail_play_progress_big));
			mScreenEnlarge.setVisibility(View.GONE);
			mLightView.setVisibility(View.VISIBLE);
			mVoiceView.setVisibility(View.VISIBLE);
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.setBottemLayoutHeight((int) getResources().getDimension(R.dimen.default_play_bottem_portrait_height));
			mPlayNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_next_small));
			mSeekBar.setMinimumHeight(8);
			mSeekBar.setThumb(getResources().getDrawable(R.drawable.course_detail_play_progress));
			mLightView.setVisibility(View.GONE);
			mVoiceView.setVisibility(View.GONE);
			mScreenEnlarge.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 底部按钮的设置
	 */
	private void setPlayBtnStatus() {
		// The play drawable is shown while the video plays and the pause drawable otherwise, in
		// big or small size per orientation.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (isVideoPlaying()) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_big));
			} else {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_big));
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (isVideoPlaying()) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_small));
			} else {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_small));
			}
		}
	}

	/**
	 * Three cases: a playing video pauses and shows the continue overlay; after an error the
	 * player is rebuilt and the saved address prepared again, with onPrepared starting it;
	 * otherwise an existing paused player resumes and the tick and progress reports restart. With
	 * no player and no error nothing happens.
	 */
	@SuppressWarnings("deprecation")
	private void onClickPlay() {
		if (isVideoPlaying()) {
			kklMediaPlayer.pause();
			mPlay.removeCallbacks(mHideRunnable);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_big));
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_small));
			}
			mIvContiuePlay.setVisibility(View.VISIBLE);

			MotionEventRecorder.playActivityStopClick(this);
		} else if (kklMediaPlayer != null || mIsErrorFind){

			// The error listener has released and nulled the player, so initPlaySurface must run
			// before setDataSource.
			if (mIsErrorFind) {
				initPlaySurface();
				try {
					kklMediaPlayer.setDataSource(mUrlErrorStore);
					kklMediaPlayer.prepareAsync();
				} catch (IOException e) {
					e.printStackTrace();
				}
				startTimer();
				mIsErrorFind = false;
			} else {
				kklMediaPlayer.start();
				mOverView.setVisibility(View.GONE);
				mIvContiuePlay.setVisibility(View.GONE);

				startTimer();
				startPostProgress();
			}
			Log.d("test","onClickPlay current time" + kklMediaPlayer.getCurrentPosition());
			mPlay.removeCallbacks(mHideRunnable);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_big));

			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_play_small));
			}
			// Auto-hide is scheduled only while the menu list view is visible.
			if (mListView.getVisibility() == View.VISIBLE) {
				mPlay.postDelayed(mHideRunnable, 5000);
			}
			mIvContiuePlay.setVisibility(View.GONE);
			MotionEventRecorder.playActivityPalyClick(this);
		}


	}

	/**
	 * INVISIBLE keeps the volume bar's layout space, unlike the brightness bar, which turns GONE.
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
	 * Showing resyncs the bar from the window brightness: 0.5 on a bar with maximum 100 gives 50.
	 */
	private void brightShowOrHide() {
		if (mBrghtBar.getVisibility() == View.VISIBLE) {
			mBrghtBar.setVisibility(View.GONE);
		} else {
			mPlay.removeCallbacks(mHideBrightRunnable);
			mBrghtBar.setProgress((int) (getBrightness() * mBrghtBar.getMax()));
			mBrghtBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Built once, on the first lesson list. convert finds each item's position with indexOf,
	 * colours the playing lesson, and shows textView2 when cachedStaus is 1. Pull to refresh is
	 * disabled, so the refresh listener never runs.
	 */
	private void setListViewData() {

		if (mMenuAdapter == null) {
			mListView.setBackgroundResource(R.color.half_black);
			mListView.getRefreshableView().setDividerHeight(0);
			mListView.getRefreshableView()
					.setSelector(R.drawable.blank_drawable);
			mMenuAdapter = new CommonAdapter<CourseLessons>(this, mLessonItems,
					R.layout.item_menu) {
				@Override
				public void convert(ViewHolder helper, CourseLessons item) {
					// indexOf is recomputed on every bind so the highlight follows mPlayIndex
					// after notifyDataSetChanged.
					int pos = mLessonItems.indexOf(item);
					helper.setText(R.id.textView, item.title);
					if (pos == mPlayIndex) {
						helper.setTextColor(R.id.textView,
								getResources().getColor(R.color.color_8ac81b));
					} else {
						helper.setTextColor(R.id.textView, getResources()
								.getColor(R.color.white));
					}
					if (item.cachedStaus == 1) {
						helper.setVisible(R.id.textView2, true);
					} else {
						helper.setVisible(R.id.textView2, false);
					}
				}
			};

			mListView.setAdapter(mMenuAdapter);

			mListView.setOnTouchListener(mMenuTouchListener);
			mListView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							MotionEventRecorder.PlayCourseItemClick(CourseDeatilActivity.this);
							// The row id, not the position, is posted as the lesson index, so it
							// must equal the item's index in mLessonItems.
							EventBus.getDefault().post((int) id, "LESSON_LIST_ITEM_CLICK");
						}
					});

			// Refreshing is turned off after the listener is set, so neither pull direction
			// triggers it.
			mListView.setMode(PullToRefreshBase.Mode.DISABLED);
			mListView
					.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

						@Override
						public void onPullDownToRefresh(
								PullToRefreshBase<ListView> refreshView) {
						}

						@Override
						public void onPullUpToRefresh(
								PullToRefreshBase<ListView> refreshView) {

						}
					});
		}
	}

	/**
	 * Scrolling the menu pushes auto-hide back five seconds; returning false keeps normal list
	 * scrolling.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener mMenuTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mPlay.removeCallbacks(mHideRunnable);
				if (mListView.getVisibility() == View.VISIBLE) {
					mPlay.postDelayed(mHideRunnable, 5000);
				}
			}
			return false;
		}
	};

	/**
	 * Opening the menu hides both control bars and both adjustment bars; closing it only hides the
	 * menu.
	 */
	private void menuShowOrHide() {
		if (mRlList.getVisibility() == View.VISIBLE) {
			mRlList.setVisibility(View.GONE);
		} else {
			mRlList.setVisibility(View.VISIBLE);

			mTopView.setVisibility(View.GONE);
			mBottomView.setVisibility(View.GONE);
			mVoiceSeekBar.setVisibility(View.GONE);
			mBrghtBar.setVisibility(View.GONE);
		}
	}

	/**
	 * 停止旋转监听
	 */
	private void stopRotateLisner() {
		// Nulls both managers and listeners so the next startRotateLisner builds fresh ones.
		if (sm != null && listener != null) {
			sm.unregisterListener(listener);
			listener = null;
			sm = null;
		}
		if (sm1 != null && listener1 != null) {
			sm1.unregisterListener(listener1);
			listener1 = null;
			sm1 = null;
		}
	}

	/**
	 * 开始屏幕旋转监听
	 */
	private void startRotateLisner() {
		// Registers both listeners on the accelerometer at UI rate. Listener 1 posts SCREEN_ROTATE
		// only while the device and screen poses differ; listener 2 tracks the device pose and
		// re-registers listener 1. Each playVideo call runs this.
		if (sm == null) {
			sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		}
		if (sensor == null) {
			sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (listener == null) {
			listener = new OrientationSensorListener();
		}

		sm.registerListener(listener, sensor,
				SensorManager.SENSOR_DELAY_UI);

		if (sm1 == null) {
			sm1 = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		}
		if (sensor1 == null) {
			sensor1 = sm1.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (listener1 == null) {
			listener1 = new OrientationSensorListener2();
		}

		sm1.registerListener(listener1, sensor1,
				SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * Only two bands act: 226 to 314 forces landscape and 316 to 359 or 1 to 44 forces portrait,
	 * setting both pose flags equal so listener 1 stops posting. Values such as 0, 45, 180, 225,
	 * 315 and -1 change nothing.
	 */
	@Subscriber(tag = "SCREEN_ROTATE")
	public void screenRatate(Integer orientation) {

		if (orientation <= 45 || orientation >= 135) {
			if (orientation <= 135 || orientation >= 225) {
				if (orientation > 225 && orientation < 315) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					devicePortrait = false;
					screenPortrait = false;
				} else if ((orientation > 315 && orientation < 360)
						|| (orientation > 0 && orientation < 45)) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					devicePortrait = true;
					screenPortrait = true;
					return;
				}
			}
		}
	}

	/**
	 * 获得视频缓存下载地址
	 *
	 * @param path
	 * @return
	 */
	private String getVideoCaCheUrl(String path) {
		// Same path cleanup as getVideoUrl, but with H.OPEN_COURSE_VIDEO_URL and a '.mst' suffix;
		// this is the address handed to the download manager.
		String strUrl = null;
		String p = path;

		if (TextUtils.isEmpty(p)) {
		} else {

			if (p.startsWith("/") || p.startsWith("\\")) {
				p = p.substring(1, p.length());
			}
			strUrl = H.OPEN_COURSE_VIDEO_URL + p + ".mst";
		}
		return strUrl;
	}

	/**
	 * 下载视频
	 */
	private void downloadVideo() {
		// Queues the current lesson once: any existing record for it, in any state, blocks a
		// second one. An empty or missing duration defaults to 20; otherwise the string goes
		// through Long.parseLong. The course name comes from the COURSE_NAME preference, not from
		// mCourseDetailData.
		MotionEventRecorder.playActivityCacheIconClick(this);
		if (mLessonItems != null && mLessonItems.size() > 0
				&& mPlayIndex >= 0
				&& mPlayIndex <= (mLessonItems.size() - 1)
				&& mLessonItems.get(mPlayIndex) != null) {

			if (mDownloadManager == null) {
				mDownloadManager = MstDownloadService
						.getDownloadManager(getApplicationContext());
			}

			MstDownLoadInfo info = mDownloadManager
					.getDownloadInfoByCourseLessonId(
							mCourseDetailData.courseId + "",
							mLessonItems.get(mPlayIndex).lessionId + "");
			// An existing record of any state only shows the already-downloading message.
			if (null != info) {
				T.showShort(this, R.string.lesson_downloading_or_downloaded);
			} else {
				long allTime = 0;
				String videoUrl = this.getVideoCaCheUrl(mLessonItems.get(mPlayIndex).videoUrl);
				if (mLessonItems.get(mPlayIndex).duration == null
						|| mLessonItems.get(mPlayIndex).duration.equals("")) {
					allTime = 20;
				} else {
					allTime = Long.parseLong(mLessonItems
							.get(mPlayIndex).duration);
				}
				try {

					// The lesson id is passed twice, in the lesson id slot and the slot after the
					// title.
					mDownloadManager
							.addNewDownload(
									mCourseDetailData.courseId + "",
									PreferenceUtils.get(this,
											"COURSE_NAME", "").toString(),
									mLessonItems.get(mPlayIndex).lessionId + "",
									mLessonItems.get(mPlayIndex).title,
									mLessonItems.get(mPlayIndex).lessionId + "",
									videoUrl,
									allTime);
					MotionEventRecorder.courseCacheLessonNum(this, 1L);
					T.showShort(this, R.string.lesson_add_download);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// **********************************释放焦点***************************************

	private AudioManager mAudioManager;

	/**
	 * Pauses the app-wide music service before a video starts; a missing application or service is
	 * skipped.
	 */
	private void pauseMusicService() {
		if (MstApplication.getFMApplication() != null
				&& MstApplication.getFMApplication().service != null) {
			MstApplication.getFMApplication().service.pausePlayback();
		}
	}

	/**
	 * Gives up audio focus with a null listener; only onDestroy calls this.
	 */
	@SuppressWarnings("deprecation")
	private void backMusicFocus() {
		if (mAudioManager == null) {
			mAudioManager = (AudioManager) this
					.getSystemService(Context.AUDIO_SERVICE);
		}
		mAudioManager.abandonAudioFocus(null);
	}


	/** ---------------Activity内自定义方法---------------------------------- */

	private void postLearned() {
		// Reports the course as learned; only a success sets the flag that stops onPrepared from
		// sending it again.
		VideoHttp.learned(mCourseDetailData.courseId + "", new H.CallBack() {
			@Override
			public void onResult(boolean success, String statusCode, String result) {
				if(success) {
					isAddPostLearnd = true;
				}
			}
		});
	}


	/**
	 * One full turn per second around the view's centre, repeated until stopLoadingCircle clears
	 * it.
	 */
	private void startLoadingCircle() {
		if (animation == null) {
			animation = new RotateAnimation(0f, 360f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);//创建旋转动画
			animation.setRepeatCount(Animation.INFINITE);
			animation.setDuration(1000);
			animation.setInterpolator(new LinearInterpolator());
		}

		mImageView.startAnimation(animation);
	}

	/**
	 * Only clears the animation; callers hide mLoadingView separately.
	 */
	private void stopLoadingCircle() {
		if (mImageView != null) {
			mImageView.clearAnimation();
		}
	}

	/**
	 * 设置底部操作栏高度
	 *
	 * @param height
	 */
	private void setBottemLayoutHeight(int height) {
		// The cast requires mBottomView to sit in a RelativeLayout.
		RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) mBottomView
				.getLayoutParams();
		lp.height = height;
		mBottomView.setLayoutParams(lp);
	}


	/**
	 * Checks data, index and resourceId first, showing the path error for any gap. It then asks
	 * for CDN addresses, uses only the first url of the first data entry, wraps it with the user,
	 * lesson, course and token values, and posts it as COURSE_LESSON_PLAY. A failed answer shows
	 * its info text.
	 */
	private void getVideoUrlNew() {
		if (mCourseDetailData == null) {
			T.showShort(this, R.string.video_path_error);
			return;
		}
		if (mLessonItems == null || mLessonItems.size() == 0
				|| mPlayIndex >= mLessonItems.size()) {
			T.showShort(this, R.string.video_path_error);
			return;
		}
		if (mLessonItems.get(mPlayIndex) == null) {
			T.showShort(this, R.string.video_path_error);
			return;
		}

		if (TextUtils.isEmpty(mLessonItems.get(mPlayIndex).resourceId)) {
			T.showShort(this, R.string.video_path_error);
			return;
		}

		AccountHttp.getVideoUrlNew(mLessonItems.get(mPlayIndex).resourceId,
				new H.CallBack() {
					@Override
					public void onResult(boolean success, String statusCode, String result) {
						if (success) {
							CdnVideoUrlResponseJsonMapper mapper = null;
							try {
								mapper = JacksonObjectMapper.OBJECT_MAPPER
										.readValue(result, CdnVideoUrlResponseJsonMapper.class);
								if (mapper != null) {
									//是否是成功返回
									if (mapper.failed) {
										T.showShort(CourseDeatilActivity.this, mapper.info);
									} else {
										// An answer with no data or no url list shows nothing.
										if (mapper.data != null && mapper.data.size() > 0
												&& mapper.data.get(0) != null
												&& mapper.data.get(0).urls != null) {
											if (!TextUtils.isEmpty(mapper.data.get(0).urls.get(0))) {

												// The wrapped address goes through EventBus to
												// onStartPlay rather than straight to playVideo.
												String video = Utils.getVideoUrlHttpSerVer(mapper.data.get(0).urls.get(0),
														mLessonItems.get(mPlayIndex).resourceId,
														AccountManager.getUserId(CourseDeatilActivity.this),
														Constant.kaikela_token_id,
														mLessonItems.get(mPlayIndex).lessionId + "",
														mCourseDetailData.courseId + "",
														Constant.kaikela_token);
												//视频播放
												EventBus.getDefault().post(video, "COURSE_LESSON_PLAY");
											} else {
												T.showShort(CourseDeatilActivity.this,
														R.string.video_path_error);
											}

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


	/** -----------------------传感器监听---------------------------------- */
	private SensorManager sm;
	/**
	 * sm, sensor and listener hold the first accelerometer registration; sm1, sensor1 and
	 * listener1 hold the second.
	 */
	private SensorManager sm1;
	private Sensor sensor;
	private Sensor sensor1;
	private OrientationSensorListener listener;
	private OrientationSensorListener2 listener1;
	/**
	 * devicePortrait is the physical pose seen by listener 2; screenPortrait is the orientation
	 * last requested. Both start true, matching the portrait layout.
	 */
	private boolean devicePortrait = true;
	private boolean screenPortrait = true;

	/**
	 * Turns an accelerometer reading into a tilt angle from 0 to 359, or -1 when the device lies
	 * too flat. With readings negated, x²+y² must be at least a quarter of z². Example: an x
	 * reading of +9.8 and y 0 gives X -9.8, an atan2 of 180 degrees, 90 - 180 = -90, wrapped to
	 * 270, inside the landscape band.
	 */
	public class OrientationSensorListener implements SensorEventListener {
		public static final int ORIENTATION_UNKNOWN = -1;
		private final static int _DATA_X = 0;
		private final static int _DATA_Y = 1;
		private final static int _DATA_Z = 2;

		public OrientationSensorListener() {

		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// Posts readings only while the device pose (devicePortrait) differs from the pose the
			// screen was last put in (screenPortrait). Matching flags mean there is nothing to
			// rotate to.
			if (devicePortrait != screenPortrait) {
				float[] values = event.values;
				int orientation = ORIENTATION_UNKNOWN;
				float X = -values[_DATA_X];
				float Y = -values[_DATA_Y];
				float Z = -values[_DATA_Z];
				float magnitude = X * X + Y * Y;

				// Lying flat makes z dominate, so the angle is left at -1, which screenRatate
				// ignores.
				if (magnitude * 4 >= Z * Z) {
					float OneEightyOverPi = 57.29577957855f;
					float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
					orientation = 90 - Math.round(angle);
					while (orientation >= 360) {
						orientation -= 360;
					}
					while (orientation < 0) {
						orientation += 360;
					}
				}
				EventBus.getDefault().post(orientation, "SCREEN_ROTATE");
			}
		}
	}

	/**
	 * Runs on every reading, unlike listener 1, using the same angle math. It keeps devicePortrait
	 * current and, once the device agrees with the requested orientation, registers listener 1
	 * again, undoing the unregister done by the full-screen button.
	 */
	public class OrientationSensorListener2 implements SensorEventListener {
		public static final int ORIENTATION_UNKNOWN = -1;
		private final static int _DATA_X = 0;
		private final static int _DATA_Y = 1;
		private final static int _DATA_Z = 2;

		public OrientationSensorListener2() {

		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float[] values = event.values;
			int orientation = ORIENTATION_UNKNOWN;
			float X = -values[_DATA_X];
			float Y = -values[_DATA_Y];
			float Z = -values[_DATA_Z];
			float magnitude = X * X + Y * Y;

			if (magnitude * 4 >= Z * Z) {
				float OneEightyOverPi = 57.29577957855f;
				float angle = (float) Math.atan2(-Y, X) * OneEightyOverPi;
				orientation = 90 - Math.round(angle);
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}

			// Keeps devicePortrait in step with the physical pose: 226..314 is landscape (false) and
			// 316..359 or 1..44 is portrait (true). Angles in the gaps, and -1, leave the flag
			// unchanged.
			if (orientation > 225 && orientation < 315) {
				devicePortrait = false;
			} else if ((orientation > 315 && orientation < 360)
					|| (orientation > 0 && orientation < 45)) {
				devicePortrait = true;
			}

			// Registration repeats on every matching reading while the flags agree.
			if (screenPortrait == devicePortrait) {
				if (sm != null && listener != null && sensor != null) {
					sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
				}
			}
		}
	}


	/** -----------------------------------------------------Runnnable定义------------------------------------------- */

	Runnable showSeekInfoRunnble = new Runnable() {
		// Hides the seek overlay; showSeekInfo reposts it one second after each update.
		@Override
		public void run() {
			mPlay.removeCallbacks(showSeekInfoRunnble);
			mSeekInfo.setVisibility(View.GONE);
		}
	};

	/**
	 * 定时上报播放进度，状态 2 播放中，1 暂停
	 */
	Runnable postProgressRunnable = new Runnable() {
		// Each run reports the current lesson with its position, a fresh UUID, wall-clock
		// milliseconds and status 2 when playing or 1 when paused, then reposts itself in five
		// seconds. A null player or an index outside the list ends the chain. The user id must be
		// numeric because it goes through Integer.parseInt.
		@Override
		public void run() {
			if (mLessonItems != null && mLessonItems.size() != 0) {
				if (mPlayIndex < mLessonItems.size()) {
					MemberLearnVO learninfo = new MemberLearnVO();
					learninfo.memberId = Integer.parseInt(AccountManager.getUserId(CourseDeatilActivity.this));
					learninfo.courseLessionId = mLessonItems.get(mPlayIndex).lessionId;
					learninfo.courseId = mCourseDetailData.courseId;
					if (kklMediaPlayer != null) {
						learninfo.present_Time = kklMediaPlayer.getCurrentPosition();
						learninfo.uuid = UUID.randomUUID().toString();
						learninfo.real_Time = new Date().getTime();
						learninfo.status = isVideoPlaying() ? 2 : 1;

						VideoHttp.postPlayProgressNew(learninfo, new H.CallBack() {
							@Override
							public void onResult(boolean isSucess, String statusCode, String result) {
								String res = "" + result;
							}
						});

						// The repost happens only on the branch that sent a report.
						mPlay.postDelayed(this, 5000);
					}
				}
			}
		}
	};

	/**
	 * Latest delayed seek from instant-seek dragging; each new one removes the previous one so
	 * only the last position is applied.
	 */
	private Runnable lastRunnable;

	/**
	 * UI tick: while not tracking and playing, copies the player position into mSeekTo, then shows
	 * the time, the 0 to 100 progress and the duration, and hides the spinner. Example: 30000 of
	 * 120000 shows 00:30 and progress 25. A position at or past the duration returns early and
	 * leaves the bar as it was.
	 */
	private Runnable mSeekRunnable = new Runnable() {
		@Override
		public void run() {
			if (kklMediaPlayer == null) {
				return;
			}

			// A duration of 0 with position 0 also returns here.
			if (kklMediaPlayer.getCurrentPosition() >= kklMediaPlayer.getDuration()) {
				Log.d("test", " some error be found, getCurrentPosition is error");
				return;
			}

			if (!mSeekBarIsTracking) {
				if (isVideoPlaying()) {
					mSeekTo = kklMediaPlayer.getCurrentPosition();
				}
			}

			if (mSeekTo > 0 && kklMediaPlayer.getDuration() != 0) {
				mPlayTime.setText(formatTime(mSeekTo));
				long p = mSeekTo * 100 / kklMediaPlayer.getDuration();
				mSeekBar.setProgress((int) p);

				// With one-second ticks a normal step is about 1000 ms and counts; a forward jump
				// of 2000 ms or more does not, while a backward jump is negative and counts.
				if (mSeekTo - mPreTime < 2000) {
					mWatchTime++;
				}
				mPreTime = mSeekTo;

				mDurationTime.setText(formatTime(kklMediaPlayer
						.getDuration()));
				stopLoadingCircle();
				mLoadingView.setVisibility(View.GONE);
				Log.d("test", "current time = " + mSeekTo + " mWatchTime="
						+ mWatchTime + " mTotalTime=" + kklMediaPlayer.getDuration());

			} else {
				mPlayTime.setText("00:00");
				mSeekBar.setProgress(0);
			}

		}
	};

	/**
	 * Reposts itself before queueing mSeekRunnable, so the loop runs every second until
	 * mTimerRunnable's callbacks are removed.
	 */
	private Runnable mTimerRunnable = new Runnable() {
		@Override
		public void run() {
			mPlay.postDelayed(this, 1000);
			mPlay.post(mSeekRunnable);
		}
	};

	/**
	 * Auto-hide goes through showOrHide, which hides only while playing and not loading.
	 */
	private Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			showOrHide();
		}
	};

	/**
	 * While false, a drag seeks once on release; when true, each change would schedule a delayed
	 * seek 200 ms ahead instead.
	 */
	private boolean mInstantSeeking = false;

	/**
	 * Shared by the progress, volume and brightness bars and told apart by identity. The parameter
	 * named mSeekBar shadows the field, which is why the outer field is compared explicitly.
	 */
	private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar mSeekBar) {

			if (mSeekBar == CourseDeatilActivity.this.mSeekBar && kklMediaPlayer != null) {
				mSeekBarIsTracking = false;
				long duration = kklMediaPlayer.getDuration();
				// Example: progress 40 on a 150000 ms video seeks to 60000.
				long newposition = (duration * mSeekBar.getProgress()) / 100;
				if (!mInstantSeeking) {

					mLoadingView.setVisibility(View.VISIBLE);
					startLoadingCircle();
					kklMediaPlayer.seekTo((int) newposition);
					// mSeekTo is read back from the player straight after seekTo, before the seek
					// has finished.
					mSeekTo = kklMediaPlayer.getCurrentPosition();

				}

			}
			// Every bar release, including volume and brightness, schedules auto-hide five seconds
			// ahead.
			mPlay.postDelayed(mHideRunnable, 5000);
		}

		@Override
		public void onStartTrackingTouch(SeekBar mSeekBar) {

			// Tracking is set only for the progress bar; auto-hide is cancelled for all three
			// bars.
			if (mSeekBar == CourseDeatilActivity.this.mSeekBar) {
				mSeekBarIsTracking = true;
			}
			mPlay.removeCallbacks(mHideRunnable);
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromuser) {
			if (kklMediaPlayer == null) {
				return;
			}

			// Changes made in code, such as those from mSeekRunnable, are ignored so the bar does
			// not seek itself.
			if (!fromuser) {
				// We're not interested in programmatically generated changes to
				// the progress bar's position.
				return;
			}
			if (seekBar == mSeekBar) {

				// Example: progress 25 on a 200000 ms video gives 50000, which the posted
				// mSeekRunnable shows at once because tracking is on.
				mSeekTo = (progress * kklMediaPlayer.getDuration()) / 100;

				mPlay.post(mSeekRunnable);

				// Without instant seeking the real seek waits for onStopTrackingTouch.
				if (mInstantSeeking) {

					mPlay.removeCallbacks(lastRunnable);
					lastRunnable = new Runnable() {
						@Override
						public void run() {
							kklMediaPlayer.seekTo((int) mSeekTo);
						}
					};

					mPlay.postDelayed(lastRunnable, 200);
				}
				MotionEventRecorder.playActivityPlayProgressClick(CourseDeatilActivity.this);
			} else if (seekBar == mVoiceSeekBar) {
				if (mAudioManager == null) {
					mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				}
				int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Example: progress 50 with a stream maximum of 15 sets volume 7.
				int volume = progress * max / 100;
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
				MotionEventRecorder.playActivitySoundProgressClick(CourseDeatilActivity.this);
			} else if (seekBar == mBrghtBar) {
				// The brightness level is saved to the VIDEO_LIGHT_LEVEL preference before it is
				// applied to the window.
				PreferenceUtils.put(CourseDeatilActivity.this, "VIDEO_LIGHT_LEVEL", progress);
				setBrightness(progress);
				MotionEventRecorder.playActivityLightProgressClick(CourseDeatilActivity.this);
			}
		}
	};
	/**
	 * Volume and brightness bars hide after their five-second delays; volume turns INVISIBLE,
	 * brightness GONE.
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
			mBrghtBar.setVisibility(View.GONE);
		}
	};
	/**
	 * Detaches the player from a destroyed surface and reattaches it to a new one, so playback can
	 * draw again after the surface is recreated.
	 */
	private final SurfaceHolder.Callback mSurfaceHoderCallBack = new SurfaceHolder.Callback() {

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if (kklMediaPlayer != null) {
				kklMediaPlayer.setDisplay(null);
			}
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			if (kklMediaPlayer != null) {
				kklMediaPlayer.setDisplay(holder);
			}

		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// The surface holder is refreshed on every change; scaling mode 2 is reapplied only
			// while playing.
			if (kklMediaPlayer != null && kklMediaPlayer.isPlaying()) {
				kklMediaPlayer.setVideoScalingMode(2);
			}
			mSurfaceHolder = holder;
		}
	};

	private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(IMediaPlayer mp, int percent) {
			long duration = kklMediaPlayer.getDuration();
			long buff = percent * duration / 100;
			mSeekBar.setSecondaryProgress((int) buff);
		}
	};

	/**
	 * Returns false for every info event.
	 */
	public IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {
			return false;
		}
	};

	/**
	 * When the reported size differs from the stored one, the size is taken from the player and
	 * scaling mode 2 is applied again.
	 */
	private IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
									   int sar_num, int sar_den) {
			if (mVideoWidth >= 0 && mVideoHeight >= 0) {
				if (width != mVideoWidth || height != mVideoHeight) {
					mVideoWidth = mp.getVideoWidth();
					mVideoHeight = mp.getVideoHeight();
					if (kklMediaPlayer != null) {
						kklMediaPlayer
								.setVideoScalingMode(2);
					}
				}
			}

		}
	};

	private IMediaPlayer.OnSeekCompleteListener mOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
		@Override
		public void onSeekComplete(IMediaPlayer mp) {

		}
	};

	/**
	 * Any error sets mIsErrorFind, pauses and stops the timers if the video was still playing,
	 * then releases and nulls the player. The next play tap retries mUrlErrorStore through
	 * onClickPlay.
	 */
	private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {

		@Override
		public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
			mIsErrorFind = true;
			if (isVideoPlaying()) {
				if (kklMediaPlayer != null) {
					kklMediaPlayer.pause();
					mPlay.removeCallbacks(mTimerRunnable);
					mPlay.removeCallbacks(mHideRunnable);
					stopPostProgress();
					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_big));
					} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						mPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_pause_small));
					}
					mIvContiuePlay.setVisibility(View.VISIBLE);
				}
				MotionEventRecorder.playActivityStopClick(CourseDeatilActivity.this);
			}
			// The player is released even if it was not playing, so later code sees null and
			// onClickPlay takes the retry path.
			if (kklMediaPlayer != null) {
				kklMediaPlayer.release();
				kklMediaPlayer = null;
			}
			Log.e("KsyVideoPlayerActivity", "OnErrorListener, Error:" + framework_err + ",extra:" + impl_err);
			return false;
		}
	};

	/**
	 * Advances to the next lesson and stops the tick and reports. Past the last lesson it shows
	 * the finished overlay and stops; otherwise the finished lesson's isPractice decides between
	 * the after-test prompt and playing the next lesson. Example: 3 lessons, finishing index 2
	 * makes mPlayIndex 3, past the end.
	 */
	private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(IMediaPlayer mp) {

			mPlayIndex++;
			mSeekTo = 0;
			mPlay.removeCallbacks(mTimerRunnable);
			stopPostProgress();
			if (mPlayIndex >= mLessonItems.size()) {
				stopPostProgress();

				mOverView.setVisibility(View.VISIBLE);
				Toast.makeText(CourseDeatilActivity.this, "视频播放完毕." + mPlayIndex, Toast.LENGTH_LONG).show();
				return;
			}

			// mPlayIndex - 1 is the lesson that just finished.
			checkTestAfter(mLessonItems.get(mPlayIndex - 1).isPractice, true);

		}
	};//播放完成

	/**
	 * Lays the player out for the current orientation, hides the loading, finished and continue
	 * overlays, starts playback, then seeks to mSeekTo, which is 0 for a new lesson. It also
	 * starts the one-second tick and the five-second reports, and sends the learned report until
	 * one succeeds.
	 */
	private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(IMediaPlayer mp) {
			mVideoWidth = kklMediaPlayer.getVideoWidth();
			mVideoHeight = kklMediaPlayer.getVideoHeight();
			kklMediaPlayer.setVideoScalingMode(2);
			setSurfaceView();

			stopLoadingCircle();
			mOverView.setVisibility(View.GONE);
			mLoadingView.setVisibility(View.GONE);
			mIvContiuePlay.setVisibility(View.GONE);
			kklMediaPlayer.start();
			// The seek runs after start, so a resumed lesson begins at its start before jumping.
			kklMediaPlayer.seekTo((int) mSeekTo);
			startTimer();
			startPostProgress();
			if (!isAddPostLearnd) {
				postLearned();
			}
		}
	};

	/**
	 * Empty listener so showOrHide can override only onAnimationEnd.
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

}
