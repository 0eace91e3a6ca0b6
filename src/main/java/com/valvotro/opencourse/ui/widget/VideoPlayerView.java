/*
 * Inflates its own layout, streams a fixed address through an ijk VideoView, and drives the top
 * and bottom control bars, the progress bar, the volume bar and the loading spinner around the
 * video. Playback state lives in shared fields such as mVideoPaused, mSeekTo and the spinner's
 * visibility. The click handler, the player callbacks, the connectivity receiver and a one-second
 * timer all read and change these fields. Each timer tick refreshes the time and progress and may
 * count a second of watching; onDestroy turns that count into grade requests in blocks of 120 and
 * stores the rest. The host activity must call onPause and onDestroy, since onDestroy unregisters
 * the receiver and stops playback.
 */
package com.valvotro.opencourse.ui.widget;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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

/**
 * 课程视频控制面板
 */
public class VideoPlayerView extends RelativeLayout {

	/**
	 * Delay in milliseconds before the control bars and the volume bar hide themselves; each
	 * reschedule removes the pending runnable first, so the countdown restarts.
	 */
	private static final int HIDE_TIME = 5000; // 控制面板显示5秒钟隐藏
	/**
	 * Name of the downloaded copy in the context cache directory; a sibling with a ".tmp" suffix
	 * is deleted along with it.
	 */
	private static final String CACHE_FILE = "tempFile.f4v";

	/**
	 * Set when the user, buffering or the activity pauses; onPrepared, playStart and info code 702
	 * check it to decide whether to start again.
	 */
	private boolean mVideoPaused = false;
	private boolean mSeekBarIsTracking = false;// 拖进度条时使屏幕不可滑动
	private boolean mVideoInit = false;// 判断网络是否第一次加载进来（只在 wifi条件下才自动加载）
	private boolean mIsLocal = false;// 判断逻辑是否为本地
	private String mLocalPath = null;
	/**
	 * Last known or requested position in milliseconds. The timer and the seek bar write it; it is
	 * read on prepare, on completion and when the network returns.
	 */
	private long mSeekTo = 0;
	/**
	 * Records an offline transition, so the receiver pauses once on losing the network and resumes
	 * once when it comes back.
	 */
	private boolean mNetWorkIsOffLine = false;// 网络脱机
	/**
	 * Set by ManagerCallBack.onSuccess and reset by changeToLocalPlay, so each finished download
	 * allows at most one switch to the cached file.
	 */
	private boolean mSucceedDown = false;// 缓存是否成功
	private boolean mIsPlayingCache = false;// 是否在播放缓存。
	private Runnable mRunnableDownload = null;

	/**
	 * Count of timer ticks judged as real watching; restored from preferences in init and saved or
	 * reported in deleteCache.
	 */
	private int mWatchTime = 0;
	/**
	 * Position seen on the previous timer tick, compared with the current one to decide whether
	 * the tick counts.
	 */
	private long mPreTime = 0;
	private boolean bChangeWatchStatus = true;

	private CourseDetailEntity mDetailEntity;
	private CourseItemEntity mCourseItemEntity;
	private CourseDetailEntity.LessonItem mNextLessonItem;
	private String mCourseId;
	private String mCurrLessonId;
	private String mNextLessonId;

	private DownloadManager mDownloadManager;
	private HttpHandler<File> mDownLoadHandler;

	TextView mOverView;
	View mTopView;
	View mBottomView;
	TextView mNameTextView;
	VideoView mVideo;
	TextView mPlayTime;
	SeekBar mSeekBar;
	View mLoadingView;
	TextView mDurationTime;
	View mImageView;
	ImageView mPlay;
	View mDownloadView;
	SeekBar mVoiceSeekBar;
	ImageView mVoiceView;

	Boolean mIsFullScreenMode = false;

	private float width;
	private float height;
	private float mLastMotionX;
	private float mLastMotionY;
	private int startX;
	private int startY;

