/*
 * Loads an audio resource's play info and cover image, then tells the player view which media
 * source to open and where to start. onCreate reads the ids from the argument bundle and starts
 * two independent chains. The cover chain shows the downloaded bitmap at once and a blurred copy
 * once a background task finishes. The data chain fetches the play info through the repository on
 * a background task, turns its sources into player sources, keeps the first one and passes it with
 * the start position to openPlayer. openPlayer picks showNextSource or showSource depending on
 * Wi-Fi and a video settings switch.
 */
package com.syverex.la.player.audio;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingRepository;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.global.util.StackBlur;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.image.ImageLoadListener;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.main.modules.video.VideoSettings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.source.KklMediaSource;
import la.syverex.player.source.MediaSource;

public class AudioDataPresenter extends BasePresenter2 implements AudioPlayerContract.PlayerPresenter {
    /**
     * Filled by AudioDataPresenterMembersInjector after the constructor returns, so it is still
     * null inside the constructor and must not be used there.
     */
    @Inject
    PsyTrainingRepository manager;
    private String resourceId;
    private String resourceType;
    private String sourceType;
    private String courseId;
    private String lessonId;
    /**
     * The first source built from the last successful fetch. While it is non-null, onBackPressed
     * reopens it instead of fetching again.
     */
    private MediaSource mediaSource;
    /**
     * Holds the fetched entity whose playSchedule has already been multiplied by 1000, so later
     * reads of it need no further scaling.
     */
    private MediaDataEntity mediaData;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public AudioDataPresenter(AudioPlayerContract.PlayerView dataView) {
        super(dataView);
    }

    /**
     * Protected so a subclass can supply a different fallback view; getEmptyView delegates here.
     */
    protected AudioPlayerContract.PlayerView createEmptyView() {
        return AudioPlayerContract.emptyPlayerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle argument) {
        super.onCreate(savedInstanceState, argument);

        String coverUrl = argument.getString("");
        if (!TextUtils.isEmpty(coverUrl)) {
            loadCoverImage(coverUrl);
        }
        ((AudioPlayerContract.PlayerView) getView()).showMessage(argument.getString("audioName"));
        sourceType = argument.getString("");
        resourceType = argument.getString("resourceType");
        resourceId = argument.getString("resourceId");
        courseId = argument.getString("courseId");
        lessonId = argument.getString("lessonId");
        // Called last because the background fetch reads resourceId, resourceType, sourceType and
        // lessonId, which must already be set.
        loadMediaData();
    }

    private void loadCoverImage(String coverUrl) {
        // A failed image load does nothing, so the view keeps whatever cover it had.
        ImageFacade.display(coverUrl, ImageOptions.defaultImageOptions, new ImageLoadListener() {
            @Override
            public void onLoadSuccess(View view, Bitmap bitmap) {
                // Runs the blur on a background task, so showCover on the next line gets the
                // bitmap first and showThumbnail gets the blurred result later.
                applyBlur(bitmap);
                ((AudioPlayerContract.PlayerView) AudioDataPresenter.this.getView()).showCover(bitmap);
            }

            @Override
            public void onLoadFail(String imageUrl, View view, Throwable e) {
            }
        });
    }

    private void applyBlur(Bitmap bitmap) {
        // The background step wraps the blurred bitmap in a success result, and onSuccess casts
        // response.data() back to Bitmap for the view.
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return blur();
            }

