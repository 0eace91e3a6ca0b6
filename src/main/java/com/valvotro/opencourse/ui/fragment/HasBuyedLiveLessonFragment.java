/*
 * Shows the user's purchased live lessons as a paged list with pull-to-refresh and load-more.
 * Tapping an item opens its detail page; tapping its play button opens either the live room or the
 * replay player. kklViewCreate runs initVariables (the adapter and two HTTP callbacks), then
 * initViews (listeners), then loadData, which requests the page held in pageIndex.
 * getLiveListCallBack fills mList and advances pageIndex. For a live play, toLiveOrPlayer copies
 * the chosen entity into fields that liveStatueCallBack reads once the live-URL response arrives,
 * so the two share that state.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.bigdata.BigDataCache;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.LiveInfoData;
import com.valvotro.opencourse.entity.LiveInfoMapper;
import com.valvotro.opencourse.entity.LiveStreamInfo;
import com.valvotro.opencourse.entity.MyLiveEntity;
import com.valvotro.opencourse.entity.MyLiveListMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.ui.activity.LiveListActivity;
import com.syverex.la.livepage.LiveActivity;
import com.valvotro.opencourse.ui.adapter.MyLiveListAdapter;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已经验证购买的直播次
 */

public class HasBuyedLiveLessonFragment extends NoCrashFragment {

    /**
     * Loading placeholder shown on refresh and reload, and hidden once a first page arrives or the
     * device is offline.
     */
    @ViewInject(R.id.emptyView)
    private View mLoadingView;

    @ViewInject(R.id.my_live_list_refresh_layout)
    private SwipeRefreshLayout mSwipeRefreshLy;
    @ViewInject(R.id.no_net_view)
    private View mNoNetView;

    @ViewInject(R.id.my_live_list_rv)
    private LoadMoreRecyclerView mRecyclerView;

    @ViewInject(R.id.my_live_list_no_data_ll)
    private LinearLayout mNoDataView;
    /**
     * Adapter built over mList itself, so mList is only cleared and appended in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private MyLiveListAdapter mAdapter;
    private ArrayList<MyLiveEntity> mList;

    /**
     * One-based number of the next page to request; it is reset to 1 on refresh and incremented
     * only after a non-empty page is appended.
     */
    private int pageIndex;
    private int liveStatus;

    private String liveName;

    /**
     * These fields are written by toLiveOrPlayer before the live-URL request and read back in
     * liveStatueCallBack; a second play before the response arrives overwrites them.
     */
    private String liveUrl;
    private String liveStream;
    private int liveId;
    private int lessonId;
    private String startDate;
    private String groupId;
    private String questionAwardText;

    private H.CallBack liveStatueCallBack;

    private H.CallBack getLiveListCallBack;

