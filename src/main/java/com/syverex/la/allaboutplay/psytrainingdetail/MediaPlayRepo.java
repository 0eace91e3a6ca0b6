/*
 * Fetches the play information for one lesson, trying the download cache first and falling back to
 * the network. fetchMediaSources queues a background job through TaskFacade, and the job's local
 * result goes to a BaseResultCallback. That callback's success forwards the data to the caller as
 * a disk result, and its failure starts a remote fetch with the same callback. The source and
 * bizId fields are shared state read whenever request parameters are built, so setSource and
 * setBizId must be called before fetching.
 */
package com.syverex.la.allaboutplay.psytrainingdetail;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.callback.BaseResultCallback;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.repository.HttpRepository;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.repository.RepositoryConfig;
import com.syverex.la.kernal.task.pool.BackgroundWork;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.player.audio.MediaDataEntity;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MediaPlayRepo extends BaseTask {
  private static final ApiEndpoint playApi = PsyTrainingRepository.Companion.getApi();
  private String source;
  private long bizId;
  private static final String TAG = PsyTrainingVideoPlayFragment.class.getSimpleName();

  @Inject public MediaPlayRepo() {
  }

  /**
   * Returns without queuing anything, and without ever calling back, when courseId or lessonId is
   * empty. The classId value becomes the resourceId request parameter, and format is only carried
   * through to fetchFromNetwork.
   */
  public void fetchMediaSources(final String classId,
                                final String courseId,
                                final String lessonId,
                                final String format,
                                final boolean offline,
                                final Repository.ResultCallback<MediaDataEntity> callback) {
    if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(lessonId)) {
      Log.e("MediaPlayRepo", "getMediaSources2 error: cause courseId and lessonId is empty");
      return;
    }

    BackgroundWork<HttpResponse3<MediaDataEntity>> fromLocal = createLocalFetcher(classId, courseId, lessonId, offline);
    BaseResultCallback<MediaDataEntity> fromApi =
        createNetworkCallback(classId, courseId, lessonId, format, callback);

    // The queued task gets priority 1; the local fetcher's HttpResponse3 result is delivered to
    // fromApi.
    TaskFacade.request(getDefaultTaskName(), TAG, fromLocal, fromApi)
        .setPriority(1); // 设定优先级
  }



  /**
   * 从线上获取MediaSources
   */
  @WorkerThread
  private void fetchFromNetwork(String classId, String courseId, String lessonId, String format,
                                Repository.ResultCallback<MediaDataEntity> callback) {

    // Builds a one-off remote query against playApi with the same parameters the local path uses.
    // It hands the caller's callback straight to fetchRemote, so the remote outcome reaches the
    // caller directly.
    new RepositoryConfig<MediaDataEntity>()
        .setQuery(new HttpRepository(playApi,
            buildRequestParams(classId, courseId, lessonId)))
        .build()
        .fetchRemote(callback);

  }




  /**
   * Nests all values under a top-level mediaPlay key, e.g. {mediaPlay: {source, bizId, lessonId,
   * resourceId}}; courseId is not included. source and bizId are read from the fields at call
   * time, so setter calls made later change requests built afterwards.
   */
  private Map<String, Object> buildRequestParams(String classId, String courseId, String lessonId) {
    Map<String, Object> mediaPlay = new HashMap<>();
    mediaPlay.put("source", source);
    mediaPlay.put("bizId", bizId);
    mediaPlay.put("lessonId", lessonId);
    mediaPlay.put("resourceId", classId);
    Map<String, Object> params = new HashMap<>();
    params.put("mediaPlay", mediaPlay);
    return params;
  }

  @NonNull
  private BaseResultCallback<MediaDataEntity> createNetworkCallback(
      final String classId, final String courseId, final String lessonId,
      final String format, final Repository.ResultCallback<MediaDataEntity> callback) {
    // Any success from the local job is reported as ResultType.disk, even when its data came from
    // the API call inside loadLocal.
    return new BaseResultCallback<MediaDataEntity>() {
      @Override public void onSuccess(HttpResponse3<MediaDataEntity> response) {
        super.onSuccess(response);
        callback.onSuccess2(response.data(), Repository.ResultType.disk);
      }

      @Override public void onFailure(@NonNull HttpResponse3 response) {
        super.onFailure(response);
        // 本地读取失败时从线上获取
        fetchFromNetwork(classId, courseId, lessonId, format, callback);
      }
    };
  }

  @NonNull private BackgroundWork<HttpResponse3<MediaDataEntity>> createLocalFetcher(
      final String classId,
      final String courseId,
      final String lessonId,
      final boolean offline) {
    return new BackgroundWork<HttpResponse3<MediaDataEntity>>() {
      @Override public HttpResponse3<MediaDataEntity> onBackground() {
        return loadLocal();
      }

      // Fails when no cache record exists, when the download state rules reject the record, or
      // when the saved file is missing. When the file is present it still asks the API for play
      // information. It builds a source from the cache only when that call throws.
      public HttpResponse3<MediaDataEntity> loadLocal() {
        MstCacheInfo info = CacheHelper.findCache(courseId, lessonId);

        if (info == null) return Result.fail();

        // 离线播放要求下载状态为 5，在线播放排除下载状态为 -1 的缓存
        if (offline && info.getDownLoadState() != 5) return Result.fail();
        // Example: state 5 passes in both modes, and state -1 fails in both. Any other state
        // passes only when offline is false.
        if (!offline && info.getDownLoadState() == -1) return Result.fail();

        Log.d("MediaPlayRepo","info " + info + ", " + info.getFileSavePath());
        if (FileStorage.exists(info.getFileSavePath())) {
          MediaDataEntity data;
          try{
            data = (MediaDataEntity) MediaPlayRepo.this.execute(playApi,
                buildRequestParams(classId, courseId, lessonId)).data();
          }catch (Exception e){
            Log.e("MediaPlayRepo",e.toString());
            // 接口不可用时用本地缓存文件构造播放源
            data = new MediaDataEntity();
            String filePath = info.getFileSavePath();
            SourcesWrapper wrapper = new SourcesWrapper();
            wrapper.data = new ArrayList<>();
            SourcesWrapper.Source source = new SourcesWrapper.Source();
            // Builds a single ARC source pointing at the local file path, with the cached content
            // and custom ids. playInfomation also receives the same wrapper as JSON, because the
            // presenter parses that string rather than reading sourcesWrapper.
            source.playerType = "ARC";
            source.arcContentId = info.getArcContentId();
            source.arcCustomId = info.getArcCustomId();
            source.arcUrl = filePath;
            wrapper.data.add(source);
            data.playInfomation = JsonFacade.toJson(wrapper);
            data.sourcesWrapper = wrapper;
            String userId = AccountManager.getUserId(MstApplication.getInstance());
            // The resume point is zero when any key part is empty. Otherwise the preference stored
            // under userId/courseId/lessonId is divided by 1000, e.g. 65432 becomes 65, which the
            // presenter later multiplies back to 65000.
            data.playSchedule = TextUtils.isEmpty(userId) || TextUtils.isEmpty(courseId) || TextUtils.isEmpty(lessonId)? 0 :
                (int) (PrefsFacade.getObject(userId + "/" + courseId + "/" + lessonId, 0l) / 1000);
            Log.d("MediaPlayRepo", "source from cached: " + source);
          }
          return Result.success(data);
        }

        return Result.fail();
      }
    };
  }

  /**
   * Read when request parameters are built, which happens in the background job or on the network
   * fallback, not at this call.
   */
  public void setSource(String source) {
    this.source = source;
  }

  public void setBizId(long bizId) {
    this.bizId = bizId;
  }
}
