/*
 * Shows unfinished course downloads as an expandable list, with courses as groups and their
 * lessons as children, and lets the user pause, resume, select and delete them. Both lists are
 * filled from the download manager in onCreateView and updateCourseList and are handed by
 * reference to the adapter, so they are changed in place and then the adapter is notified.
 * Download progress, delete mode and count refreshes arrive as tagged EventBus events whose
 * handlers update these lists. onScroll keeps a pinned copy of the current group header above the
 * list. theCount runs after most changes to switch between the empty view and the controls.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.ui.adapter.MyExpandableListAdapter;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 缓存中心
 */
public class CacheGoingFragment extends BaseFragment implements AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * PRE and TAG are used only to prefix the log lines written in onScroll.
     */
    private static final String PRE = "IphoneExpandableListActivity--";
    private static final String TAG = "iphone";

    /**
     * 下载列表
     */
    @ViewInject(R.id.expandableListView)
    private ExpandableListView listView;

    /**
     * 没有下载项时显示
     */
    @ViewInject(R.id.my_cache_no_data_ll)
    private LinearLayout noDataView;

    /**
     * Group position currently bound into the pinned header; -1 means none is bound yet, so the
     * first onScroll that gets past the height check always binds one.
     */
    private int indicatorGroupId = -1;
    /**
     * Height of a real group row, measured in onScroll only when a group row is at the top; while
     * it is still 0, onScroll stops before binding or offsetting the header.
     */
    private int indicatorGroupHeight;
    /**
     * 把组头布局添加到此组件中
     */
    @ViewInject(R.id.topGroup)
    private FrameLayout indicatorGroup;

    /**
     * 删除按钮
     */
    @ViewInject(R.id.im_delete)
    private Button mdeleteButton;

    /**
     * 控制编辑状态UI变化
     */
    @ViewInject(R.id.delete_all)
    private FrameLayout mDeleteFrameLayout;

    /**
     * 控制开始和取消全部按钮的显示
     */
    @ViewInject(R.id.cache_going_start_stop_fl)
    private FrameLayout mStartOrStopView;

    /**
     * 全开
     */
    @ViewInject(R.id.cache_going_all_start_bt)
    private Button mAllStartBt;

    /**
     * 全关
     */
    @ViewInject(R.id.cache_going_all_stop_bt)
    private Button mAllStopBt;


    /**
     * 全选
     */
    @ViewInject(R.id.im_select_all)
    private Button mSelectAllButton;


    /**
     * mIsShowDelet is the edit (delete) mode copied into every lesson by refreshList; mIsSelectAll
     * is the flag selectAllList copies into every lesson's selection.
     */
    private MyExpandableListAdapter mAdapter;
    private MstDownloadManager mstDownloadManager;
    boolean mIsShowDelet = false;
    boolean mIsSelectAll = false;

    /**
     * Both dialogs are built on first use and then reused; mResumInfo is the lesson the
     * mobile-network dialog resumes on confirm and is overwritten on each showNotWifiDialog call.
     */
    private PromptDialog mCheckDialog;
    private PromptDialog mNotWifiSeeDialog;
    private MstDownLoadUiInfo mResumInfo;

    /**
     * Parallel lists: courseLessonList.get(i) holds the lessons of courseList.get(i), so any
     * removal must drop the same index from both to keep groups and children aligned.
     */
    private ArrayList<MstDownLoadInfo> courseList = new ArrayList<>();
    private ArrayList<ArrayList<MstDownLoadUiInfo>> courseLessonList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // inject binds the @ViewInject fields from this inflated view, so it must run before any
        // of those fields is touched below.
        View view = inflater.inflate(R.layout.item_course_cache2_1, container, false);
        ViewUtils.inject(this, view);

        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        }
        // If the manager returns null, the list keeps its previous contents instead of being
        // cleared.
        if (mstDownloadManager.getGroupDownloadList(false) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getGroupDownloadList(false));
        }
        if (mstDownloadManager.getChildDownloadList(false) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getChildDownloadList(false));
        }

        // The adapter gets the same list objects, which is why later reloads clear and addAll
        // rather than assigning new lists.
        mAdapter = new MyExpandableListAdapter(getActivity(), mstDownloadManager, courseList, courseLessonList);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(this);
        listView.setGroupIndicator(null);

        mdeleteButton.setOnClickListener(this);
        mSelectAllButton.setOnClickListener(this);
        mAllStartBt.setOnClickListener(this);
        mAllStopBt.setOnClickListener(this);

        // The group header layout becomes the only child of indicatorGroup; onScroll rebinds it by
        // passing getChildAt(0) to the adapter's getGroupView as the view to reuse.
        mInflater.inflate(R.layout.item_course_cache1_2, indicatorGroup, true);

        // Expands only the groups present now; groups added by a later reload are not expanded
        // here.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setDividerHeight(0);

        // Sets the empty view and control visibility for the data just loaded.
        theCount();
        return view;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_select_all:
                // Toggles the flag and button text, then selectAllList applies the flag to every
                // lesson whether or not it is in delete mode.
                if (mIsSelectAll) {
                    mIsSelectAll = false;
                    mSelectAllButton.setText("全选");
                } else {
                    mIsSelectAll = true;
                    mSelectAllButton.setText("取消全选");
                }
                selectAllList();
                mAdapter.notifyDataSetChanged();
                theCount();
                break;
            case R.id.im_delete:
                // Looks for any lesson that is both in delete mode and selected; the inner break
                // leaves only the lesson loop, so the outer loop checks the flag to stop too. For
                // example, with nothing selected in group 0 and lesson 2 of group 1 selected, the
                // search ends at group 1.
                if (courseLessonList != null && courseLessonList.size() != 0) {
                    boolean isHaveSelect = false;
                    for (int i = 0; i < courseLessonList.size(); i++) {
                        if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                            for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                                if (courseLessonList.get(i).get(j) != null && courseLessonList.get(i).get(j).isDel()) {
                                    if (courseLessonList.get(i).get(j).isSelected()) {
                                        isHaveSelect = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isHaveSelect) {
                            break;
                        }
                    }
                    if (isHaveSelect) {
                        showDeleteDialog();
                    } else {
                        T.showShort(getActivity(), "没有选中任何课程");
                    }
                } else {
                    T.showShort(getActivity(), "当前没有课程");
                }
                break;
            // Resumes only lessons that are CANCELLED or FAILURE, checking the network for each
            // lesson; on mobile data without the stored permission, each such lesson goes to
            // showNotWifiDialog, which keeps only the last one in mResumInfo.
            case R.id.cache_going_all_start_bt:
                if (courseLessonList != null && courseLessonList.size() != 0) {
                    if (mstDownloadManager == null) {
                        mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
                    }
                    for (int i = 0; i < courseLessonList.size(); i++) {
                        for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                            if (courseLessonList.get(i).get(j) != null &&
                                    (courseLessonList.get(i).get(j).getState() == HttpHandler.State.CANCELLED ||
                                            courseLessonList.get(i).get(j).getState() == HttpHandler.State.FAILURE)) {
                                if ((Utils.getNetworkState(getActivity())).equals(Utils.NETWORK_STATE.WIFI)) {//网络可以
                                    resumeDownloadOne(courseLessonList.get(i).get(j));
                                } else if ((Utils.getNetworkState(getActivity())).equals(Utils.NETWORK_STATE.MOBILE)) {
                                    // The "GNET_CAN_DOWN" preference defaults to false when unset,
                                    // so mobile downloads then need confirmation.
                                    if ((boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_DOWN", false)) {
                                        resumeDownloadOne(courseLessonList.get(i).get(j));
                                    } else {
                                        MstDownLoadUiInfo resumInfo = courseLessonList.get(i).get(j);
                                        showNotWifiDialog(resumInfo);
                                    }
                                } else {
                                    T.showShort(getActivity(), "请检查网络设置");
                                }
                            }
                        }
                    }

                    // Recorded whenever the list is non-empty, even if no lesson was in a
                    // resumable state.
                    MotionEventRecorder.Download_StartAll(getActivity());
                }
                break;
            case R.id.cache_going_all_stop_bt:
                // Stops only lessons that are LOADING or WAITING; a DbException is printed and the
                // loop carries on with the next lesson.
                if (courseLessonList != null && courseLessonList.size() != 0) {
                    if (mstDownloadManager == null) {
                        mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
                    }
                    for (int i = 0; i < courseLessonList.size(); i++) {
                        for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                            if (courseLessonList.get(i).get(j) != null &&
                                    (courseLessonList.get(i).get(j).getState() == HttpHandler.State.LOADING ||
                                            courseLessonList.get(i).get(j).getState() == HttpHandler.State.WAITING)) {
                                try {
                                    mstDownloadManager.stopDownload(courseLessonList.get(i).get(j).getCourseId(), courseLessonList.get(i).get(j).getLessonId());
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    MotionEventRecorder.Download_PauseAll(getActivity());
                }
                break;
        }
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog() {

        // Built once and reused, so the callbacks act on the fragment's current lists each time
        // the dialog is confirmed.
        if (mCheckDialog == null) {
            mCheckDialog = new PromptDialog(
                    getActivity(),
                    "确认删除",
                    getString(R.string.makesure_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {
                        @Override
                        public void cancel() {
                            mCheckDialog.dismiss();
                            if (getActivity() != null) {
                                MotionEventRecorder.cacheCourseDialogCancelClick(getActivity());
                            }
                        }

                        @Override
                        public void success() {
                            // On confirm: delete selected lessons and reload, recompute the
                            // select-all flag, broadcast the deletion, then onClickUpdate(0)
                            // leaves delete mode and the button text is reset.
                            mCheckDialog.dismiss();
                            delCourseCache();
                            updateImSelcetAll();
                            EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
                            if (getActivity() != null) {
                                MotionEventRecorder.cacheCourseDialogSureClick(getActivity());
                            }

                            onClickUpdate(0);
                            EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");
                            mSelectAllButton.setText("全选");
                            EventBus.getDefault().post(0, "OVER_DELETE_STATE");
                        }
                    });
        }
        mCheckDialog.show();
    }

    /**
     * 全选
     */
    private void selectAllList() {
        // Copies mIsSelectAll into every non-null lesson's selection.
        if (courseLessonList != null) {
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null) {
                            courseLessonList.get(i).get(j).setSelected(mIsSelectAll);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies delete mode into every non-null lesson; leaving delete mode also clears each
     * selection, while entering it keeps existing selections.
     */
    private void refreshList() {
        if (courseLessonList != null) {
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null) {
                            courseLessonList.get(i).get(j).setDel(mIsShowDelet);
                            if (!mIsShowDelet) {
                                courseLessonList.get(i).get(j).setSelected(mIsShowDelet);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies one download's new state to the matching lesson, found by course id and lesson id;
     * only the first match is changed. With no match, the adapter is still notified and theCount
     * still runs.
     */
    public void updateCourseListSigle(MstDownLoadInfo info) {
        if (info == null) return;
        if (courseLessonList != null) {
            boolean isBreak = false;
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        // Unlike the other loops, the lesson itself is not null-checked before its
                        // ids are compared.
                        if (courseLessonList.get(i).get(j).getCourseId().equals(info.getCourseId()) && courseLessonList.get(i).get(j).getLessonId().equals(info.getLessonId())) {
                            // A finished download (SUCCESS) leaves this list, since it is no
                            // longer in progress.
                            if (info.getState() == HttpHandler.State.SUCCESS) {
                                courseLessonList.get(i).remove(j);
                                // Once the group has no lessons left, the course at the same index
                                // in courseList is removed, together with the empty inner list
                                // in courseLessonList.
                                if (courseLessonList.get(i).size() == 0 && courseList.get(i) != null) {
                                    courseList.remove(i);
                                    courseLessonList.remove(i);
                                }
                                isBreak = true;
                                break;
                            } else {
                                // Any other state copies the cached length, state and file length
                                // so the row shows the latest progress.
                                courseLessonList.get(i).get(j).setCacheLenth(info.getCacheLenth());
                                courseLessonList.get(i).get(j).setState(info.getState());
                                courseLessonList.get(i).get(j).setFileLength(info.getFileLength());
                                isBreak = true;
                                break;
                            }
                        }
                    }
                }

                if (isBreak) break;
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            theCount();
        }
    }

    /**
     * Reloads both lists from the manager, then refreshList and selectAllList re-apply delete mode
     * and the select-all flag. Per-lesson selections are therefore replaced: with delete mode on
     * and mIsSelectAll false, every lesson comes back unselected.
     */
    public void updateCourseList() {
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        }
        if (mstDownloadManager.getGroupDownloadList(false) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getGroupDownloadList(false));
        }
        if (mstDownloadManager.getChildDownloadList(false) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getChildDownloadList(false));
        }
        refreshList();
        selectAllList();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        theCount();
    }

    /**
     * Removes, through the manager, each lesson that is in delete mode and selected, looking its
     * record up by course and lesson id. The local lists are not changed during the loop, so
     * indices stay valid; updateCourseList then reloads them.
     */
    public void delCourseCache() {
        if (courseLessonList != null) {
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {

                        if (courseLessonList.get(i).get(j).isDel() && courseLessonList.get(i).get(j).isSelected()) {
                            if (mstDownloadManager == null) {
                                mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
                            }
                            try {
                                MstDownLoadInfo info = mstDownloadManager.getDownloadInfoByCourseLessonId(courseLessonList.get(i).get(j).getCourseId(),
                                        courseLessonList.get(i).get(j).getLessonId());
                                mstDownloadManager.removeDownload(info);
                            } catch (DbException e) {
                                // A lookup or removal failure is printed and the remaining lessons
                                // are still processed.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            updateCourseList();
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The local listView shadows the field; both refer to the list this fragment registered as
        // scroll listener.
        ExpandableListView listView = (ExpandableListView) view;
        //给top view 设置数据
        int npos = view.pointToPosition(0, 0);
        // pointToPosition(0, 0) gives the flat position of the row under the top-left pixel;
        // INVALID_POSITION means no row is there.
        if (npos == AbsListView.INVALID_POSITION) return;
        long pos = listView.getExpandableListPosition(npos);
        //第一项在组中的子项位置
        int childPos = ExpandableListView.getPackedPositionChild(pos);
        //第一项所在的组
        int groupPos = ExpandableListView.getPackedPositionGroup(pos);
        //第一项是组头
        if (childPos == AbsListView.INVALID_POSITION) {
            // A group row at the top is the real header, so the pinned copy is hidden and that
            // row's height is measured for the offset maths below.
            View groupView = listView.getChildAt(npos - listView.getFirstVisiblePosition());
            indicatorGroupHeight = groupView.getHeight();
            indicatorGroup.setVisibility(View.GONE);
        } else {
            indicatorGroup.setVisibility(View.VISIBLE);
        }
        if (indicatorGroupHeight == 0) {
            return;
        }
        //更换数据
        if (groupPos != indicatorGroupId) {
            // Rebinds the pinned header only when the top group changes, reusing the single
            // inflated header view.
            mAdapter.getGroupView(groupPos, listView.isGroupExpanded(groupPos), indicatorGroup.getChildAt(0), null);
            indicatorGroupId = groupPos;
            Log.e(TAG, PRE + "bind to new group,group position = " + groupPos);
            // A new listener is set on each rebind; it collapses whichever group indicatorGroupId
            // names when clicked.
            indicatorGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.collapseGroup(indicatorGroupId);
                }
            });
        }
        if (indicatorGroupId == -1)
            return;
        //第二个可见的item
        int showHeight = indicatorGroupHeight;
        // Finds the row just below the pinned header's bottom edge. If it belongs to another
        // group, that row's top is how much header space is left. For example, height 60 and next
        // row top 20 gives topMargin -40, so only the header's bottom 20 pixels show as it is
        // pushed up.
        int nEndPos = listView.pointToPosition(0, indicatorGroupHeight);
        if (nEndPos != AbsListView.INVALID_POSITION) {
            int groupPos2 = ExpandableListView.getPackedPositionGroup(listView.getExpandableListPosition(nEndPos));
            if (groupPos2 != indicatorGroupId) {
                View viewNext = listView.getChildAt(nEndPos - listView.getFirstVisiblePosition());
                showHeight = viewNext.getTop();
                Log.e(TAG, PRE + "update the show part height of indicator group:" + showHeight);
            }
            //设置位置偏移
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) indicatorGroup.getLayoutParams();
            // When the next row is still in the same group, showHeight equals the height and the
            // margin is 0.
            layoutParams.topMargin = -(indicatorGroupHeight - showHeight);
            indicatorGroup.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions live from onCreate to onDestroy, the fragment's lifetime rather than its
        // view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported under the class's simple name, paired with the call in onPause.
        Utils.analyPageResume(CacheGoingFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(CacheGoingFragment.class.getSimpleName());
    }

    /**
     * 更新列表
     */
    @Subscriber(tag = "UPDATE")
    public void onClickUpdate(int visible) {
        // visible 0 leaves delete mode; any other value enters it. The lessons are then refreshed
        // to match, and the select-all flag is recomputed.
        overDeleteState(visible);
        refreshList();
        mAdapter.notifyDataSetChanged();
        theCount();
        updateImSelcetAll();
    }

    /**
     * 改变删除状态
     */
    @Subscriber(tag = "OVER_DELETE_STATE")
    public void overDeleteState(Integer i) {
        // Leaving delete mode also clears mIsSelectAll; entering it leaves the flag as it was.
        if (i == 0) {
            mIsShowDelet = false;
            mDeleteFrameLayout.setVisibility(View.GONE);
            mIsSelectAll = false;
        } else {
            mIsShowDelet = true;
            mDeleteFrameLayout.setVisibility(View.VISIBLE);
        }
        theCount();
    }

    /**
     * 下载失败
     */
    @Subscriber(tag = "DOWNLOAD_FAILED")
    public void downloadFailure(MstDownLoadInfo info) {
        // The failed, cancelled, finished and loading handlers all delegate to
        // updateCourseListSigle, which decides by the info's state.
        updateCourseListSigle(info);
    }

    /**
     * 下载取消
     */
    @Subscriber(tag = "DOWNLOAD_CANCEL")
    public void downloadCancel(MstDownLoadInfo info) {
        updateCourseListSigle(info);
    }

    /**
     * 下载完成
     */
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(MstDownLoadInfo info) {
        updateCourseListSigle(info);
    }

    /**
     * 下载中
     */
    @Subscriber(tag = "DOWNLOAD_LOADING")
    public void downloadUpdate(MstDownLoadInfo info) {
        updateCourseListSigle(info);
    }

    /**
     * 下载开始
     */
    @Subscriber(tag = "DOWNLOAD_START")
    public void downloadStart(MstDownLoadInfo info) {
        // A start first updates the single row, then reloads both lists in full, which also
        // re-applies delete mode and the select-all flag.
        updateCourseListSigle(info);
        updateCourseList();
    }

    @Subscriber(tag = "RESUME_DOWNLOAD_ONE")
    private void resumeDownloadOne(MstDownLoadUiInfo info) {
        if (info == null) return;
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        }
        // Only CANCELLED or FAILURE lessons are resumed; the local state is set to WAITING before
        // the manager call, so it stays WAITING even if that call throws.
        if (info.getState() == HttpHandler.State.CANCELLED || info.getState() == HttpHandler.State.FAILURE) {
            try {
                info.setState(HttpHandler.State.WAITING);
                mstDownloadManager.resumeDownload(info.getCourseId(), info.getLessonId());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(tag = "SHOW_NO_WIFI_DIALOG")
    private void showNotWifiDialog(MstDownLoadUiInfo info) {
        // Stored before the dialog check so that a reused dialog resumes the latest lesson passed
        // in.
        mResumInfo = info;
        if (mNotWifiSeeDialog == null) {
            mNotWifiSeeDialog = new PromptDialog(getActivity(), "温馨提示",
                    getString(R.string.makesure_download), getString(R.string.makesure), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
                @Override
                public void cancel() {
                    mNotWifiSeeDialog.dismiss();
                }

                @Override
                public void success() {
                    mNotWifiSeeDialog.dismiss();
                    resumeDownloadOne(mResumInfo);
                }
            });
        }
        mNotWifiSeeDialog.show();

    }

    @Subscriber(tag = "UPDATE_IM_SELECT_ALL")
    public void updateImSelcetAll() {
        // Only ever clears mIsSelectAll: when the list is empty or any non-null lesson is
        // unselected. It never sets the flag to true and does not change the button text.
        boolean isHaveNoSelect = false;
        if (courseLessonList != null && courseLessonList.size() != 0) {
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null) {
                            if (!courseLessonList.get(i).get(j).isSelected()) {
                                isHaveNoSelect = true;
                                break;
                            }
                        }
                    }
                }
                if (isHaveNoSelect) {
                    break;
                }
            }
            if (isHaveNoSelect) {
                mIsSelectAll = false;
            }
        } else {
            mIsSelectAll = false;
        }
    }

    @Subscriber(tag = "THE_COUNT")
    private void theCount() {
        // No groups shows the empty view and hides the pinned header and start/stop bar; otherwise
        // the bar is hidden only while delete mode is on.
        if (mAdapter.getGroupCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            indicatorGroup.setVisibility(View.GONE);
            mStartOrStopView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            indicatorGroup.setVisibility(View.VISIBLE);

            if (mIsShowDelet) {
                mStartOrStopView.setVisibility(View.GONE);
            } else {
                mStartOrStopView.setVisibility(View.VISIBLE);
            }
        }
    }
}