    /**
     * Dialog is created once and reused; mNotWifiSeeInfo holds the entity for the current showing,
     * because the dialog's callback reads this field rather than a captured argument.
     */
    private PromptDialog mNotWifiSeeDialog;
    private MyLiveEntity mNotWifiSeeInfo;


    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_live_list, container, false);
    }

    /**
     * initVariables must run before initViews, because initViews attaches listeners to the
     * mAdapter that initVariables creates.
     */
    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        initVariables();
        initViews();
        loadData();
    }

    private void initVariables() {

        mList = new ArrayList<>();
        mAdapter = new MyLiveListAdapter(mContext, mList);
        pageIndex = 1;

        liveStatueCallBack = new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String error_code, String result) {
                // The loading dialog opened in toLiveOrPlayer is closed first, so it disappears
                // whether or not the response verifies.
                DialogUtils.closeLoadingDialog();
                // When jsonVerify yields null, nothing is opened and the method simply returns.
                LiveInfoMapper mapper = ResultVerify.jsonVerify(mContext, isSuccess, error_code, result, LiveInfoMapper.class, R.string.get_live_status_error);
                if (mapper != null) {
                    LiveInfoData liveInfoData = mapper.getData();
                    LogUtils.e("host: " + liveInfoData.getServerHost());
                    LogUtils.e("key:" + liveInfoData.getStreamKey());
                    liveStatus = liveInfoData.getLiveStatus();
                    liveUrl = liveInfoData.getServerHost();
                    liveStream = liveInfoData.getStreamKey();
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtra("liveName", liveName);
                    intent.putExtra("liveUrl", liveUrl);
                    intent.putExtra("liveStream", liveStream);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("liveId", String.valueOf(liveId));
                    intent.putExtra("lessonId", String.valueOf(lessonId));
                    intent.putExtra("liveStatus", liveStatus);
                    // Milliseconds until the lesson starts, parsed back from the string stored in
                    // toLiveOrPlayer; for example, a start 60000 ms after now gives 60000, and a
                    // start already past gives a negative value.
                    intent.putExtra("remindTime", Long.valueOf(startDate) - System.currentTimeMillis());
                    intent.putExtra("livingTime", liveInfoData.getLivingTime());
                    intent.putExtra("questionAwardText", questionAwardText);
                    // If no stream info is derived from the providers, a single stream is built
                    // from the response's host and key so LiveActivity always receives a
                    // streamInfo extra.
                    LiveStreamInfo info = LiveDetailActivity.getStreamsInfo(mContext, liveInfoData.getLiveServiceProviders());
                    if (info != null) {
                        intent.putExtra("streamInfo", info);
                    } else {
                        LiveStreamInfo item = new LiveStreamInfo();
                        item.setName("原画");
                        item.setPullServerHost(liveInfoData.getServerHost());
                        item.setStreamKey(liveInfoData.getStreamKey());
                        intent.putExtra("streamInfo", item);
                    }
                    startActivity(intent);
                }
            }


        };

        getLiveListCallBack = new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String error_code, String result) {
                MyLiveListMapper mapper = ResultVerify.jsonVerify(mContext, isSuccess, error_code, result, MyLiveListMapper.class, R.string.get_my_live_list_error);
                if (mapper != null) {
                    // The first page replaces the list; an empty or null first page hides the list
                    // and shows the no-data view instead.
                    if (pageIndex == 1) {
                        mList.clear();
                        if (mapper.getData().getLiveInfoList() == null || mapper.getData().getLiveInfoList().size() == 0) {
                            mLoadingView.setVisibility(View.GONE);
                            mSwipeRefreshLy.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            mNoDataView.setVisibility(View.VISIBLE);
                        } else {
                            mList.addAll(mapper.getData().getLiveInfoList());
                            mLoadingView.setVisibility(View.GONE);
                            mSwipeRefreshLy.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            pageIndex++;
                            // Auto load-more is enabled only when the first page holds exactly 20
                            // items; for example, 20 items enables it, while 19 leaves it as it
                            // was.
                            if (mapper.getData().getLiveInfoList().size() == 20) {
                                mRecyclerView.setAutoLoadMoreEnable(true);

                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // For later pages the load-more indicator is finished first; an empty page
                        // then turns auto-loading off and shows a toast, and pageIndex stays put.
                        mRecyclerView.notifyMoreFinish(true);
                        if (mapper.getData().getLiveInfoList() == null || mapper.getData().getLiveInfoList().size() == 0) {
                            mRecyclerView.setAutoLoadMoreEnable(false);
                            ToastUtil.show(mContext, getString(R.string.str_live_no_more));

                        } else {
                            mList.addAll(mapper.getData().getLiveInfoList());
                            pageIndex++;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        };

    }

    private void initViews() {
        mSwipeRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh hides the list, shows the loading view and restarts from page 1. The
                // swipe spinner is stopped right away, since the loading view stands in until the
                // callback answers.
                mSwipeRefreshLy.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadData();
                mSwipeRefreshLy.setRefreshing(false);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mAdapter.setOnRecyclerViewListener(new MyLiveListAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The click is logged with course_id and rid "3.2" before the detail page opens.
                // The tracking event is then chosen by status: 0 and 1 have their own events, and
                // for 2 it depends on whether a resource id is present.
                HashMap<String, Object> params = new HashMap<>();
                params.put("course_id", mList.get(position).getLiveId());
                String rid = "3.2";
                params.put("rid", rid);
                BigDataCache.setEventPage("", "", "", params);
                Intent in = new Intent(mContext, LiveDetailActivity.class);
                in.putExtra("courseId", String.valueOf(mList.get(position).getLiveId()));
                startActivity(in);
                if (mList.get(position).getStatus() == 0) {
                    AnalyticsEvents.trackMyLiveCourseUnLiveItem(mContext);
                } else if (mList.get(position).getStatus() == 1) {
                    AnalyticsEvents.trackMyLiveCourseLiveItem(mContext);
                } else if (mList.get(position).getStatus() == 2) {
                    if (TextUtils.isEmpty(mList.get(position).getResourceId())) {
                        AnalyticsEvents.trackMyLiveCourseNonItem(mContext);
                    } else {
                        AnalyticsEvents.trackMyLiveCourseVodItem(mContext);
                    }
                }
            }

            @Override
            public void onPlayClick(int position) {
                // On Wi-Fi the item plays directly. On mobile data, only entries without a
                // resource id ask for confirmation first. Any other network state shows the
                // no-network toast.
                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI)) {
                    toLiveOrPlayer(mList.get(position));
                } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {
                    if (TextUtils.isEmpty(mList.get(position).getResourceId())) {
                        showNotWifiDialog(mList.get(position));
                    } else {
                        toLiveOrPlayer(mList.get(position));
                    }
                } else {
                    ToastUtil.show(mContext, getString(R.string.str_tip_no_net));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Load-more simply requests pageIndex, which the list callback has already advanced past
        // the last appended page.
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

    }


    private void loadData() {
        // When offline, no request is sent: only the no-network view remains visible. Otherwise
        // that view is hidden and the page in pageIndex is requested, with the result handled by
        // getLiveListCallBack.
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            if (mNoNetView != null)
                mNoNetView.setVisibility(View.VISIBLE);
            mSwipeRefreshLy.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        } else {
            mNoNetView.setVisibility(View.GONE);
            AccountHttp.getMyLiveList(0, 0, 0, 0, pageIndex, getLiveListCallBack);
        }
    }

    /**
     * "Go see" opens the live list and finishes the host activity. Reload shows the loading view
     * and requests the current pageIndex again.
     */
    @OnClick({R.id.my_live_list_go_see_bt, R.id.reload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_live_list_go_see_bt: {
                AnalyticsEvents.trackMyLiveCourseNoCourseToSee(mContext);
                startActivity(new Intent(mContext, LiveListActivity.class));
                getActivity().finish();
                break;
            }
            case R.id.reload: {
                AnalyticsEvents.trackReloadClick(mContext);
                mLoadingView.setVisibility(View.VISIBLE);
                loadData();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Copies the entity into the shared fields and calls Utils.stopFMMusic before either branch. A
     * live status of 2 or 3 requests the live URL, and liveStatueCallBack opens LiveActivity. Any
     * other status opens the landscape player, but only when a resource id is present; otherwise
     * nothing happens.
     */
    private void toLiveOrPlayer(MyLiveEntity info) {
        liveName = info.getLiveName();
        liveId = info.getLiveId();
        lessonId = info.getLessonId();
        startDate = String.valueOf(info.getStartDate());
        groupId = info.getGroupId();
        questionAwardText = info.getQuestionAwardText();
        Utils.stopFMMusic();
        // The live-URL request is keyed by lessonId, and the live-button event is recorded as soon
        // as the request is sent, not when the room opens.
        if (info.getLiveStatus() == 2 || info.getLiveStatus() == 3) {
            DialogUtils.showLoadingDialog(mContext);
            AccountHttp.getLiveUrl(String.valueOf(info.getLessonId()), liveStatueCallBack);//查直播状态
            AnalyticsEvents.trackMyLiveCourseLiveButton(mContext);
        } else {
            if (!TextUtils.isEmpty(info.getResourceId())) {
                // The player receives a one-entry lesson list built from the entity, marked as
                // bought and carrying its resource id, image and title.
                List<CourseLessons> mLists = new ArrayList<>();
                CourseLessons course = new CourseLessons();
                course.description = "";
                course.duration = "0";
                course.img1Url = info.getSmlImg1Url();
                course.lessionOrder = 0;
                course.lessionId = lessonId;
                course.playType = "";
                course.title = liveName;
                course.videoUrl = "";
                course.percent = 0;
                course.lastPlayTime = -1L;
                course.resourceId = info.getResourceId();
                course.hasBuyed = true;
                mLists.add(course);
                AnalyticsEvents.trackMyLiveCourseVodButton(mContext);
                KklPlayerActivity.OpenKklPlayerLandScape(mContext, info.getCourseId() + "", mLists, info.getLiveName(), 0, 1, "0");
            }
        }
    }


    //手机网络提示关闭对话框
    private void showNotWifiDialog(final MyLiveEntity info) {
        // The dialog is built on first use only; cancel just dismisses it, and confirm plays
        // whatever mNotWifiSeeInfo holds at that moment.
        if (null == mNotWifiSeeDialog) {
            mNotWifiSeeDialog = new PromptDialog(mContext, getString(R.string.dialog_prompt),
                    getString(R.string.makesure_see), getString(R.string.makesuresee), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
                @Override
                public void cancel() {
                    mNotWifiSeeDialog.dismiss();
                    AnalyticsEvents.trackLiveroomCancelNetPlay(mContext);
                }

                @Override
                public void success() {
                    toLiveOrPlayer(mNotWifiSeeInfo);
                    AnalyticsEvents.trackLiveroomSureNetPlay(mContext);
                }
            });
        }
        // The entity is stored before show so a confirm on the reused dialog plays the item tapped
        // most recently.
        mNotWifiSeeInfo = info;
        mNotWifiSeeDialog.show();
    }
}
