/*
 * Plays a lesson only from media sources that come back from local storage. requestPlayInfo
 * accepts only a LessonEntity token. It shows progress, disables the controls and submits a
 * background task that fetches sources through mMediaPlayRepo. On success, buildMediaSources turns
 * the SourcesWrapper into MediaSource objects, which replace the inherited mediaSources list and
 * are shown in the view. The default source plays only when the repository reports a disk result.
 * Any other outcome, and the "_cache_not_found" failure, ends in error 10004, for which buildError
 * supplies its own fixed message.
 */
package com.syverex.la.allaboutplay.landscapeplay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.repository.Repository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.source.KklMediaSource;
import la.syverex.player.source.MediaSource;

/**
 * 只播放本地缓存中的媒体源
 *
 */
public class KklMediaPlayPresenter extends LandscapePlayPresenter {

    @Inject
    public KklMediaPlayPresenter(MediaPlayContract.MediaPlayView view) {
        super(view);
    }

    @Override
    public void requestPlayInfo(boolean isPause, final TokenHolder tokenHolder) {
        // Any other token type is rejected with error 10001 before the UI is touched, because
        // onSuccess later casts the token to LessonEntity to read the lesson and course ids.
        if (!(tokenHolder instanceof LessonEntity)) {
            Log.w("KklMediaPlay", "only MediaPlayAuth is permitted");
            getView().showError(buildError(10001, null));
            return;
        }

        // The view is captured once here and reused inside the callback.
        final MediaPlayContract.MediaPlayView view = getView();
        view.setProgressVisible(true);
        view.setControlsEnabled(false);

        submitTask(new BaseProgressCallback<Pair<SourcesWrapper, Repository.ResultType>>() {

            @Override
            public HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>> onBackground() {
                return fetchSources();
            }

            public HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>> fetchSources() {
                return mMediaPlayRepo.fetchSources(tokenHolder, true);
            }

            @Override
            public void showErrorScene(String exceptionName, @Nullable Object response) {
                // Failures go through this class's toErrorCode, so "_cache_not_found" becomes
                // 10004. The response is passed on only when it is an HttpResponse3; anything else
                // becomes null.
                int errorCode = toErrorCode(exceptionName);
                HttpResponse3<?> httpResponse = response instanceof HttpResponse3 ? (HttpResponse3<?>) response : null;
                KklMediaPlayPresenter.this.getView().showError(buildError(errorCode, httpResponse));
            }

            @Override
            public void onSuccess(HttpResponse3<Pair<SourcesWrapper, Repository.ResultType>> response) {
                // The base callback runs first, before any view updates below.
                super.onSuccess(response);

                view.setProgressVisible(false);

                SourcesWrapper data = response.data().first;
                Repository.ResultType resultType = response.data().second;
                // A null wrapper, a null source list and an empty source list all end in the same
                // 10004 error.
                if (data == null || data.data == null || data.data.isEmpty()) {
                    view.showError(buildError(10004, null));
                } else {
                    String lessonId = ((LessonEntity) tokenHolder).getLessonId();
                    String courseId = ((LessonEntity) tokenHolder).getCourseId();
                    List<MediaSource> sources = buildMediaSources(data, lessonId, courseId);
                    // The list can be empty even when data was non-empty. For example, sources
                    // that are all of an unknown playerType, or KKL entries with no urls, produce
                    // nothing.
                    if (sources.isEmpty()) {
                        view.showError(buildError(10004, null));
                    } else {
                        // The list is cleared first so that mediaSources holds only this lesson's
                        // sources and not those of a previously played lesson.
                        mediaSources.clear();
                        mediaSources.addAll(sources);
                        view.showMediaSources(sources);
                        MediaSource defaultSource = KklMediaPlayPresenter.this.pickDefaultSource(sources);

                        // Only a disk result starts playback and then calls requestSources with
                        // the course and lesson ids. Any other ResultType reports 10004, even
                        // though the sources were already passed to showMediaSources.
                        if (resultType == Repository.ResultType.disk) {
                            KklMediaPlayPresenter.this.getView().showMediaSource(defaultSource);
                            requestSources(courseId, lessonId);
                        } else {
                            KklMediaPlayPresenter.this.getView().showError(buildError(10004, null));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int toErrorCode(String exceptionName) {
        // Only "_cache_not_found" is handled here; every other exception name falls through to the
        // base mapping.
        switch (exceptionName) {
            case "_cache_not_found":
                return 10004;
        }
        return super.toErrorCode(exceptionName);
    }

    @NonNull
    @Override
    protected MediaPlayContract.PlayError buildError(int errorCode, @Nullable HttpResponse3 response) {
        // For 10004 the response is ignored and a fixed message with a null third argument is
        // returned; all other codes use the base error.
        if (10004 == errorCode) {
            return new MediaPlayContract.PlayError(errorCode, "这节课无法播放！缓存文件可能被删或被移除，我们将会清理，请重新缓存该课程或直接在线观看。", null);
        }

        return super.buildError(errorCode, response);
    }

    @Override
    protected List<MediaSource> buildMediaSources(SourcesWrapper data, String lessonId, String courseId) {
        List<MediaSource> mediaSources = new ArrayList<>();
        // Each source is routed by playerType. "ARC" becomes an ArcMediaSource built from the arc
        // fields. "KKL", null or empty becomes a KklMediaSource, and any other type is skipped.
        // Example: [ARC, KKL with no urls, "X"] yields one ArcMediaSource.
        for (SourcesWrapper.Source source : data.data) {
            if (TextUtils.equals(source.playerType, "ARC")) {
                mediaSources.add(new ArcMediaSource(source.arcUrl, source.arcCustomId, source.arcContentId));
            } else if (TextUtils.equals(source.playerType, "KKL") || TextUtils.isEmpty(source.playerType)) {
                if (source.urls != null && !source.urls.isEmpty()) {
                    // Only the first URL is used; it is passed through appendSystemParam with the
                    // lesson and course ids.
                    String videoUrl = source.urls.get(0);
                    mediaSources.add(new KklMediaSource(appendSystemParam(videoUrl, lessonId, courseId)));
                }
            }
        }
        return mediaSources;
    }
}
