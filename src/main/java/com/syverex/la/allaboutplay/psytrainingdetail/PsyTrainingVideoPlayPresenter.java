/*
 * Loads play information for psychology lessons through MediaPlayRepo and turns it into player
 * sources on the view. authMediaLegacy fetches with offline set to true, fills the shared source
 * list and shows a resume prompt. reportPlayInfoResult checks download permission and, on success,
 * calls playSource, which fetches with offline false and hands the default source to the view. The
 * setters store state that these fetches read later: lessonId is sent as the request's resourceId,
 * cacheEntrance as source, playPosition as bizId, and entrance goes to the permission check.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayPresenter;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.repository.RepositoryCallback;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.player.audio.MediaDataEntity;
import com.valvotro.opencourse.download.model.CheckAuthorizeUtils;
import com.valvotro.opencourse.download.model.ICheckAuthorizeUtils;

import java.util.List;

import javax.inject.Inject;

import la.syverex.player.source.MediaSource;

/**
 * 心理课视频播放 公用的
 */

public class PsyTrainingVideoPlayPresenter extends LandscapePlayPresenter
    implements PsyTrainingVideoPlayContract.Presenter {

  /**
   * Entrance code passed to the download permission check; it stays "0" until setEntrance is
   * called.
   */
  private String entrance = "0";
  private String cacheEntrance;
  @Inject protected MediaPlayRepo mMediaPlayRepo;
  private String lessonId;
  private long playPosition;

  @Override @NonNull public MediaPlayContract.MediaPlayView getView() {
    return getPlayerView();
  }

  @Inject public PsyTrainingVideoPlayPresenter(PsyTrainingVideoPlayContract.View2 view2) {
    super(view2);
  }

  public @NonNull PsyTrainingVideoPlayContract.View2 getPlayerView() {
    return (PsyTrainingVideoPlayContract.View2) super.getView();
  }

  @Override public void setCacheEntrance(String videoCacheEntrance) {
    this.cacheEntrance = videoCacheEntrance;
  }

  @Override public void setPlayPosition(long playPosition) {
    this.playPosition = playPosition;
  }

  @Override public void setLessonId(String lessonId) {
    this.lessonId = lessonId;
  }

  /**
   * Returns silently when either id is empty. Otherwise it shows progress, resets the view to
   * completed and disables controls. It then copies cacheEntrance and playPosition into the shared
   * repository before fetching, because the repository reads them when it builds the request.
   */
  @Override public void authMediaLegacy(final boolean autoPlay, final String courseId, final String lessonId) {
    if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(lessonId)) return;

    final MediaPlayContract.MediaPlayView view = getPlayerView();
    view.setProgressVisible(true);
    view.onPlayCompleted();
    view.setControlsEnabled(false);

    mMediaPlayRepo.setSource(cacheEntrance);
    mMediaPlayRepo.setBizId(playPosition);

    mMediaPlayRepo.fetchMediaSources(this.lessonId, courseId, lessonId, "hls", true, new RepositoryCallback<MediaDataEntity>() {
        // Only HttpResponse3 data is passed to buildError; any other data yields a null response.
        @Override public void showErrorScene(String msg, Object data) {
          super.showErrorScene(msg, data);
          int code = toErrorCode(msg);
          HttpResponse3 response = null;
          if (data instanceof HttpResponse3) {
            response = (HttpResponse3) data;
          }
          MediaPlayContract.PlayError error =
            buildError(code, response);
          getPlayerView().showError(error);
        }

      @Override public void onSuccess2(MediaDataEntity data, Repository.ResultType resultType) {
        super.onSuccess2(data, resultType);
        view.setProgressVisible(false);
        SourcesWrapper wrapper = (SourcesWrapper) JsonFacade.fromJson(data.playInfomation, SourcesWrapper.class);

        // A null wrapper, a null or empty list, or sources that build to nothing all end in error
        // 10002.
        if (wrapper != null && wrapper.data != null && !wrapper.data.isEmpty()) {
          List<MediaSource> sources = buildMediaSources(wrapper, lessonId, courseId);
          if (sources.isEmpty()) {
             view.showError(buildError(10002, null));
             return;
          }
          // The shared mediaSources list is replaced rather than appended to.
          mediaSources.clear();
          mediaSources.addAll(sources);
          view.showMediaSources(sources);
          MediaSource defaultSource = pickDefaultSource(sources);
          // Disk results, which every success from the repository's local path is, are only shown;
          // other result types are loaded.
          if(resultType != Repository.ResultType.disk){
            loadMediaSource(autoPlay, defaultSource);
          }else {
            view.showMediaSource(defaultSource);
          }
          // 服务端返回的进度以秒为单位
          data.playSchedule *= 1000;
          // Zero means no saved point, so no prompt is shown. Example: 65 seconds becomes 65000 ms
          // for PlayHistory.position. The multiplication changes data in place, so the same entity
          // must not be scaled twice.
          if(data.playSchedule != 0){
            getPlayerView().showPlayHistory(new PlayHistory().position(data.playSchedule)
              .courseId(courseId).lessonId(lessonId));
          }
        } else {
          view.showError(buildError(10002, null));
        }
      }
    });
  }

  @Override public void setEntrance(String entrance) {
    this.entrance = entrance;
  }

  /**
   * model must be a LessonEntity once validateAuth passes, because it is cast without a check. The
   * Context comes from the view when it is a Fragment or an Activity. With neither, the method
   * returns without checking permission.
   */
  @Override public void reportPlayInfoResult(final boolean success, final TokenHolder model) {
    if (!validateAuth(model, success)) {
      return;
    }

    final String userId = UserSession.getInstance().getUserId();
    final String courseId = ((LessonEntity) model).getCourseId();

    final CheckAuthorizeUtils authorizeUtils = new CheckAuthorizeUtils();
    Context ctx = null;
    PsyTrainingVideoPlayContract.View2 view = getPlayerView();
    if (view instanceof Fragment) {
      ctx = ((Fragment) view).getContext();
    } else if (view instanceof Activity) {
      ctx = (Context) view;
    }

    if (ctx == null) return;
    authorizeUtils.checkDownLoadPermission(ctx,entrance, courseId, userId, new ICheckAuthorizeUtils() {
      @Override public void success(long buyTime) {
        // The helper is detached on both outcomes; only success continues to playSource with the
        // purchase time.
        authorizeUtils.detachView();
        playSource(model, buyTime);
      }

      @Override public void error() {
        authorizeUtils.detachView();
      }
    });
  }

  /**
   * Ignores models that are not LessonEntity. It sends the presenter's stored lessonId as the
   * resource id, while courseId and lessonId come from the model. offline is false, so any cached
   * record not in state -1 is accepted.
   */
  @Override protected void playSource(TokenHolder model, final long buyTime) {
    if(!(model instanceof LessonEntity)) return;

    LessonEntity lessonModel = (LessonEntity) model;
    final String courseId = lessonModel.getCourseId();
    final String lessonId = lessonModel.getLessonId();
    final MediaPlayContract.MediaPlayView view = getPlayerView();

    mMediaPlayRepo.fetchMediaSources(this.lessonId, courseId, lessonId, "hls", false, new RepositoryCallback<MediaDataEntity>(){
        // Loading is shown just before the call runs and dismissed when it throws.
        @Override public void onBeforeCall(AboveAction<MediaDataEntity> action) {
          super.onBeforeCall(action);
          view.showLoading(0,"",false);
        }

        @Override public void onError(Exception e) {
          super.onError(e);
          view.dismissLoading(0,false);
        }

        @Override public void onSuccess2(MediaDataEntity data, Repository.ResultType resultType) {
          SourcesWrapper wrapper = (SourcesWrapper) JsonFacade.fromJson(data.playInfomation, SourcesWrapper.class);
          // Missing or empty sources give error 10003. A disk result only signals onPlayerReady;
          // any other result sends the default source, lesson id and buyTime to the view.
          if (wrapper != null && wrapper.data != null && !wrapper.data.isEmpty()) {
            List<MediaSource> sources = buildMediaSources(wrapper, lessonId, courseId);
            if (sources.isEmpty()) {
              MediaPlayContract.PlayError error = buildError(10003,null);
              view.showError(error);
            } else {
              MediaSource defaultSource = pickDefaultSource(sources);
              if(resultType != Repository.ResultType.disk) {
                view.showMediaSourceDetail(defaultSource, lessonId, buyTime);
              }else {
                view.onPlayerReady();
              }
            }
          } else {
            MediaPlayContract.PlayError error = buildError(10003,null);
            view.showError(error);
          }
        }
    });
  }
}
