/*
 * Shows the in-progress download list as a RecyclerView of course sections (item type 0) with
 * their lesson rows (item type 1), and lets the user pause, resume, redownload, select, delete or
 * start and pause everything. On view creation the task presenter gets the DownloadManager
 * singleton and a listener registered under statusKey, then setupList builds the adapter over the
 * list the presenter returns. Listener callbacks refetch that list or let DownloadListPresenter
 * patch it in place. File-writing actions pass through checkPermissionAndRun and, after a
 * permission screen, resume in onActivityResult under the same request code.
 */
package com.syverex.la.modules.download.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.fm.FMItem;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.main.modules.video.VideoSettings;
import com.syverex.la.modules.download.adapter.ExpandableCacheGoingAdapter;
import com.syverex.la.modules.download.DownloadContract.DownloadView;
import com.syverex.la.modules.download.DownloadContract.LoadingView2;
import com.syverex.la.modules.download.inject.DownloadListPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.syverex.la.modules.downloadremark.entity.ChildDownloadEntity;
import com.syverex.la.modules.downloadremark.entity.DownloadSectionEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CorrectTimeMapData;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class CacheDownGoingFragment extends BaseCacheFragment implements DownloadView, LoadingView2

{
    @Inject
    DownloadTaskPresenter playerDownloadPresenter;

    @BindView(R.id.my_cache_no_data_ll)
    LinearLayout myCacheNoDataLl;

    @BindView(R.id.ll_cache_going)
    LinearLayout llCacheGoing;

    @BindView(R.id.expandableListView)
    RecyclerView expandableListView;

    @BindView(R.id.im_select_all)
    Button imSelectAll;

    @BindView(R.id.im_delete)
    Button imDelete;

    @BindView(R.id.delete_all)
    FrameLayout deleteAll;

    @BindView(R.id.tv_cache_finish_allstart)
    TextView tvAllStart;

    @Inject
    DownloadListPresenter dataHandlePresenter;

    /**
     * True while rows show selection controls; saveSelectMode pushes it to the entities, and
     * refreshList checks it to re-post the delete-button event.
     */
    private boolean editMode = false;
    /**
     * Select-all toggle, flipped by the select-all button and cleared when edit mode ends or when
     * setSelectionMode is called with reset.
     */
    private boolean allSelected = false;

    private ExpandableCacheGoingAdapter adapter;
    private DownloadManager remarkManager;
    private PromptDialog deleteDialog;
    /**
     * Flat list of section and lesson entities that the adapter displays and the presenter calls
     * modify; refreshList and setupList replace it wholesale, and it may be null, which most
     * handlers check before indexing.
     */
    ArrayList<MultiItemEntity> downloadItems;
    /**
     * Key passed to loadData when the listener is registered and to removeTask in onDestroy, so
     * both calls must use the same value.
     */
    private String statusKey = "going";

    /**
     * Time of the last accepted all-start or all-pause action; onClick ignores the all-start
     * button for 2500 ms after it.
     */
    private long lastClickTime;
    private PromptDialog downloadPromptDialog;
    /**
     * True when the button offers "start all" (the presenter counts no active download) and false
     * when it offers "pause all"; it also makes onDownloadInfo drop progress callbacks.
     */
    private boolean allStartEnabled = true;

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initManager();
        // The delete bar starts hidden and only appears when updateEditMode enters edit mode with
        // a non-empty list.
        hideDeleteAll();
    }

    private void initManager() {
        remarkManager = DownloadManager.getInstance();
        startDownloadTask();
    }

    private void startDownloadTask() {
        // The presenter gets the manager before loadData registers the listener under statusKey.
        playerDownloadPresenter.setDownloadManager(remarkManager);
        playerDownloadPresenter.loadData(statusKey, new DownloadTaskListener() {
            @Override
            public void startTaskSuccess(MstCacheInfo cacheInfo) {
                // The list is refetched first so updateTaskId patches the current downloadItems,
                // not the previous reference.
                refreshList();
                dataHandlePresenter.updateTaskId(downloadItems, cacheInfo);
            }

            @Override
            public void startTaskError(MstCacheInfo cacheInfo) {
                refreshList();
                dataHandlePresenter.updateTaskState(downloadItems, cacheInfo);
            }

            @Override
            public void onDownloadInfo(MstCacheInfo cacheInfo) {
                // 如果点击了全部暂停,则返回
                if (allStartEnabled) {
                    return;
                }
                // Only reached while the pause-all label is showing, i.e. allStartEnabled is
                // false.
                dataHandlePresenter.updateDownloadProgress(downloadItems, cacheInfo);
            }

            @Override
            public void onDownloadError(MstCacheInfo cacheInfo) {
                dataHandlePresenter.updateDownloadState(downloadItems, cacheInfo);
                // A failed download can change the active count, so the label, icon and
                // allStartEnabled are recomputed.
                updateAllStartButton();
            }

            @Override
            public void onDownloadCompleted(MstCacheInfo cacheInfo) {
                refreshList();
            }

            @Override
            public void deleteTask(ArrayList<MstCacheInfo> cacheInfos) {
                refreshList();
                AnalyticsEvents.trackCacheCourseDialogSureClick(mContext);
                EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");
            }
        });
        // Runs after the listener is registered; it is what first fills downloadItems and creates
        // the adapter the callbacks rely on.
        setupList();
    }

    private void refreshList() {
        downloadItems = playerDownloadPresenter.getDownloadList();
        if (downloadItems != null && downloadItems.size() != 0) {
            showContent(true);
            refreshAdapter();
            //有条目的时候才修改
            updateAllStartButton();
            if (editMode) {
                // In edit mode the delete button text depends on the selection, so the event is
                // posted again after every reload with items.
                EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");
            }
        } else {
            showContent(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // remarkManager is only set once initManager has run, so the listener is removed only if
        // it was registered.
        if (remarkManager != null && playerDownloadPresenter != null) {
            playerDownloadPresenter.removeTask(statusKey);
            remarkManager = null;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.cache_finish_fragment;
    }

    @Override
    public boolean isCacheEnabled() {
        // True exactly when nothing is listed, whether the list is null or empty; false as soon as
        // one entry exists.
        if (downloadItems == null || downloadItems.size() == 0) {
            return true;
        }
        return false;
    }


    private void hideDeleteAll() {
        deleteAll.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        expandableListView.setLayoutManager(new LinearLayoutManager(mContext));
        // 关闭条目变更动画
        ((SimpleItemAnimator) expandableListView.getItemAnimator()).setSupportsChangeAnimations(false);
        expandableListView.setAdapter(adapter);
        updateAllStartButton();
    }

    private void updateAllStartButton() {
        // Example: a count of 3 gives the pause-all label, stop icon and allStartEnabled false; a
        // count of 0 gives the start-all label, start icon and true.
        if (playerDownloadPresenter.getDownloadCount() != 0) {
            tvAllStart.setText("全部暂停");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.cache_going_all_stop);
            // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAllStart.setCompoundDrawables(drawable, null, null, null);
            allStartEnabled = false;
        } else {
            tvAllStart.setText("全部开始");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.cache_going_all_start);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAllStart.setCompoundDrawables(drawable, null, null, null);
            allStartEnabled = true;
        }
    }

    private void refreshAllStartIcon() {
        Drawable drawable;
        // Callers run this before flipping allStartEnabled, so it shows the icon of the state
        // being entered: true (about to start all) gives the stop icon, false gives the start
        // icon.
        if (allStartEnabled) {
            drawable = mContext.getResources().getDrawable(R.drawable.cache_going_all_stop);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.cache_going_all_start);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAllStart.setCompoundDrawables(drawable, null, null, null);
    }

    private void initAdapter() {
        // The adapter wraps the same list object; expandAll opens every section so its lesson rows
        // are visible.
        adapter = new ExpandableCacheGoingAdapter(downloadItems);
        adapter.expandAll();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.im_delete_status:
                        // Only lesson rows (type 1) can be selected; after the toggle the whole
                        // list is redrawn and syncData reports the new selection to the presenter.
                        if (downloadItems != null && downloadItems.size() != 0 && downloadItems.get(position).getItemType() == 1) {
                            ChildDownloadEntity entity = (ChildDownloadEntity) downloadItems.get(position);
                            entity.setSelected(!entity.isSelected());
                            adapter.notifyDataSetChanged();
                            adapter.expandAll();
                            syncData();
                        }
                        break;
                    case R.id.im_pause_status:
                        if (downloadItems == null || downloadItems.size() == 0 || downloadItems.get(position).getItemType() != 1) {
                            return;
                        }
                        final ChildDownloadEntity entity = (ChildDownloadEntity) downloadItems.get(position);

                        // State 2 calls updateTask and sets the row to 3 locally; state 3 starts
                        // only after the network check; state 4 goes through the permission check
                        // with code 2; other states do nothing.
                        switch (entity.getDownLoadState()) {

                            case 2:
                                playerDownloadPresenter.updateTask(entity.getLessonId(), entity.getCourseId());
                                entity.setDownLoadState(3);
                                adapter.notifyItemChanged(position);
                                break;

                            case 3:

                                // Wi-Fi starts at once; mobile data starts at once only when the
                                // video download setting reads as true, otherwise a confirmation
                                // dialog asks first; any other network state only shows a toast.
                                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.WIFI)) {
                                    checkPermissionAndRun(position, entity, 1);

                                } else if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.MOBILE)) {

                                    if (Boolean.valueOf(VideoSettings.getInstance().getVideoDownSwitch())) {
                                        checkPermissionAndRun(position, entity, 1);
                                    } else {
                                        showDownloadConfirm(adapter, position, entity);
                                    }

                                } else {
                                    ToastUtil.show(mContext, "请检查网络设置");
                                }

                                break;
                            case 4:
                                //重新下载
                                checkPermissionAndRun(position, entity, 2);
                                break;

                            default:
                                break;
                        }
                        // Recomputed after every pause-button tap, even when the action itself is
                        // still waiting on a dialog or permission screen.
                        updateAllStartButton();
                        break;
                    case R.id.tv_cache_more:
                        if (downloadItems == null || downloadItems.get(position) == null || downloadItems.get(position).getItemType() != 0) {
                            return;
                        }
                        DownloadSectionEntity downloadSectionEntity = (DownloadSectionEntity) downloadItems.get(position);
                        // The section title is parsed as an integer, so a non-numeric title throws
                        // NumberFormatException here; a null video entrance is passed as "0".
                        CourseListCacheActivity.start(CacheDownGoingFragment.this.getContext(), Integer.valueOf(downloadSectionEntity.getSectionTitle()).intValue(), downloadSectionEntity.getSectionId(), downloadSectionEntity.getVideoEntrance() == null ? "0" : downloadSectionEntity.getVideoEntrance());
                        if (getActivity() != null) {
                            AnalyticsEvents.trackCacheCourseCacheMoreClick(getActivity());
                        }
                        break;
                }
            }
        });
    }

    /**
     * requestCode selects the action in runDownloadAction: 1 pause/resume a row, 2 redownload a
     * row, 3 delete the selection, 4 start all; codes 3 and 4 pass position -1 and a null entity.
     */
    private void checkPermissionAndRun(int position, ChildDownloadEntity entity, int requestCode) {
        if (getContext() == null) {
            return;
        }
        // position and entity travel in the bundle and requestCode doubles as the activity request
        // code, so onActivityResult can replay the same call once access is granted.
        if (PermissionNavigator.hasDeniedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Bundle bundle = new Bundle();
            bundle.putInt("position_key", position);
            bundle.putSerializable("entity_key", entity);
            PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .setPermissionDescribeMsg(getString(R.string.storage_download_permission_title))
                    .setGoSettingDescribeMsg(getString(R.string.storage_download_permission_content)), bundle, requestCode);
        } else {
            runDownloadAction(position, entity, requestCode);
        }
    }

    private void runDownloadAction(int position, ChildDownloadEntity entity, int requestCode) {
        switch (requestCode) {
            case 1:
                // The -1 and null checks make codes 1 and 2 do nothing with the placeholder
                // arguments used for codes 3 and 4.
                if (adapter != null && entity != null && position != -1) {
                    stopTask(adapter, position, entity);
                }
                break;
            case 2:
                if (adapter != null && entity != null && position != -1) {
                    removeTask(adapter, position, entity);
                }
                break;
            case 3:
                dataHandlePresenter.deleteSelected(downloadItems);
                break;
            case 4:
                // The 2500 ms click guard starts only when the action really runs, which may be
                // after returning from the permission screen.
                lastClickTime = System.currentTimeMillis();
                tvAllStart.setText(allStartEnabled ? "全部暂停" : "全部开始");
                refreshAllStartIcon();
                playerDownloadPresenter.startAll();
                dataHandlePresenter.resetFailedState(downloadItems);
                refreshAdapter();
                // Flipped last so the label and refreshAllStartIcon above still read the value
                // from before the click.
                allStartEnabled = !allStartEnabled;
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only granted replays the action; denied and cancel do nothing, so the pending request is
        // dropped.
        PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
            @Override
            public void granted() {
                Bundle bundle = PermissionNavigator.getUserData(data);
                // A missing key gives -1 and a null entity, the same placeholders codes 3 and 4
                // store.
                int position = bundle.getInt("position_key", -1);
                ChildDownloadEntity entity = (ChildDownloadEntity) bundle.getSerializable("entity_key");
                runDownloadAction(position, entity, requestCode);
                // Recomputes the label from the presenter's active count after the replayed
                // action.
                updateAllStartButton();
            }

            @Override
            public void denied() {

            }

            @Override
            public void cancel() {

            }
        });

    }

    private void stopTask(BaseQuickAdapter adapter, int position, ChildDownloadEntity entity) {
        // A row without a task id is resumed and one with an id is paused; either way the row is
        // set to state 0 below.
        if (TextUtils.isEmpty(entity.getTaskId())) {
            playerDownloadPresenter.resumeTask(entity.getLessonId(), entity.getCourseId());
        } else {
            playerDownloadPresenter.pauseTask(entity.getLessonId(), entity.getCourseId());
        }

        // The entity may be a different object from the row (for instance when it came from the
        // permission result bundle), so the row at position is reset as well.
        MultiItemEntity itemEntity = downloadItems.get(position);

        if (itemEntity instanceof ChildDownloadEntity) {
            ChildDownloadEntity item = (ChildDownloadEntity) itemEntity;
            item.setDownLoadState(0);
        }
        entity.setDownLoadState(0);
        adapter.notifyItemChanged(position);
    }

    private void showDownloadConfirm(BaseQuickAdapter adapter, final int position, final ChildDownloadEntity entity) {
        // A new dialog is built on every call, unlike deleteDialog, so it always captures the
        // current position and entity.
        downloadPromptDialog = new PromptDialog(getActivity(),
                "温馨提示",
                getString(R.string.makesure_download),
                getString(R.string.makesure),
                getString(R.string.cancel),
                new PromptDialog.ClickCallBack() {
                    @Override
                    public void cancel() {
                        downloadPromptDialog.dismiss();
                    }

                    @Override
                    public void success() {

                        downloadPromptDialog.dismiss();

                        // Confirming still goes through the storage permission check with code 1,
                        // like the Wi-Fi path.
                        checkPermissionAndRun(position, entity, 1);
                    }
                });
        downloadPromptDialog.show();
    }

    /**
     * Same resume/pause choice as stopTask, and both the passed entity and the list item are reset.
     */
    private void removeTask(BaseQuickAdapter adapter, int position, ChildDownloadEntity entity) {
        if (TextUtils.isEmpty(entity.getTaskId())) {
            playerDownloadPresenter.resumeTask(entity.getLessonId(), entity.getCourseId());
        } else {
            playerDownloadPresenter.pauseTask(entity.getLessonId(), entity.getCourseId());
        }
        MultiItemEntity listItem = downloadItems.get(position);
        if (listItem instanceof ChildDownloadEntity) {
            ((ChildDownloadEntity) listItem).setDownLoadState(0);
        }
        entity.setDownLoadState(0);
        adapter.notifyItemChanged(position);
    }

    private void setupList() {
        // Order matters: the list must be fetched before initAdapter wraps it, and the adapter
        // must exist before initRecyclerView attaches it.
        downloadItems = playerDownloadPresenter.getDownloadList();
        initAdapter();
        initRecyclerView();
        if (downloadItems != null && downloadItems.size() != 0) {
            showContent(true);
        } else {
            showContent(false);
        }
    }

    @Override
    public void onEditModeChanged(int mode) {
        updateEditMode(mode);
        saveSelectMode();
        // The full redraw comes after saveSelectMode so rows pick up the entities' new delete-mode
        // flag.
        adapter.notifyDataSetChanged();
        adapter.expandAll();
        syncData();
    }

    private void updateEditMode(Integer show) {
        // 0 leaves edit mode and any other value enters it; the Integer parameter is unboxed for
        // this comparison.
        if (show == 0) {
            editMode = false;
            deleteAll.setVisibility(View.GONE);
            allSelected = false;
            // The cleared select-all flag is also written into the entities through the presenter.
            saveAllSelected();
        } else {
            editMode = true;
            imSelectAll.setText("全选");
            if (downloadItems != null && downloadItems.size() != 0) {
                // The delete bar is shown only when there is something to delete.
                deleteAll.setVisibility(View.VISIBLE);
            } else {
                deleteAll.setVisibility(View.GONE);
            }
        }
        adapter.expandAll();
    }

    private void syncData() {
        dataHandlePresenter.updateSelection(downloadItems);
    }

    private void showContent(boolean show) {
        if (show) {
            myCacheNoDataLl.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
            llCacheGoing.setVisibility(View.VISIBLE);
        } else {
            llCacheGoing.setVisibility(View.GONE);
            expandableListView.setVisibility(View.GONE);
            myCacheNoDataLl.setVisibility(View.VISIBLE);
        }


    }

    private void saveSelectMode() {
        dataHandlePresenter.setDeleteMode(downloadItems, editMode);
    }

    private void saveAllSelected() {
        dataHandlePresenter.setAllSelected(downloadItems, allSelected);
    }

    /**
     * Seven views are bound, but only three ids have cases below; clicks on the others match
     * nothing and do nothing.
     */
    @OnClick({R.id.my_cache_no_data_ll, R.id.ll_cache_going, R.id.expandableListView, R.id.im_select_all, R.id.im_delete, R.id.delete_all, R.id.tv_cache_finish_allstart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_select_all:
                if (allSelected) {
                    allSelected = false;
                    imSelectAll.setText("全选");
                    imDelete.setTextColor(getResources().getColor(R.color.list_item));
                } else {
                    allSelected = true;
                    imSelectAll.setText("取消全选");
                    imDelete.setTextColor(getResources().getColor(R.color.red));
                }
                // The new flag is written into every entity through the presenter before the list
                // is redrawn.
                saveAllSelected();
                adapter.notifyDataSetChanged();
                adapter.expandAll();
                break;
            case R.id.im_delete:
                if (downloadItems != null && downloadItems.size() != 0) {
                    // The confirmation dialog opens only when the presenter finds a deletable
                    // selected row; otherwise a toast explains why nothing happens.
                    if (dataHandlePresenter.hasDeletableSelection(downloadItems)) {
                        showDeleteConfirm();
                    } else {
                        ToastUtil.show(getActivity(), "没有选中任何课程");
                    }
                } else {
                    ToastUtil.show(getActivity(), "当前没有课程");
                }
                break;
            case R.id.tv_cache_finish_allstart:
                // Example: with lastClickTime at 10000, a click at 12000 (2000 ms later) is
                // ignored and one at 12600 is accepted.
                if (System.currentTimeMillis() - lastClickTime < 2500) {
                    return;
                }
                // The label switches before the permission check, so it changes even if starting
                // all is then held on the permission screen.
                tvAllStart.setText(allStartEnabled ? "全部暂停" : "全部开始");

                if (allStartEnabled) {
                    // Starting all needs storage access, so it goes through code 4 with the
                    // placeholder arguments.
                    checkPermissionAndRun(-1, null, 4);
                } else {
                    lastClickTime = System.currentTimeMillis();
                    refreshAllStartIcon();
                    // Pausing all needs no permission: downloading is disabled in the presenter,
                    // rows are marked waiting, and the list is redrawn before the flag flips.
                    playerDownloadPresenter.setDownloadEnabled(false);
                    dataHandlePresenter.markWaiting(downloadItems);
                    refreshAdapter();
                    allStartEnabled = !allStartEnabled;
                }
                break;
        }
    }

    private void refreshAdapter() {
        // setNewData hands the adapter the current list reference, which refreshList may have
        // replaced, before the full redraw and re-expand.
        adapter.setNewData(downloadItems);
        adapter.notifyDataSetChanged();
        adapter.expandAll();
    }

    private void showDeleteConfirm() {
        // Created once and reused on later delete clicks.
        if (deleteDialog == null) {
            deleteDialog = new PromptDialog(getActivity(),
                    "确认删除",
                    getString(R.string.makesure_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() { // 删除按钮
                        @Override
                        public void cancel() {
                            deleteDialog.dismiss();
                            if (getActivity() != null) {
                                AnalyticsEvents.trackCacheCourseDialogCancelClick(getActivity());
                            }
                        }

                        @Override
                        public void success() {
                            deleteDialog.dismiss();
                            // Deletion runs through the permission check with code 3; the list
                            // refresh and event follow from the deleteTask listener callback.
                            deleteSelected();
                            //在deleteTask 向EDITMode 传0
                        }
                    });
        }
        deleteDialog.show();
    }

    private void deleteSelected() {
        checkPermissionAndRun(-1, null, 3);
    }

    /**
     * Required by the view contracts; this fragment leaves it empty, as it does several of the
     * overrides below.
     */
    @Override
    public void updateItem(int position, FMItem fmItem) {

    }

    @Override
    public void setSelectionMode(boolean enabled, boolean reset) {
        // Enabled turns the delete text red; reset restores the select-all label and clears
        // allSelected locally without writing it to the entities.
        imDelete.setTextColor(enabled ? getResources().getColor(R.color.red) : getResources().getColor(R.color
                .list_item));
        if (reset)

        {
            imSelectAll.setText("全选");
            allSelected = false;
        }

    }


    @Override
    public void showCorrectTime(CorrectTimeMapData timeList) {

    }

    @Override
    public void setCourseId(Integer courseId) {

    }

    @Override
    public void showLessons(String songlistid, List<CourseLessons> listData, String playId, int localPlayPosition,
                            String courseKind) {

    }

    @Override
    public void removeItem(Integer position) {

    }

    @Override
    public void showRecords(ArrayList<MstCacheInfo> cacheInfos) {
        // Incoming records are handed to the task presenter.
        playerDownloadPresenter.saveTasks(cacheInfos);
    }

    @Override
    public MstCacheInfo queryTask(String courseId, String lessonId) {
        // Returns null for every course and lesson id.
        return null;
    }

    @Override
    public void setTaskState(int position) {
        // Redraws only the one row, without the change animation disabled in initRecyclerView.
        adapter.notifyItemChanged(position);
    }

}
