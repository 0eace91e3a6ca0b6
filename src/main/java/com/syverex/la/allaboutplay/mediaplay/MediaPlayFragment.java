/*
 * Hosts a KklPlayerView that plays one lesson or other TokenHolder entity at a time, acting as the
 * view side of a MediaPlayContract presenter. A caller hands in an entity through
 * onPlayEntityChanged or the older onResourcePlay. It becomes pendingEntity, and when auto-play is
 * set the presenter is asked for play info, which arrives back through showMediaSource,
 * showPlayHistory or showError. When the player reports it was created, the inner listener
 * promotes pendingEntity to playingEntity and seeks to resumePosition. Positions are saved through
 * the presenter on pause, reset, error and completion, and lesson events are forwarded to the host
 * listener.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.allaboutplay.liveplay.LivePlayLoadingIndicator;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.ui.ActivityUtils;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.framework.view.dialog.ButtonClickListener;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.main.modules.video.VideoSettings;
import com.syverex.la.playerui.KklPlayerErrorView;
import com.syverex.la.playerui.KklPlayerView;
import com.syverex.la.playerui.KpvTopToolbar;
import com.syverex.la.playerui.LoadingStateListener;
import com.syverex.la.playerui.PlayerOverlay;
import com.valvotro.opencourse.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import la.syverex.player.Player;
import la.syverex.player.PlayerError;
import la.syverex.player.PlayerPool;
import la.syverex.player.impl.arc.ArcError;
import la.syverex.player.source.MediaSource;

import org.jetbrains.annotations.NotNull;

public class MediaPlayFragment extends MstNewBaseFragment implements MediaPlayContract.MediaPlayView {

  /**
   * Lesson-level events a host can receive, each identified by lesson id; the hostListener field
   * receives calls with these same names and arguments.
   */
  public interface MediaPlayCallback {

    void onPlaybackCompleted(String lessonId);

    void onOpenPlaylist(String lessonId);

    void onSourceReady(String lessonId);

    /**
     * 是否可展示播放列表
     */
    boolean canOpenPlaylist();

    /**
     * Reported on position ticks only while the player is playing or buffering, with the pending
     * lesson id.
     */
    void onPositionChanged(int currentPosition, String lessonId);

    /**
     * 获取最后保存的播放进度
     */
    long getSavedPosition(String lessonId);

    /**
     * 保存当前课的播放进度
     */
    void onSourceSaved(String lessonId, MediaSource source, long currentPosition);

    /**
     * 已开始播放某课
     */
    void onStartLesson(String lessonId);

    /**
     * 保存播放进度
     *
     * @param currentPos 当前进度
     * @param lessonId   当前课的id
     */
    void onSaveProgress(String lessonId, String courseId, long currentPos);
  }

  /**
   * Inner listener for both player and controller events, so it reads and writes the fragment's
   * entity, dataReady, pausedByPlayer and resumePosition state directly. It is created in onAttach
   * and registered on the player view in initPlayerView.
   */
  public class MediaPlayPlayerListener extends MediaPlayTracker {

    public MediaPlayPlayerListener(Context context) {
      super(context);
    }

    @Override
    protected Map<String, String> getTrackParams() {
      // Tracking params use the pending ids, so they describe the lesson last requested even
      // before the player has picked it up; a non-lesson entity yields empty ids.
      Map<String, String> trackParams = new HashMap<>();
      trackParams.put("course_id", getPendingCourseId());
      trackParams.put("lesson_id", getPendingLessonId());
      trackParams.put("video_entrance", videoEntrance);
      trackParams.put("video_cache_entrance", videoCacheEntrance);
      trackParams.put("source_code", "Android");
      return trackParams;
    }

    @Override
    public void onCurrentPositionChanged(int currentPosition) {
      super.onCurrentPositionChanged(currentPosition);
      // The host gets no position ticks from a paused or idle player.
      if (hostListener != null && mPlayerView.isPlayingOrBuffering()) {
        hostListener.onPositionChanged(currentPosition, getPendingLessonId());
      }
    }

    @Override
    public void onStateChanged(int playerState, boolean playWhenReady) {
      super.onStateChanged(playerState, playWhenReady);
      // Stores the position on that pause; savePlayPosition skips the save when nothing is playing
      // yet.
      if (playerState == 3 && !playWhenReady) {
        // 处于键播放状态, 但是没有播放, 表示被暂停
        long currentPos = mPlayerView.getPosition();
        savePlayPosition(currentPos);
      }
      // State 4 goes to the fragment's completion handling, which saves position 0 and notifies
      // the host.
      if (playerState == 4) {
        onPlaybackCompleted();
      }
    }

    @Override
    protected void clearPrepared() {
      super.clearPrepared();
      // Clearing dataReady lets the next onPlayEntityChanged for the same entity load again
      // instead of being ignored.
      dataReady = false;
      mPlayerView.hideController();
    }

    @Override
    public void onPlayerCreated(Player player) {
      super.onPlayerCreated(player);

      // Order matters: the pending entity is promoted first so later saves target it, the current
      // title is copied to lastTitle, and only then is the saved position applied and reported to
      // the host.
      applyPendingEntity();
      finishLoading();
      restorePlayPosition();
    }

    @Override
    public KklPlayerView getPlayerView() {
      return mPlayerView;
    }

    @Override
    public void onPlayerReset() {
      super.onPlayerReset();

      // Only a player that was playing or buffering drops its prepared data and stores its
      // position; the save goes to whatever playingEntity holds at this moment.
      if (mPlayerView.isPlayingOrBuffering()) {
        dataReady = false;
        currentSource = null;

        Log.d("KklMediaPlay", "onReset: " + getPlayingCourseId() + ", " + getPlayingLessonId() + ", " + mPlayerView.getPosition());

        savePlayPosition(mPlayerView.getPosition());
      }
    }

    @Override
    public void onPlayerRetry(@NotNull PlayerError retryError) {
      // Retries the pending entity with autoPlay false, unlike the error-view button, which uses
      // the mobile-play setting.
      loadEntity(pendingEntity, false);
    }

    @Override
    public boolean canOpenPlaylist() {
      // Without a host the playlist is reported as unavailable.
      if (hostListener != null) {
        return hostListener.canOpenPlaylist();
      }
      return false;
    }

    @Override
    public void onPauseClicked() {
      super.onPauseClicked();
      // Remembered so onResume does not restart a player the user paused; resumePlayback ignores
      // the flag.
      pausedByPlayer = true;
    }

    @Override
    public void onPlayClicked() {
      super.onPlayClicked();
      pausedByPlayer = false;
    }

    @Override
    public void onError(PlayerError error) {
      super.onError(error);
      int errorCode = error.getCode();
      // Reports to Bugly with a label chosen by error class, ArcError versus every other
      // PlayerError, carrying the error's cause.
      if (error instanceof ArcError) {
        CrashReport.postCatchedException(new Throwable("ArcPlayerError: " + errorCode, error.getCause()));
      } else {
        CrashReport.postCatchedException(new Throwable("ExoPlayerError: " + errorCode, error.getCause()));
      }
    }

    @Override
    protected void logErrorPosition(long currentPos) {
      super.logErrorPosition(currentPos);

      // Only positive positions are saved, so an error at the very start writes no history.
      if (currentPos > 0L) {
        savePlayPosition(currentPos);
      }
    }
  }

  @Inject
  protected PlayerPool mPlayerManager;

  @BindView(R.id.player_view)
  public KklPlayerView mPlayerView;
  /**
   * Presenters keyed by name; only the "online" entry is read, through getPresenter.
   */
  @Inject
  protected Map<String, Provider<MediaPlayContract.MediaPlayPresenter>> mPresenterMap;

  /**
   * Entity the player is bound to, set from pendingEntity only when the player reports it was
   * created; saves and downloads use it.
   */
  private TokenHolder playingEntity;
  /**
   * Entity last requested by the host; loads, retries, tracking and host callbacks use it, so it
   * can run ahead of playingEntity.
   */
  private TokenHolder pendingEntity;
  private MediaPlayEventListener hostListener;
  private MediaPlayTracker playerListener;
  protected String videoEntrance = "0";
  protected String source = "";
  protected String videoCacheEntrance = "-1";
  /**
   * True once showMediaSource has handed a source to the player view; while true, a repeat request
   * for the same entity is ignored.
   */
  protected boolean dataReady = false;

  private View overlayView;
  private TextView overlayTitleView;

  private String title = "";
  private String lastTitle = "";

  /**
   * Set by the controller's pause and play clicks and read by resumePlayerView.
   */
  protected boolean pausedByPlayer = false;
  /**
   * Lesson ids whose first history lookup already happened; entries are only added, never removed,
   * in this class.
   */
  private List<String> loadedLessonIds = new ArrayList<>();
  /**
   * Position in ms to seek to after the player is created, set by showPlayHistory.
   */
  private long resumePosition;
  /**
   * Last source handed to the player view, passed to the lag reporter and cleared when a playing
   * player is reset.
   */
  private MediaSource currentSource = null;

  /**
   * Writes the position for playingEntity through the presenter; nothing is saved without a
   * playing entity, for a negative position, or for a non-lesson entity.
   */
  private void savePlayPosition(long currentPos) {
    if (playingEntity == null) {
      Log.w("KklMediaPlay", "cannot save play history, cause current credential is null");
      return;
    }

    if (currentPos < 0L) {
      return;
    }

    // A position equal to the duration is stored as 0, so a finished lesson restarts from the
    // beginning; for example, duration 600000 and position 600000 save 0.
    if (currentPos == mPlayerView.getDuration()) {
      currentPos = 0L;
    }

    if (playingEntity instanceof LessonEntity) {
      getPresenter().savePlayHistory(new PlayHistory()
              .courseId(((LessonEntity) playingEntity).getCourseId())
              .lessonId(((LessonEntity) playingEntity).getLessonId())
              .position(currentPos));
    }
  }

  @NonNull
  protected MediaPlayContract.MediaPlayPresenter getPresenter() {
    // Looked up again on every call; whether the provider returns the same instance each time
    // depends on its binding.
    MediaPlayContract.MediaPlayPresenter presenter = mPresenterMap.get("online").get();
    Log.d("KklMediaPlay", "presenter " + presenter);
    return presenter;
  }

  public String getPlayingLessonId() {
    // A null or non-lesson entity gives an empty string, which openPlaylist and showPlayHistory
    // check for.
    LessonEntity lesson = playingEntity instanceof LessonEntity ? (LessonEntity) playingEntity : null;
    return lesson != null ? lesson.getLessonId() : "";
  }

  public String getPlayingCourseId() {
    LessonEntity lesson = playingEntity instanceof LessonEntity ? (LessonEntity) playingEntity : null;
    return lesson != null ? lesson.getCourseId() : "";
  }

  public String getPendingLessonId() {
    LessonEntity lesson = pendingEntity instanceof LessonEntity ? (LessonEntity) pendingEntity : null;
    return lesson != null ? lesson.getLessonId() : "";
  }

  public String getPendingCourseId() {
    LessonEntity lesson = pendingEntity instanceof LessonEntity ? (LessonEntity) pendingEntity : null;
    return lesson != null ? lesson.getCourseId() : "";
  }

  public TokenHolder getPlayingEntity() {
    return playingEntity;
  }

  public TokenHolder getPendingEntity() {
    return pendingEntity;
  }

  public boolean isPlaying() {
    Player player = mPlayerView.getPlayer();
    if (player == null) {
      return false;
    } else {
      return player.getPlayerState() == 4;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Created here, before the view is bound, because initPlayerView registers this listener on
    // the player view.
    playerListener = createPlayerListener();
  }

  @NonNull
  protected MediaPlayPlayerListener createPlayerListener() {
    return new MediaPlayPlayerListener(mContext);
  }

  @Override
  public void afterViewBind(View view, Bundle savedInstanceState) {
    super.afterViewBind(view, savedInstanceState);
    initOverlay();
    initPlayerView();
  }

  protected void initPlayerView() {
    // The same listener object receives both play-view and controller events.
    mPlayerView.setPlayerManager(mPlayerManager);
    mPlayerView.setTopToolbarShowForever(true);
    mPlayerView.setPlayViewListener(playerListener);
    mPlayerView.setControllerEventListener(playerListener);

    PlayerOverlay errorView = mPlayerView.getErrorView();
    // The error button background and the loading indicator's report hook are set only for these
    // concrete types; other implementations keep their defaults.
    if (errorView instanceof KklPlayerErrorView) {
      ((KklPlayerErrorView) errorView).setErrorBtnBackground(ContextCompat.getDrawable(mContext, R.drawable.dialog_left_text_bg));
    }

    LoadingStateListener playerLoadingView = mPlayerView.getPlayerIndicator();
    if (playerLoadingView instanceof MediaPlayLoading) {
      ((MediaPlayLoading) playerLoadingView).setReportListener(reportClickListener);
    } else if (playerLoadingView instanceof LivePlayLoadingIndicator) {
      ((LivePlayLoadingIndicator) playerLoadingView).setReportListener(reportClickListener);
    }
  }

  protected void initOverlay() {
    try {
      // Inflated with no parent and added as a player overlay; if inflation throws, the fields
      // stay null, which setTitle and setControlsEnabled check for.
      overlayView = LayoutInflater.from(mContext).inflate(R.layout.layout_mediaplay_start_point, null);
      View btnStart = overlayView.findViewById(R.id.overlay_play);
      overlayTitleView = (TextView) overlayView.findViewById(R.id.overlay_title);
      btnStart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AnalyticsEvents.trackPlayZonePlay(mContext);
          // The click starts nothing itself; it only tells the host which pending lesson to start.
          if (hostListener != null && pendingEntity instanceof LessonEntity) {
            hostListener.onStartLesson(((LessonEntity) pendingEntity).getLessonId());
          }
        }
      });
      mPlayerView.addOverlay(overlayView);
    } catch (Exception e) {
      Log.w("KklMediaPlay", "play overlay view inflate error");
    }
  }

  public int getPlayerViewId() {
    return mPlayerView.getId();
  }

  public KklPlayerView getPlayerView() {
    return mPlayerView;
  }

  public void pausePlayback() {
    pausePlayerView();
  }

  public void resumePlayback() {
    // Forces a start even if the user paused through the controller, unlike onResume.
    resumePlayerView(true);
  }

  public void setPlayerListener(MediaPlayEventListener listener) {
    this.hostListener = listener;
  }

  @Nullable
  public MediaPlayEventListener getPlayerListener() {
    return hostListener;
  }

  @kotlin.Deprecated(message = "请使用新的通知播放接口, 如果使用该接口, 请把 resourceId 参数, 当成accessToken", replaceWith = @ReplaceWith(expression = "notifyAuthCredentialChanged(credential, fetch) ", imports ={"com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment"}))
  public void onResourcePlay(String resourceId, String courseId, String lessonId, Boolean autoPlay) {
    LessonEntity lessonEntity = new LessonEntity(courseId, lessonId, "");

    Log.w("KklMediaPlay", "resource Id " + resourceId + ", courseId " + courseId + ", lessonId " + lessonId);

    // A repeat of the playing lesson is ignored once its source is ready; otherwise dataReady is
    // cleared and the lesson becomes pending.
    if (playingEntity != null && isSameEntity(lessonEntity)) {
      if (dataReady) {
        return;
      }
    }
    dataReady = false;
    Log.d("PlayViewEventListener", "onPlayChanged ");
    pendingEntity = lessonEntity;
    if (autoPlay) {
      loadLesson(courseId, lessonId, shouldPlayOnMobile());
    }
  }

  private boolean isSameEntity(TokenHolder entity) {
    // Identity check first, so two nulls or the same object match; other TokenHolder types only
    // ever match themselves.
    if (entity == playingEntity) {
      return true;
    }
    if (entity instanceof LessonEntity && playingEntity instanceof LessonEntity) {
      String playingCourseId = ((LessonEntity) entity).getCourseId();
      String thisCourseId = ((LessonEntity) playingEntity).getCourseId();
      String playingLessonId = ((LessonEntity) entity).getLessonId();
      String thisLessonId = ((LessonEntity) playingEntity).getLessonId();
      // Lessons match when token, course id and lesson id are all equal; TextUtils.equals treats
      // two nulls as equal.
      return (TextUtils.equals(entity.getToken(), playingEntity.getToken())
              && TextUtils.equals(playingCourseId, thisCourseId)
              && TextUtils.equals(playingLessonId, thisLessonId));
    }
    return false;
  }

  /**
   * 调用此方法透传课程播放事件
   *
   * @param entity 播放实体
   * @param autoPlay 是否自动开始
   */
  public void onPlayEntityChanged(TokenHolder entity, Boolean autoPlay) {
    // Skipped only when the same entity already has a source loaded; a same entity whose data was
    // cleared is requested again.
    if (isSameEntity(entity)) {
      if (dataReady) {
        return;
      }
    }
    dataReady = false;
    Log.d("KklMediaPlay", "onPlayChanged ");
    pendingEntity = entity;
    // With autoPlay false only pendingEntity changes, and nothing is requested until loadEntity
    // runs from a retry or the error button; autoPlay is unboxed, so it must not be null.
    if (autoPlay) {
      loadEntity(entity, shouldPlayOnMobile());
    }
  }

  /**
   * Global video setting, passed to the presenter as its autoPlay flag.
   */
  protected boolean shouldPlayOnMobile() {
    return VideoSettings.getInstance().getVideoPlaySwitch();
  }

  protected boolean shouldDownloadOnMobile() {
    return VideoSettings.getInstance().getVideoDownSwitch();
  }

  private void applyPendingEntity() {
    playingEntity = pendingEntity;
  }

  private void finishLoading() {
    // Snapshots the title in effect when the player was created; getBoundTitle keeps returning it
    // after later setTitle calls.
    lastTitle = title;
  }

  public void setTitle(String title) {
    this.title = title;
    if (overlayTitleView != null) {
      overlayTitleView.setText(title);
    }

    // The toolbar title is set only in landscape; portrait keeps it blank, matching
    // updateForConfiguration.
    if (mPlayerView != null && ActivityUtils.isLandscape(getAppConfiguration())) {
      KpvTopToolbar topToolbar = mPlayerView.getTopToolbar();
      if (topToolbar != null) {
        topToolbar.setTitle(title);
      }
    }
  }

  public String getTitle() {
    return title;
  }

  public String getBoundTitle() {
    return lastTitle;
  }

  private Configuration getAppConfiguration() {
    return AppContext.getApplication().getResources().getConfiguration();
  }

  protected void loadEntity(TokenHolder entity, boolean autoPlay) {
    // Requests play info for the entity and then reports it, passing the autoPlay flag through
    // unchanged.
    getPresenter().requestPlayInfo(autoPlay, entity);
    getPresenter().reportPlayInfo(entity);
  }

  protected void loadLesson(String courseId, String lessonId, boolean autoPlay) {
    // Legacy path: authorizes by course and lesson id, then loads the cache record for the same
    // lesson.
    getPresenter().authMediaLegacy(autoPlay, courseId, lessonId);
    getPresenter().loadCacheRecord(courseId, lessonId);
  }

  @Override
  public void setControlsEnabled(boolean enable) {
    if (overlayView != null) {
      // Posted to the overlay's queue so the visibility change runs on the UI thread whichever
      // thread calls this.
      overlayView.post(new Runnable() {
        @Override
        public void run() {
          overlayView.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
      });
    }
  }

  @Override
  public void onMediaSourceChanged(final int sourceType, final MediaSource source) {
    mPlayerView.post(new Runnable() {
      @Override
      public void run() {
        // Only source type 2 prompts the user; any other type is ignored here.
        if (sourceType == 2) {
          showContinueDialog(source);
        }
      }
    });
  }

  private void showContinueDialog(final MediaSource source) {
    MessageDialog
            .create(getActivity())
            .buttons(mContext.getString(R.string.mediaplay_btn_continue_watching), mContext.getString(R.string.mediaplay_btn_cancel_watching))
            .cancelable(false)
            .listener(new ButtonClickListener() {
              @Override
              public boolean onButtonClicked(MessageDialog dialog, boolean result) {
                // Continue loads the source with autoPlay true; cancel shows the start overlay
                // again so playback can be started later.
                if (result) {
                  // 继续播放
                  getPresenter().loadMediaSource(true, source);
                } else {
                  setControlsEnabled(true);
                }
                return true;
              }
            })
            .title(R.string.dialog_title_warm_tips)
            .message(mContext.getString(R.string.mediaplay_msg_play_on_mobile_conn)).build();
  }

  @Override
  public void setProgressVisible(final boolean visible) {
    mPlayerView.post(new Runnable() {
      @Override
      public void run() {
        // The start overlay is hidden whether the indicator is being shown or hidden.
        if (overlayView != null) {
          overlayView.setVisibility(View.GONE);
        }

        mPlayerView.showProgressIndicator(visible, 1);
      }
    });
  }

  @Override
  public void showMediaSources(List<MediaSource> sources) {
    Log.d("KklMediaPlay", "onPlaySourcesReady, source size: " + sources.size());
  }

  @Override
  public void showMediaSource(final MediaSource source) {
    // currentSource is set at once, while dataReady and setData wait for the UI thread, so a
    // change request arriving in between still sees dataReady false.
    currentSource = source;
    mPlayerView.post(new Runnable() {
      @Override
      public void run() {
        // Asks the FM player service to stop before the video source is set; the second setData
        // argument is the fragment's visibility.
        FMPlayerService.requestStop(mContext);
        dataReady = true;
        mPlayerView.setData(source, isVisible());

        // The host is told with the pending id, since playingEntity changes only later, in
        // onPlayerCreated.
        if (hostListener != null && pendingEntity instanceof LessonEntity) {
          hostListener.onSourceReady(((LessonEntity) pendingEntity).getLessonId());
        }
      }
    });
  }

  @Override
  public void onPlayCompleted() {
    if (mPlayerView != null) {
      // Stop, reset, then hide the controller, in that order.
      mPlayerView.stopPlayer();
      mPlayerView.resetPlayer();
      mPlayerView.hideController();
    }
  }

  @Override
  public void showDownloadConfirm(final TokenHolder entity) {
    mPlayerView.post(new Runnable() {
      @Override
      public void run() {
        MessageDialog
                .create(getActivity())
                .buttons(mContext.getString(R.string.mediaplay_btn_confirm), mContext.getString(R.string.mediaplay_btn_cancel))
                .cancelable(false)
                .listener(new ButtonClickListener() {
                  @Override
                  public boolean onButtonClicked(MessageDialog dialog, boolean result) {
                    // Confirm reports the entity with true; cancel sends nothing.
                    if (result) {
                      getPresenter().reportPlayInfoResult(true, entity);
                    }
                    return true;
                  }
                })
                .title(R.string.dialog_title_warm_tips)
                .message(mContext.getString(R.string.mediaplay_msg_download_on_mobile_conn)).build();
      }
    });
  }

  @Override
  public void showMediaSourceDetail(final MediaSource source, final String lessonId, final long currentPosition) {
    mPlayerView.post(new Runnable() {
      @Override
      public void run() {
        if (hostListener != null) {
          hostListener.onSourceSaved(lessonId, source, currentPosition);
        }
      }
    });
  }

  @Override
  public void showError(final MediaPlayContract.PlayError error) {
    mPlayerView.post(new Runnable() {
      @Override
      public void run() {
        mPlayerView.resetPlayer();

        // Code 10003 only shows a toast; any other code shows the error view, whose button reloads
        // the pending entity.
        if (error.getCode() == 10003) {
          ToastUtil.show(mContext, R.string.mediaplay_error_get_download_source, Toast.LENGTH_SHORT);
        } else {
          mPlayerView.showError(error, new Function0<Unit>() {
            @Override
            public Unit invoke() {
              Log.d("KklMediaPlay", "错误按键点击");
              // The retry uses pendingEntity as it is at click time, which may differ from the
              // entity that failed.
              mPlayerView.refreshErrorView();
              loadEntity(pendingEntity, shouldPlayOnMobile());
              return null;
            }
          });
        }
      }
    });
  }

  @Override
  public void showPlayHistory(PlayHistory history) {
    if (history == null) {
      return;
    }
    // Despite its name this is the history position in ms; above 5000 a toast announces the
    // resume.
    long duration = history.getPositionInMs();
    if (duration > 5000L) {
      ToastUtil.show(mContext, R.string.str_notic_to_last_play_time, Toast.LENGTH_SHORT);
    }

    String lessonId = getPendingLessonId();
    long savedPosition = 0L;
    if (hostListener != null && !TextUtils.isEmpty(lessonId)) {
      savedPosition = hostListener.getSavedPosition(lessonId);
    }

    // The first time a lesson id is seen, a positive host-saved position wins over the history;
    // for example, host 120000 and history 90000 give 120000 the first time and 90000 on later
    // loads. An empty lesson id is tracked like any other.
    if (!loadedLessonIds.contains(lessonId)) {
      resumePosition = savedPosition > 0L ? savedPosition : duration;
      loadedLessonIds.add(lessonId);
    } else {
      resumePosition = duration;
    }
  }

  private View.OnClickListener reportClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Reads currentSource and the tracker at click time; the duration is narrowed to int.
      LagReporter.reporter.report(currentSource, (int) mPlayerView.getDuration(), playerListener.getMediaTracker());
    }
  };

  @Override
  public void onPlayerReady() {
    ToastUtil.show(mContext, R.string.lesson_downloading_or_downloaded, Toast.LENGTH_SHORT);
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.fragment_media_play;
  }

  @Override
  public void showRecord(MstCacheInfo record) {
    // Stored for the tracking params built in getTrackParams.
    videoCacheEntrance = record.getVideoEntrance();
  }

  @Override
  public void onPause() {
    super.onPause();
    pausePlayerView();
  }

  private void pausePlayerView() {
    // Only a playing or buffering player is paused.
    if (mPlayerView != null && mPlayerView.isPlayingOrBuffering()) {
      mPlayerView.pausePlayer();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    resumePlayerView(false);
  }

  private void resumePlayerView(boolean forceStart) {
    if (mPlayerView != null && mPlayerView.isPlayingOrBuffering()) {
      // forceStart or a pause that did not come from the controller starts playback; after a
      // controller pause, the player seeks to its current position instead of starting.
      if (forceStart || !pausedByPlayer) {
        mPlayerView.startPlayer();
      } else {
        mPlayerView.seekTo(mPlayerView.getPosition());
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    releasePlayerView();
  }

  private void releasePlayerView() {
    // Stops before releasing the player.
    if (mPlayerView != null) {
      mPlayerView.stopPlayer();
      mPlayerView.releasePlayer();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateForConfiguration(newConfig);
  }

  protected void updateForConfiguration(Configuration configuration) {
    Log.d("KklMediaPlay", "update configuration " + configuration.orientation);
    KpvTopToolbar topToolbar = mPlayerView.getTopToolbar();
    if (topToolbar != null) {
      final boolean isLandscape = ActivityUtils.isLandscape(configuration);
      // Landscape gets the title, a translucent background, the back icon and the download and
      // playlist menu; showForever is then false for the toolbar.
      if (isLandscape) {
        topToolbar.setTitle(title);
        topToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_translucent_1));
        topToolbar.setNavigationIcon(R.drawable.common_icon_back);
        topToolbar.setToolbarMenu(getMenuResId());
        topToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.action_download) {
              downloadLesson();
            } else if (id == R.id.action_playlist) {
              openPlaylist();
            }
            return true;
          }
        });
      } else {
        // Portrait clears the title and menu and shows the toolbar with showForever true.
        topToolbar.setTitle("");
        topToolbar.setBackgroundColor(Color.TRANSPARENT);
        topToolbar.setNavigationIcon(R.drawable.portrait_back);
        topToolbar.setToolbarMenu(-1);
        topToolbar.show();
      }
      topToolbar.setShowForever(!isLandscape);
    }
  }

  protected int getMenuResId() {
    return R.menu.menu_media_play;
  }

  private void openPlaylist() {
    String lessonId = getPendingLessonId();
    if (hostListener != null && !TextUtils.isEmpty(lessonId)) {
      hostListener.onOpenPlaylist(lessonId);
    }
  }

  private void downloadLesson() {
    // Download needs a playing entity; without one the menu item does nothing.
    if (playingEntity == null) {
      return;
    }
    AnalyticsEvents.trackFullScreenDownload(mContext);
    // 检查缓存写入权限
    if (PermissionNavigator.hasDeniedPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      // When storage write permission is denied, a permission screen is launched with request code
      // 1, and the download resumes in onActivityResult if permission is granted.
      PermissionActivity
              .launch(this, new PermissionAction(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                      .setPermissionDescribeMsg(getString(R.string.storage_download_permission_title))
                      .setGoSettingDescribeMsg(getString(R.string.storage_download_permission_content)), 1);
    } else {
      // The download request goes through the presenter with the mobile-download setting.
      getPresenter().reportPlayInfoResult(shouldDownloadOnMobile(), playingEntity);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Denied and cancelled results do nothing; on grant the request uses playingEntity as it is at
    // that moment.
    PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
      @Override
      public void granted() {
        getPresenter().reportPlayInfoResult(shouldDownloadOnMobile(), playingEntity);
      }

      @Override
      public void denied() {

      }

      @Override
      public void cancel() {

      }
    });
  }

  public void setVideoEntrance(String videoEntrance) {
    this.videoEntrance = videoEntrance;
  }

  public void setSource(String source) {
      this.source = source;
  }

  private void restorePlayPosition() {
    // 尝试切换到调用者设置的播放位置
    seekToSavedPosition();

    // onSaveProgress runs right after the seek is posted, so the host receives resumePosition
    // before the delayed runnable can clear it.
    if (hostListener != null) {
      hostListener.onSaveProgress(getPendingLessonId(), getPendingCourseId(), resumePosition);
    }
  }

  private void seekToSavedPosition() {
    Runnable runnable =
            new Runnable() {
              @Override
              public void run() {
                // Positions within 5000 ms of the end are dropped to 0; for example, duration
                // 600000 and resume 598000 differ by 2000, so playback starts at 0. A duration not
                // larger than resumePosition also clears it.
                if (mPlayerView.getDuration() - resumePosition < 5000) {
                  resumePosition = 0;
                }
                // Only positions beyond 10000 ms are sought; for example, 8000 plays from the
                // start.
                if (resumePosition > 10000) {
                  Log.d(
                          "KklMediaPlay",
                          "handle when prepared "
                                  + resumePosition
                                  + ", "
                                  + mPlayerView.getPosition());
                  mPlayerView.seekTo(resumePosition);
                  // The seek is repeated every 50 ms until the player reports a position above 0.
                  if (mPlayerView.getPosition() > 0) {
                    mPlayerView.removeCallbacks(this);
                  } else {
                    mPlayerView.postDelayed(this, 50);
                  }
                }
              }
            };
    mPlayerView.postDelayed(runnable, 50);
  }

  private void onPlaybackCompleted() {
    // Completion clears dataReady and saves 0 for playingEntity, so the lesson restarts next time.
    dataReady = false;
    savePlayPosition(0);

    if (hostListener != null) {
      hostListener.onPlaybackCompleted(getPendingLessonId());
    }
  }

}
