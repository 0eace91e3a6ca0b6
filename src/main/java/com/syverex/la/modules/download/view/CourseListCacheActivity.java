/*
 * Lets the user pick lessons of one course and queue them for offline caching, as video or, when
 * videoEntrance is "3", as audio. Pages of lessons arrive through CacheDownGoingPresenter into the
 * same list the adapter was built on, and each lesson's cached state is recomputed from
 * DownloadTaskPresenter. The confirm button runs a chain: selection check, storage permission,
 * network type, course status and an authorization call on DownloadPresenter. Lessons are queued
 * only when showCacheSize is called back. A download listener registered at bind time keeps the
 * cached flags in step until onDestroy removes it.
 */
package com.syverex.la.modules.download.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailContract;
import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailPresenter;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.main.modules.video.VideoSettings;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.adapter.CourseLessonsAdapter;
import com.syverex.la.modules.download.ui.CacheDownGoingView;
import com.syverex.la.modules.download.ui.CacheDownloadView;
import com.syverex.la.modules.download.inject.CacheDownGoingPresenter;
import com.syverex.la.modules.download.inject.DownloadPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.PromptDialogNew;
import com.valvotro.opencourse.utils.Utils;
import com.valvotro.opencourse.utils.Utils.NETWORK_STATE;

import java.util.ArrayList;

import javax.inject.Inject;

