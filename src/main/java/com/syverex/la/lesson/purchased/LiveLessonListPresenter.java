/*
 * Presenter for the list of purchased live lessons. loadLiveList fetches pages from
 * LessonRepository into liveList and reports each outcome to the view. Item clicks then pick
 * between startLive and a buy dialog, based on network type and access token. startLive copies the
 * chosen entity into fields that the replay launcher and the live-info callback read later, so it
 * must run before either. Network work goes through submitTask with a BaseProgressCallback whose
 * hooks show and dismiss loading around each request.
 */
package com.syverex.la.lesson.purchased;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.lesson.entity.MyLiveEntity;
import com.syverex.la.lesson.repository.LessonRepository;
import com.syverex.la.livepage.LiveActivity;
import com.syverex.la.main.modules.video.VideoSettings;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.LiveInfoData;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveLessonListPresenter extends BasePresenter2 implements LiveLessonContract.LiveLessonPresenter{

    /**
     * Set after construction by the members injector or factory, so it is null inside the
     * constructor.
     */
    @Inject
    LessonRepository manager;
    /**
     * Backing list read through getLiveList; it is replaced on page 1, appended to on later pages,
     * and indexed by click positions.
     */
    private ArrayList<MyLiveEntity> liveList = new ArrayList<>();
    /**
     * The fields from liveName to questionAwardText are overwritten by each startLive call and
     * read by playLiveReplay and the live-info callback.
     */
    private String liveName;
    //直播课程Id
    private int liveId;
    //课时id
    private int lessonId;
    //课程id
    private int courseId;
    private String startDate;
    private String groupId;
    private String questionAwardText;
    private int liveStatus;
    private String serverHost;
    private String streamKey;

    @Override
    protected EmptyView getEmptyView() {
        // Delegates to createLiveListView so a subclass can supply a different empty view.
        return createLiveListView();
    }

    @Inject
    public LiveLessonListPresenter(LiveLessonContract.LiveLessonView view) {
        super(view);
    }

    protected LiveLessonContract.LiveLessonView createLiveListView() {
        return LiveLessonContract.EMPTY_VIEW;
    }


    @Override
    public ArrayList<MyLiveEntity> getLiveList() {
        return liveList;
    }

    /**
     * position must be a valid index into liveList, since each branch reads it without checking.
     */
    @Override
    public void onLiveItemClick(final Context context, final int position) {
        // Wi-Fi always starts the lesson. Mobile data starts it if the play switch is on or the
        // entry has an access token, and otherwise shows the buy dialog. Any other network state
        // only shows a no-network toast.
        if (NetworkUtil.getNetworkState(context).equals(NetworkUtil.NETWORK_STATE.WIFI)) {
            startLive(liveList.get(position), context);
        } else if (NetworkUtil.getNetworkState(context).equals(NetworkUtil.NETWORK_STATE.MOBILE)) {
            if (VideoSettings.getInstance().getVideoPlaySwitch()) {
                startLive(liveList.get(position), context);
            } else {
                if (TextUtils.isEmpty(liveList.get(position).getAccessToken())){
                    ((LiveLessonContract.LiveLessonView) getView()).showBuyDialog(liveList.get(position));
                }else{
                    startLive(liveList.get(position), context);
                }
            }
        } else {
            ToastUtil.showToast(context, getString(R.string.str_tip_no_net));
        }

    }

    /**
     * Status 2 or 3 loads live info and then opens LiveActivity. Any other status starts a replay
     * only when the entity has an access token; otherwise nothing is launched after the fields are
     * stored.
     */
    @Override
    public void startLive(MyLiveEntity entity, Context context) {
        // Stored first because playLiveReplay and the success callback of loadLiveInfoAndEnter
        // read these fields rather than the entity.
        liveName = entity.getLiveName();
        liveId = entity.getLiveId();
        lessonId = entity.getLessonId();
        courseId = entity.getCourseId();
        // Kept as a string and parsed back with Long.valueOf when LiveActivity is started.
        startDate = String.valueOf(entity.getStartDate());
        groupId = entity.getGroupId();
        questionAwardText = entity.getQuestionAwardText();

        Utils.stopFMMusic();
        // 跳入直播或回放界面
        if (entity.getLiveStatus() == 2 || entity.getLiveStatus() == 3) {
            loadLiveInfoAndEnter(entity, context);
            // Tracked right after the info request is submitted, before it completes.
            AnalyticsEvents.trackMyLiveCourseLiveButton(context);
        } else if (!TextUtils.isEmpty(entity.getAccessToken())) {
            playLiveReplay(entity, context);

        }
    }

    /**
     * position must index liveList. The extra named courseId carries the live id as a string, not
     * the course id.
     */
    @Override
    public void openLiveDetail(Activity activity, int position) {
        Intent intent = new Intent(activity, LiveDetailActivity.class);
        intent.putExtra("courseId", String.valueOf(liveList.get(position).getLiveId()));
        activity.startActivity(intent);
        // getStatus, not getLiveStatus, picks the analytics event: 0, 1 and 2 each log one, with 2
        // split by access token, and any other value logs nothing.
        if (liveList.get(position).getStatus() == 0) {
            AnalyticsEvents.trackMyLiveCourseUnLiveItem(activity);
        } else if (liveList.get(position).getStatus() == 1) {
            AnalyticsEvents.trackMyLiveCourseLiveItem(activity);
        } else if (liveList.get(position).getStatus() == 2) {
            if (TextUtils.isEmpty(liveList.get(position).getAccessToken())) {
                AnalyticsEvents.trackMyLiveCourseNonItem(activity);
            } else {
                AnalyticsEvents.trackMyLiveCourseVodItem(activity);
            }
        }
    }

    /**
     * Page 1 replaces liveList and updates isEmpty; later pages append or report that no more data
     * exists. The callback's onBackground makes the repository call, and onSuccess or onFailure
     * handles its response.
     */
    @Override
    public TaskBuilder<List<MyLiveEntity>> loadLiveList(final int page, final Context context) {
        return submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchLives();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                ((LiveLessonContract.LiveLessonView) getView()).showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                ((LiveLessonContract.LiveLessonView) getView()).dismissLoading(true);
            }

            @Override
            public void showErrorScene(String errorType, Object extra) {
                ((LiveLessonContract.LiveLessonView) getView()).showErrorScene(errorType, extra, isEmpty);
            }

            public HttpResponse3<List<MyLiveEntity>> fetchLives() {
                // Only page varies between requests; context is not used by the request.
                return manager.getMyLives(0, 0, 0, 0, page);
            }
            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // Unchecked cast; the response data is expected to be a List of MyLiveEntity or
                // null.
                List<MyLiveEntity> list = (List<MyLiveEntity>) response.data();

                // Example: page 1 with 3 items resets liveList to those 3, and page 2 with 3 more
                // grows it to 6. A later empty page leaves the list unchanged.
                if (1 == page) {
                    if (list == null || list.size() == 0) {
                        // An empty first page leaves the previous liveList contents in place and
                        // shows the "no_data" error scene.
                        isEmpty = true;
                        ((LiveLessonContract.LiveLessonView) getView()).showErrorScene("no_data", null, isEmpty);
                    } else {
                        liveList.clear();
                        liveList.addAll(list);
                        isEmpty = false;
                        ((LiveLessonContract.LiveLessonView) getView()).onLivesLoaded();

                    }

                } else {
                    if (list == null || list.size() == 0) {
                        ((LiveLessonContract.LiveLessonView) getView()).onNoMoreLives();
                    } else {
                        liveList.addAll(list);
                        ((LiveLessonContract.LiveLessonView) getView()).onMoreLivesLoaded();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3 response) {
                // A failed later page only reports onLoadMoreFailed and keeps the existing items.
                // A failed first page marks the list empty before super.onFailure runs.
                if (1 != page) {
                    ((LiveLessonContract.LiveLessonView) getView()).onLoadMoreFailed();
                } else {
                    isEmpty = true;
                }
                super.onFailure(response);
            }
        });
    }

    /**
     * Wraps the entity in a single CourseLessons entry and opens the landscape player with it.
     */
    private void playLiveReplay(MyLiveEntity entity, Context context) {
        List<CourseLessons> lessons = new ArrayList<>();
        CourseLessons lesson = new CourseLessons();
        lesson.description = "";
        lesson.duration = "0";
        lesson.img1Url = entity.getSmlImg1Url();

        lesson.lessionOrder = 0;
        // lessonId and liveName come from the fields set in startLive, which copies them from this
        // same entity.
        lesson.lessionId = lessonId;
        lesson.playType = "";
        lesson.title = liveName;
        lesson.videoUrl = "";
        lesson.percent = 0;
        // The lesson is marked as bought and carries the entity's resource id and access token;
        // the remaining fields get fixed values.
        lesson.lastPlayTime = -1;
        lesson.resourceId = entity.getResourceId();
        lesson.accessToken = entity.getAccessToken();
        lesson.hasBuyed = true;
        lessons.add(lesson);
        AnalyticsEvents.trackMyLiveCourseVodButton(context);
        PlayLauncher.launchLandscapePlay(context, ""+entity.getCourseId(), lessons, entity.getLiveName(),
                0, 1, "0");

    }

    /**
     * Fetches live info for the entity's lesson id. On success it opens LiveActivity with the
     * values stored by startLive, plus the entity's access token and live id.
     */
    private void loadLiveInfoAndEnter(final MyLiveEntity entity, final Context context) {
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchLiveInfo();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                ((LiveLessonContract.LiveLessonView) getView()).showLoading(null, isEmpty);
            }

            @Override
            public void onAfterCall() {
                ((LiveLessonContract.LiveLessonView) getView()).dismissLoading(true);
            }

            public HttpResponse3<LiveInfoData> fetchLiveInfo() {
                return manager.getLiveInfo(entity.getLessonId());
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                LiveInfoData info = (LiveInfoData) response.data();
                LogUtils.e("host: " + info.getServerHost());
                liveStatus = info.getLiveStatus();
                serverHost = info.getServerHost();
                streamKey = info.getStreamKey();
                // The countdown argument is startDate minus System.currentTimeMillis(): a stored
                // start of 5000 with a clock of 2000 gives 3000, and the value turns negative
                // after the start. startDate must hold an integer string, or Long.valueOf throws
                // NumberFormatException.
                LiveActivity.start(context, liveName, groupId, String.valueOf(liveId),
                        String.valueOf(courseId), String.valueOf(lessonId), Long.valueOf(startDate) - System.currentTimeMillis(),
                        questionAwardText, entity.getAccessToken(), String.valueOf(entity.getLiveId()));
            }
        });
    }
}
