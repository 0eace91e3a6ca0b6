/*
 * Plays one course lesson video, either from a finished download decoded by Decoder.decode or
 * streamed from the lesson's URL, and draws its own overlay controls. onCreate wires the seek bars
 * and a receiver for volume and connectivity broadcasts, then initPlay picks the path, finds the
 * next lesson and calls playVideo, which installs the player callbacks and the touch gesture
 * listener. A one-second timer refreshes the clock and seek bar, reports the lesson as watched
 * once, and counts watch ticks that deleteCache later turns into an experience grant or saves to
 * preferences. Completion moves to the next lesson by rewriting intent extras and recreating the
 * activity, and onDestroy hands the decoded file to Decoder.save and clears pending callbacks.
 */
package com.valvotro.opencourse.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valvotro.opencourse.download.entity.DownloadInfo;
import com.valvotro.opencourse.download.DownloadManager;
import com.valvotro.opencourse.download.DownloadService;
import com.valvotro.opencourse.entity.CourseDetailEntity;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.ui.CrashHandler;
import com.valvotro.opencourse.ui.adapter.SubjectAdapter;
import com.valvotro.opencourse.ui.fragment.CommonDialogFragment;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.Decoder;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.utils.FileUtil;
import com.valvotro.opencourse.utils.PlayRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * All callbacks below, including runnables posted through mPlay, run on the main thread, so the
 * plain fields are shared without locking.
 */
public class VideoPlayerActivity extends BaseActivity{
	// 10秒缓冲
	static final int BUFFER_MAX_TIME = 10000;
	/**
	 * File name inside the app cache directory that downloadUrlFile writes a streaming copy to;
	 * both it and a sibling with a ".tmp" suffix are deleted before a download starts and again in
	 * deleteCache.
	 */
	private static final String CACHE_FILE = "tempFile.f4v";
	@ViewInject(R.id.videoview)
	VideoView mVideo;// 视频主体
	@ViewInject(R.id.play_btn)
	ImageView mPlay;// 播放或暂停的按钮
	@ViewInject(R.id.img_start)
	ImageView mStartPlay;// 播放视频的启动图
	@ViewInject(R.id.seekbar)
	SeekBar mSeekBar;// 播放进度条
	@ViewInject(R.id.play_time)
	TextView mPlayTime;// 显示当前时间
	@ViewInject(R.id.total_time)
	TextView mDurationTime;// 显示总时间
	@ViewInject(R.id.loading)
	View mLoadingView;// 显示正在加载
	@ViewInject(R.id.overTextView)
	TextView mOverView;

	@ViewInject(R.id.top_layout)
	View mTopView;// 上栏布局
	@ViewInject(R.id.bottom_layout)
	View mBottomView;// 下栏布局

	@ViewInject(R.id.mySeekBar)
	SeekBar mVoiceSeekBar;// 音量大小调节条
	@ViewInject(R.id.btn_voice)
	ImageView mVoiceView;// 点击展开关闭音量调节头条
	@ViewInject(R.id.listView)
	ListView mListView;
	@ViewInject(R.id.subject_name)
	TextView mNameTextView;
	@ViewInject(R.id.btn_download)
	View mDownloadView;
	@ViewInject(R.id.imageView)
	View mImageView;
	private AudioManager mAudioManager;
	// 触摸事件相关
	private float mLastMotionX;
	private float mLastMotionY;
	/**
	 * Screen size in pixels, read once in onCreate; width splits the touch area into brightness
	 * and volume zones, and height scales each volume step.
	 */
	private float width;
	private float height;
	/** 触摸误差范围 */
	private int threshold;

	/**
	 * Set by onPause and playPause; onPrepared and playStart check it so a video that becomes
	 * ready while the screen is away stays paused until the user presses play.
	 */
	private boolean mVideoPaused = false;// 视频是否处于暂停状态
	private boolean mSeekBarIsTracking = false;// 跟踪进度条状态
	private boolean mVideoInit = false;// 成功打开
	private boolean mIsLocal = false;// 是否是本地播放
	private String mLocalPath = null;
	/**
	 * Last known position in milliseconds, written by the timer tick and the seek bar; onPrepared
	 * seeks back to it, the completion check compares against it, and a reconnect resumes from it.
	 */
	private long mSeekTo = 0;// 标记seek值
	/**
	 * True only between a connectivity loss that paused streaming and the next broadcast that
	 * reports a network again, so resume happens once per outage.
	 */
	private boolean mNetWorkIsOffLine = false;
	/**
	 * Set by ManagerCallBack.onSuccess and consumed by changeToLocalPlay, which clears it whether
	 * or not the switch worked.
	 */
	private boolean mSucceedDown = false;
	/**
	 * Once playback has moved to the cached copy, the connectivity branch of the receiver stops
	 * pausing or resuming it.
	 */
	private boolean mIsPlayingCache = false;
	/**
	 * While false, the video seeks only when the finger leaves the bar; when true, each drag step
	 * schedules a debounced seek instead.
	 */
	private boolean mInstantSeeking = false;

	private String mCourseId;//课程id
	/**
	 * Lesson id of the next successfully downloaded lesson, used only in local mode to
	 * auto-advance on completion.
	 */
	private String mCurrLessonId;
	private String mNextLessonId;
	private DownloadManager mDownloadManager;
	private MyBroadcastReceiver mReceiver;
	private HttpHandler<File> mDownLoadHandler;
	private CourseItemEntity mCourseItemEntity;
	private CourseDetailEntity mDetailEntity;
	/**
	 * Next lesson in online mode; completion puts it into the intent as "ITEM" and recreates the
	 * activity.
	 */
	private CourseDetailEntity.LessonItem mNextLessonItem;
	/**
	 * Only set by testPlay; when non-null, onPrepared runs it once after a 100 ms delay, and only
	 * for a non-local path on Wi-Fi.
	 */
	private Runnable mRunnableDownload = null;