import la.syverex.player.source.MediaSource;
import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class CourseListCacheActivity extends MstNewBaseViewActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, TrainingDetailContract.View2, DownloadContract.LoadingView2, CacheDownGoingView, CacheDownloadView {

    @BindView(R.id.rv_course_list_cache)
    RecyclerView mRecyclerView;

    private View headerView;
    @BindView(R.id.rv_course_refresh)
    IRefreshView refreshView;
    private CourseLessonsAdapter cacheAdapter;
    private ArrayList<CourseLessons> courseLessons;
    /**
     * Mirrors the select-all button label; it is flipped by a tap on that button and recomputed
     * from the list by refreshSelectionState.
     */
    private boolean allSelected = false;
    private TextView courseNameView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cache_manage)
    TextView tvCacheManage;
    @BindView(R.id.fm_title)
    FrameLayout fmTitle;
    @BindView(R.id.im_select)
    TextView tvMemAvailable;
    @BindView(R.id.im_select_all)
    Button imSelectAll;
    @BindView(R.id.im_makesure)
    Button imMakesure;

    private int courseId;
    /**
     * Both start methods pass 3, and checkPermissionAndDownload accepts only exactly 3; launching
     * without the extra leaves 0, which blocks downloading.
     */
    private int courseStatus = 0;//小于3不给下载
    private String courseName = "";
    private int pageIndex = 1;//加载的是第几页
    private int totalCount = 0;//总共的条目
    private DownloadManager remarkManager;
    /**
     * Key under which the download listener is registered in loadData and later removed in
     * onDestroy.
     */
    private String downloadKey = "list";
    private PromptDialogNew makeSureDialogNew;
    private String videoEntrance = "0";//0:缓存视频 ；3:下载音频

    /**
     * Set by showCacheSize and passed with every task queued afterwards; it stays 0 until that
     * callback arrives.
     */
    private long sourceId;
    private int commodityId;

    @Inject
    DownloadPresenter checkPermissionPresenter;
    @Inject
    DownloadTaskPresenter playerDownloadPresenter;
    @Inject
    TrainingDetailPresenter psychoMediaDataPresenter;
    @Inject
    CacheDownGoingPresenter presenter;
    private PromptDialog promptDialog;
    private String resourceType;

    /**
     * Always marks the course status as 3, so lessons opened this way pass the purchase check. No
     * commodity id or resource type is sent, so those read back as 0 and null.
     */
    public static void start(Context context, int courseId, String courseName, String videoEntrance) {
        Intent intent = new Intent(context, CourseListCacheActivity.class);
        intent.putExtra("course_id_cache", courseId);
        intent.putExtra("course_name_cache", courseName);
        intent.putExtra("course_status_cache", 3);
        intent.putExtra("videoEntrance", videoEntrance);
        context.startActivity(intent);
    }

    public static void startWithCommodity(Context context, int commId, int courseId, String courseName, String videoEntrance, String resourceType) {
        Intent intent = new Intent(context, CourseListCacheActivity.class);
        intent.putExtra("course_id_cache", courseId);
        intent.putExtra("commodityId", commId);
        intent.putExtra("course_name_cache", courseName);
        intent.putExtra("course_status_cache", 3);
        intent.putExtra("videoEntrance", videoEntrance);
        intent.putExtra("resourceType", resourceType);
        context.startActivity(intent);
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // Order matters: extras must be read before the header shows courseName, and the header
        // creates courseLessons before initAdapter hands that list to the adapter. The first page
        // load is issued from initRemarkAndDownload, before the list exists, which is why
        // loadCourseLessons checks for null before clearing.
        readIntentExtras();

        initRemarkAndDownload();
        initHeaderView();
        refreshSizeText();
        initAdapter();
        initRecyclerView();
    }

    private void initRemarkAndDownload() {
        remarkManager = DownloadManager.getInstance();
        registerDownloadListener();
    }

    private void readIntentExtras() {
        Intent args = this.getIntent();
        // Without an intent every field keeps its default, including videoEntrance "0" and an
        // empty course name.
        if (args == null)
            return;
        courseId = args.getIntExtra("course_id_cache", 0);
        courseStatus = args.getIntExtra("course_status_cache", 0);
        courseName = args.getStringExtra("course_name_cache");
        videoEntrance = args.getStringExtra("videoEntrance");
        commodityId = args.getIntExtra("commodityId", 0);
        resourceType = args.getStringExtra("resourceType");
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.going_listview_head, (ViewGroup) mRecyclerView.getParent(), false);
        courseLessons = new ArrayList<>();
        courseNameView = (TextView) headerView.findViewById(R.id.tv_course_name);
        courseNameView.setText(courseName);
    }

    private void refreshSizeText() {
        // The storage text is written only when the presenter returns a non-empty string, so an
        // empty result leaves the label as it was.
        if (tvMemAvailable != null && !TextUtils.isEmpty(presenter.getStorageInfo()))
            tvMemAvailable.setText(presenter.getStorageInfo());
    }

    private void initRecyclerView() {
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView1) {
                // Pull-to-refresh always restarts at page 1, which clears the list before the
                // request.
                pageIndex = 1;
                loadCourseLessons(pageIndex);
            }

            @Override
            public void onLoadMore(IRefreshView refreshView1) {

            }
        });
        mRecyclerView.setAdapter(cacheAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped lesson, then recomputes whether all lessons are selected so
                // the select-all label is right before the redraw.
                selectItem(position);
                refreshSelectionState();
                if (cacheAdapter != null)
                    cacheAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initAdapter() {
        cacheAdapter = new CourseLessonsAdapter(courseLessons);
        cacheAdapter.addHeaderView(headerView);
        // Audio mode turns off the adapter's load-more, so onLoadMoreRequested is not used to
        // fetch further pages there.
        if ("3".equals(videoEntrance))//下载音频不需要上拉加载
            cacheAdapter.setEnableLoadMore(false);
        cacheAdapter.setOnLoadMoreListener(this, mRecyclerView);
        cacheAdapter.openLoadAnimation(3);
    }

    private void loadCourseLessons(int pageIndex) {
        // A request for page 1 empties the list first so the reply replaces it rather than
        // extending it; later pages append.
        if (pageIndex == 1 && this.courseLessons != null)
            courseLessons.clear();
        presenter.loadCourseLessons(courseId, pageIndex);
    }

    private void selectItem(int position) {
        presenter.toggleSelection(this.courseLessons, position);
    }

    private void refreshSelectionState() {
        allSelected = presenter.isAllSelected(this.courseLessons);
        imSelectAll.setText(getString(allSelected ? R.string.str_cancel_check : R.string.select_all));
    }

    /**
     * Queues every selected lesson whose cachedStaus is 0, meaning no download status was found
     * for it; selected lessons in any other state are skipped. Audio lessons are queued only when
     * bought and carrying source data, using the first media source built for them; video lessons
     * are queued as they are. Afterwards the statuses are re-read, so the newly queued lessons
     * leave state 0 and are not queued again.
     */
    private void addSelectedToCache() {
        if (this.courseLessons == null || this.courseLessons.size() == 0)
            return;
        for (int i = 0; i < this.courseLessons.size(); i++) {
            CourseLessons lesson = this.courseLessons.get(i);
            if (this.courseLessons.get(i) != null && this.courseLessons.get(i).cachedStaus == 0 && this.courseLessons.get(i).isSelected) {
                if ("3".equals(videoEntrance)) {//下载音频
                    if (lesson.hasBuyed && lesson.sourcesWrapper != null) {
                        MediaSource mediaSource = psychoMediaDataPresenter.buildMediaSources(lesson.sourcesWrapper, String.valueOf(lesson.lessionId), String.valueOf(courseId)).get(0);
                        playerDownloadPresenter.addSourceDownloadTask(this.courseLessons.get(i), courseName, courseId + "", sourceId, videoEntrance, mediaSource);
                    }
                } else {//缓存视频
                    playerDownloadPresenter.addDownloadTask(this.courseLessons.get(i), courseName, courseId + "", sourceId, videoEntrance);
                }
            }
        }
        refreshCachedStatus();
        cacheAdapter.notifyDataSetChanged();
        ToastUtil.show(AppContext.getContext(), "已加入缓存列表");
    }


    /**
     * Connects the presenter to the shared DownloadManager before loadData, then registers a
     * listener under downloadKey. Completed downloads and deleted tasks are passed to the
     * presenter so it can update the matching lessons' cached flags. Ends by requesting the first
     * page.
     */
    private void registerDownloadListener() {
        playerDownloadPresenter.setDownloadManager(remarkManager);
        playerDownloadPresenter.loadData(downloadKey, new DownloadTaskListener() {
            @Override
            public void onDownloadCompleted(MstCacheInfo cacheInfo) {
                presenter.updateCachedStatus(courseLessons, cacheInfo, courseId);
            }

            @Override
            public void onDownloadInfo(MstCacheInfo cacheInfo) {
            }

            @Override
            public void onDownloadError(MstCacheInfo cacheInfo) {
            }

            @Override
            public void deleteTask(ArrayList<MstCacheInfo> cacheInfos) {
                presenter.resetCachedStatus(courseLessons, cacheInfos, courseId);
            }

            @Override
            public void startTaskSuccess(MstCacheInfo cacheInfo) {
            }

            @Override
            public void startTaskError(MstCacheInfo cacheInfo) {
            }
        });

        loadCourseLessons(pageIndex);
    }

    /**
     * Maps each lesson's download status to cachedStaus: -1 gives 0, 5 gives 1 and any other value
     * gives 2. For example a status of 3 sets 2, so addSelectedToCache will skip that lesson.
     */
    private void refreshCachedStatus() {
        if (this.courseLessons == null || this.courseLessons.size() == 0)
            return;
        for (int i = 0; i < this.courseLessons.size(); i++) {
            if (this.courseLessons.get(i) != null) {
                int status = playerDownloadPresenter.getDownloadStatus(this.courseLessons.get(i), courseId + "");
                if (status != -1) {
                    if (status != 5) {
                        this.courseLessons.get(i).cachedStaus = 2;
                    } else {
                        this.courseLessons.get(i).cachedStaus = 1;
                    }
                } else {
                    this.courseLessons.get(i).cachedStaus = 0;
                }
            }
        }
    }

    private void setAllSelected(boolean isAllChecked) {
        presenter.selectAll(this.courseLessons, isAllChecked);
    }

    /**
     * Asks the presenter whether any selected lesson is not yet cached; when none is, the confirm
     * button stops with a toast.
     */
    private boolean hasSelectedLessons() {
        return presenter.hasUncachedSelection(this.courseLessons);
    }

    //小于3无法下载缓存
    private void checkPermissionAndDownload() {
        // Any value other than exactly 3 stops here with a toast, before the authorization
        // request.
        if (courseStatus != 3) {
            ToastUtil.show(this, "请先购买当前课程");
            return;
        }
        // Nothing is queued here; lessons are queued only when showCacheSize is later called back.
        checkPermissionPresenter.checkAuthorize(courseId + "");
    }

    private void showMakeSureDialog() {
        // The dialog is built once and reused. Its left button confirms the download on mobile
        // data, and its right button only records a cancel event and closes.
        if (makeSureDialogNew == null) {
            makeSureDialogNew = new PromptDialogNew(this, getString(R.string.makesure_download), new PromptDialogNew.ClickCallBack() {
                @Override
                public void rightClick() {
                    AnalyticsEvents.trackGoingListViewCancelCache(CourseListCacheActivity.this);

                    makeSureDialogNew.dismiss();
                }

                @Override
                public void leftClick() {
                    AnalyticsEvents.trackGoingListViewSureCache(CourseListCacheActivity.this);

                    checkPermissionAndDownload();
                    refreshSelectionState();
                    makeSureDialogNew.dismiss();
                }
            });
        }
        makeSureDialogNew.show();
    }

    @Override
    public void showTaskState(String code, String message) {
        // Two codes are handled specially: the first opens a reusable dialog whose confirm button
        // shows the device list, and the second shows a fixed error string. Any other code shows
        // the given message as a toast.
        if (TextUtils.equals(code, "2902104")) {
            if (promptDialog == null)
                promptDialog = new PromptDialog(this, getResources().getString(R.string.str_device_expied_title), getResources().getString(R.string.str_device_expied_message), getResources().getString(R.string.str_go_help), getResources().getString(R.string.str_cancel), new PromptDialog.ClickCallBack() {

                    @Override
                    public void cancel() {
                        promptDialog.dismiss();
                    }

                    @Override
                    public void success() {
                        promptDialog.dismiss();
                        WebUrlGetterFragment.showDeviceListDialog(CourseListCacheActivity.this);
                    }
                });

            promptDialog.show();

        } else if (TextUtils.equals(code, "2902107")) {
            ToastUtil.show(MstApplication.getFMApplication(), R.string.str_download_card_error);
        } else {
            ToastUtil.show(MstApplication.getFMApplication(), message);
        }

    }

    @Override
    public void showCacheSize(long sourceId) {
        // The id must be stored before queuing because addSelectedToCache passes it into every new
        // download task.
        this.sourceId = sourceId;//存着
        addSelectedToCache();//加入缓存
    }

    @Override
    public void showCourseList(@NonNull CourseListData data) {
        // Appends to the same list the adapter was built with. Page 1 gets a full refresh and
        // later pages are refreshed when they bring lessons. loadMoreComplete always ends the loading footer.
        totalCount = data.getTotal();
        courseLessons.addAll(data.getCourseLessions());
        refreshCachedStatus();
        refreshSelectionState();
        if (cacheAdapter != null) {
            if (pageIndex == 1) {
                cacheAdapter.notifyDataSetChanged();
            } else if (data.getCourseLessions() != null) {
                cacheAdapter.notifyDataSetChanged();
            }
            cacheAdapter.loadMoreComplete();
        }
    }

    @Override
    public void dismissLoading(int loadingType, boolean success) {
        // Stops both the pull-refresh spinner and the adapter's load-more state, passing the
        // success flag, before the base class hides its own loading UI.
        RefreshHelper.stopRefreshAndLoad(refreshView, cacheAdapter, success);
        super.dismissLoading(loadingType, success);
    }

    @Override
    public void notifyItemChanged(int position) {
        // The position given counts lessons only; with one header, lesson 0 is adapter position 1.
        cacheAdapter.notifyItemChanged(position + cacheAdapter.getHeaderLayoutCount());
    }

    @OnClick({R.id.back, R.id.im_makesure, R.id.im_select_all, R.id.tv_cache_manage, R.id.title, R.id.im_select, R.id.fm_title})
    public void onClick(View view) {
        // Taps on title, im_select and fm_title reach this switch but match no case, so they do
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.im_select_all:
                // Flips the flag first and applies it to every lesson, so the button label shows
                // the action the next tap will take.
                allSelected = !allSelected;
                setAllSelected(allSelected);
                if (cacheAdapter != null)
                    cacheAdapter.notifyDataSetChanged();
                imSelectAll.setText(getString(allSelected ? R.string.str_cancel_check : R.string.select_all));
                break;
            case R.id.im_makesure:
                // The confirm path works in stages. Nothing selected stops here. A denied storage
                // permission opens the permission screen with request code 1, and a grant resumes
                // in onActivityResult. Otherwise the network check runs at once.
                if (!hasSelectedLessons()) {
                    ToastUtil.show(this, "没有选中任何课程");
                    return;
                }
                AnalyticsEvents.trackGoingListViewSure(this);

                if (PermissionNavigator.hasDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionAction action = new PermissionAction(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .setPermissionDescribeMsg(getString(R.string.storage_download_permission_title))
                            .setGoSettingDescribeMsg(getString(R.string.storage_download_permission_content));
                    PermissionActivity.launch(CourseListCacheActivity.this, action, 1);
                } else {
                    startDownloadByNetwork();
                }
                break;
            case R.id.tv_cache_manage:
                AnalyticsEvents.trackDownloadSelectManage(this);
                CacheManagerActivity.start(mContext);
                break;
        }
    }

    private void startDownloadByNetwork() {
        // Wi-Fi downloads straight away. Mobile data downloads straight away only when the saved
        // video download switch parses as true, and otherwise asks through the confirm dialog.
        // Offline shows a toast, and any other network state does nothing.
        if (Utils.getNetworkState(CourseListCacheActivity.this).equals(NETWORK_STATE.WIFI)) {
            checkPermissionAndDownload();
            refreshSelectionState();
        } else if (Utils.getNetworkState(CourseListCacheActivity.this).equals(NETWORK_STATE.MOBILE)) {
            // Boolean.valueOf returns false for null or for any text other than "true" in any
            // case, so an unset switch leads to the dialog.
            if (Boolean.valueOf(VideoSettings.getInstance().getVideoDownSwitch())) {
                checkPermissionAndDownload();
                refreshSelectionState();
            } else {
                showMakeSureDialog();
            }
        } else if (Utils.getNetworkState(CourseListCacheActivity.this).equals(NETWORK_STATE.OFFLINE)) {
            ToastUtil.show(CourseListCacheActivity.this, "请检查当前网络设置");
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a grant continues, by re-running the network check; denial or cancel leave the
        // screen as it is.
        PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
            @Override public void granted() {
                startDownloadByNetwork();
            }

            @Override public void denied() {

            }

            @Override public void cancel() {

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops load-more once the loaded count reaches the total, for example 30 of 30. While the
        // total is 0 the end is never declared, so another page is requested.
        if (courseLessons != null && courseLessons.size() >= totalCount && totalCount > 0) {
            cacheAdapter.loadMoreEnd(false);
        } else {
            if (Utils.getNetworkState(CourseListCacheActivity.this).equals(NETWORK_STATE.OFFLINE)) {
                ToastUtil.show(CourseListCacheActivity.this, R.string.str_tip_no_net);
            } else {
                // The next page is derived from the count already held, in pages of ten: 20
                // lessons give 20/10+1 = page 3, and an empty list gives page 1.
                pageIndex = (courseLessons != null ? courseLessons.size() : 0) / 10 + 1;
                loadCourseLessons(pageIndex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered under downloadKey so the shared manager stops calling
        // back into this finished activity.
        if (remarkManager != null && playerDownloadPresenter != null) {
            playerDownloadPresenter.removeTask(downloadKey);
            remarkManager = null;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.going_listview_main;
    }
}