            public HttpResponse3<Bitmap> blur() {
                return Result.success(StackBlur.blur(bitmap, 25, false));
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                ((AudioPlayerContract.PlayerView) AudioDataPresenter.this.getView()).showThumbnail((Bitmap) response.data());
            }
        });
    }

    private void loadMediaData() {
        // The view's loading indicator is switched on before the call. It is switched off here on
        // failure or when no source could be built; otherwise it is left on for openPlayer's path.
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchMediaData();
            }

            @Override
            public void onBeforeCall(AboveAction task) {
                super.onBeforeCall(task);
                ((AudioPlayerContract.PlayerView) AudioDataPresenter.this.getView()).setLoading(true);
            }

            public HttpResponse3<MediaDataEntity> fetchMediaData() {
                return manager.queryMediaPlayInfo(resourceId, resourceType, sourceType, lessonId);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                mediaData = (MediaDataEntity) response.data();
                // Scales the stored start position once, for example 90 becomes 90000.
                // onBackPressed reuses this scaled value.
                mediaData.playSchedule = mediaData.playSchedule * 1000;
                SourcesWrapper wrapper = mediaData.sourcesWrapper;
                // String.valueOf on a null id yields the text "null", which then goes into the URL
                // parameters.
                List<MediaSource> sources = buildMediaSources(wrapper, String.valueOf(courseId), String.valueOf(lessonId));
                // With no usable source, loading is cleared and mediaSource stays null, so a later
                // onBackPressed fetches again.
                if (sources.isEmpty()) {
                    ((AudioPlayerContract.PlayerView) AudioDataPresenter.this.getView()).setLoading(false);
                    return;
                }
                // Only the first built source is played; any further ones are ignored.
                mediaSource = sources.get(0);
                openPlayer(mediaSource, mediaData.playSchedule);
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                super.onFailure(response);
                ((AudioPlayerContract.PlayerView) AudioDataPresenter.this.getView()).setLoading(false);
            }

            @Override
            public String getMsgPre() {
                return "";
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reopens the cached source at the fetched start position, or repeats the whole fetch when
        // none was built yet.
        if (mediaSource != null) {
            openPlayer(mediaSource, mediaData.playSchedule);
        } else {
            loadMediaData();
        }
    }

    private void openPlayer(MediaSource source, int playSchedule) {
        // showNextSource is used only when Wi-Fi is not connected and the VideoSettings play
        // switch is off. If either one holds, showSource is called with the same arguments.
        if (!NetworkUtil.isWifiConnected(AppContext.getContext()) && !isVipUser()) {
            ((AudioPlayerContract.PlayerView) getView()).showNextSource(source, playSchedule);
        } else {
            ((AudioPlayerContract.PlayerView) getView()).showSource(source, playSchedule);
        }
    }

    private boolean isVipUser() {
        return VideoSettings.getInstance().getVideoPlaySwitch();
    }

    /**
     * Sources are added in the order of wrapper.data. The first branch builds an ArcMediaSource
     * from the arc fields. The second, also taken when playerType is empty, builds a
     * KklMediaSource from the first URL. Any source matching neither branch is skipped.
     */
    protected List<MediaSource> buildMediaSources(SourcesWrapper wrapper, String courseId, String lessonId) {
        List<MediaSource> sources = new ArrayList<>();
        for (SourcesWrapper.Source source : wrapper.data) {
            if (TextUtils.equals(source.playerType, "")) {
                sources.add(new ArcMediaSource(source.arcUrl, source.arcCustomId, source.arcContentId));
            } else if (TextUtils.equals(source.playerType, "") || TextUtils.isEmpty(source.playerType)) {
                // Only the first URL is used, and an empty urls list throws here.
                String urls = source.urls.get(0);
                KklMediaSource mediaSource = new KklMediaSource(buildFullUrl(urls, lessonId, courseId));
                sources.add(mediaSource);
            }
        }
        return sources;
    }

    /**
     * Returns null or empty input unchanged. Any exception, such as a missing user, is logged and
     * the source is returned as it was, because the append is the last step.
     */
    protected String buildFullUrl(String source, String lessonId, String courseId) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        try {
            Uri uri = Uri.parse(source);
            String query = uri.getQuery();
            // Parameters are added only to URLs with no query, so a URL that already has one is
            // left untouched.
            if (query == null) {
                // LinkedHashMap keeps insertion order, so the keys are handed to the JSON
                // serializer in the order they are put here.
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("token_id", UserSession.getInstance().getUser().tokenId);
                params.put("lesson_id", lessonId);
                params.put("course_id", courseId);
                params.put("token", UserSession.getInstance().getToken());
                Map<String, Object> videoUrlParams = new LinkedHashMap<>();
                videoUrlParams.put("memberId", UserSession.getInstance().getUserId());
                videoUrlParams.put("deviceType", "Mobile");
                videoUrlParams.put("system", EnvManager.getEnv().getSystem());
                videoUrlParams.put("version", "2");
                videoUrlParams.put("params", params);


                // The whole nested map is serialized as JSON and appended after "?", so a plain
                // path becomes path?{"memberId":...,"params":{...}}.
                source += "?" + JsonFacade.toJson(videoUrlParams);
            }
        } catch (Exception e) {
            Log2.errorWithCause(e, "AudioDataPresenter buildFullUrl");
        }
        return source;
    }
}
