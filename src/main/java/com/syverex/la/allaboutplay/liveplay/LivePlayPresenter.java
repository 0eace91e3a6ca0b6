/*
 * Drives live playback. It fetches the live room status for a lesson in the background, turns the
 * first provider's streams into selectable sources, picks one, and hands it either to the view or
 * to the inherited source loader. requestPlayInfo does the full load. play repeats the status
 * fetch at most once per 5000 ms unless forced, and in that update-only mode only the preparing,
 * ended and error states reach the view. Per-user preferences carry state between sessions:
 * savePlayHistory stores the definition that pickDefaultSource prefers next time, and
 * setAutoSelect writes the flag that checkDefinition reads.
 */
package com.syverex.la.allaboutplay.liveplay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenter2;
import com.syverex.la.allaboutplay.mediaplay.entity.LessonEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.MediaSourcesEntity;
import com.syverex.la.allaboutplay.mediaplay.entity.PlayHistory;
import com.syverex.la.allaboutplay.mediaplay.entity.TokenHolder;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.entity.LiveInfoData;
import com.valvotro.opencourse.entity.LiveServiceEntity;
import com.valvotro.opencourse.entity.LiveStreamInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import la.syverex.player.source.MediaSource;

public class LivePlayPresenter extends MediaPlayPresenter2 implements LivePlayContract.LivePresenter {
    @Inject
    LivePlayPreferences mLivePlayManager;
    /**
     * Milliseconds of the last status request. A value of 0 means never requested or reset after
     * an error, and lets the next play call refresh at once.
     */
    private long lastRefreshTime;