	/**
	 * Counts timer ticks of about one second each that show real progress; it starts from the
	 * "RAINDERWATCHTIME" preference so time left over from earlier sessions carries forward.
	 */
	private int mWatchTime = 0;
	/**
	 * Position seen at the previous timer tick, compared with mSeekTo to decide whether the tick
	 * counts as watching.
	 */
	private long mPreTime = 0;
	/**
	 * Stays true until the first tick with a positive position, which sends the watched report
	 * exactly once per activity instance.
	 */
	private boolean bChangeWatchStatus = true;

	/**
	 * Holds the pending debounced seek so each new drag step can cancel the one before it.
	 */
	private Runnable lastRunnable;

	// 拖动进度条
	private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		// Progress runs 0 to 100, so a release at 40 on a 300000 ms video seeks to 120000 ms; the
		// position is then read back into mSeekTo for the clock.
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (seekBar == mSeekBar) {
				mSeekBarIsTracking = false;
				long pos = seekBar.getProgress() * mVideo.getDuration() / 100; // 计算滑动到的位置
				if (!mInstantSeeking) {
					mLoadingView.setVisibility(View.VISIBLE);
					mVideo.seekTo(pos);
					mSeekTo = mVideo.getCurrentPosition();
				}
			}
			// Restarts the auto-hide timer that onStartTrackingTouch cancelled, for both the video
			// bar and the volume bar.
			mPlay.postDelayed(mHideRunnable, HIDE_TIME);// 控件5秒后自动消失
		}

		// Cancels auto-hide while a finger is on any bar so the controls cannot slide away
		// mid-drag.
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (seekBar == mSeekBar) {
				mSeekBarIsTracking = true;
			}
			mPlay.removeCallbacks(mHideRunnable);
		}

		// Only user drags act here; the timer's own setProgress calls arrive with fromUser false
		// and so never seek or change the volume.
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
				if (seekBar == mSeekBar) {
					// For a 600000 ms video at progress 25 this gives 150000; posting
					// mUpdateRunnable shows that time while dragging, because tracking stops the
					// tick from overwriting mSeekTo with the player position.
					mSeekTo = mVideo.getDuration() * progress / 100; // 计算滑动到的位置
					mPlay.post(mUpdateRunnable);// 更新下
					// 实时跳转
					if (mInstantSeeking) {
						// 将多余的去掉
						mPlay.removeCallbacks(lastRunnable);
						// Only the last step of a fast drag survives the 200 ms delay, so the
						// player is not flooded with seeks.
						lastRunnable = new Runnable() {
							@Override
							public void run() {
								mVideo.seekTo(mSeekTo);
							}
						};
						mPlay.postDelayed(lastRunnable, 200);
					}

				} else if (seekBar == mVoiceSeekBar) {// 调节音量
					// 获取最大声音
					int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					// Maps the 0 to 100 bar onto the stream's volume steps; for example progress
					// 50 with a maximum of 15 gives 7 after integer division.
					int delatVolume = progress * maxVolume / 100;
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, delatVolume, 0);
				}
			}
		}
	};

	// 音量调节隐藏
	private Runnable mHideVoiceRunnable = new Runnable() {
		// Posted 5000 ms after a gesture volume change and cancelled by every new change, so the
		// bar hides only after the user stops.
		public void run() {
			mVoiceSeekBar.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * While the bar is being dragged or the video is stopped, mSeekTo keeps its last value, so the
	 * clock shows the drag target or the frozen position.
	 */
	private Runnable mUpdateRunnable = new Runnable() {// 更新播放时间
		public void run() {
			if (!mSeekBarIsTracking && isVideoPlaying()) {
				mSeekTo = mVideo.getCurrentPosition();
			}
			if (mSeekTo > 0) {
				mPlayTime.setText(formatTime(mSeekTo));
				// Percentage on the same 0 to 100 scale as the bar; 90000 ms of 360000 ms gives
				// 25.
				long pos = 100L * mSeekTo / mVideo.getDuration();
				mSeekBar.setProgress((int) pos);

				if (bChangeWatchStatus){
					//调用网络接口，表示该课程被看过了
					VideoHttp.IsLessonWatch(mCurrLessonId, new H.CallBack("data") {
						@Override
						public void onResult(boolean isResultOk, int code, String message, String... result) {
							if (isResultOk){
								if (SubjectAdapter.mItems != null){
									// On success the adapter's currently selected item is marked
									// with commentStatus 0, through the adapter's static list and
									// position.
									SubjectAdapter.mItems.get(SubjectAdapter.currentPosition).commentStatus = 0;
									Log.d("test","I watch the lesson id="+message);
								}
							}
						}
					});
					// Cleared right after sending, before any response, so a failed report is not
					// retried by later ticks.
					bChangeWatchStatus = false;
				}

				// A tick counts toward mWatchTime unless the position stayed the same or jumped
				// 2000 ms or more forward since the previous tick, so paused time and forward
				// seeks are not credited as watching.
				// For example, readings of 30000 then 31000 count, but 30000 then 90000 do not.
				if (mSeekTo != mPreTime && mSeekTo - mPreTime < 2000) mWatchTime++;
				mPreTime = mSeekTo;
				Log.d("test","current time = "+mSeekTo +" mWatchTime="+ mWatchTime);
			} else {
				mPlayTime.setText("00:00");
				mSeekBar.setProgress(0);
			}
		}
	};

	/**
	 * Re-posts itself every 1000 ms before queuing an update, so the chain runs until removed;
	 * startTimer removes it first so only one chain exists, and onDestroy stops it. It keeps
	 * ticking while paused, but an unchanged position adds no watch time.
	 */
	private Runnable mTimerRunnable = new Runnable() {
		public void run() {
			mPlay.postDelayed(this, 1000);
			mPlay.post(mUpdateRunnable);// 更新播放时间
		}
	};
	/**
	 * Delay in milliseconds before the overlay controls hide themselves.
	 */
	private static final int HIDE_TIME = 5000;

	/**
	 * Shows the stopped state with a poor-network toast; it is posted BUFFER_MAX_TIME after
	 * buffering starts, cancelled when buffering ends, and run at once on a player error.
	 */
	Runnable networkDemonRunnable = new Runnable() {
		public void run() {
			mVideo.pause();
			mVideo.setBackgroundResource(R.color.precent_40_black);
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
			mStartPlay.setVisibility(View.VISIBLE);
			mLoadingView.setVisibility(View.GONE);
			Toast.makeText(VideoPlayerActivity.this, "当前网络状况不佳,请稍候播放", Toast.LENGTH_LONG).show();
		}
	};

	/** 广播接收者，用于接收音量改变的广播和网络改变的广播 **/
	private class MyBroadcastReceiver extends BroadcastReceiver {
		/**
		 * Keeps the mute icon in sync with the media volume and reacts to connectivity changes;
		 * both actions are registered in onCreate.
		 */
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {// 音量改变了
				int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
				if (currVolume == 0) {// 如果静音了
					mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
				} else {
					mVoiceView.setImageResource(R.drawable.play_voice_icon_1);
				}
			} else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				// 播放中，网络发生了变化
				if (isVideoPlaying() && warnNetwork()) {
					// A mobile network without permission to stream makes warnNetwork open the
					// confirmation dialog, so playback pauses behind it.
					playPause();// 直接暂停
				}// 非缓存播放且非本地文件
				else if (!mIsPlayingCache && TextUtils.isEmpty(mLocalPath)) {
					// 从正常到断网状态时
					if (!mNetWorkIsOffLine && Utils.getNetworkState(VideoPlayerActivity.this) == Utils.NETWORK_STATE.OFFLINE) {
						// 断网时
						playPause();
						// Marks the outage so the next broadcast with any network resumes playback
						// once.
						mNetWorkIsOffLine = true;
					} else if (mNetWorkIsOffLine && Utils.getNetworkState(VideoPlayerActivity.this) != Utils.NETWORK_STATE.OFFLINE) {
						// Clearing the pause flag is what lets playStart actually start the
						// player; the seek restores the position saved before the outage.
						mVideoPaused = false;
						mNetWorkIsOffLine = false;
						mVideo.seekTo(mSeekTo);
						playStart();
					}
				}
			}
		}
	}

	/**
	 * Vertical drags adjust brightness on the left three quarters of the screen and volume on the
	 * right quarter, horizontal drags go to forward and backward, and a touch that never leaves
	 * the threshold counts as a tap that toggles the controls.
	 */
	private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {
			float currMotionX = event.getX();
			float currMotionY = event.getY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mLastMotionX = currMotionX;// 当前触摸的位置
					mLastMotionY = currMotionY;
					startX = (int) currMotionX;
					startY = (int) currMotionY;
					break;
				case MotionEvent.ACTION_MOVE:
					float deltaX = currMotionX - mLastMotionX;//Δx
					float deltaY = currMotionY - mLastMotionY;
					float absDeltaX = Math.abs(deltaX);//绝对值
					float absDeltaY = Math.abs(deltaY);
					// 判断操作范围
					boolean isAdjustAudio = false;// 判断是上下滑动还是左右滑动
					// Past the threshold on both axes the larger movement wins; with a threshold
					// of 36 px, dx 50 and dy 20 is horizontal, dx 50 and dy 80 is vertical.
					if (absDeltaX > threshold && absDeltaY > threshold) {
						if (absDeltaX < absDeltaY) {
							isAdjustAudio = true;
						} else {
							isAdjustAudio = false;
						}
					} else if (absDeltaX < threshold && absDeltaY > threshold) {
						isAdjustAudio = true;
					} else if (absDeltaX > threshold && absDeltaY < threshold) {
						isAdjustAudio = false;
					} else {
						// 移动距离不足，继续累计
						break;
					}
					if (isAdjustAudio) {
						if (currMotionX < 3 * width / 4) {// 左边3/4的屏幕，触摸改变屏幕亮度
							if (deltaY > 0) {// 下降屏幕亮度
								lightDown(absDeltaY);
							} else if (deltaY < 0) {// 上升屏幕亮度
								lightUp(absDeltaY);
							}
						} else {// 右边1/4屏幕，触摸改变声音
							if (deltaY > 0) {
								volumeDown(absDeltaY);
							} else if (deltaY < 0) {
								volumeUp(absDeltaY);
							}
						}
					} else {// 表示左右滑动
						if (deltaX > 0) {
							forward(absDeltaX);
						} else if (deltaX < 0) {
							backward(absDeltaX);
						}
					}
					// The anchor moves only after a step is applied, so short moves that were
					// skipped above add up until one crosses the threshold.
					mLastMotionX = currMotionX;
					mLastMotionY = currMotionY;
					break;
				case MotionEvent.ACTION_UP:
					// Compares against the ACTION_DOWN point, so a drag that went out and came
					// back past the threshold still ends as a drag, not a tap.
					if (Math.abs(currMotionX - startX) > threshold || Math.abs(currMotionY - startY) > threshold) {
						isClick = false;
					}
					mLastMotionX = 0;
					mLastMotionY = 0;
					startX = 0;
					if (isClick) {
						showOrHide();
					}
					// Reset so the next gesture starts as a possible tap.
					isClick = true;
					break;
				default:
					break;
			}
			// Returning true for every event keeps the following ACTION_MOVE and ACTION_UP events
			// coming to this listener.
			return true;
		}

		// Start point of the current gesture, used only for the tap test on ACTION_UP.
		private int startX;
		private int startY;
		private boolean isClick = true;
	};

	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener mMenuTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// 触摸时不隐藏
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, HIDE_TIME);
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//获取今天已经看过的课程的时间
		mWatchTime = (Integer) PreferenceUtils.get(this,"RAINDERWATCHTIME",0);
		if (CrashHandler.mCrashOpen) {
			CrashHandler.pushActivity(this);
		}

		setContentView(R.layout.activity_video_player);
		// Fills every @ViewInject field and binds @OnClick, so it must run before any view field
		// is touched.
		ViewUtils.inject(this);
		mListView.setVisibility(View.GONE);

		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		width = DisplayUtils.getScreenWidth(this);
		height = DisplayUtils.getScreenHeight(this);
		// Touch threshold of 18 dp converted to pixels, so gesture sensitivity does not depend on
		// screen density.
		threshold = Utils.dip2px(this, 18);
		mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
		mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);

		// Registered once here and unregistered in onDestroy; the null check keeps a second
		// registration of the same receiver out.
		if (mReceiver == null) {
			mReceiver = new MyBroadcastReceiver();
			IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			registerReceiver(mReceiver, filter);
		}
		int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
		// Converts the current volume to the bar's 0 to 100 scale; 7 of 15 gives 46.
		int transformatVolume = (100 * currVolume) / maxVolume;
		mVoiceSeekBar.setProgress(transformatVolume);
		if (currVolume == 0) {// 如果静音了
			mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
		}

		// Spins the loading image forever around its centre, one turn per second.
		RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setDuration(1000);
		LinearInterpolator interpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(interpolator);
		mImageView.startAnimation(rotateAnimation);

		initPlay();
	}

	/**
	 * The pause flag is set even if nothing was playing, and onResume does not clear it, so the
	 * user must press play after returning.
	 */
	protected void onPause() {
		super.onPause();
		mVideoPaused = true;
		if(isVideoPlaying()){
			mVideo.pause();
			mVideo.setBackgroundResource(R.color.precent_40_black);
			mPlay.removeCallbacks(mHideRunnable);
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
			mStartPlay.setVisibility(View.VISIBLE);
		}
		Utils.analyPagePause(VideoPlayerActivity.class.getSimpleName());
		Utils.analyActivityPause(this);
	};
	/**
	 * Only reports the page to analytics; playback stays as onPause left it.
	 */
	protected void onResume() {
		super.onResume();
		Utils.analyPageResume(VideoPlayerActivity.class.getSimpleName());
		Utils.analyActivityResume(this);
	};

	/**
	 * Streams one fixed address with no lesson data and arms mRunnableDownload so the same address
	 * is later downloaded into the cache file.
	 */
	private void testPlay(){
		Intent data = getIntent();
		if (data != null) {
			String playUrl = "http://video.example:8080/hls-vod/files/20150417mp4/lesson01.f4v.m3u8";
			mIsLocal = data.getBooleanExtra("IS_LOCAL", false);
			mDownloadManager = DownloadService.getDownloadManager(getApplicationContext());
			if (TextUtils.isEmpty(mLocalPath)) {
				// 如果视频播放地址不在本地，则下载该视频，并且下载完成后需要更换地址
				final String url = playUrl;
				mRunnableDownload = new Runnable() {
					@Override
					public void run() {
						downloadUrlFile(url);
					}
				};
			}
			if (mCourseItemEntity == null) {
				mDownloadView.setVisibility(View.GONE);
			}
			playVideo(playUrl);
		}
	}

	/**
	 * Chooses between local mode, which plays a downloaded lesson by course and lesson id, and
	 * online mode, which streams a lesson item unless a finished download of it exists.
	 */
	private void initPlay() {
		Intent data = getIntent();
		if (data != null) {
			String playUrl = null;
			mIsLocal = data.getBooleanExtra("IS_LOCAL", false);
			mDownloadManager = DownloadService.getDownloadManager(getApplicationContext());
			//本地播放
			if (mIsLocal){
				mCourseId = data.getStringExtra("COURSEID");
				mCurrLessonId = data.getStringExtra("LESSONID");
				// Finishes before the toast, so the message appears over the previous screen.
				if (TextUtils.isEmpty(mCourseId) || TextUtils.isEmpty(mCurrLessonId)){
					finish();
					T.showShort(this,R.string.file_param_error);
					return;
				}
				List<DownloadInfo> list = mDownloadManager.findByCourseId(mCourseId);
				if (list == null){
					T.showShort(this,R.string.file_not_exist);
					return ;
				}
				// Walks the course downloads in list order: the entry matching the current lesson
				// supplies the path and title, and the first later entry in SUCCESS state becomes
				// the next lesson.
				boolean bFindNext = false;
				for (DownloadInfo info : list){
					if (bFindNext && (info.getState() == HttpHandler.State.SUCCESS)){
						mNextLessonId = info.getLessonId();
						break;
					}
					if (!bFindNext && info.getLessonId().equals(mCurrLessonId)){
						bFindNext = true;
						playUrl = info.getFileSavePath();

						mNameTextView.setText(info.getLessonTitle());
						if (info.getState() != HttpHandler.State.SUCCESS){
							T.showShort(this,R.string.file_not_success);
							return;
						}
						// A record whose file has vanished is deleted so the download list stops
						// offering it.
						if (!FileUtil.isFileExist(playUrl)){
							//如果文件不存在，删除数据库记录
							try {
								mDownloadManager.removeDownload(info);
							} catch (DbException e) {
								e.printStackTrace();
							}
							T.showShort(this,R.string.file_not_exist);
							return;
						}
						//解密视频文件
						try {
							// mLocalPath is set only if decoding did not throw, so an empty path
							// below means the file could not be decoded.
							Decoder.decode(this, playUrl);
							mLocalPath = playUrl;
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (TextUtils.isEmpty(mLocalPath)){
							T.showShort(this,R.string.file_not_broken);
							return;
						}
					}
				}
				mDownloadView.setVisibility(View.GONE);
			}else{//在线播放
				// Both the lesson item and the "DATA" bundle are required; either missing ends the
				// activity.
				CourseDetailEntity.LessonItem item = (CourseDetailEntity.LessonItem) data.getSerializableExtra("ITEM");
				Bundle bundle = data.getBundleExtra("DATA");
				if (item == null || bundle == null) {
					finish();
					T.showShort(this,R.string.file_param_error);
					return;
				}
				//先判断是否也已经当前用户缓存下载成功了，如果成功则播放
				DownloadInfo info = mDownloadManager.getDownloadInfo(item.id);
				if (info != null && info.getState() == HttpHandler.State.SUCCESS){
					//下载成功
					playUrl = info.getFileSavePath();
					if (!FileUtil.isFileExist(playUrl)){
						//如果文件不存在，删除数据库记录
						playUrl = item.videoUrl;
						try {
							mDownloadManager.removeDownload(info);
						} catch (DbException e) {
							e.printStackTrace();
						}
					}else{
						//解密视频文件
						try {
							Decoder.decode(this, playUrl);
							mLocalPath = playUrl;
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (TextUtils.isEmpty(mLocalPath)){
							//解密失败，在网上播放
							playUrl = item.videoUrl;
						}else{
							//本地播放成功
							mDownloadView.setVisibility(View.GONE);
						}
					}
				}else {
					playUrl = item.videoUrl;
				}
				// Without the course item the download button is hidden, since adding a download
				// needs its fields.
				mCourseItemEntity = (CourseItemEntity)bundle.getSerializable("item");
				mDetailEntity = (CourseDetailEntity)bundle.getSerializable("detail");
				if (mCourseItemEntity == null){
					mDownloadView.setVisibility(View.GONE);
				}
				// Drops the first and last characters of sortName and parses the rest; a name like
				// "x12y" yields 12.
				int nowSortid = Utils.safeParseInteger(item.sortName.substring(1, item.sortName.length() - 1));
				//找下一个视频，以供播放
				for(CourseDetailEntity.LessonItem lessonItem : mDetailEntity.lessonItems){
					int sortid = Utils.safeParseInteger(lessonItem.sortName.substring(1, lessonItem.sortName.length() - 1));
					if (sortid > nowSortid){
						mNextLessonItem = lessonItem;
						break;
					}
				}

				mNameTextView.setText(item.title);
				mCurrLessonId = item.id;
			}

			// Records the lesson id through PlayRecorder, for both modes.
			PlayRecorder.addLessonId(this, mCurrLessonId);

			playVideo(playUrl);
		} else {
			finish();
		}
	}

	/**
	 * Button clicks bound by the injection library in onCreate.
	 */
	@OnClick ({R.id.play_btn,R.id.btn_voice,R.id.img_start,R.id.btn_download,R.id.menu})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.play_btn:
				// Play taps are ignored while loading; after the end overlay appears, a tap
				// rebuilds the activity to play again.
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
			case R.id.btn_download://下载
				// Only in online mode with course data, and only when no download record for this
				// lesson exists yet.
				if (mCourseItemEntity != null){
					//先判断是否已经下载过了
					if (mDownloadManager.getDownloadInfo(mCurrLessonId) == null) {
						// The intent's "ITEM" is also rewritten on auto-advance, so it matches
						// mCurrLessonId here.
						CourseDetailEntity.LessonItem item = (CourseDetailEntity.LessonItem) getIntent().getSerializableExtra("ITEM");
						//下载
						try {
							mDownloadManager.addNewDownload(mCourseItemEntity.id, mCourseItemEntity.subject,
									mCourseItemEntity.name, mCourseItemEntity.pictureUrl, mCourseItemEntity.grade, mCourseItemEntity.vip,
									item.id, item.sortName, item.title, item.downLoadUrl);
							T.showShort(this,R.string.lesson_add_download);
							//扣除经验值
							AccountHttp.GradeSub(6, 20, "subnumber", new H.CallBack("data") {
								@Override
								public void onResult(boolean isResultOk, int code, String message, String... result) {
									if (isResultOk) {
										//更新经验值
										Constant.getTotalValue(VideoPlayerActivity.this, result[0]);
									} else {
										T.showShort(VideoPlayerActivity.this, R.string.grade_get_fail);
									}
								}
							});
						} catch (DbException e) {
							e.printStackTrace();
						}
					}
				}
				break;
			case R.id.menu://菜单显示
				menuShowOrHide();
				break;
		}
	}

	/**
	 * 点击了播放暂停，根据播放状态相反 1、暂停播放，将一直显示播放按钮和控件不隐藏 2、开始播放，应都隐藏
	 */
	private void onClickPlay() {
		// Pausing cancels auto-hide so the controls stay up; starting happens only if warnNetwork
		// allows it, otherwise the dialog's runnable calls onClickPlay again after approval.
		if (isVideoPlaying()) {// 暂停播放
			mVideo.pause();
			mVideo.setBackgroundResource(R.color.precent_40_black);
			mPlay.removeCallbacks(mHideRunnable);
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
			mStartPlay.setVisibility(View.VISIBLE);
		} else {
			if (!warnNetwork()) {
				mVideo.start();
				startTimer();
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, 5000);
				mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
				mStartPlay.setVisibility(View.GONE);
				mVideoPaused = false;
			}
		}
	}

	/**
	 * Any exception from the player is logged and read as not playing.
	 */
	private boolean isVideoPlaying() {
		try {
			return mVideo.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断是否需要提示移动网络播放
	 *
	 * @return 在线播放处于移动网络且未允许时弹出提示并返回true
	 */
	private boolean warnNetwork() {
		// Checks only that mLocalPath is empty, so a cached copy being played still asks on a
		// mobile network.
		if (TextUtils.isEmpty(mLocalPath)&& (Utils.getNetworkState(this) == Utils.NETWORK_STATE.MOBILE)) {
			// 非本地
			if (!(Boolean) PreferenceUtils.get(this, "GNET_CAN_WATCH", false)){
				// 询问是否播放
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						onClickPlay();
					}
				};
				onNetSetting(runnable);
				return true;
			}
		}
		return false;
	}

	private void onNetSetting(final Runnable runnable) {
		// Only one dialog tagged "dialog" can be open; the right button stores permission and runs
		// the action, and any other click finishes the activity.
		if (getSupportFragmentManager().findFragmentByTag("dialog") == null) {
			View.OnClickListener l = new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (v.getId() == R.id.dialog_right_btn) {
						// 设置允许在移动网络下播放
						PreferenceUtils.put(v.getContext(), "GNET_CAN_WATCH", true);
						// 执行runnable动作
						if (runnable != null) {
							runnable.run();
						}
					}else{
						VideoPlayerActivity.this.finish();
					}
				}
			};
			Fragment fragment = CommonDialogFragment.open(this, getString(R.string.warn_net_watch), null, null, l);
			// Allowing state loss lets the dialog be added even after the activity state was
			// saved.
			getSupportFragmentManager().beginTransaction().add(fragment, "dialog").commitAllowingStateLoss();
		}
	}

	private void backward(float delatX) {
		//不支持滑动快退
	}

	private void forward(float delatX) {
		//不支持滑动快进
	}

	/**
	 * The step scales with drag length: 100 px on a 1000 px screen with a maximum of 15 gives 4.5,
	 * truncated to 4; a drag of one third of the height spans the whole range.
	 */
	private void volumeDown(float delatY) {
		int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
		int delatVolume = (int) (delatY / height * maxVolume * 3);
		int tempVolume = currVolume - delatVolume;
		// Clamped at zero, then shown on the bar, which hides itself HIDE_TIME after the last
		// step.
		if (tempVolume <= 0) {
			tempVolume = 0;
		}
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
		int transformatVolume = (100 * tempVolume) / maxVolume;
		if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}
		mVoiceSeekBar.setProgress(transformatVolume);
		mPlay.removeCallbacks(mHideVoiceRunnable);
		mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
	}

	/**
	 * Same scaling as volumeDown, clamped at the stream maximum.
	 */
	private void volumeUp(float delatY) {
		int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);// 当前的媒体音量
		int delatVolume = (int) (delatY / height * maxVolume * 3);
		int tempVolume = currVolume + delatVolume;
		if (tempVolume >= maxVolume) {
			tempVolume = maxVolume;// 设置最大音量
		}
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tempVolume, 0);
		int transformatVolume = (100 * tempVolume) / maxVolume;
		if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}
		mVoiceSeekBar.setProgress(transformatVolume);
		mPlay.removeCallbacks(mHideVoiceRunnable);
		mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
	}

	private void lightDown(float delatY) {
	}

	private void lightUp(float delatY) {
	}

	// -----------------------------生命周期
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (CrashHandler.mCrashOpen) {
			CrashHandler.popActivity(this);
		}

		// Removing every posted runnable keeps none from touching the player or views after it
		// stops.
		if (mPlay != null) {
			mPlay.removeCallbacks(mHideRunnable);
			mPlay.removeCallbacks(mUpdateRunnable);
			mPlay.removeCallbacks(mTimerRunnable);
		}
		if (mVideo != null) {
			mVideo.stopPlayback();
		}
		
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			mReceiver = null;
		}

		//加密视频文件
		if (!TextUtils.isEmpty(mLocalPath)) {
			try {
				Decoder.save(this, mLocalPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Besides cache cleanup, this also reports or saves the watch time, and recreate reaches
		// it too, so each auto-advance settles the time so far.
		deleteCache();
		System.gc();
	}

	/**
	 * 暂停播放
	 */
	private void playPause() {
		// 暂停播放
		if (isVideoPlaying()) {
			// When playing, only the player is paused and the flag is left as is, so playStart
			// restarts it later; when already stopped, the flag is set so it stays stopped.
			mVideo.pause();
			mVideo.setBackgroundResource(R.color.precent_40_black);
		}else {
			mVideoPaused = true;
		}
		if (mVideoPaused) {
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
			mStartPlay.setVisibility(View.VISIBLE);
		}
		// With the loading view visible, showOrHide can only show the controls, never hide them.
		mLoadingView.setVisibility(View.VISIBLE);// 显示正在加载
		mPlay.removeCallbacks(mHideRunnable);
		showOrHide();
	}

	/**
	 * 开始播放
	 */
	private void playStart() {
		// Starts only when the user has not paused and no mobile-network dialog blocks it; the
		// loading view is hidden either way.
		if (!mVideoPaused && !warnNetwork()) {// 非暂停，非阻断
			mVideo.start();
			mVideo.setBackgroundResource(R.color.transparent);
			mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
			mStartPlay.setVisibility(View.GONE);
			startTimer();
		}
		mLoadingView.setVisibility(View.GONE);// 不显示正在加载
		mPlay.removeCallbacks(mHideRunnable);
		mPlay.postDelayed(mHideRunnable, HIDE_TIME);
	}

	/**
	 * 开始计时
	 */
	private void startTimer() {
		// Removing first keeps repeated calls from stacking extra one-second chains.
		mPlay.removeCallbacks(mTimerRunnable);
		mPlay.post(mTimerRunnable);
	}

	/**
	 * 播放视频
	 *
	 * @param videoPath
	 *            视频的路径
	 */
	private void playVideo(String videoPath) {
		// An empty path, as when initPlay returned early, only shows a toast and leaves the player
		// idle.
		if (TextUtils.isEmpty(videoPath)) {
			T.showShort(this,R.string.video_path_error);
			return;
		}

		mVideo.setVideoPath(videoPath);
		mVideo.start();
		mVideo.setBackgroundResource(R.color.transparent);
		startTimer();
		mVideo.requestFocus();
		
		mVideo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				mLoadingView.setVisibility(View.GONE);
				mDurationTime.setText(formatTime(mVideo.getDuration()));
				// Restores the saved position when a source is reloaded; it is zero on a fresh
				// open.
				mVideo.seekTo(mSeekTo);
				if (mVideoPaused) {
					mVideo.pause();
					mVideo.setBackgroundResource(R.color.precent_40_black);
				}
				// Runs at most once per activity instance, after a 100 ms delay, and only when
				// testPlay armed a download.
				if (!mVideoInit && mRunnableDownload != null) {
					mVideoInit = true;
					mPlay.postDelayed(new Runnable() {
						@Override
						public void run() {
							setInfoListener();
							if (TextUtils.isEmpty(mLocalPath)&& (Utils.getNetworkState(VideoPlayerActivity.this) == Utils.NETWORK_STATE.WIFI)) {
								mRunnableDownload.run();
							}
						}
					}, 100);
				}
			}
		});
		mVideo.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(IMediaPlayer mp, int percent) {
				// The buffered percent uses the same 0 to 100 scale as the bar's progress.
				mSeekBar.setSecondaryProgress(percent);
			}
		});
		
		mVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer mp) {
				// While streaming, a completion more than 2000 ms before the end, as seen from the
				// last timer reading, is treated as a dropped stream. Playback resumes instead of
				// moving to the next lesson.
				if (mVideo.getDuration() - mSeekTo > 2000 && TextUtils.isEmpty(mLocalPath)) {// 在线播放时提前结束，表示异常
					mVideo.resume();
					mLoadingView.setVisibility(View.VISIBLE);
					showOrHide();
				} else {
					//播放下一个视频
					if (mIsLocal) {
						if (!TextUtils.isEmpty(mNextLessonId)) {
							Intent intent = getIntent();
							intent.putExtra("LESSONID", mNextLessonId);
							replay();
							return;
						}
					} else {
						if (mNextLessonItem != null) {
							Intent intent = getIntent();
							intent.putExtra("ITEM", mNextLessonItem);
							replay();
							return;
						}
					}
					// With no next lesson the end overlay appears and the seek bar is disabled.
					playOver(true);
				}
			}
		});
		mVideo.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				// Cancels any pending buffering timeout and shows the stopped state now; returning
				// true marks the error as handled.
				mPlay.removeCallbacks(networkDemonRunnable);
				networkDemonRunnable.run();
				return true;
			}
		});
		mVideo.setOnTouchListener(mTouchListener);
		mVideo.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				// Buffering longer than BUFFER_MAX_TIME, 10000 ms, triggers networkDemonRunnable
				// unless buffering ends first.
				if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
					// 加载
					mLoadingView.setVisibility(View.VISIBLE);
					mPlay.removeCallbacks(networkDemonRunnable);
					mPlay.postDelayed(networkDemonRunnable, BUFFER_MAX_TIME);
				} else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
					mPlay.removeCallbacks(networkDemonRunnable);
					mLoadingView.setVisibility(View.GONE);
				}
				return true;
			}
		});
	}

	/**
	 * 添加视频监听
	 */
	private void setInfoListener() {
	}

	/**
	 * @param isCompletion
	 *            是否完成后的设置
	 */
	private void playOver(boolean isCompletion) {
		// Resets the clock and both progress values and shows the play button; only a real
		// completion also disables the bar and shows the end overlay.
		mVideo.pause();
		mVideo.setBackgroundResource(R.color.precent_40_black);
		mPlay.setImageResource(R.drawable.video_play_download_icon_play);
		mStartPlay.setVisibility(View.VISIBLE);
		mPlayTime.setText("00:00");
		mSeekBar.setProgress(0);
		mSeekBar.setSecondaryProgress(0);
		if (isCompletion) {
			mSeekBar.setEnabled(false);// 播放结束后，进度条不可操作
			mLoadingView.setVisibility(View.GONE);
			mOverView.setVisibility(View.VISIBLE);
		}
		showOrHide();
	}

	/**
	 * 重新播放（重建当前界面）
	 */
	private void replay() {
		// recreate tears this instance down through onDestroy, which saves the local file and
		// settles watch time, then runs onCreate again with the current intent.
		playOver(false);
		recreate();
	}

	/**
	 * 将毫秒数转化转成00:00这种格式
	 *
	 * @param millis
	 *            时间的毫秒值
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatTime(long millis) {
		// 125000 ms becomes 125 s, shown as "02:05"; minutes do not wrap at 60, so 3725000 ms
		// shows as "62:05".
		long tempMills = millis / 1000;// 获取秒
		long minute = tempMills / 60;// 获取分钟
		long second = tempMills - minute * 60;
		return String.format("%02d:%02d", minute, second);
	}

	/**
	 * Showing cancels any pending gesture auto-hide, so a bar opened by the button stays until
	 * toggled or the controls hide.
	 */
	private void voiceShowOrHide() {
		if (mVoiceSeekBar.getVisibility() == View.VISIBLE) {// 隐藏
			mVoiceSeekBar.setVisibility(View.INVISIBLE);
		} else {// 显示
			mPlay.removeCallbacks(mHideVoiceRunnable);
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}
	}

	private void menuShowOrHide(){

	}

	/**
	 * Hides only when the controls are up, nothing is loading and the video plays; when hidden it
	 * shows them, and when up but paused or loading it does nothing, which keeps the controls
	 * visible in those states.
	 */
	private void showOrHide() {
		if (mTopView.getVisibility() == View.VISIBLE && mLoadingView.getVisibility() == View.GONE && isVideoPlaying()) {// 隐藏menu
			mTopView.clearAnimation();
			Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top);
			// Visibility becomes GONE only when the slide-out ends, so the animation stays visible
			// while it runs.
			topAnimation.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					mTopView.setVisibility(View.GONE);
				}
			});
			mTopView.startAnimation(topAnimation);

			mBottomView.clearAnimation();
			Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom);
			bottomAnimation.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					mBottomView.setVisibility(View.GONE);
				}
			});
			mBottomView.startAnimation(bottomAnimation);

			mVoiceSeekBar.setVisibility(View.INVISIBLE);
			mListView.setVisibility(View.GONE);
		} else if (mTopView.getVisibility() != View.VISIBLE) {// 显示menu
			mTopView.setVisibility(View.VISIBLE);
			mTopView.clearAnimation();
			Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top);
			mTopView.startAnimation(topAnimation);

			mBottomView.setVisibility(View.VISIBLE);
			mBottomView.clearAnimation();
			Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom);
			mBottomView.startAnimation(bottomAnimation);
			// 如果不是加载状态，延时隐藏控件
			if (mLoadingView.getVisibility() == View.GONE) {
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, HIDE_TIME);// 控件5秒后自动消失
			}
		}

	}

	/**
	 * Calls showOrHide, which hides only under its playing and not-loading conditions, so a timer
	 * that fires while paused leaves the controls alone.
	 */
	private Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			showOrHide();
		}
	};

	private void deleteCache() {
		// Cache files are deleted only if a cache download was started in this instance.
		if (mDownLoadHandler != null) {
			mDownLoadHandler.cancel();
			FileUtil.deleteFile(this.getCacheDir() + File.separator + CACHE_FILE);
			File file = new File(this.getCacheDir(), CACHE_FILE + ".tmp");
			FileUtil.deleteFile(file);
			mDownLoadHandler = null;
		}
		// Every 120 ticks, about two minutes, earns one grant; 250 ticks gives 2 grants and a
		// remainder of 10 that is stored for next time.
		if (mWatchTime >= 2*60){
			//观看时间达到2分钟，可以获取经验
			final int gradeNumber = mWatchTime / (2*60);
			final int gradeRainder = mWatchTime % (2*60);
			AccountHttp.GradeAdd(3,gradeNumber,"addnumber",new H.CallBack("data") {
				@Override
				public void onResult(boolean isResultOk, int code, String message, String... result) {
					if (VideoPlayerActivity.this != null){
						if (isResultOk){
							Constant.getTotalValue(VideoPlayerActivity.this,result[0]);
							Constant.GRADE_CURRENT_WATCHCOURSE = Constant.GRADE_CURRENT_WATCHCOURSE+gradeNumber;
							// Success keeps only the remainder; a failed request stores the full
							// count so no time is lost.
							PreferenceUtils.put(VideoPlayerActivity.this,"RAINDERWATCHTIME",gradeRainder);
						}else{
							//请求没有成功，保存观看时间
							PreferenceUtils.put(VideoPlayerActivity.this,"RAINDERWATCHTIME",mWatchTime);
						}
					}
				}
			});
		}else{
			//不足2分钟，保存观看时间
			PreferenceUtils.put(this,"RAINDERWATCHTIME",mWatchTime);
		}

	}

	private void changeToLocalPlay() {
		// Acts only after a finished cache download; the flag is cleared even when decoding fails,
		// so each download gets one attempt.
		if (mSucceedDown) {
			String playUrl = this.getCacheDir() + File.separator + CACHE_FILE;
			boolean ret = false;
			try {
				Decoder.decode(this, playUrl);
				ret = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (ret){
				mVideo.stopPlayback();
				mIsPlayingCache = true;
				playVideo(playUrl);
			}
			mSucceedDown = false;
		}
	}

	private void changeToLocalPlay(String url) {
		if (mSucceedDown) {
			String playUrl = this.getCacheDir() + File.separator + CACHE_FILE;
			boolean ret = false;
			// M3U sources skip decoding and count as ready; any other source must decode before
			// the stream is replaced by the cached copy.
			if (!Utils.isM3UFormat(url)){
				try {
					Decoder.decode(this, playUrl);
					ret = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				ret = true;
			}
			if (ret) {
				mVideo.stopPlayback();
				mIsPlayingCache = true;
				playVideo(playUrl);
			}
			mSucceedDown = false;
		}
	}

	private void downloadUrlFile(String url) {
		// Clears stale files from an earlier run first; the returned handler is kept so
		// deleteCache can cancel the transfer.
		FileUtil.deleteFile(this.getCacheDir() + File.separator + CACHE_FILE);
		File file = new File(this.getCacheDir(), CACHE_FILE + ".tmp");
		FileUtil.deleteFile(file);
		// 创建一个HttpUtils对象
		HttpUtils httpUtils = new HttpUtils();
		// 调用HttpUtils对象的download方法，其中需要传入远程文件地址、本地存储地址、回调对象
		mDownLoadHandler = httpUtils.download(url, this.getCacheDir() + File.separator + CACHE_FILE, new ManagerCallBack());
	}

	/**
	 * Success raises mSucceedDown for changeToLocalPlay; a failure leaves it false.
	 */
	private class ManagerCallBack extends RequestCallBack<File> {
		public void onFailure(HttpException error, String msg) {

		}

		public void onSuccess(ResponseInfo<File> responseInfo) {
			mSucceedDown = true;
		}
	}
	
	/**
	 * No-op listener so the anonymous listeners in showOrHide override only onAnimationEnd.
	 */
	private class AnimationImp implements Animation.AnimationListener {
		@Override
		public void onAnimationStart(Animation animation) {}

		@Override
		public void onAnimationEnd(Animation animation) {}

		@Override
		public void onAnimationRepeat(Animation animation) {}
	}
}
