/*
 * Turns callbacks from two player engines, KSYMediaPlayer and ArcMediaPlayer, into tagged EventBus
 * posts, so a state manager subscribes to one set of tags whichever engine is playing. Each init
 * method stores the player, rebuilds every listener field for that engine and registers them on
 * the player; a null player leaves everything unchanged. Each engine's own info and error codes
 * are mapped onto shared tags: rendering start, buffering start/end, seek and play completion,
 * network error, play failure and 401/403/404. The payload is 0 for plain notices, the raw error
 * code for errors, and a computed buffered time for buffering updates.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

import android.util.Log;

import com.talmerex.MediaPlayer.ArcMediaPlayer;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;

import org.simple.eventbus.EventBus;

/** 
 * @Description	播放器播放状态监听
 */
public class KklPlayerListener {

	//KsyMedia cdn回调
	private KSYMediaPlayer mKsyMediaPlayer;
	/**
	 * The KSY listeners are held in fields, so a later init call can drop and replace the whole
	 * set at once.
	 */
	private IMediaPlayer.OnCompletionListener mKsyOnCompletionListener;
	private IMediaPlayer.OnBufferingUpdateListener mKsyOnBufferingUpdateListener;
	private IMediaPlayer.OnPreparedListener mKsyOnPreparedListener;
	private IMediaPlayer.OnInfoListener mKsyOnInfoListener;
	private IMediaPlayer.OnSeekCompleteListener mKsyOnSeekCompletedListener;
	private IMediaPlayer.OnErrorListener mKsyOnErrorListener;
	private IMediaPlayer.OnVideoSizeChangedListener mKsyOnVideoSizeChangeListener;
	
	//ArcMedia cdn回调
	private ArcMediaPlayer mArcMediaPlayer;
	private ArcMediaPlayer.OnCompletionListener mArcOnCompletionListener;
	private ArcMediaPlayer.OnBufferingUpdateListener mArcOnBufferingUpdateListener;
	private ArcMediaPlayer.OnPreparedListener mArcOnPreparedListener;
	private ArcMediaPlayer.OnInfoListener mArcOnInfoListener;
	private ArcMediaPlayer.OnSeekCompleteListener mArcOnSeekCompleteListener;
	private ArcMediaPlayer.OnErrorListener mArcOnErrorListener;
	private ArcMediaPlayer.OnVideoSizeChangedListener mArcOnVideoSizeChangedListener;
	private ArcMediaPlayer.onMessageListener mArcOnMessageListener;


	/**
	 * Registers nothing; the caller must then call initKsyMediaListener or initArcMediaListener,
	 * as TalmeRexPlayer does with the Arc one.
	 */
	public KklPlayerListener() {
	}

	public KklPlayerListener(ArcMediaPlayer mArcMediaPlayer) {
		initArcMediaListener(mArcMediaPlayer);
	}

	public KklPlayerListener(KSYMediaPlayer mKsyMediaPlayer) {
		initKsyMediaListener(mKsyMediaPlayer);
	}