    @Override
    protected MediaPlayContract.MediaPlayView defaultView() {
        return createEmptyView();
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @NonNull
    @Override
    public LivePlayContract.LivePlayView getView() {
        return getLivePlayView();
    }

    @Inject
    public LivePlayPresenter(LivePlayContract.LivePlayView view) {
        super(view);
    }

    protected LivePlayContract.LivePlayView createEmptyView() {
        return LivePlayContract.EMPTY_VIEW;
    }

    @NonNull
    public LivePlayContract.LivePlayView getLivePlayView() {
        // The inherited view is cast, so whatever view the base holds must be a LivePlayView;
        // EMPTY_VIEW is one.
        return (LivePlayContract.LivePlayView) super.getView();
    }

    @Override
    public void requestPlayInfo(boolean useOnlineWhenMobile, final TokenHolder mobileNeeded) {
        // Only lesson tokens carry the lesson id the status request needs; any other token is
        // ignored and the view gets no feedback.
        if (!(mobileNeeded instanceof LessonEntity)) {
            return;
        }
        final LivePlayContract.LivePlayView view = getLivePlayView();
        // Progress stays visible and controls stay disabled until a status branch in loadLiveInfo
        // changes them. Only the ended branch re-enables the controls.
        view.setProgressVisible(true);
        view.setControlsEnabled(false);

        loadLiveInfo(useOnlineWhenMobile, (LessonEntity) mobileNeeded, false);
        // Marking the time here means a play call within 5000 ms of this load does not fetch again
        // unless it is forced.
        markRefreshTime();
    }

    /**
     * With updateOnly false this is the full load. With updateOnly true, as play passes it, a
     * ready or live room produces no UI change, so only the status errors and the ended state
     * reach the view.
     */
    private void loadLiveInfo(final boolean useOnlineWhenMobile, final LessonEntity mobileNeeded,
                              final boolean updateOnly) {
        final LivePlayContract.LivePlayView view = getLivePlayView();
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return requestLiveInfo();
            }

            public HttpResponse3<LiveInfoData> requestLiveInfo() {
                return mMediaPlayRepo.fetchLiveInfo(mobileNeeded.getLessonId());
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                // A response without data stops here and leaves the progress indicator as it was.
                if (result.data() == null) {
                    return;
                }
                LiveInfoData liveInfo = (LiveInfoData) result.data();
                // 当前直播间状态
                if (liveInfo.isPreparing()) {
                    // The preparing state shows error 10009 but does not return, so the
                    // ready-or-live check below still runs.
                    view.setProgressVisible(false);
                    view.showError(buildError(10009, null));
                } else if (liveInfo.isEnded()) {
                    // In the ended state an empty source list clears playback and the controls
                    // come back, then processing stops.
                    view.setProgressVisible(false);
                    view.showMediaSources(Collections.<MediaSource>emptyList());
                    view.setControlsEnabled(true);
                    return;     // 播放结束，直接返回
                } else if (liveInfo.isInException()) {
                    // The exception state stops after showing error 10010 and an empty list; the
                    // controls are not re-enabled here.
                    view.setProgressVisible(false);
                    view.showError(buildError(10010, null));
                    // 异常状态，同时没有 source
                    view.showMediaSources(Collections.<MediaSource>emptyList());
                    return;
                }
                // 非直播间状态，不需要继续处理
                if ((liveInfo.isReady() || liveInfo.isOnLive()) && !updateOnly) {
                    // 当前播放状态可能不允许更新
                    if (view.isReadyForUpdate()) {
                        // When the view reports true, the method stops before the living time and
                        // the sources are shown.
                        return;
                    }
                    view.showLivingTime(liveInfo.getLivingTime());
                    // parseSources never returns null, so an empty list here means the first
                    // provider had no streams; that is reported as error 10008.
                    List<MediaSource> sources = parseSources(liveInfo);
                    if (sources == null || sources.isEmpty()) {
                        view.showError(buildError(10008, null));
                    } else {
                        // The view receives the whole list first, and then fetchPlayHistory
                        // chooses one source from that same list.
                        view.showMediaSources(sources);
                        // 获取到 source 后，尝试获取历史播放记录
                        fetchPlayHistory(new MediaSourcesEntity(sources, useOnlineWhenMobile, "",
                                                                "", ""));
                    }
                }
            }

            @Override
            public void showErrorScene(String event, Object exception) {
                // Clearing the refresh time lets the next play call retry at once instead of
                // waiting out the 5000 ms interval.
                resetRefreshTime();
                int code = toErrorCode(event);
                // Only an HttpResponse3 failure is passed on to buildError. Any other exception
                // object becomes null, and the code alone shapes the error.
                HttpResponse3 result = (exception instanceof HttpResponse3
                        ? (HttpResponse3) exception
                        : null);
                MediaPlayContract.PlayError error = buildError(code, result);
                getLivePlayView().showError(error);
                getLivePlayView().setProgressVisible(false);
            }
        });
    }

    @Override
    public void fetchPlayHistory(final TokenHolder mobileNeeded) {
        // Only MediaSourcesEntity tokens carry a source list; any other token is ignored.
        if (!(mobileNeeded instanceof MediaSourcesEntity)) {
            return;
        }
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return selectSource();
            }

            public HttpResponse3<MediaSource> selectSource() {
                // The selection runs in the background task and is wrapped as a successful result,
                // so onSuccess can read it back through data().
                return Result.success(pickDefaultSource(
                        ((MediaSourcesEntity) mobileNeeded).getSources()));
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                MediaSource selected = (MediaSource) result.data();
                if (selected != null) {
                    // When the entity says to ignore the connection type, the view plays the
                    // source directly. Otherwise the inherited loadMediaSource handles it, with
                    // false as its first argument.
                    if (((MediaSourcesEntity) mobileNeeded).getIgnoreConnectionType()) {
                        // 非移动网络，默认直接播放
                        getLivePlayView().showMediaSource(selected);
                    } else {
                        // 切换 MediaSource 播放
                        loadMediaSource(false, selected);
                    }
                } else {
                    // A null pick is reported as 10008, the same code used for an empty source
                    // list.
                    getLivePlayView().showError(buildError(10008, null));
                }
            }
        });
    }

    @Override
    protected MediaSource pickDefaultSource(List<MediaSource> sources) {
        // 优先选择用户最后一次选择的清晰度
        String preferredDefinition = mLivePlayManager.getPreferredDefinition(
                UserSession.getInstance().getUserId());
        // Precondition: sources is non-empty and every element is a BitrateUriSource, as
        // parseSources builds them. With a saved preference, the first source whose code equals it
        // wins. Without one, the first source coded HD or SD in list order wins, so a list [SD,
        // HD] yields SD. If nothing matches, including a saved code that no source has, the first
        // element is returned.
        for (MediaSource source : sources) {
            String code = ((BitrateUriSource) source).getCode();
            if (!TextUtils.isEmpty(preferredDefinition)) {
                if (TextUtils.equals(code, preferredDefinition)) {
                    return source;
                }
            } else {
                if (TextUtils.equals(code, "HD")) {
                    return source;
                } else if (TextUtils.equals(code, "SD")) {
                    return source;
                }
            }
        }
        return sources.get(0);
    }

    private List<MediaSource> parseSources(LiveInfoData liveInfo) {
        // Only the first provider is read. A null or empty provider list, a null first provider,
        // or a null stream list each give an empty list, never null.
        List<MediaSource> result = new ArrayList<>();
        List<LiveServiceEntity> providers = liveInfo.getLiveServiceProviders();
        if (providers != null && !providers.isEmpty()) {
            LiveServiceEntity entity = providers.get(0);
            if (entity != null) {
                List<LiveStreamInfo> infos = entity.getLiveStreams();
                if (infos != null) {
                    for (LiveStreamInfo info : infos) {
                        // Each URI is the pull host followed directly by the stream key with no
                        // separator added, so host "h/" and key "k" give "h/k".
                        result.add(new BitrateUriSource(info.getPullServerHost() + info.getStreamKey())
                                           .setName(info.getName())
                                           .setCode(info.getCode()));
                    }
                }
            }
            return result;
        }
        return result;
    }

    @NonNull
    @Override
    protected MediaPlayContract.PlayError buildError(int code, @Nullable HttpResponse3 result) {
        // Codes 10008 and 10010 get fixed messages and ignore result. Every other code, such as
        // 10009 or one from toErrorCode, goes to the base builder.
        if (code == 10008) {
            return new MediaPlayContract.PlayError(code, "No live service providers found",
                                                   null);
        } else if (code == 10010) {
            return new MediaPlayContract.PlayError(code, "", null);
        }
        return super.buildError(code, result);
    }

    @Override
    public void play(TokenHolder mobileNeeded, boolean force) {
        // Non-lesson tokens are ignored. A forced call skips the throttle and shows progress; an
        // unforced call that passes the throttle refreshes without showing progress.
        if (!(mobileNeeded instanceof LessonEntity)) {
            return;
        }
        Log.d("KklLivePlay", "before refresh live status: " + lastRefreshTime);
        if (shouldRefresh() || force) {
            // The time is marked before the request, so a failure that later resets it to 0 still
            // allows an immediate retry.
            markRefreshTime();
            Log.d("KklLivePlay", "can refresh: " + lastRefreshTime);
            if (force) {
                getLivePlayView().setProgressVisible(true);
            }
            // 不需要改变播放状态
            loadLiveInfo(false, (LessonEntity) mobileNeeded, true);
        }
    }

    private void markRefreshTime() {
        lastRefreshTime = System.currentTimeMillis();
    }

    private void resetRefreshTime() {
        lastRefreshTime = 0;
    }

    /**
     * Example: a refresh marked at 1000 ms blocks calls until 6000 ms. At 5999 the gap is 4999 and
     * this returns false; at 6000 it returns true. A value of 0 always passes.
     */
    private boolean shouldRefresh() {
        // 第一次刷新立即生效，后续刷新需要有时间间隔，避免频繁刷新
        if (lastRefreshTime == 0 ||
                System.currentTimeMillis() - lastRefreshTime >= 5000) {
            return true;
        }
        return false;
    }

    @Override
    public void checkDefinition(final String definition) {
        // The lookup runs as a background task, and the stored Boolean is then passed to
        // showDefinitionAvailable.
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return queryEnabled();
            }

            public HttpResponse3<Boolean> queryEnabled() {
                return Result.success(mLivePlayManager.isChatEnabled(UserSession.getInstance().getUserId()));
            }

            @Override
            public void onSuccess(HttpResponse3 result) {
                super.onSuccess(result);
                // The member's chat on/off setting, read under the key setAutoSelect writes.
                getLivePlayView().showDefinitionAvailable((Boolean) result.data());
            }
        });
    }

    @Override
    public void setAutoSelect(boolean select) {
        // The flag is stored per user id, so a different signed-in user reads their own value in
        // checkDefinition.
        mLivePlayManager.setChatEnabled(UserSession.getInstance().getUserId(),
                                        select);
    }

  @Override
  public void savePlayHistory(PlayHistory entity) {
    // Only LivePlayHistory carries a definition. It is saved as the user's preferred definition,
    // which pickDefaultSource matches against source codes on the next load.
    if (!(entity instanceof LivePlayHistory)) {
      return;
    }

    mLivePlayManager.setPreferredDefinition(UserSession.getInstance().getUserId(),
        ((LivePlayHistory) entity).getDefinition());
  }
}
