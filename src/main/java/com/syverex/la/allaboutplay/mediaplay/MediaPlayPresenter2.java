/*
 * Presents lesson playback by fetching play sources, turning them into player sources, and driving
 * a MediaPlayView. requestPlayInfo fetches with the cache check on, builds ARC or KKL sources,
 * stores them in mediaSources, shows them, loads the first one and then loads play history.
 * reportPlayInfoResult validates the lesson, takes a context from the view and checks download
 * permission. On success it runs playSource, which fetches without the cache check and passes the
 * first source and the permission timestamp to the view. Each request is a BaseProgressCallback
 * given to submitTask, and onSuccess casts the response back to the type onBackground returns;
 * failures become PlayError values through toErrorCode and buildError.
 */
package com.syverex.la.allaboutplay.mediaplay;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.modules.downloadremark.cache.CacheHelper;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.valvotro.opencourse.download.model.CheckAuthorizeUtils;
import com.valvotro.opencourse.download.model.ICheckAuthorizeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.source.KklMediaSource;
import la.syverex.player.source.MediaSource;

public class MediaPlayPresenter2 extends BasePresenter2<MediaPlayContract.MediaPlayView>
        implements MediaPlayContract.MediaPlayPresenter {

    /**
     * Set by the members injector. Every fetch, history and save call goes through it, so it must
     * be injected before any request method runs.
     */
    @Inject
    protected MediaPlayRepository mMediaPlayRepo;
    /**
     * Holds the last non-empty list built by requestPlayInfo, which is the only place that clears
     * and refills it; playSource leaves it untouched.
     */
    protected List<MediaSource> mediaSources = new ArrayList<>();

    @Inject
    CourseLessonApi ioManager;

    /**
     * Delegates to defaultView, so a subclass that overrides defaultView changes this too.
     */
    @Override
    protected EmptyView getEmptyView() {
        return defaultView();
    }

    @Inject
    public MediaPlayPresenter2(MediaPlayContract.MediaPlayView view) {
        super(view);
    }

    protected MediaPlayContract.MediaPlayView defaultView() {
        return MediaPlayContract.NO_OP;
    }


    /**
     * Wraps the ids in a LessonEntity with an empty third argument and runs requestPlayInfo. If
     * either id is null or empty it only logs, and the view gets no error.
     */
    @Override
    public void authMediaLegacy(boolean skipNetworkCheck, String courseId, String lessonId) {
        if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(lessonId)) {
            requestPlayInfo(skipNetworkCheck, new LessonEntity(courseId, lessonId, ""));
        } else {
            Log.e("KklMediaPlay", "cannot proceed to fetch media source, cause parameters are empty " + courseId + ", " + lessonId);
        }
    }

    /**
     * Rejects anything but a LessonEntity with error 10001. Otherwise it resets the view, shows
     * progress and disables the controls before the fetch starts, with cache lookup enabled.
     */
    @Override
    public void requestPlayInfo(final boolean skipNetworkCheck, final TokenHolder tokenHolder) {

        if (!(tokenHolder instanceof LessonEntity)) {
            Log.w("KklMediaPlay", "only MediaPlayAuth is permitted");
            getView().showError(buildError(10001, null));
            return;
        }
        // The view is read once here and reused in onSuccess, while showErrorScene calls getView()
        // again when it runs.
        final MediaPlayContract.MediaPlayView playView = getView();
        {
            playView.onPlayCompleted();
        }
        playView.setProgressVisible(true);
        playView.setControlsEnabled(false);
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchSourcesForAuth();
            }

            // With checkCache true, the repository answers from disk only for a cache record in
            // state 5 whose file exists; otherwise it asks for the remote resource.
            public HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>> fetchSourcesForAuth() {
                return mMediaPlayRepo.fetchSources(tokenHolder, true);
            }

            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);
                // The pair holds the sources and a ResultType telling whether they came from disk
                // or from the remote resource.
                SourcesWrapper sources = ((HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>>) data).data().first;
                Repository.ResultType resultType = ((HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>>) data).data().second;
                // A missing wrapper, a missing list or an empty list gives error 10002, and so
                // does a list that yields no playable source below.
                if (sources == null || sources.data == null || sources.data.isEmpty()) {
                    playView.showError(buildError(10002, null));
                } else {
                    String id = ((LessonEntity) tokenHolder).getLessonId();
                    final String courseId = ((LessonEntity) tokenHolder).getCourseId();
                    final List<MediaSource> mediaSources = buildMediaSources(sources, id, courseId);
                    if (mediaSources.isEmpty()) {
                        playView.showError(buildError(10002, null));
                    } else {
                        // The shared list is replaced only when the new one is non-empty, so a
                        // failed request keeps the previous sources.
                        MediaPlayPresenter2.this.mediaSources.clear();
                        MediaPlayPresenter2.this.mediaSources.addAll(mediaSources);
                        playView.showMediaSources(mediaSources);
                        MediaSource defaultSource = pickDefaultSource(mediaSources);
                        // 如果没有被强制使用磁盘的数据，就可以去展示源
                        if (resultType != Repository.ResultType.disk) {
                            //展示媒体源，准备播放
                            loadMediaSource(skipNetworkCheck, defaultSource);
                        } else {
                            // A disk source goes to the view directly, skipping loadMediaSource
                            // with its progress indicator and network check.
                            playView.showMediaSource(defaultSource);
                        }
                        // 获取播放历史
                        requestSources(courseId, id);
                    }
                }
            }

            // toErrorCode maps the string code. msg is passed on only when it is an HttpResponse3,
            // so buildError can use its text for codes with no fixed message.
            @Override
            public void showErrorScene(String code, Object msg) {
                super.showErrorScene(code, msg);
                MediaPlayContract.PlayError error = buildError(toErrorCode(code), msg instanceof HttpResponse3 ? (HttpResponse3) msg : null);
                MediaPlayPresenter2.this.getView().showError(error);
            }
        });
    }

    /**
     * Both network codes share 10005. Any code not listed falls back to 10001, the same as
     * result_error.
     */
    protected int toErrorCode(String code) {
        switch (code) {
            case "_lack_params":
                return 10007;
            case "result_error":
                return 10001;
            case "not_login":
                return 10006;
            case "network_not_open":
            case "network_error":
                return 10005;
        }
        return 10001;
    }

    /**
     * Returns early unless validateAuth passes. It then checks download permission for the course
     * and the current user id, runs playSource with the returned timestamp on success, and only
     * logs on error.
     */
    @Override
    public void reportPlayInfoResult(final boolean skipNetworkCheck, final TokenHolder auth) {
        if (!validateAuth(auth, skipNetworkCheck)) {
            return;
        }
        final String courseId = ((LessonEntity) auth).getCourseId();
        String studentId = UserSession.getInstance().getUserId();
        final CheckAuthorizeUtils checkAuthorizeUtils = new CheckAuthorizeUtils();
        Context context = null;

        // A context comes only from a view that is a Fragment or an Activity; any other view makes
        // the method return without doing anything.
        MediaPlayContract.MediaPlayView view = getView();
        if (view instanceof Fragment)
            context = ((Fragment) view).getContext();
        else if (view instanceof Activity) {
            context = (Context) view;
        }

        if (context == null) {
            return;
        }


        checkAuthorizeUtils.checkDownLoadPermission(context, "", courseId, studentId, new ICheckAuthorizeUtils() {
            @Override
            public void success(long timestamp) {
                // Both branches detach the checker first, then either play the source or log.
                checkAuthorizeUtils.detachView();
                playSource(auth, timestamp);
            }

            @Override
            public void error() {
                checkAuthorizeUtils.detachView();
                Log.w("KklMediaPlay", "check download permission error");
            }
        });

    }

    /**
     * Returns true only for a LessonEntity with non-empty course and lesson ids and either
     * skipNetworkCheck or a connected network. With no network, the view is asked to show a
     * download confirm for the token; the other failures only log.
     */
    protected boolean validateAuth(TokenHolder auth, boolean skipNetworkCheck) {
        if (!(auth instanceof LessonEntity)) {
            Log.w("KklMediaPlay", "only MediaPlayAuth is permitted");
            return false;
        }
        LessonEntity info = (LessonEntity) auth;
        String id = info.getLessonId();
        if (TextUtils.isEmpty(info.getCourseId()) || TextUtils.isEmpty(id)) {
            Log.e("KklMediaPlay", "parameters to get download info is unsatisfied, please check");
            return false;
        }

        if (skipNetworkCheck || NetworkUtil.isNetworkConnected(AppContext.getContext())) {
        } else {
            getView().showDownloadConfirm(auth);
            return false;
        }
        return true;
    }

    /**
     * auth must be a LessonEntity; reportPlayInfoResult makes sure of this through validateAuth
     * before calling. The fetch runs with checkCache false, under a loading indicator shown before
     * the call and dismissed after it.
     */
    protected void playSource(final TokenHolder auth, final long timestamp) {
        final LessonEntity info = (LessonEntity) auth;
        final String id = info.getLessonId();
        final String courseId = info.getCourseId();
        final MediaPlayContract.MediaPlayView playView = getView();
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchSources();
            }

            @Override
            public void onBeforeCall(AboveAction above) {
                super.onBeforeCall(above);
                {
                    playView.showLoading(-1, "", true);
                }
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
                {
                    playView.dismissLoading(-1, true);
                }
            }

            // With checkCache false, any cache record not in state -1 whose file exists is served
            // from disk; with an empty token and no usable cache, the repository fails with
            // _cache_not_found.
            public HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>> fetchSources() {
                return mMediaPlayRepo.fetchSources(auth, false);
            }

            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);
                SourcesWrapper sources = ((HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>>) data).data().first;
                Repository.ResultType resultType = ((HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>>) data).data().second;
                // An empty result here gives 10003 rather than the 10002 used in requestPlayInfo;
                // buildError gives both codes the same message.
                if (sources == null || sources.data == null || sources.data.isEmpty()) {
                    MediaPlayContract.PlayError error = buildError(10003, null);
                    playView.showError(error);
                    return;
                }
                Log.d("KklMediaPlay", "onSuccess " + sources.data);

                List<MediaSource> mediaSources = buildMediaSources(sources, id, courseId);
                if (mediaSources.isEmpty()) {
                    MediaPlayContract.PlayError error = buildError(10003, null);
                    playView.showError(error);
                    return;
                }

                MediaSource defaultSource = pickDefaultSource(mediaSources);

                // Remote sources go to showMediaSourceDetail with the lesson id and permission
                // timestamp. A disk source only triggers onPlayerReady, and this path never
                // updates the mediaSources field.
                if (resultType != Repository.ResultType.disk) {
                    playView.showMediaSourceDetail(defaultSource, id, timestamp);
                } else {
                    playView.onPlayerReady();
                }
            }
        });


    }


    /**
     * Progress is shown in every case. Unless the check is skipped, a view with a context and no
     * network gets onMediaSourceChanged(2, source) instead of the source. If no context can be
     * found, the source is shown as if the device were online.
     */
    @Override
    public void loadMediaSource(boolean skipNetworkCheck, MediaSource source) {
        MediaPlayContract.MediaPlayView view = getView();
        getView().setProgressVisible(true);
        // 播放网络资源的情况下，都需要判断有无网络。
        if (!skipNetworkCheck) {
            Context context = null;
            if (view instanceof Fragment)
                context = ((Fragment) view).getContext();
            else if (view instanceof Activity) {
                context = (Context) view;
            }
            if (context != null && !NetworkUtil.isNetworkConnected(context)) {
                view.onMediaSourceChanged(2, source);
            } else {
                view.showMediaSource(source);
            }
        } else {
            view.showMediaSource(source);
        }
    }


    /**
     * Callers pass only non-empty lists, since get(0) throws on an empty one.
     */
    protected MediaSource pickDefaultSource(List<MediaSource> sources) {
        return sources.get(0);
    }

    /**
     * Codes 10002, 10003, 10005, 10006 and 10007 get fixed messages. Any other code uses hr's msg
     * if it has one, then hr's errorData text, and otherwise the generic text with the code
     * appended. For example, 10001 with a null hr yields the generic text ending in 10001.
     */
    @NonNull
    protected MediaPlayContract.PlayError buildError(int code, @Nullable HttpResponse3 hr) {
        String msg = "抱歉，出错了" + code;
        switch (code) {
            case 10002:
            case 10003:
                msg = "获取资源失败";
                break;
            case 10006:
                msg = "未授权获取播放信息";
                break;
            case 10007:
                msg = "参数非法, 无法获取播放信息";
                break;
            default:
                if (hr != null) {
                    if (!TextUtils.isEmpty(hr.msg())) {
                        msg = hr.msg();
                    } else if (hr.errorData() != null) {
                        msg = hr.errorData().toString();
                    }
                }
                break;
            // Putting this case after default does not affect matching, so code 10005 still lands
            // here; as the last case it needs no break.
            case 10005:
                msg = "网络连接失败，请重试";
        }
        return new MediaPlayContract.PlayError(code, msg, null);
    }


    /**
     * Each entry yields at most one source. An ARC entry becomes an ArcMediaSource unless KKL is
     * forced. A KKL entry, an entry with no player type, or any entry when KKL is forced becomes a
     * KklMediaSource built from the first url with system=1 added. Other player types are dropped,
     * so the list can be empty. For example, one ARC entry with forceKkl true yields one
     * KklMediaSource built from urls.get(0).
     */
    protected List<MediaSource> buildMediaSources(SourcesWrapper sourcesWrapper, String lessonId, String courseId) {
        List<MediaSource> list = new ArrayList<>();
        boolean forceKkl = ForceKklSwitch.isForceKkl();
        Log.d("KklMediaPlay", "force kkl " + forceKkl);
        for (SourcesWrapper.Source source : sourcesWrapper.data) {
            if (TextUtils.equals(source.playerType, "ARC") && !forceKkl) {
                Log.d("KklMediaPlay", "use arc play " + source.arcUrl);
                list.add(new ArcMediaSource(source.arcUrl, source.arcCustomId, source.arcContentId));
            } else if (TextUtils.equals(source.playerType, "KKL") || TextUtils.isEmpty(source.playerType) || forceKkl) {
                // Only the first url is used; the rest are ignored.
                String url = source.urls.get(0);
                Log.d("KklMediaPlay", "use kkl play " + url);
                list.add(new KklMediaSource(appendSystemParam(url, lessonId, courseId)));
            }
        }
        return list;
    }

    /**
     * A null or empty url is returned unchanged. If the url has a query, &system=1 is appended
     * unless that parameter is already there; if it has none, ?system=1 is appended. For example,
     * a url ending in ?a=1 gains &system=1.
     */
    protected String appendSystemParam(String url, String lessonId, String courseId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            Uri uri = Uri.parse(url);
            String query = uri.getQuery();
            if (query != null) {
                // Prefixing & lets a leading system=1 match like one later in the query: the query
                // system=1&a=2 becomes &system=1&a=2 and is left alone.
                if (!("&" + query).contains("&system=1")) {
                    url = url + "&system=1";
                }
            } else {
                url += "?system=1";
                Log.d("KklMediaPlay", "uri string " + url);
            }
        } catch (Exception e) {
            // Any exception is only logged, and the url is returned as it stood at that point.
            Log.e("MediaPlayPresenter", e.toString());
        }
        return url;
    }

    /**
     * Needs a user id and both lesson ids; otherwise it logs and saves nothing. The position goes
     * to DownloadUtils.enqueueDownload first, then to the repository, which stores it under the
     * key user/course/lesson.
     */
    @Override
    public void savePlayHistory(PlayHistory history) {
        final String courseId = history.courseId();
        final String lessonId = history.lessonId();
        String userId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(courseId) || TextUtils.isEmpty(lessonId)) {
            Log.w("KklMediaPlay", "cannot save play history, cause empty parameter" + userId + ", " + courseId + ", " + lessonId);
            return;
        }

        DownloadUtils.enqueueDownload(courseId, lessonId, history.getPositionInMs());

        mMediaPlayRepo.savePlayHistory(history);
    }

    /**
     * Only loads play history, by wrapping the ids in a LessonEntity for fetchPlayHistory.
     */
    public void requestSources(String courseId, String lessonId) {
        fetchPlayHistory(new LessonEntity(courseId, lessonId, ""));
    }

    /**
     * The user id is read at call time, before the type check. The repository builds a history on
     * every call, with position 0 when none is stored, and the view gets showPlayHistory only when
     * that history is non-null.
     */
    public void fetchPlayHistory(final TokenHolder auth) {
        final String userId = UserSession.getInstance().getUserId();
        if (!(auth instanceof LessonEntity)) {
            return;
        }
        final String courseId = ((LessonEntity) auth).getCourseId();
        final String lessonId = ((LessonEntity) auth).getLessonId();
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchHistory();
            }

            public HttpResponse3<PlayHistory> fetchHistory() {
                return mMediaPlayRepo.loadPlayHistory(userId, courseId, lessonId);
            }

            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);
                PlayHistory history = ((HttpResponse3<PlayHistory>) data).data();
                if (history != null) {
                    MediaPlayPresenter2.this.getView().showPlayHistory(history);
                }
            }
        });
    }

    /**
     * Silently ignores anything but a LessonEntity with both ids set, then looks up that lesson's
     * cache record.
     */
    @Override
    public void reportPlayInfo(TokenHolder mdl) {
        if (!(mdl instanceof LessonEntity)) {
            return;
        }
        LessonEntity lessonEntity= (LessonEntity) mdl;
        if (TextUtils.isEmpty(lessonEntity.getCourseId()) || TextUtils.isEmpty(lessonEntity.getLessonId())) {
            return;
        }
        loadCacheRecord(lessonEntity.getCourseId(), lessonEntity.getLessonId());
    }

    /**
     * The background step returns Result.fail() when CacheHelper finds no record and a success
     * wrapping the record otherwise; onSuccess passes data() to showRecord without a null check.
     */
    @Override
    public void loadCacheRecord(final String courseId, final String lessonId) {
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return queryCache();
            }

            public HttpResponse3<MstCacheInfo> queryCache() {
                MstCacheInfo mstCacheInfo = CacheHelper.findCache(courseId, lessonId);
                if (mstCacheInfo == null) {
                    return Result.fail();
                }
                return Result.success(mstCacheInfo);

            }

            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);
                MstCacheInfo mstCacheInfo = ((HttpResponse3<MstCacheInfo>) data).data();

                MediaPlayPresenter2.this.getView().showRecord(mstCacheInfo);
            }
        });
    }
}
