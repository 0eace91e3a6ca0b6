/*
 * Supplies play sources and play history for a lesson. fetchSources prefers a locally cached
 * download, under rules that depend on checkCache, and otherwise asks AuthResourceRepository for a
 * remote resource with the token. Both paths produce a one-entry ARC SourcesWrapper, tagged disk
 * or finalSource. Play positions are kept in the play_history preference store under
 * user/course/lesson keys, with a fallback read from PrefsFacade. fetchLiveInfo posts a lessonId
 * to the live info endpoint through BaseTask.execute.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.Log;

import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.syverex.la.student.auth.model.PlayableResource;
import com.valvotro.opencourse.entity.LiveInfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MediaPlayRepository extends BaseTask {
    /**
     * Set by MediaPlayRepositoryMembersInjector; fetchSources needs it whenever the cache does not
     * answer.
     */
    @Inject
    AuthResourceRepository mResGetter;

    private static final ApiEndpoint liveInfoRequest = ApiRequest.POST("03010", LiveInfoData.class);
    private static final ApiEndpoint routeStreamRequest = ApiRequest.NG("vodprod.RouteFacade.routeStream", String.class);
    /**
     * Opened when the repository is constructed, so AppContext must already provide a context at
     * that point.
     */
    private final PrefsStore historyCache = PrefsStore.open(AppContext.getContext(), "play_history");

    @Inject
    public MediaPlayRepository() {
    }

    /**
     * With checkCache, only a cache record in state 5 whose file exists is used; without it, any
     * record not in state -1 whose file exists is used. After that, an empty token fails with
     * _cache_not_found when checkCache is false, while with checkCache true the remote request
     * goes ahead with an empty token. A remote resource is returned as finalSource.
     */
    public HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>> fetchSources(TokenHolder token, boolean checkCache) {
        if (!(token instanceof LessonEntity)) {
            Log.w("KklMediaPlay", "cannot proceed, must provide courseId and lessonId");
            return Result.fail("_lack_params");
        }
        LessonEntity holder = (LessonEntity) token;
        String courseId = holder.getCourseId();
        String lessonId = holder.getLessonId();
        String authToken = token.getToken();
        MstCacheInfo cacheInfo = CacheHelper.findCache(courseId, lessonId);

        if (checkCache && cacheInfo != null && cacheInfo.getDownLoadState() == 5) {
            SourcesWrapper sources = buildCachedSources(cacheInfo);
            if (sources != null) {
                return Result.success(new Pair<>(sources, Repository.ResultType.disk));
            }
        }

        if (!checkCache && cacheInfo != null && cacheInfo.getDownLoadState() != -1) {
            SourcesWrapper sources = buildCachedSources(cacheInfo);
            if (sources != null) {
                return Result.success(new Pair<>(sources, Repository.ResultType.disk));
            }
        }

        if (com.alibaba.android.arouter.utils.TextUtils.isEmpty(authToken)) {
            if (!checkCache) {
                return Result.fail("_cache_not_found");
            }
            Log.w("KklMediaPlay", "token is empty, use old way for authenticating");
        }
        HttpResponse3<PlayableResource> sourceRt = mResGetter.getResource(com.alibaba.android.arouter.utils.TextUtils.isEmpty(authToken) ? "" : authToken);
        if (sourceRt.success()) {
            SourcesWrapper sources = buildRemoteSources(sourceRt.data());
            if (sources != null) {
                return Result.success(new Pair<>(sources, Repository.ResultType.finalSource));
            }
        }
        // Reached when the remote call fails or succeeds with null data; either way the result is
        // a failure carrying the remote code, message and data.
        return Result.instance(false, sourceRt.code(), sourceRt.msg(), sourceRt.data());
    }

    /**
     * The entry is always marked ARC, so buildMediaSources uses the ARC fields unless KKL is
     * forced, in which case it falls back to urls.get(0).
     */
    private SourcesWrapper buildRemoteSources(PlayableResource rs) {
        if (rs != null) {
            SourcesWrapper sources = new SourcesWrapper();
            sources.data = new ArrayList<>();
            SourcesWrapper.Source source = new SourcesWrapper.Source();
            source.playerType = "ARC";
            source.arcContentId = rs.getArcContentId();
            source.arcCustomId = rs.getCustomId();
            source.arcUrl = rs.getArcUrls();
            source.urls = rs.getAllUrls();
            source.dim = rs.getDim();
            sources.data.add(source);
            Log.d("KklMediaPlay", "source from remote: " + source);
            return sources;
        }
        return null;
    }


    /**
     * Returns null when the saved file is missing, so fetchSources moves on to the remote fetch.
     * The entry plays the local file path through the ARC url field and sets no urls.
     */
    @Nullable
    private SourcesWrapper buildCachedSources(MstCacheInfo cacheInfo) {
        if (cacheInfo != null && FileStorage.exists(cacheInfo.getFileSavePath())) {
            Log.d("KklMediaPlay", "info " + cacheInfo + ", " + cacheInfo.getFileSavePath());
            String source = cacheInfo.getFileSavePath();
            String fileSavePath = source;
            SourcesWrapper sources = new SourcesWrapper();
            sources.data = new ArrayList<SourcesWrapper.Source>();
            SourcesWrapper.Source src = new SourcesWrapper.Source();
            sources.data.add(src);
            src.playerType = "ARC";
            src.arcContentId = cacheInfo.getArcContentId();
            src.arcCustomId = cacheInfo.getArcCustomId();
            src.arcUrl = fileSavePath;
            Log.d("KklMediaPlay", "source from cached: " + src);
            return sources;
        }
        return null;
    }


    /**
     * The key is userId/courseId/lessonId, for example u1/c2/l3. The store's default of -1 marks a
     * missing entry, and PrefsFacade is then read with a default of 0, so a position is always
     * returned and is 0 when neither source has one.
     */
    public HttpResponse3<PlayHistory> loadPlayHistory(String userId, String courseId, String lessonId) {
        String keyHistory = userId + "/" + courseId + "/" + lessonId;
        long position = historyCache.getLong(keyHistory, -1L);
        if (position < 0) {
            position = PrefsFacade.getLong(keyHistory, 0L);
        }
        Log.d("KklMediaPlay", "fetch play history key " + keyHistory + ", position " + position);
        return Result.success(new PlayHistory().position(position).courseId(courseId).lessonId(lessonId));
    }


    /**
     * Writes only to the play_history store, never to PrefsFacade, and reads the user id itself
     * instead of taking it as a parameter.
     */
    public void savePlayHistory(PlayHistory history) {
        if (history == null) return;
        String keyHistory = UserSession.getInstance().getUserId() + "/" + history.courseId() + "/" + history.lessonId();
        Log.d("KklMediaPlay", "play history " + history + ", key " + keyHistory);
        historyCache.put(keyHistory, history.getPositionInMs());
    }

    /**
     * Posts the lesson id as the single lessonId parameter to the live info endpoint and returns
     * the parsed response.
     */
    public HttpResponse3<LiveInfoData> fetchLiveInfo(String lessonId) {
        Map<String, Object> param = new HashMap<>();
        param.put("lessonId", lessonId);
        return super.execute(liveInfoRequest, param);
    }
}
