/*
 * Shows finished downloads as an expandable list with a header row, and lets the user open, select
 * and delete cached lessons and answer time, expiry and authorization prompts. When the view is
 * created, the fragment registers a DownloadTaskListener with playerDownloadPresenter under the
 * "finish" key, then builds the adapter from getFinishedList; later completion and delete
 * callbacks re-read that list through refreshData. Edit-mode and select-all state live in the
 * isEditMode and isAllSelected flags, which are pushed into cacheList through dataHandlePresenter;
 * after each change the adapter is notified and expandAll is run again. Deletion goes through a
 * confirm dialog and a storage-permission check before dataHandlePresenter.deleteSelected runs.
 * The DownloadView and LoadingView2 callbacks launch players or detail screens and show the time,
 * expiry and authorization dialogs.
 */
package com.syverex.la.modules.download.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.kernal.util.time.DateUtils;
import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.adapter.ExpandableCacheFinishAdapter;
import com.syverex.la.modules.download.inject.DownloadListPresenter;
import com.syverex.la.modules.download.inject.DownloadTaskPresenter;
import com.syverex.la.modules.downloadremark.DownloadManager;
import com.syverex.la.modules.downloadremark.entity.ChildDownloadEntity;
import com.syverex.la.modules.downloadremark.entity.DownloadSectionEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.model.CheckAuthorizeInfo;
import com.valvotro.opencourse.download.model.CheckAuthorizeTime;
import com.valvotro.opencourse.download.model.ICheckAuthorizeLisener;
import com.valvotro.opencourse.entity.CheckAuthorizeMapper;
import com.valvotro.opencourse.entity.CorrectTimeMapData;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;
import com.valvotro.opencourse.playmodule.playactivity.UploadLearnCode;
import com.valvotro.opencourse.playmodule.playactivity.UploadLearnListener;
import com.valvotro.opencourse.playmodule.playactivity.VideoLearningProgressPresenter;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class CacheDownFinishFragment extends BaseCacheFragment implements DownloadContract.DownloadView, DownloadContract.LoadingView2 {
    /**
     * Used from onViewCreated onward (registerDownloadListener calls it at once), so injection
     * must be complete before the view is created.
     */
    @Inject
    DownloadTaskPresenter playerDownloadPresenter;
    /**
     * Handles selection, edit mode, opening and deletion of entries in cacheList; this fragment
     * only holds the flags and redraws.
     */
    @Inject
    DownloadListPresenter dataHandlePresenter;

    @BindView(R.id.my_cache_no_data_ll)
    LinearLayout myCacheNoDataLl;
    @BindView(R.id.expandableListView)
    RecyclerView expandableListView;
    @BindView(R.id.im_select_all)
    Button imSelectAll;

    /**
     * Flat list of section rows (item type 0) and lesson rows (item type 1) shared with the
     * adapter. It is replaced on every refresh, and adapter click positions index into it
     * directly.
     */
    ArrayList<MultiItemEntity> cacheList;
    @BindView(R.id.im_delete)
    Button imDelete;
    @BindView(R.id.delete_all)
    FrameLayout deleteAll;
    @BindView(R.id.ll_cache_going)
    LinearLayout llCacheGoing;
    private View headView;
    private ExpandableCacheFinishAdapter adapter;
    private DownloadManager remarkManager;
    /**
     * Set by updateEditState and pushed into the entries by applyEditMode.
     */
    private boolean isEditMode = false;
    /**
     * Toggled by the select-all button, recomputed from the entries by refreshAllSelected, and
     * cleared when edit mode ends or setSelectionMode gets selectAll true.
     */
    private boolean isAllSelected = false;
    /**
     * Key for the listener registration in registerDownloadListener and its removal in onDestroy;
     * both calls must use the same value.
     */
    private String finishKey = "finish";
    private PromptDialog learnTimeDialog;
    final IVideoLearningProgressContract.IPresenter learningProgressPresenter = new VideoLearningProgressPresenter();

    /**
     * Each dialog below is built on first use and the same instance is reused afterwards, so its
     * text is fixed when it is first built.
     */
    private PromptDialog deleteConfirmDialog;
    private PromptSingleSelectDialog timeErrorDialog;
    private PromptSingleSelectDialog courseExpiredDialog;
    private PromptDialog localExpiredDialog;
    private PromptDialog deviceExpiredDialog;
    /**
     * Created on the first authorization check in setCourseId and reused for later checks.
     */
    private CheckAuthorizeTime authorizeTime;
    private PromptSingleSelectDialog authorizeSuccessDialog;
    private PromptSingleSelectDialog authorizeErrorDialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.cache_finish_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        remarkManager = DownloadManager.getInstance();
        registerDownloadListener();
    }

    /**
     * The manager must be set before loadData so the presenter has it when the "finish" listener
     * is registered. Only completion and deletion callbacks act; start, error and info callbacks
     * are ignored.
     */
    private void registerDownloadListener() {
        playerDownloadPresenter.setDownloadManager(remarkManager);
        playerDownloadPresenter.loadData(finishKey, new DownloadTaskListener() {
            @Override
            public void startTaskError(MstCacheInfo task) {

            }

            @Override
            public void onDownloadError(MstCacheInfo task) {

            }

            @Override
            public void startTaskSuccess(MstCacheInfo task) {

            }

            @Override
            public void onDownloadCompleted(MstCacheInfo task) {
                // A newly finished download changes the finished list, so it is read again and
                // redrawn.
                refreshData();
            }

            @Override
            public void deleteTask(ArrayList<MstCacheInfo> taskList) {
                refreshData();
                AnalyticsEvents.trackCacheCourseDialogSureClick(mContext);
                // Posts 0 under the EDIT_DELETE_BT_TEXT tag on the default EventBus, after the
                // list has been refreshed.
                EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");
            }

            @Override
            public void onDownloadInfo(MstCacheInfo task) {

            }
        });
        // Builds the adapter and attaches it only after the listener is in place.
        loadData();
    }

    /**
     * Re-reads the finished list. When it is null or empty, only the list is hidden and the
     * adapter keeps its old data. Otherwise the new data replaces the old, and expandAll is run
     * again so every section is open.
     */
    private void refreshData() {
        cacheList = playerDownloadPresenter.getFinishedList();
        if (cacheList == null || cacheList.size() == 0) {
            updateEmptyState(false);
        } else {
            updateEmptyState(true);
            adapter.setNewData(cacheList);
            adapter.notifyDataSetChanged();
            adapter.expandAll();
        }
    }

    private void setupRecyclerView() {
        // The delete bar is hidden until edit mode is entered with items present, and the
        // in-progress block is hidden in this fragment.
        deleteAll.setVisibility(View.GONE);
        llCacheGoing.setVisibility(View.GONE);
        expandableListView.setLayoutManager(new LinearLayoutManager(mContext));
        expandableListView.setAdapter(adapter);
    }

    /**
     * cacheList must already be loaded because the adapter is built from it. The header is
     * inflated against the RecyclerView's parent only for layout params (attachToRoot false),
     * since addHeaderView attaches it. That header shifts adapter rows down by one relative to
     * cacheList.
     */
    private void setupAdapter() {
        adapter = new ExpandableCacheFinishAdapter(cacheList);
        adapter.expandAll();

        headView = LayoutInflater.from(mContext).inflate(R.layout.cache_finish_fragment_head, (ViewGroup) expandableListView.getParent(), false);
        headView.findViewById(R.id.cache_going_head_learn_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLearnRecordDialog();
            }
        });
        adapter.addHeaderView(headView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.im_pause_status:
                        // Opening is left to dataHandlePresenter, which receives the whole list
                        // and the clicked position.
                        dataHandlePresenter.openItem(cacheList,position);
                        break;
                    case R.id.im_delete_status:
                        // Only lesson rows (type 1) toggle selection; section rows at that
                        // position are ignored. refreshAllSelected then recomputes the select-all
                        // label from every entry.
                        if (cacheList == null || cacheList.size() == 0) break;
                        if (cacheList.get(position).getItemType() == 1) {
                            ChildDownloadEntity downloadEntity = (ChildDownloadEntity) cacheList.get(position);
                            downloadEntity.setSelected(!downloadEntity.isSelected());
                            // 列表有头部视图，位置需要加一
                            adapter.notifyItemChanged(position + 1);
                            refreshAllSelected();
                        }
                        break;
                    case R.id.tv_cache_more:
                        // Only section rows (type 0) open the full course list. The section title
                        // is parsed with Integer.valueOf, so it must be numeric, and a null video
                        // entrance is sent as "0".
                        if (cacheList == null || cacheList.get(position) == null || cacheList.get(position).getItemType() != 0)
                            break;
                        DownloadSectionEntity downloadSectionEntity = (DownloadSectionEntity) cacheList.get(position);
                        CourseListCacheActivity.start(getContext(), Integer.valueOf(downloadSectionEntity.getSectionTitle()), downloadSectionEntity.getSectionId(), downloadSectionEntity.getVideoEntrance() == null ? "0" :
                                downloadSectionEntity.getVideoEntrance());
                        //track
                        if (getActivity() != null)
                            AnalyticsEvents.trackCacheCourseCacheMoreClick(getActivity());
                        break;
                }
            }
        });
    }

    // 时间错误提示对话框的文案
    @SuppressLint("StringFormatInvalid")
    private String buildTimeErrorMessage(CorrectTimeMapData errorMsgEntity) {
        // Fills the two format arguments with the device's current time and the time in the
        // returned data. Both go through DateUtils as decimal strings and are shown as yyyy-MM-dd
        // HH:mm.
        return getString(R.string.str_time_error_dialog, DateUtils.formatTimestamp(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"),
                DateUtils.formatTimestamp(String.valueOf(errorMsgEntity.getData().time), "yyyy-MM-dd HH:mm"));
    }

    /**
     * Order matters: the list is read first, the adapter is built from it, and then the adapter is
     * attached to the RecyclerView. Only then does the empty check switch between the list and the
     * placeholder.
     */
    private void loadData() {
        cacheList = playerDownloadPresenter.getFinishedList();
        setupAdapter();
        setupRecyclerView();
        if (cacheList == null || cacheList.size() == 0) {
            updateEmptyState(false);
        } else {
            updateEmptyState(true);
        }
    }

    @OnClick({R.id.im_select_all, R.id.im_delete, R.id.delete_all, R.id.expandableListView, R.id.my_cache_no_data_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_select_all:
                // The flag flips, the button label shows the next action, and the delete text
                // turns red only while everything is selected.
                if (isAllSelected) {//是要全不选
                    isAllSelected = false;
                    imSelectAll.setText("全选");
                    imDelete.setTextColor(getResources().getColor(R.color.list_item));
                } else {
                    isAllSelected = true;
                    imSelectAll.setText("取消全选");
                    imDelete.setTextColor(getResources().getColor(R.color.red));
                }
                // Pushes the new flag into every entry, then redraws and re-expands, because
                // notifyDataSetChanged alone does not reopen the sections.
                applySelectAll();
                adapter.notifyDataSetChanged();
                adapter.expandAll();
                break;
            case R.id.im_delete:
                // Three outcomes: an empty or null list shows the no-course toast, a list with no
                // deletable selection shows a "nothing selected" toast, and otherwise the confirm
                // dialog appears.
                if (cacheList == null || cacheList.size() == 0) {
                    ToastUtil.showToast(getActivity(), getString(R.string.str_now_have_no_course));
                } else if (dataHandlePresenter.hasDeletableSelection(cacheList)) {
                    showDeleteDialog();
                } else {
                    ToastUtil.showToast(getActivity(), "没有选中任何课程");
                }
                break;
        }
    }

    /**
     * Builds the dialog once; with no attached activity it returns without building or showing
     * anything. Confirming shows a loading indicator and uploads learning records, and both
     * success and failure dismiss the loading indicator and show a toast.
     */
    private void showLearnRecordDialog() {
        if (learnTimeDialog == null) {
            final Context context = getActivity();
            if (context == null) return;
            learnTimeDialog = new PromptDialog(getActivity(), context.getResources().getString(R.string.str_send_learning_recorder_title),
                    context.getResources().getString(R.string.str_send_learing_hing_information),
                    context.getResources().getString(R.string.ok),
                    context.getResources().getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void success() {
                            learnTimeDialog.dismiss();
                            DialogUtil.showLoading(getActivity());
                            learningProgressPresenter.handleOnUpLoad(new UploadLearnListener() {
                                @Override
                                public void onSuccess() {
                                    DialogUtil.dismissLoading();
                                    ToastUtil.showToast(getActivity(), R.string.str_update_success);
                                }

                                @Override
                                public void onFailed(@UploadLearnCode.CODE int code) {
                                    ToastUtil.showToast(getActivity(), R.string.str_update_fail);
                                    DialogUtil.dismissLoading();
                                }
                            });
                        }

                        @Override
                        public void cancel() {
                            learnTimeDialog.dismiss();
                        }
                    });
        }
        learnTimeDialog.show();
    }

    /**
     * Confirm leads to confirmDeleteTasks; cancel only dismisses the dialog and records an
     * analytics event when an activity is attached.
     */
    private void showDeleteDialog() {
        if (deleteConfirmDialog == null) {
            deleteConfirmDialog = new PromptDialog(getActivity(),
                    getString(R.string.str_confirm_delete),
                    getString(R.string.makesure_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void cancel() {
                            deleteConfirmDialog.dismiss();
                            //track
                            if (getActivity() != null)
                                AnalyticsEvents.trackCacheCourseDialogCancelClick(getActivity());
                        }

                        @Override
                        public void success() {
                            deleteConfirmDialog.dismiss();
                            confirmDeleteTasks();
                        }
                    });
        }
        deleteConfirmDialog.show();
    }

    /**
     * When storage write permission is denied, PermissionActivity is launched with request code 1,
     * and the deletion resumes in onActivityResult once permission is granted. Otherwise the
     * selection is deleted at once. With no context, nothing happens.
     */
    private void confirmDeleteTasks() {
        if (getContext() == null) return;
        if (PermissionNavigator.hasDeniedPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionActivity.launch(this, new PermissionAction(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).setPermissionDescribeMsg(
                            getString(R.string.storage_download_permission_title)).setGoSettingDescribeMsg(
                            getString(R.string.storage_download_permission_content)),
                    1);
        } else {
            dataHandlePresenter.deleteSelected(cacheList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback() {
            @Override
            public void granted() {
                dataHandlePresenter.deleteSelected(cacheList);
            }

            @Override
            public void denied() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onEditModeChanged(int editMode) {
        updateEditState(editMode);
        applyEditMode();
        refreshAllSelected();
        adapter.notifyDataSetChanged();
        adapter.expandAll();
    }

    @Override
    public boolean isCacheEnabled() {
        // Returns true when there are no finished items, whether the list is null or empty.
        return cacheList == null || cacheList.size() == 0;
    }

    /**
     * 0 leaves edit mode: the delete bar is hidden and every entry is deselected through
     * applySelectAll. Any other value enters edit mode, resets the button label, and shows the
     * delete bar only when items exist.
     */
    private void updateEditState(Integer progress) {
        if (progress == 0) {
            isEditMode = false;
            deleteAll.setVisibility(View.GONE);
            isAllSelected = false;
            applySelectAll();
        } else {
            isEditMode = true;
            imSelectAll.setText("全选");
            if (cacheList == null || cacheList.size() == 0) {
                deleteAll.setVisibility(View.GONE);
            } else {
                deleteAll.setVisibility(View.VISIBLE);
            }
        }
        adapter.expandAll();
    }

    private void applySelectAll() {
        dataHandlePresenter.setAllSelected(cacheList, isAllSelected);
    }

    private void applyEditMode() {
        dataHandlePresenter.setDeleteMode(cacheList, isEditMode);
    }

    /**
     * true shows the list and hides the placeholder; false does the reverse.
     */
    private void updateEmptyState(boolean show) {
        if (show) {
            myCacheNoDataLl.setVisibility(View.GONE);
            expandableListView.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.GONE);
            myCacheNoDataLl.setVisibility(View.VISIBLE);
        }
    }

    private void refreshAllSelected() {
        // updateSelection reports whether all entries are selected. For example, if two of three
        // lessons are selected it should report false and the label reads "全选"; once all three are
        // selected the label becomes "取消全选".
        isAllSelected = dataHandlePresenter.updateSelection(cacheList);
        imSelectAll.setText(isAllSelected ? "取消全选" : "全选");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remarkManager != null && playerDownloadPresenter != null) {
            playerDownloadPresenter.removeTask(finishKey);
            remarkManager = null;
        }
    }

    @Override
    public void setTaskState(int orientation) {

    }

    @Override
    public void setSelectionMode(boolean startEditing, boolean selectAll) {
        imDelete.setTextColor(startEditing ? getResources().getColor(R.color.red) : getResources().getColor(R.color.list_item));
        if (selectAll) {
            imSelectAll.setText("全选");
            isAllSelected = false;
        }
    }

    @Override
    public void showRecords(ArrayList<MstCacheInfo> list) {
        // Hands the records to playerDownloadPresenter to save.
        playerDownloadPresenter.saveTasks(list);
    }

    @Override
    public void showCorrectTime(CorrectTimeMapData data) {
        if (timeErrorDialog == null) {
            timeErrorDialog = new PromptSingleSelectDialog(getActivity(), "",
                    buildTimeErrorMessage(data),
                    getResources().getString(R.string.kk_i_know),
                    new PromptSingleSelectDialog.ClickSureCallBack() {
                        @Override
                        public void success() {
                            timeErrorDialog.dismiss();
                        }
                    });
        }
        timeErrorDialog.show();
    }

    @Override
    public MstCacheInfo queryTask(String courseId, String lessonId) {
        // Lookup is delegated to playerDownloadPresenter by course and lesson id.
        return playerDownloadPresenter.findTask(courseId, lessonId);
    }

    @Override
    public void showLessons(String classId, List<CourseLessons> lessons, String courseName, int lessonId, String liveId) {
        // Opens the landscape player with the given lessons, class, course name, lesson id and
        // live id.
        PlayLauncher.launchLandscapePlayWithFlag(getActivity(), classId, lessons, courseName, lessonId, 0, liveId);
    }

    @Override
    public void updateItem(int itemType, FMItem fmItem) {
        // Without an attached activity no Intent can be built, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        startActivity(FmDetailActivity.Companion.createIntent(getActivity(), itemType, true, fmItem));
    }

    @Override
    public void removeItem(Integer errorCode) {
        if (courseExpiredDialog == null) {
            courseExpiredDialog = new PromptSingleSelectDialog(getActivity(), "",
                    getResources().getString(R.string.str_course_expied_dialog),
                    getResources().getString(R.string.kk_i_know),
                    new PromptSingleSelectDialog.ClickSureCallBack() {
                        @Override
                        public void success() {
                            courseExpiredDialog.dismiss();
                        }
                    });
        }
        courseExpiredDialog.show();
    }

    @Override
    public void setCourseId(Integer errorCode) {
        // 本地时间和服务器时间过期
        if (localExpiredDialog == null) {
            localExpiredDialog = new PromptDialog(getActivity(),
                    getResources().getString(R.string.str_local_expied_title),
                    getResources().getString(R.string.str_local_expied_dialog),
                    getResources().getString(R.string.pickerview_submit),
                    getResources().getString(R.string.pickerview_cancel),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void cancel() {
                            localExpiredDialog.dismiss();
                            AccountManager.setIsNeedUpdataTime(true);
                        }

                        @Override
                        public void success() {
                            localExpiredDialog.dismiss();
                            DialogUtil.showLoading(getActivity());

                            if (authorizeTime == null) {
                                authorizeTime = new CheckAuthorizeTime();
                            }
                            authorizeTime.checkAuthorizeHttps(new CheckAuthorizeInfo(DeviceId.getDeviceId(MstApplication.getFMApplication())),
                                    AccountManager.getUserId(MstApplication.getFMApplication()), new ICheckAuthorizeLisener() {
                                        @Override
                                        public void sucessData(final CheckAuthorizeMapper mapper) {
                                            DialogUtil.dismissLoading();
                                            // Loading is dismissed before this check, so a null
                                            // result object ends the flow with nothing stored and
                                            // no dialog shown.
                                            if (mapper.getData().getResultObject() == null) {
                                                return;
                                            }
                                            // The end time is stored as the device expiry, the
                                            // current time as the course expiry time, and the
                                            // need-update flag is cleared, before the outcome
                                            // dialog appears.
                                            long endtime = mapper.getData().getResultObject().getEndTime();
                                            AccountManager.setDeviceExpiredTime(String.valueOf(endtime));
                                            AccountManager.setCoursexpiredTime(String.valueOf(System.currentTimeMillis()));
                                            AccountManager.setIsNeedUpdataTime(false);
                                            // 授权截止时间未过则提示成功，否则提示失败
                                            if (endtime >= System.currentTimeMillis()) {
                                                if (authorizeSuccessDialog == null) {
                                                    authorizeSuccessDialog = new PromptSingleSelectDialog(getActivity(), "",
                                                            getResources().getString(R.string.str_course_expied_sccuss),
                                                            getResources().getString(R.string.kk_i_know),
                                                            new PromptSingleSelectDialog.ClickSureCallBack() {
                                                                @Override
                                                                public void success() {
                                                                    authorizeSuccessDialog.dismiss();
                                                                }
                                                            });
                                                }
                                                authorizeSuccessDialog.show();
                                            } else {
                                                if (authorizeErrorDialog == null) {
                                                    authorizeErrorDialog = new PromptSingleSelectDialog(getActivity(), "",
                                                            getResources().getString(R.string.str_course_expied_error),
                                                            getResources().getString(R.string.kk_i_know),
                                                            new PromptSingleSelectDialog.ClickSureCallBack() {
                                                                @Override
                                                                public void success() {
                                                                    authorizeErrorDialog.dismiss();
                                                                }
                                                            });
                                                }
                                                authorizeErrorDialog.show();
                                            }
                                        }

                                        @Override
                                        public void errorData(String code, String msg) {
                                            // Any failure sets the need-update flag again. Code
                                            // "2902104" shows a two-button dialog whose confirm
                                            // opens the device list dialog; code "2902107" shows a
                                            // fixed toast; any other code shows the server's
                                            // message.
                                            AccountManager.setIsNeedUpdataTime(true);
                                            DialogUtil.dismissLoading();
                                            if (TextUtils.equals(code, "2902104")) {
                                                if (deviceExpiredDialog == null) {
                                                    deviceExpiredDialog = new PromptDialog(getActivity(),
                                                            getResources().getString(R.string.str_device_expied_title),
                                                            getResources().getString(R.string.str_device_expied_message),
                                                            getResources().getString(R.string.str_go_help),
                                                            getResources().getString(R.string.str_cancel),
                                                            new PromptDialog.ClickCallBack() {
                                                                @Override
                                                                public void cancel() {
                                                                    deviceExpiredDialog.dismiss();
                                                                }

                                                                @Override
                                                                public void success() {
                                                                    deviceExpiredDialog.dismiss();
                                                                    WebUrlGetterFragment.showDeviceListDialog(getActivity());
                                                                }
                                                            });
                                                }
                                                deviceExpiredDialog.show();
                                            } else if (TextUtils.equals(code, "2902107")) {
                                                ToastUtil.showToast(MstApplication.getFMApplication(), R.string.str_download_card_error);
                                            } else {
                                                ToastUtil.showToast(MstApplication.getFMApplication(), msg);
                                            }
                                        }
                                    });
                        }
                    });
        }

        localExpiredDialog.show();
    }
}