	/**
	 * The fields are nulled and then rebuilt, so after this call every KSY field refers to a
	 * listener registered on the player passed in.
	 */
	public void initKsyMediaListener(KSYMediaPlayer mKsyMediaPlayer) {
		if (mKsyMediaPlayer != null) {
			//取消原有回调接口
			this.mKsyMediaPlayer = mKsyMediaPlayer;
			mKsyOnCompletionListener = null;
			mKsyOnBufferingUpdateListener = null;
			mKsyOnPreparedListener = null;
			mKsyOnInfoListener = null;
			mKsyOnSeekCompletedListener = null;
			mKsyOnErrorListener = null;
			mKsyOnVideoSizeChangeListener = null;

			//装配cdn回调接口
			//播放完成时回调接口
			mKsyOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(IMediaPlayer iMediaPlayer) {
					//发送消息给播放器状态管理类
					EventBus.getDefault().post(0, "KEY_VIDEO_PLAY_COMPLETION");
				}
			};
			//装配缓存进度回调接口
			mKsyOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
				/**
				 * 缓冲更新
				 *
				 * @param iMediaPlayer mp
				 * @param i            percent 0-100
				 */
				@Override
				public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
					// Reads the stored field rather than the callback's argument, so the duration
					// comes from whichever player this object was last bound to.
					if (KklPlayerListener.this.mKsyMediaPlayer != null) {
						// Any exception from getDuration or the post is swallowed, and no
						// buffering update is sent for that callback.
						try {
							//发送缓冲更新消息给播放器状态管理类
							long duration = KklPlayerListener.this.mKsyMediaPlayer.getDuration();
							//缓冲时间=总时间*当前完成百分比
							int buffering_time = (int) duration * i / 100;
							EventBus.getDefault().post(buffering_time, "KEY_VIDEO_BUFFERING_UPDATE");

						} catch (Exception e) {
						}
					}
				}
			};
			//装配准备完成回调接口
			mKsyOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(IMediaPlayer iMediaPlayer) {
					//发送准备完成输入播放器状态管理类
					if (KklPlayerListener.this.mKsyMediaPlayer != null) {
						// Posted only while a KSY player is bound; the payload 0 carries no
						// information.
						EventBus.getDefault().post(0, "KEY_PLAYER_PREPARED");
					}
				}
			};
			//装配状态监测接口
			mKsyOnInfoListener = new IMediaPlayer.OnInfoListener() {
				/**
				 * 底层播放状态变化通知
				 * <p/>
				 * 例如缓冲开始缓冲结束等
				 *
				 * @param iMediaPlayer mp
				 * @param what
				 * @param extra
				 */
				@Override
				public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
					// Only three info codes become events; 40020 and 50001 are just logged, and
					// every other code is ignored.
					switch (what) {
						case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
							//播放器开始渲染消息给视频播放器状态管理类
							EventBus.getDefault().post(0, "KEY_VIDEO_RENDERING_START");
							break;
						case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
							//播放器开始加载消息给视频播放器状态管理类
							EventBus.getDefault().post(0, "KEY_VIDEO_BUFFERING_START");
							break;
						case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
							//播放器加载完毕消息给视频播放器状态管理类
							EventBus.getDefault().post(0, "KEY_VIDEO_BUFFERING_END");
							break;
						case 40020:
							Log.d("reload", "reloadStart");
							break;
						case 50001:
							Log.d("reload", "reloadStop");
							break;
						default:
							break;
					}
					// Returns true for every info code, including the ones it ignores.
					return true;
				}
			};
			//装配搜索完成接口
			mKsyOnSeekCompletedListener = new IMediaPlayer.OnSeekCompleteListener() {
				/**
				 * 搜索完成数据接收通知
				 *
				 * @param iMediaPlayer mp
				 */
				@Override
				public void onSeekComplete(IMediaPlayer iMediaPlayer) {
					//搜索消息给播放器状态管理类
					EventBus.getDefault().post(0, "KEY_PLAYER_SEEK_COMPLETION");
				}
			};

			//错误信息监听接口
			mKsyOnErrorListener = new IMediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
					// Error codes are sorted by value only, with extra unused: the first group
					// posts a network error and the second a play failure; -10006, -10007 and
					// -10008 map to 401, 403 and 404; any unlisted code falls to the default and
					// counts as a play failure. The raw code is the payload in every case.
					switch (what) {
						case -10018:
						case -10010:
						case -10009:
						case -10005:
						case -10004:
						case -10003:
						case -10002:
						case -110:
							EventBus.getDefault().post(what, "KEY_PLAY_NET_ERR");
							break;
						case -10017:
						case -10016:
						case -10013:
						case -10012:
						case -10011:
						case -10001:
						case -1010:
						case -1007:
						case IMediaPlayer.MEDIA_ERROR_IO:
						case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
						case 100:
						case 200:
							EventBus.getDefault().post(what, "KEY_PLAY_FAILED");
							break;
						case -10006:
							EventBus.getDefault().post(what, "KEY_PLAY_ERR_401");
							break;
						case -10007:
							EventBus.getDefault().post(what, "KEY_PLAY_ERR_403");
							break;
						case -10008:
							EventBus.getDefault().post(what, "KEY_PLAY_ERR_404");
							break;
						default:
							EventBus.getDefault().post(what, "KEY_PLAY_FAILED");
							break;
					}
					// Returns true for every error code.
					return true;
				}
			};

			//装配视屏大小变化监听接口
			mKsyOnVideoSizeChangeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
				/**
				 * 底层播放视屏大小变化通知
				 *
				 * @param iMediaPlayer mp
				 * @param i            width
				 * @param i1           height
				 * @param i2           sar_num aspect ratio numerator
				 * @param i3           sar_den aspect ratio denominator
				 */
				@Override
				public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
					//暂未实现
				}
			};

			//将接口添装载入当前操作播放器
			this.mKsyMediaPlayer.setOnPreparedListener(mKsyOnPreparedListener);
			// Seven listeners are registered in total, one for each KSY field built above.
			this.mKsyMediaPlayer.setOnBufferingUpdateListener(mKsyOnBufferingUpdateListener);
			this.mKsyMediaPlayer.setOnInfoListener(mKsyOnInfoListener);
			this.mKsyMediaPlayer.setOnErrorListener(mKsyOnErrorListener);
			this.mKsyMediaPlayer.setOnSeekCompleteListener(mKsyOnSeekCompletedListener);
			this.mKsyMediaPlayer.setOnCompletionListener(mKsyOnCompletionListener);
			this.mKsyMediaPlayer.setOnVideoSizeChangedListener(mKsyOnVideoSizeChangeListener);
		}
	}

	/**
	 * Follows the KSY pattern, but with Arc's own codes and an extra message listener.
	 */
	public void initArcMediaListener(ArcMediaPlayer mArcMediaPlayer) {
		if (mArcMediaPlayer != null) {
			this.mArcMediaPlayer = mArcMediaPlayer;
			//回调接口防误操作
			mArcOnBufferingUpdateListener = null;
			mArcOnCompletionListener = null;
			mArcOnErrorListener = null;
			mArcOnInfoListener = null;
			mArcOnPreparedListener = null;
			mArcOnSeekCompleteListener = null;
			mArcOnVideoSizeChangedListener = null;
			mArcOnMessageListener = null;

			//装配cdn回调接口
			mArcOnBufferingUpdateListener = new ArcMediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(ArcMediaPlayer mp, int percent) {
					if (KklPlayerListener.this.mArcMediaPlayer != null) {
						try {
							long duration = KklPlayerListener.this.mArcMediaPlayer.getDuration();
							// Uses the same int arithmetic and wrap limit as the KSY version:
							// duration 60000 at 25% gives 15000.
							int buffering_time = (int) duration * percent / 100;
							//发送缓冲更新消息给播放器状态管理类
							EventBus.getDefault().post(buffering_time, "KEY_VIDEO_BUFFERING_UPDATE");
						} catch (Exception e) {
						}
					}
				}
			};
			mArcOnErrorListener = new ArcMediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(ArcMediaPlayer mp, int what, int extra) {
					// Arc reports errors as codes in the 100000s; each explicit case maps straight
					// to a tag.
					switch (what) {
						case 100001:
						case 100003:
						case 100004:
						case 100006:
						case 100007:
						case 100014:
						case 100015:
						case 100017:
							EventBus.getDefault().post(what, "KEY_PLAY_FAILED");
							break;
						case 100002:
						case 100005:
						case 100008:
						case 100009:
						case 100010:
						case 100011:
						case 100012:
						case 100013:
						case 100016:
							EventBus.getDefault().post(what, "KEY_PLAY_NET_ERR");
							break;
						case 100401:
							EventBus.getDefault().post(what, "KEY_PLAY_ERR_401");
							break;
						case 100403:
							EventBus.getDefault().post(what, "KEY_PLAY_ERR_403");
							break;
						case 100404:
							EventBus.getDefault().post(what, "KEY_PLAY_ERR_404");
							break;
						default:
							// 其余HTTP错误码按网络错误处理
							if (what >= 100400 && what <= 100599) {
								EventBus.getDefault().post(what, "KEY_PLAY_NET_ERR");
							} else if (what >= 200001 && what <= 200007) {
								EventBus.getDefault().post(what, "KEY_PLAY_FAILED");
							} else {
								EventBus.getDefault().post(what, "KEY_PLAY_FAILED");
							}
							break;
					}
					return true;
				}
			};

			mArcOnInfoListener = new ArcMediaPlayer.OnInfoListener() {
				@Override
				public boolean onInfo(ArcMediaPlayer mp, int what, int extra) {
					switch (what) {
						// Arc reports render start, buffering start and buffering end as 900, 701
						// and 702; these are mapped to the same tags the KSY listener uses.
						case 900:
							//播放器开始渲染消息给视频播放器状态管理类
							EventBus.getDefault().post(0, "KEY_VIDEO_RENDERING_START");
							break;
						case 701:
							//播放器开始加载消息给视频播放器状态管理类
							EventBus.getDefault().post(0, "KEY_VIDEO_BUFFERING_START");
							break;
						case 702:
							//播放器加载完毕消息给视频播放器状态管理类
							EventBus.getDefault().post(0, "KEY_VIDEO_BUFFERING_END");
							break;
						default:
							break;
					}
					// Returns false for every info code, unlike the KSY listener, which returns
					// true.
					return false;
				}
			};
			mArcOnPreparedListener = new ArcMediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(ArcMediaPlayer arcMediaPlayer) {
					//发送准备完成输入播放器状态管理类
					if (KklPlayerListener.this.mArcMediaPlayer != null) {
						EventBus.getDefault().post(0, "KEY_PLAYER_PREPARED");
					}
				}
			};
			mArcOnSeekCompleteListener = new ArcMediaPlayer.OnSeekCompleteListener() {
				@Override
				public void onSeekComplete(ArcMediaPlayer arcMediaPlayer) {
					//搜索消息给播放器状态管理类
					EventBus.getDefault().post(0, "KEY_PLAYER_SEEK_COMPLETION");
				}
			};
			mArcOnVideoSizeChangedListener = new ArcMediaPlayer.OnVideoSizeChangedListener() {
				@Override
				public void onVideoSizeChanged(ArcMediaPlayer arcMediaPlayer, int i, int i1) {
					//暂未实现
				}
			};
			mArcOnMessageListener = new ArcMediaPlayer.onMessageListener() {
				@Override
				public boolean onMessage(ArcMediaPlayer mp, int first, int Second) {
					// Posts nothing and returns false for every message.
					return false;
				}
			};

			mArcOnCompletionListener = new ArcMediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(ArcMediaPlayer arcMediaPlayer) {
					EventBus.getDefault().post(0, "KEY_VIDEO_PLAY_COMPLETION");
				}
			};

			// Eight listeners are registered on the Arc player, one for each field built above.
			mArcMediaPlayer.setOnVideoSizeChangedListener(mArcOnVideoSizeChangedListener);
			mArcMediaPlayer.setOnBufferingUpdateListener(mArcOnBufferingUpdateListener);
			mArcMediaPlayer.setOnCompletionListener(mArcOnCompletionListener);
			mArcMediaPlayer.setOnErrorListener(mArcOnErrorListener);
			mArcMediaPlayer.setOnInfoListener(mArcOnInfoListener);
			mArcMediaPlayer.setOnSeekCompleteListener(mArcOnSeekCompleteListener);
			mArcMediaPlayer.setOnPreparedListener(mArcOnPreparedListener);
			mArcMediaPlayer.setOnMessageListener(mArcOnMessageListener);
		}
	}
}