	/**
	 * Minimum finger movement in pixels (18 dp) before a move counts as a gesture; it also decides
	 * whether a release is a tap.
	 */
	private int threshold;
	private AudioManager mAudioManager;
	private Context mContext;
	/**
	 * When true, dragging seeks after a 200 ms pause in movement; when false, as declared here,
	 * the seek happens only on release.
	 */
	private boolean mInstantSeeking = false;// 是否实时跳转

	private MyBroadcastReceiver mReceiver;

	public VideoPlayerView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public VideoPlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	Context getActivity() {
		return mContext;
	}

	void init_view(View layout) {
		mTopView = layout.findViewById(R.id.top_layout);
		mBottomView = layout.findViewById(R.id.bottom_layout);
		mNameTextView = (TextView) layout.findViewById(R.id.subject_name);
		mVideo = (VideoView) layout.findViewById(R.id.videoview);
		mPlayTime = (TextView) layout.findViewById(R.id.play_time);
		mDurationTime = (TextView) layout.findViewById(R.id.total_time);
		mPlay = (ImageView) layout.findViewById(R.id.play_btn);
		mSeekBar = (SeekBar) layout.findViewById(R.id.seekbar);
		mVoiceSeekBar = (SeekBar) layout.findViewById(R.id.mySeekBar);
		mLoadingView = layout.findViewById(R.id.loading);
		mImageView = layout.findViewById(R.id.imageView);
		mDownloadView = layout.findViewById(R.id.btn_download);
		mVoiceView = (ImageView) layout.findViewById(R.id.btn_voice);
		mOverView = (TextView) layout.findViewById(R.id.overTextView);
	}

	private void init() {
		// Restores the leftover watch count saved by deleteCache, so watch time builds up across
		// sessions until it reaches 120.
		mWatchTime = (Integer) PreferenceUtils.get(mContext, "RAINDERWATCHTIME", 0);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.video_player_view, this);
		init_view(layout);
		mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		width = DisplayUtils.getScreenWidth(getActivity());
		height = DisplayUtils.getScreenHeight(getActivity());
		threshold = Utils.dip2px(getActivity(), 18);

		mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
		mVoiceSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
		// One receiver covers both volume changes and connectivity changes; onDestroy unregisters
		// it and sets it back to null.
		if (mReceiver == null) {
			mReceiver = new MyBroadcastReceiver();
			IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			getActivity().registerReceiver(mReceiver, filter);
		}

		// 初始化声音显示
		int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Maps the stream volume onto the 0 to 100 bar, e.g. max 15 and current 6 give 600 / 15 =
		// 40.
		int transformatVolume = (streamVolume * 100) / streamMaxVolume;
		mVoiceSeekBar.setProgress(transformatVolume);
		if (streamVolume == 0) {
			mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
		}

		// 初始化视频和旋转菊花动画
		Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		// The spinner image animates endlessly from here on; showing or hiding mLoadingView is
		// what makes it appear.
		mImageView.startAnimation(animation);
		mLoadingView.setVisibility(View.GONE);

		// Playback starts as soon as the view is constructed.
		initPlay();
	}

	/**
	 * Activity→OnPause()逻辑
	 */
	public void onPause() {
		// The flag is set even when nothing is playing, so a later onPrepared pauses the video
		// instead of letting it run.
		mVideoPaused = true;
		if (isVideoPlaying()) {
			mVideo.pause();
			mPlay.removeCallbacks(mHideRunnable);
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
		}

	}

	public void onResume() {

	}

	private void initPlay() {
		String video = "rtmp://video.example/vod/mp4/sample/files/intro/sample.mp4";

		playVideo(video);
	}

	@OnClick({ R.id.menu, R.id.play_btn, R.id.btn_download, R.id.btn_voice })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.menu:
			menuShowOrHide();
			break;
		case R.id.play_btn:
			// Taps on the play button are ignored while the spinner shows. If the end overlay is
			// visible, the tap restarts from zero instead of toggling.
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
			if (!mIsFullScreenMode) {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				mIsFullScreenMode = true;
			} else {
				mIsFullScreenMode = false;
			}
			break;
		case R.id.btn_voice:
			voiceShowOrHide();
			break;
		}
	}

	/**
	 * Toggles playback. Resuming can be held back by warnNetwork, which then defers the resume to
	 * its own retry.
	 */
	private void onClickPlay() {
		if (isVideoPlaying()) {
			mVideo.pause();
			mPlay.removeCallbacks(mHideRunnable);
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
		} else {
			if (!warnNetwork()) {
				mVideo.start();
				startTimer();
				// Restarting the hide countdown leaves the bars visible for a full HIDE_TIME after
				// play is pressed.
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, HIDE_TIME);
				mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
				mVideoPaused = false;
			}
		}
	}

	/**
	 * Any exception from the player is printed and reported as not playing, so callers can use
	 * this before the player is ready.
	 */
	private boolean isVideoPlaying() {
		boolean ret = false;
		try {
			ret = mVideo.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns true only when streaming (no local path), on mobile data, and the GNET_CAN_WATCH
	 * preference is not true; callers then skip starting.
	 */
	private boolean warnNetwork() {
		boolean ret = false;
		if (TextUtils.isEmpty(mLocalPath)
				&& Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.MOBILE
				&& !(Boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_WATCH", false)) {
			// The retry calls onClickPlay again, so once the network prompt is accepted the same
			// resume path runs.
			Runnable r = new Runnable() {
				public void run() {
					onClickPlay();
				}
			};
			onNetSetting(r);
			ret = true;
		}
		return ret;
	}

	private void onNetSetting(Runnable continWatch) {

	}

	/**
	 * 快退 int delataX 的决定屏幕移动的快慢程度
	 * 
	 * @param delataX
	 */
	private void backward(float delataX) {

	}

	/**
	 * 快进 int delataX 的决定屏幕移动的快慢程度
	 * 
	 * @param delataX
	 */
	private void forward(float delataX) {

	}

	/**
	 * 音量减
	 * 
	 * @param delatY
	 */
	private void volumeDown(float delatY) {

		int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// Converts finger travel into volume steps, e.g. height 1920, travel 64 and max 15 give 64
		// / 1920 * 15 * 3 = 1.5, truncated to 1 step. Travel under height / (3 * max) changes
		// nothing.
		int i = (int) (delatY / height * streamMaxVolume * 3);
		// The result is clamped at zero, so a long swipe down mutes instead of going negative.
		int volume = Math.max(streamVolume - i, 0);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        int transformatVolume =   ((volume * 100) / streamMaxVolume);

        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}
		mVoiceSeekBar.setProgress(transformatVolume);
		mPlay.removeCallbacks(mHideVoiceRunnable);
		// The volume bar hides HIDE_TIME after the last swipe step.
		mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
	}

	/**
	 * 音量加
	 * 
	 * @param delatY
	 */
	private void volumeUp(float delatY) {

		int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		int i = (int) (delatY / height * streamMaxVolume * 3);
		// Same scaling as volumeDown, clamped at the stream maximum.
		int volume = Math.min(streamVolume + i, streamMaxVolume);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        int transformatVolume = (volume * 100) / streamMaxVolume;

        if (mVoiceSeekBar.getVisibility() != View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}
		mVoiceSeekBar.setProgress(transformatVolume);
		mPlay.removeCallbacks(mHideVoiceRunnable);
		mPlay.postDelayed(mHideVoiceRunnable, HIDE_TIME);
	}

	/**
	 * 屏幕变暗
	 * 
	 * @param delatY
	 */
	private void lightDown(float delatY) {

	}

	/**
	 * 屏幕变亮
	 * 
	 * @param delatY
	 */
	private void lightUp(float delatY) {

	}

	public void onDestroy() {
		// Removes the posted hide, update and timer runnables so none of them touches the views
		// after teardown.
		if (mPlay != null) {
			mPlay.removeCallbacks(mHideRunnable);
			mPlay.removeCallbacks(mUpdateRunnable);
			mPlay.removeCallbacks(mTimerRunnable);
		}
		if (mVideo != null) {
			mVideo.stopPlayback();
		}
		if (mReceiver != null) {
			getActivity().unregisterReceiver(mReceiver);
			mReceiver = null;
		}
		// Decoder.save is called only when a local path is set.
		if (!TextUtils.isEmpty(mLocalPath)) {
			try {
				Decoder.save(getActivity(), mLocalPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Cancels and removes any cached download, then reports or stores the watch count.
		deleteCache();
		System.gc();
	}

	/**
	 * Pauses for buffering or a network change without switching to the cache, then shows the bars
	 * and spinner.
	 */
	private void playPause() {
		if (isVideoPlaying()) {
			mVideo.pause();
		} else {
			// A video paused here while playing keeps mVideoPaused false, so playStart resumes it;
			// one that was not playing is marked paused, so playStart leaves it stopped.
			mVideoPaused = true;
		}
		if (mVideoPaused) {
			mPlay.setImageResource(R.drawable.video_play_download_icon_play);
		}
		mLoadingView.setVisibility(View.VISIBLE);
		mPlay.removeCallbacks(mHideRunnable);
		showOrHide();
	}

	/**
	 * Counterpart of playPause: starts again only when not marked paused and warnNetwork allows
	 * it, then hides the spinner and reschedules the bars' hide.
	 */
	private void playStart() {
		if (!mVideoPaused) {
			if (!warnNetwork()) {
				mVideo.start();
				mPlay.setImageResource(R.drawable.video_play_download_icon_pause);
				startTimer();
			}
		}
		mLoadingView.setVisibility(View.GONE);
		mPlay.removeCallbacks(mHideRunnable);
		mPlay.postDelayed(mHideRunnable, HIDE_TIME);
	}

	private void startTimer() {
		// Removing first matters because each tick reposts itself; two posts would run two chains
		// and double the tick rate and the watch count.
		mPlay.removeCallbacks(mTimerRunnable);
		mPlay.post(mTimerRunnable);
	}

	/**
	 * Sets the source, starts, and installs the listeners. It is also used to switch to the cached
	 * file, so listeners are replaced on each call.
	 */
	private void playVideo(String path) {
		if (TextUtils.isEmpty(path)) {
			T.showShort(getActivity(), R.string.video_path_error);
		} else {
			mVideo.setVideoPath(path);
			mVideo.start();
			startTimer();
			mVideo.requestFocus();
			mVideo.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
				public void onPrepared(IMediaPlayer mediaPlayer) {
					mLoadingView.setVisibility(View.GONE);
					mDurationTime.setText(formatTime(mVideo.getDuration()));
					// Restores the last position, which lets the cached file continue where the
					// stream stopped.
					mVideo.seekTo(mSeekTo);
					if (mVideoPaused) {
						mVideo.pause();
					}
					// Runs only on the first prepare with a download runnable. After 100 ms it
					// installs the info listener and starts the download only on wifi while
					// streaming.
					if (!mVideoInit && mRunnableDownload != null) {
						mVideoInit = true;
						mPlay.postDelayed(new Runnable() {

							@Override
							public void run() {
								setInfoListener();
								if (TextUtils.isEmpty(mLocalPath)
										&& Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.WIFI) {
									mRunnableDownload.run();
								}

							}
						}, 100);

					}

				}
			});

			mVideo.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {

				@Override
				public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
					// The percent maps straight onto the seek bar, whose 0 to 100 scale is also
					// assumed by the seek arithmetic.
					mSeekBar.setSecondaryProgress(percent);
				}
			});

			mVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(IMediaPlayer iMediaPlayer) {
					// While streaming, a completion more than 2000 ms before the end, as seen from
					// the last known position, does not end playback. The player resumes and the
					// loading view shows instead. Local files, or a completion within 2000 ms of
					// the end, go to the end screen.
					if ((mVideo.getDuration() - mSeekTo) > 2000 && TextUtils.isEmpty(mLocalPath)) {
						mVideo.resume();
						mLoadingView.setVisibility(View.VISIBLE);
						showOrHide();
					} else {
						playOver(true);
					}
				}
			});

			mVideo.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
					// Every error shows the spinner and is reported as handled by returning true.
					mLoadingView.setVisibility(View.VISIBLE);
					return true;
				}
			});

			mVideo.setOnTouchListener(mTouchListener);
			// The VideoView toggles this same spinner while it buffers.
			mVideo.setMediaBufferingIndicator(mLoadingView);
		}
	}

	private void setInfoListener() {

		mVideo.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

			@Override
			public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
				// 701 and 702 are the platform's buffering-start and buffering-end info codes; the
				// handling matches playPause and playStart.
				switch (what) {
				case 701:// 开始缓冲
					if (isVideoPlaying()) {
						mVideo.pause();
					} else {
						mVideoPaused = true;
					}
					if (mVideoPaused) {
						mPlay.setImageResource(R.drawable.video_play_download_icon_play);
					}
					mLoadingView.setVisibility(View.VISIBLE);
					mPlay.removeCallbacks(mHideRunnable);
					showOrHide();
					// Buffering on the stream tries the downloaded copy, if one finished.
					changeToLocalPlay();// 网络不好，切换到缓存
					break;
				case 702:// 缓冲结束，开始播放

					if (!mVideoPaused) {
						if (!warnNetwork()) {
							mVideo.start();
							startTimer();
						}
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
	 * From completion (true) it disables the seek bar and shows the end overlay; from replay
	 * (false) it only resets the position display.
	 */
	private void playOver(boolean isShowover) {

		mVideo.pause();

		mPlay.setImageResource(R.drawable.video_play_download_icon_play);
		mPlayTime.setText("00:00");

		mSeekBar.setProgress(0);
		mSeekBar.setSecondaryProgress(0);
		if (isShowover) {
			mSeekBar.setEnabled(false);
			mLoadingView.setVisibility(View.GONE);
			mOverView.setVisibility(View.VISIBLE);
		}

		showOrHide();

	}

	private void replay() {
		playOver(false);
		// The order matters: the UI is reset and the position cleared first, and the paused flag
		// is cleared before onClickPlay so it starts instead of staying paused.
		mSeekTo = 0;
		mSeekBar.setEnabled(true);
		mVideo.seekTo(0);
		mVideoPaused = false;
		onClickPlay();
	}

	@SuppressLint("SimpleDateFormat")
	private String formatTime(long time) {
		long ms = time / 1000;
		long min = ms / 60;
		long sec = ms - min * 60;
		return String.format("%02d:%02d", min, sec);
	}

	private void voiceShowOrHide() {
		if (mVoiceSeekBar.getVisibility() == View.VISIBLE) {
			mVoiceSeekBar.setVisibility(View.INVISIBLE);
		} else {
			// Opening cancels any pending auto-hide, so the bar stays until tapped again.
			mPlay.removeCallbacks(mHideVoiceRunnable);
			mVoiceSeekBar.setVisibility(View.VISIBLE);
		}
	}

	private void menuShowOrHide() {
	}

	@SuppressLint("ClickableViewAccessibility")
	private OnTouchListener mMenuTouchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Moves keep the bars up by restarting the countdown; returning false leaves the event
			// to the view's own handling.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, HIDE_TIME);
			}
			return false;
		}
	};

	private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			if (fromUser) {
				if (seekBar == mSeekBar) {
					// Converts the bar value into a position, e.g. duration 300000 and progress 40
					// give 120000 ms. The update runnable then shows that time while dragging.
					mSeekTo = (mVideo.getDuration() * progress) / 100;
					mPlay.post(mUpdateRunnable);
					if (mInstantSeeking) {
						mPlay.removeCallbacks(lastRunnable);
						// Each move replaces the previous pending seek, so only a position held
						// for 200 ms is sent to the player.
						lastRunnable = new Runnable() {
							@Override
							public void run() {
								mVideo.seekTo(mSeekTo);
							}
						};
						mPlay.postDelayed(lastRunnable, 200l);
					}
				} else if (seekBar == mVoiceSeekBar) {
					int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					// Inverse of the mapping in init, e.g. progress 40 and max 15 give 600 / 100 =
					// 6.
					int volume = (progress * streamMaxVolume) / 100;
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (seekBar == mSeekBar) {
				// While tracking, mUpdateRunnable stops copying the player position into mSeekTo,
				// so the drag value is not overwritten.
				mSeekBarIsTracking = true;
			}
			mPlay.removeCallbacks(mHideRunnable);
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (seekBar == mSeekBar) {
				mSeekBarIsTracking = false;
				// Without instant seeking the player seeks once here; mSeekTo is then read back
				// from the player rather than taken from the bar.
				long time = (seekBar.getProgress() * mVideo.getDuration()) / 100;
				if (!mInstantSeeking) {
					mLoadingView.setVisibility(View.VISIBLE);
					mVideo.seekTo(time);
					mSeekTo = mVideo.getCurrentPosition();
				}
			}
			// The hide countdown restarts after either bar is released.
			mPlay.postDelayed(mHideRunnable, HIDE_TIME);
		}
	};

	private Runnable lastRunnable;

	private Runnable mHideVoiceRunnable = new Runnable() {
		@Override
		public void run() {
			mVoiceSeekBar.setVisibility(View.INVISIBLE);
		}
	};

	private Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mSeekBarIsTracking && isVideoPlaying()) {
				// Only when playing and not dragging is the player position taken; otherwise the
				// last requested position is shown.
				mSeekTo = mVideo.getCurrentPosition();
			}
			if (mSeekTo > 0) {
				mPlayTime.setText(formatTime(mSeekTo));
				// Position as a percentage of duration, e.g. 90000 of 300000 ms gives 30.
				long i = mSeekTo * 100 / mVideo.getDuration();
				mSeekBar.setProgress((int) i);
				// The timer posts this about once a second. A tick counts as watching only when
				// the position moved, by less than 2000 ms forward, since the last tick, so a still
				// position or a jump of 2000 ms or more, such as a forward seek, adds nothing.
				if(mSeekTo != mPreTime && (mSeekTo - mPreTime) < 2000){//与上次保存的时间相差小于2000毫秒则判断为课程在播放，可以计时
					    mWatchTime++;
					}
				mPreTime = mSeekTo;
				Log.d("test", "current time = " + mSeekTo+" mWatchTime="+mWatchTime);
			} else {
				// A zero position resets the display without counting a tick.
				mPlayTime.setText("00:00");
				mSeekBar.setProgress(0);
			}

		}
	};

	private Runnable mTimerRunnable = new Runnable() {
		@Override
		public void run() {
			// Reposting before updating keeps a one-second chain alive until onDestroy or
			// startTimer removes it.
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

	private void showOrHide() {

		// Slides the bars out only when they are visible, nothing is loading and the video plays;
		// when paused or loading the bars stay.
		if (mTopView.getVisibility() == View.VISIBLE && mLoadingView.getVisibility() == View.GONE && isVideoPlaying()) {

			mTopView.clearAnimation();
			Animation ta = AnimationUtils.loadAnimation(getActivity(), R.anim.option_leave_from_top);
			ta.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					// GONE is set at animation end so the bar stays drawn while it slides away.
					mTopView.setVisibility(View.GONE);
				}
			});
			mTopView.startAnimation(ta);

			mBottomView.clearAnimation();
			Animation ba = AnimationUtils.loadAnimation(getActivity(), R.anim.option_leave_from_bottom);
			ba.setAnimationListener(new AnimationImp() {
				@Override
				public void onAnimationEnd(Animation animation) {
					super.onAnimationEnd(animation);
					mBottomView.setVisibility(View.GONE);
				}
			});
			mBottomView.startAnimation(ba);

			mVoiceSeekBar.setVisibility(View.INVISIBLE);

		} else if (mTopView.getVisibility() != View.VISIBLE) {

			mTopView.setVisibility(View.VISIBLE);
			mTopView.clearAnimation();
			Animation ta = AnimationUtils.loadAnimation(getActivity(), R.anim.option_entry_from_top);
			mTopView.startAnimation(ta);

			mBottomView.setVisibility(View.VISIBLE);
			mBottomView.clearAnimation();
			Animation ba = AnimationUtils.loadAnimation(getActivity(), R.anim.option_entry_from_bottom);
			mBottomView.startAnimation(ba);
			// The auto-hide is scheduled only when not loading, so the bars stay up while the
			// spinner shows.
			if (mLoadingView.getVisibility() == View.GONE) {
				mPlay.removeCallbacks(mHideRunnable);
				mPlay.postDelayed(mHideRunnable, HIDE_TIME);
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View view, MotionEvent ev) {
			float x = ev.getX();
			float y = ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;
				startX = (int) x;
				startY = (int) y;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaX = x - mLastMotionX;
				float deltaY = y - mLastMotionY;
				float absDeltaX = Math.abs(deltaX);
				float absDeltaY = Math.abs(deltaY);
				boolean isAdjustAudio;
				// Both axes past the threshold pick the larger one; one axis past it picks that
				// axis; otherwise the event is consumed without moving the reference point, so
				// small moves add up until one crosses the threshold.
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
					return true;
				}

				if (isAdjustAudio) {
					// The left three quarters of the width handle brightness and the right quarter
					// handles volume; finger travel down lowers, up raises.
					if (x < width * 3.0f / 4) { // 左侧改变亮度
						if (deltaY > 0) {
							lightDown(absDeltaY);
						} else if (deltaY < 0) {
							lightUp(absDeltaY);
						}
					} else { // 右侧改变声音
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
				// Moving the reference point makes the next delta relative to this step, so volume
				// changes follow the swipe step by step.
				mLastMotionX = x;
				mLastMotionY = y;
				break;
			case MotionEvent.ACTION_UP:
				float endX = x;
				float endY = y;
				// Compares the release with the press point; any travel past the threshold on
				// either axis makes the gesture a swipe, not a tap.
				if (Math.abs(endX - startX) > threshold || Math.abs(endY - startY) > threshold) {
					isClick = false;
				}
				mLastMotionX = 0;
				mLastMotionY = 0;
				startX = 0;
				if (isClick) {
					showOrHide();
				}
				// Reset after each release so the next gesture starts as a possible tap.
				isClick = true;
				break;
			default:
				break;
			}
			return true;
		}

	};

	/**
	 * No-op listener so the hide animations override only onAnimationEnd.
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
	 * Cleared by a release that moved too far; only a tap toggles the bars.
	 */
	private boolean isClick = true;

	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
				int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// Switches to the muted icon at zero volume, however the volume was changed.
				if (currVolume == 0) {
					mVoiceView.setImageResource(R.drawable.play_voice_icon_2);
				} else {
					mVoiceView.setImageResource(R.drawable.play_voice_icon_1);
				}
			} else if (intent.getAction().equals(
					"android.net.conn.CONNECTIVITY_CHANGE")) {
				// Pauses when the network changed to one warnNetwork blocks while playing.
				if (isVideoPlaying() && warnNetwork()) {
					playPause();
				} else if (!mIsPlayingCache && TextUtils.isEmpty(mLocalPath)) { // 缓存的话不处理该广播
					if (!mNetWorkIsOffLine && Utils.getNetworkState(getActivity()) == Utils.NETWORK_STATE.OFFLINE) {
						playPause();
						mNetWorkIsOffLine = true;
					} else if (mNetWorkIsOffLine && Utils.getNetworkState(getActivity()) != Utils.NETWORK_STATE.OFFLINE) {
						mVideoPaused = false;
						mNetWorkIsOffLine = false;
						mVideo.seekTo(mSeekTo);
						playStart();
					}
				}
			}
		}
	}

	private void deleteCache() {
		// Cancels a running download and removes both the finished and partial files, so no stale
		// copy is reused.
		if (mDownLoadHandler != null) {
			mDownLoadHandler.cancel();
			FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
			File temp = new File(getCacheDir(), CACHE_FILE + ".tmp");
			FileUtil.deleteFile(temp);
			mDownLoadHandler = null;
		}
        if (mWatchTime >= 120) {
			// Whole blocks of 120 ticks are reported, e.g. 300 ticks give 2 blocks and a remainder
			// of 60.
			final int todoTime = mWatchTime / 120;
			final int remainder = mWatchTime % 120;
				
				AccountHttp.GradeAdd(3,todoTime,"addnumber",new H.CallBack("data") {
					
					@Override
					public void onResult(boolean status, int result, String message,
							String... extras) {
						// The result arrives after the request, so the context is checked first.
						// Success keeps only the remainder; failure stores the full count for the
						// next attempt.
						if (getActivity() != null) {
							if (status) {
								Constant.getTotalValue(getActivity(), extras[0]);
								Constant.GRADE_CURRENT_WATCHCOURSE += todoTime;
								
								PreferenceUtils.put(getActivity(), "RAINDERWATCHTIME", remainder);


							} else {
								// 失败。保持原来的值。刷新到SP里面去。
								PreferenceUtils.put(getActivity(), "RAINDERWATCHTIME", mWatchTime);

							}  
						}
					}
				});
			
		} else {
			//没超过时间，不用加分，但也要存起来。
			PreferenceUtils.put(getActivity(), "RAINDERWATCHTIME", mWatchTime);
		}

	}

	private void changeToLocalPlay() {
		// Switches only after a finished download. The cached file is decoded first; on failure
		// playback stays on the stream.
		if (mSucceedDown) {
			String video = getCacheDir() + File.separator + CACHE_FILE;
			boolean bDecodeSuccess = false;
			try {
				Decoder.decode(getActivity(), video);
				bDecodeSuccess = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (bDecodeSuccess) {
				mVideo.stopPlayback();
				mIsPlayingCache = true;
				playVideo(video);
			}
			// The flag is cleared whether or not decoding worked, so each download gets one switch
			// attempt.
			mSucceedDown = false;
		}
	}

	private File getCacheDir() {
		// One directory is shared by the download, the decoder and the cleanup.
		return getActivity().getCacheDir();
	}

	private void changeToLocalPlay(String url) {
		if (mSucceedDown) {
			String video = getCacheDir() + File.separator + CACHE_FILE;
			boolean bDecodeSuccess = false;
			// M3U sources skip decoding and are played from the cache file as they are.
			if (!Utils.isM3UFormat(url)) {
				try {
					Decoder.decode(getActivity(), video);
					bDecodeSuccess = true;
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				bDecodeSuccess = true;
			}
			if (bDecodeSuccess) {
				mVideo.stopPlayback();
				mIsPlayingCache = true;
				playVideo(video);
			}

			mSucceedDown = false;
		}
	}

	private void downloadUrlFile(String urlString) {
		// Old finished and partial files are removed before a new download; the handler is kept so
		// deleteCache can cancel it.
		FileUtil.deleteFile(getCacheDir() + File.separator + CACHE_FILE);
		File temp = new File(getCacheDir(), CACHE_FILE + ".tmp");
		FileUtil.deleteFile(temp);
		HttpUtils http = new HttpUtils();
		mDownLoadHandler = http.download(urlString, getCacheDir() + File.separator + CACHE_FILE,
				new ManagerCallBack());
	}

	private class ManagerCallBack extends RequestCallBack<File> {

		@Override
		public void onFailure(HttpException e, String s) {

		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {

			// Only success sets the flag; a failure leaves it false, so buffering keeps using the
			// stream.
			mSucceedDown = true;

		}

	}

}
