/*
 * Shows the downloads still in progress as an expandable list, one group per course with its
 * lessons as children, and drives them from a bottom bar offering select all, delete selected,
 * start all and pause all. Group headers come from courseList and lesson rows from
 * courseLessonList at the same index; both are loaded from MstDownloadManager, handed to the
 * adapter once and afterwards only cleared, refilled or edited in place before
 * notifyDataSetChanged. Download progress arrives through EventBus tags and is merged row by row,
 * with a full reload on start, finish and delete. Resuming a new-version lesson runs a chain of
 * asynchronous steps: permission check, video URL request, playlist download and parse, key
 * download, and finally registration with the manager. A copy of the first visible group header
 * floats above the list and is pushed up by the next header while scrolling.
 */
package com.valvotro.opencourse.download.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.httploader.HttpCodes;
import com.httploader.HttpLoadCallback;
import com.httploader.HttpLoader;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.entity.GroupDownloadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.download.model.CheckAuthorizeUtils;
import com.valvotro.opencourse.download.model.ICheckAuthorizeUtils;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.HttpCallbacks;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.adapter.MyExpandableListAdapter;
import com.valvotro.opencourse.ui.fragment.NoCrashFragment;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;
import com.syverex.la.framework.utils.file.FileUtils;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Listens to its own list for scroll events to move the floating header, and to its four buttons
 * through one onClick switch keyed by view id.
 */
public class CacheGoingFragment extends NoCrashFragment implements View.OnClickListener, AbsListView.OnScrollListener {
    @ViewInject(R.id.expandableListView)
    private ExpandableListView listView;
    @ViewInject(R.id.im_delete)
    private Button mDeleteButton;
    @ViewInject(R.id.delete_all)
    private FrameLayout mDeleteFrameLayout;
    @ViewInject(R.id.topGroup)
    private FrameLayout indicatorGroup;
    @ViewInject(R.id.im_select_all)
    private Button mSelectAllButton;
    @ViewInject(R.id.cache_going_all_start_bt)
    private Button mAllStartBt;
    @ViewInject(R.id.cache_going_all_stop_bt)
    private Button mAllStopBt;
    @ViewInject(R.id.cache_going_start_stop_fl)
    private FrameLayout mStartOrStopView;
    @ViewInject(R.id.my_cache_no_data_ll)
    private LinearLayout noDataView;

    /**
     * Height in pixels of a real group header row, measured in onScroll when one is at the top; it
     * stays 0 until then, which keeps the floating header positioning switched off.
     */
    private int indicatorGroupHeight;
    /**
     * Group position currently bound into the floating header; -1 means nothing is bound yet, and
     * onScroll compares against it so it rebinds only when the top group changes.
     */
    private int indicatorGroupId = -1;
    private static final String TAG = "iphone";
    private static final String PRE = "IphoneExpandableListActivity--";
    private long mAllStartLastTime; // 一键开始 时间
    private long mAllStopLastTime;// 一键暂停 时间
    /**
     * Non-WiFi confirmation dialog, built once; mResumeInfo is the row its confirm button resumes
     * and is overwritten by each showNotWifiDialog call.
     */
    private PromptDialog mNotWifiSeeDialog;
    private MstDownLoadUiInfo mResumeInfo;
    /**
     * Key path rewrites computed in downloadKeyFile. They are fields shared by every call, so the
     * request callback works from a local copy taken before the request is sent.
     */
    private String mNewKeyPath;
    private String mReplaceKeyPath;
    /**
     * Fetched lazily from MstDownloadService; most methods repeat the null check before use, so
     * none of them depends on kklViewCreate having set it first.
     */
    private MstDownloadManager mstDownloadManager;


    private MyExpandableListAdapter mAdapter;
    /**
     * True while the list is in edit (delete) mode; refreshList copies it into every row's del
     * flag and theCount hides the start/pause bar while it is set.
     */
    private boolean mIsShowDelete = false;
    /**
     * Target value of the select-all toggle; selectAllList writes it into every row, and
     * updateImSelectAll can only turn it off.
     */
    private boolean mIsSelectAll = false;
    private PromptDialog mCheckDialog;
    /**
     * Parallel lists: the lessons in courseLessonList.get(i) belong to the course in
     * courseList.get(i). Both are given to the adapter at creation and never reassigned, only
     * cleared, refilled or edited, so that notifyDataSetChanged sees the changes.
     */
    private ArrayList<GroupDownloadInfo> courseList = new ArrayList<>();
    private ArrayList<ArrayList<MstDownLoadUiInfo>> courseLessonList = new ArrayList<>();
    /**
     * Created on the first permission check and reused; commodityExpireTime holds the expiry from
     * the latest successful check and is passed on to the download manager.
     */
    private CheckAuthorizeUtils utils;
    private long commodityExpireTime;


    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_course_cache2_1, container, false);
    }

    @Override
    protected void kklViewCreate(View v, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        }
        // Rows are later paired with groups by index (updateCourseListSingle removes
        // courseList.get(groupPos) together with its children), so both lists must come from the
        // manager in matching order; each is filled only when the manager answers non-null.
        if (mstDownloadManager.getGroupDownloadList(false) != null) {
            courseList.addAll(mstDownloadManager.getAllGroupDownloadList(false));
        }
        if (mstDownloadManager.getNewChildDownloadList(false) != null) {
            courseLessonList.addAll(mstDownloadManager.getNewChildDownloadList(false));
        }
        mAdapter = new MyExpandableListAdapter(getActivity(), mstDownloadManager, courseList, courseLessonList);
        listView.setAdapter(mAdapter);

        listView.setOnScrollListener(this);
        listView.setGroupIndicator(null);
        // 点击删除
        mDeleteButton.setOnClickListener(this);
        // 点击全选
        mSelectAllButton.setOnClickListener(this);
        // 点击全部开始
        mAllStartBt.setOnClickListener(this);
        // 点击全部暂停
        mAllStopBt.setOnClickListener(this);

        // The inflated header becomes indicatorGroup's first child, which onScroll hands to the
        // adapter's getGroupView for rebinding.
        inflater.inflate(R.layout.item_course_cache1_2, indicatorGroup, true); //让浮动View加载把里面的内容加入到ViewGroup中

        // Runs once, on view creation, so every group present at that moment is expanded and its
        // lessons show without tapping.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            listView.expandGroup(i);//参数是groupPosition，就是第几个大分类的位置！  从0开始
        }
        listView.setDividerHeight(0);
        // theCount reads mAdapter, so it must run after the adapter has been created.
        theCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击全选
            case R.id.im_select_all:
                // Flips the flag and the button label, then writes the flag into every row;
                // theCount afterwards refreshes the bottom bars.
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
            //点击删除
            case R.id.im_delete:
                if (courseLessonList == null || courseLessonList.size() == 0) {
                    ToastUtil.show(getActivity(), "当前没有课程");
                    return;
                }
                // Looks for at least one row that is both in edit mode and selected; the inner
                // break plus the check below stop both loops at the first hit, and only then is
                // the confirmation dialog shown.
                boolean isSelected = false;//是否有选中的item
                for (int i = 0; i < courseLessonList.size(); i++) {
                    if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                        for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                            if (courseLessonList.get(i).get(j) != null && courseLessonList.get(i).get(j).isDel() && courseLessonList.get(i).get(j).isSelected()) {
                                isSelected = true;
                                break;
                            }
                        }
                    }
                    if (isSelected) {//是否有选中的item
                        break;
                    }
                }
                if (isSelected) {
                    showDeleteDialog();//是否确定删除dialog
                } else {
                    ToastUtil.show(getActivity(), "没有选中任何课程");
                }
                break;
            //点击一键开始全部都开始
            case R.id.cache_going_all_start_bt:
                // Debounce: a second tap within 2500 ms is ignored; e.g. taps at t=0 and t=1200 ms
                // run once, and a third at t=3000 ms runs again because the ignored tap did not
                // move the timestamp. The time is stored before the empty-list check, so a tap on
                // an empty list also starts the window.
                if (System.currentTimeMillis() - mAllStartLastTime < 2500) {
                    return;
                }
                mAllStartLastTime = System.currentTimeMillis();

                if (courseLessonList == null || courseLessonList.size() == 0) {
                    return;
                }
                if (mstDownloadManager == null) {
                    mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
                }

                // Only cancelled or failed rows are resumed; loading, waiting and finished rows
                // are skipped. The network state is read per row, so with no network the toast
                // repeats once for every eligible row.
                for (int i = 0; i < courseLessonList.size(); i++) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null && (courseLessonList.get(i).get(j).getState() == HttpHandler.State.CANCELLED || courseLessonList.get(i).get(j).getState() == HttpHandler.State.FAILURE)) {
                            //判断wifi
                            if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.WIFI)) {
                                resumeDownloadOne(courseLessonList.get(i).get(j));
                            } else if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.MOBILE)) {
                                // On mobile data the stored GNET_CAN_DOWN preference decides: true
                                // resumes directly, false asks through the non-WiFi dialog. That
                                // dialog holds one item at a time, so when several rows reach it,
                                // the last one passed is the one its confirm button resumes.
                                boolean getNet = (boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_DOWN", false);
                                if (getNet) {
                                    resumeDownloadOne(courseLessonList.get(i).get(j));
                                } else {
                                    showNotWifiDialog(courseLessonList.get(i).get(j));
                                }
                            } else {
                                ToastUtil.show(getActivity(), "请检查网络设置");
                            }

                        }

                    }
                }
                // Tracked on every tap that passes the debounce and empty-list checks, whether or
                // not any row was resumed.
                AnalyticsEvents.trackCacheAllStart(getActivity());
                break;

            //点击一键暂停全部都停止
            case R.id.cache_going_all_stop_bt:
                // Same 2500 ms debounce as start-all but with its own timestamp, so start and
                // pause taps don't block each other.
                if (System.currentTimeMillis() - mAllStopLastTime < 2500) {
                    return;
                }
                mAllStopLastTime = System.currentTimeMillis();
                if (courseLessonList == null || courseLessonList.size() == 0) {
                    return;
                }
                if (mstDownloadManager == null) {
                    mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
                }

                for (int i = 0; i < courseLessonList.size(); i++) {

                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        // Loading or waiting rows are stopped. New-version rows go through
                        // stopTsDownload and only when actually LOADING, so a waiting new-version
                        // row is left untouched; old rows use stopDownload in either state.
                        if (courseLessonList.get(i).get(j) != null && (courseLessonList.get(i).get(j).getState() == HttpHandler.State.LOADING || courseLessonList.get(i).get(j).getState() == HttpHandler.State.WAITING)) {

                            try {
                                if (courseLessonList.get(i).get(j).isNewVersion()) {
                                    if (courseLessonList.get(i).get(j).getState() != HttpHandler.State.WAITING) {
                                        mstDownloadManager.stopTsDownload(courseLessonList.get(i).get(j).getCourseId(), courseLessonList.get(i).get(j).getLessonId());
                                    }
                                } else {
                                    mstDownloadManager.stopDownload(courseLessonList.get(i).get(j).getCourseId(), courseLessonList.get(i).get(j).getLessonId());
                                }


                            } catch (DbException e) {
                                // A DbException for one row is only logged and the loop continues
                                // with the next row.
                                e.printStackTrace();
                            }
                        }

                    }


                }
                AnalyticsEvents.trackCacheAllStop(getActivity());
                break;

        }
    }

    private void showDeleteDialog() {
        // Built once and reused, so later deletions show the same instance with the same
        // callbacks.
        if (mCheckDialog == null) {
            mCheckDialog = new PromptDialog(getActivity(), "确认删除", getString(R.string.makesure_delete),
                    getString(R.string.ok), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
                @Override
                public void cancel() {
                    mCheckDialog.dismiss();
                    // Analytics needs an activity; the null check skips the event when the
                    // fragment has none.
                    if (getActivity() != null)
                        AnalyticsEvents.trackCacheCourseDialogCancelClick(getActivity());
                }

                @Override
                public void success() {
                    // Order matters: delCourseCache removes the selected rows and reloads the
                    // lists, updateImSelectAll then re-derives the select-all flag from the new
                    // lists, and onClickUpdate(0) leaves edit mode, clearing del and selected
                    // flags on the remaining rows before the label is reset.
                    mCheckDialog.dismiss();
                    delCourseCache();
                    updateImSelectAll();
                    EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
                    if (getActivity() != null)
                        AnalyticsEvents.trackCacheCourseDialogSureClick(getActivity());
                    onClickUpdate(0);//更新item 开始暂停删除Button的状态
                    EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");//控制下面的删除按钮是否响应
                    mSelectAllButton.setText("全选");
                    EventBus.getDefault().post(0, "OVER_DELETE_STATE");//控制编辑删除状态显示
                }
            });
        }
        mCheckDialog.show();
    }

    /**
     * 全选的控制显示
     */

    private void selectAllList() {
        // Null groups and null rows are skipped; only the selected flag changes, the del flag is
        // left to refreshList.
        if (courseLessonList == null) {
            return;
        }
        for (int i = 0; i < courseLessonList.size(); i++) {
            if (courseLessonList.get(i) == null) {
                continue;
            }
            for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                if (courseLessonList.get(i).get(j) != null) {
                    courseLessonList.get(i).get(j).setSelected(mIsSelectAll);
                }
            }
        }
    }

    /**
     * 控制显示item编辑删除状态
     */
    private void refreshList() {
        if (courseLessonList == null) {
            return;
        }
        for (int i = 0; i < courseLessonList.size(); i++) {
            if (courseLessonList.get(i) == null) {
                continue;
            }
            for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                if (courseLessonList.get(i).get(j) != null) {
                    courseLessonList.get(i).get(j).setDel(mIsShowDelete);
                    // Leaving edit mode also clears every selection, so re-entering edit mode
                    // starts from unselected rows.
                    if (!mIsShowDelete) {
                        courseLessonList.get(i).get(j).setSelected(mIsShowDelete);
                    }
                }
            }
        }
    }

    /**
     * 下载集合中单个数据发生变化
     */

    private void updateCourseListSingle(MstDownLoadInfo updateInfo) {

        if (updateInfo == null || courseLessonList == null) {
            return;
        }
        // Merges one progress event into the row with the same course id and lesson id. Every row
        // in the scanned groups must be non-null with a non-null course id, since equals is called
        // on it. The first match ends both loops; an event with no matching row leaves the lists
        // unchanged but still refreshes the view.
        boolean isSuccess = false;
        for (int groupPos = 0; groupPos < courseLessonList.size(); groupPos++) {
            if (courseLessonList.get(groupPos) == null) {
                continue;
            }
            for (int pos = 0; pos < courseLessonList.get(groupPos).size(); pos++) {
                if (courseLessonList.get(groupPos).get(pos).getCourseId().equals(updateInfo.getCourseId())
                        && courseLessonList.get(groupPos).get(pos).getLessonId().equals(updateInfo.getLessonId())) {

                    // A finished download leaves this list: the row is removed and, when its group
                    // becomes empty, the course header at the same index is removed too. E.g. the
                    // last lesson of group 1 finishing removes courseList.get(1).
                    if (updateInfo.getState() == HttpHandler.State.SUCCESS) {
                        courseLessonList.get(groupPos).remove(pos);
                        if (courseLessonList.get(groupPos).size() == 0 && courseList.get(groupPos) != null) {
                            courseList.remove(groupPos);
                        }
                        isSuccess = true;
                        break;
                    } else {
                        // Any other state copies the byte progress and state onto the displayed
                        // row and keeps its other fields.
                        courseLessonList.get(groupPos).get(pos).setCacheLenth(updateInfo.getCacheLenth());
                        courseLessonList.get(groupPos).get(pos).setState(updateInfo.getState());
                        courseLessonList.get(groupPos).get(pos).setFileLength(updateInfo.getFileLength());
                        isSuccess = true;
                        break;
                    }
                }
            }
            if (isSuccess) {
                break;
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // theCount re-checks the group count, because a removal above can leave no groups at all.
        theCount();
    }


    /**
     * 下载集合中单个数据发生变化(m3u8)
     */

    private void updateCourseListSingle(NewMstDownLoadInfo updateInfo) {

        if (updateInfo == null || courseLessonList == null) {
            return;
        }
        boolean isSuccess = false;
        for (int groupPos = 0; groupPos < courseLessonList.size(); groupPos++) {
            if (courseLessonList.get(groupPos) == null) {
                continue;
            }
            for (int pos = 0; pos < courseLessonList.get(groupPos).size(); pos++) {
                if (courseLessonList.get(groupPos).get(pos).getCourseId().equals(updateInfo.getCourseId())
                        && courseLessonList.get(groupPos).get(pos).getLessonId().equals(updateInfo.getLessonId())) {

                    // Same removal rule as the overload for old downloads.
                    if (updateInfo.getState() == HttpHandler.State.SUCCESS) {
                        courseLessonList.get(groupPos).remove(pos);
                        if (courseLessonList.get(groupPos).size() == 0 && courseList.get(groupPos) != null) {
                            courseList.remove(groupPos);
                        }
                        isSuccess = true;
                        break;
                    } else {
                        // Segment progress is copied as counts, cached segments out of the total,
                        // and the row is marked new-version, so stop-all, resume and delete pick
                        // the segment-based manager calls for it.
                        courseLessonList.get(groupPos).get(pos).setTsCacheNum(updateInfo.getTsCacheNum());
                        courseLessonList.get(groupPos).get(pos).setState(updateInfo.getState());
                        courseLessonList.get(groupPos).get(pos).setTsNum(updateInfo.getTsNum());
                        courseLessonList.get(groupPos).get(pos).setNewVersion(true);
                        isSuccess = true;
                        break;
                    }
                }
            }
            if (isSuccess) {
                break;
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        theCount();
    }

    /**
     * 更新下载列表
     */
    @Subscriber(tag = "OVER_DELETE_REFRESH")
    private void updateCourseList() {

        // Full reload from the manager. Each list is cleared only when the manager returns
        // non-null, so a null answer keeps the current contents.
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        }
        if (mstDownloadManager.getAllGroupDownloadList(false) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getAllGroupDownloadList(false));
        }
        if (mstDownloadManager.getNewChildDownloadList(false) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getNewChildDownloadList(false));
        }
        // Reapplies the current edit mode and select-all choice to the freshly loaded rows.
        refreshList();
        selectAllList();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // Only when the adapter exists: if the manager's loading list is empty, an empty
            // NewMstDownLoadInfo is posted under DOWNLOAD_FINISH_NEXT.
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
            ArrayList<NewMstDownLoadInfo> list = mstDownloadManager.getLoadingList();
            if (list == null || list.size() == 0) {
                EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");
            }

        }

        theCount();

    }


    /**
     * 删除课程 选中item的缓存
     */
    private void delCourseCache() {
        if (courseLessonList == null) {
            return;
        }
        // Only rows that are both in edit mode and selected are removed from the manager; rows are
        // not null-checked here. The segment lookup path catches any Exception, the other only
        // DbException.
        for (int i = 0; i < courseLessonList.size(); i++) {
            if (courseLessonList.get(i) == null) {
                continue;
            }
            for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                if (courseLessonList.get(i).get(j).isDel() && courseLessonList.get(i).get(j).isSelected()) {
                    if (courseLessonList.get(i).get(j).isNewVersion()) {
                        // 删除缓冲数据库
                        if (mstDownloadManager == null) {
                            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
                        }
                        try {
                            mstDownloadManager.removeDownload(mstDownloadManager.getTsDownloadInfoByCourseLessonId(courseLessonList.get(i).get(j).getCourseId(), courseLessonList.get(i).get(j).getLessonId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 删除缓冲数据库
                        if (mstDownloadManager == null) {
                            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
                        }
                        try {
                            mstDownloadManager.removeDownload(mstDownloadManager.getDownloadInfoByCourseLessonId(courseLessonList.get(i).get(j).getCourseId(), courseLessonList.get(i).get(j).getLessonId()));
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }


                }
            }
        }
        // The in-memory lists are not edited during the loop; this reload takes the manager's
        // state after the removals.
        updateCourseList();
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 第一个可见的位置
        final ExpandableListView listView = (ExpandableListView) view;
        // Flat position of the row under the list's top-left corner, converted below to a packed
        // group/child position.
        int firstVisiblePosition = view.pointToPosition(0, 0);
        if (firstVisiblePosition != AbsListView.INVALID_POSITION) {
            long pos = listView.getExpandableListPosition(firstVisiblePosition);
            int childPos = ExpandableListView.getPackedPositionChild(pos);
            int groupPos = ExpandableListView.getPackedPositionGroup(pos);
            // A child position of -1 means the top row is a real group header: its height is
            // measured for later use and the floating copy is hidden because the real header is
            // visible. Any child row at the top shows the floating header instead.
            if (childPos == AbsListView.INVALID_POSITION) {
                //获取可见位置的组视图
                View firstVisibleChild = listView.getChildAt(firstVisiblePosition - listView.getFirstVisiblePosition());
                indicatorGroupHeight = firstVisibleChild.getHeight(); //此处为下边的大分类view的高度
                indicatorGroup.setVisibility(View.GONE);
            } else {
                indicatorGroup.setVisibility(View.VISIBLE);
            }
            if (indicatorGroupHeight != 0) {
                if (groupPos != indicatorGroupId) {
                    // 说明进入了初始状态,或者第一个可见位置的group变化了.
                    mAdapter.getGroupView(groupPos, listView.isGroupExpanded(groupPos), indicatorGroup.getChildAt(0), null);
                    indicatorGroupId = groupPos;
                    Log.e(TAG, PRE + "bind to new group,group position = " + groupPos);
                    //listView的第一个可见成员呗点击关闭了，要收拢顶部的分类栏
                    indicatorGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads indicatorGroupId at tap time, so it collapses whichever group
                            // is bound then.
                            listView.collapseGroup(indicatorGroupId);
                        }
                    });
                }

                if (indicatorGroupId != -1) { //利用indicatorGroupId过滤初始状态,一切初始化未完成就去更新UI会导致出错

                    //当前显示部分的indicatorGroup的高度
                    int showHeight = indicatorGroupHeight;
                    //下个可见位置
                    int bottomChildPos = listView.pointToPosition(0, indicatorGroupHeight);
                    if (bottomChildPos != AbsListView.INVALID_POSITION) {
                        //下个可见位置所在的组id
                        int nextGroupPos = ExpandableListView.getPackedPositionGroup(listView.getExpandableListPosition(bottomChildPos));
                        if (nextGroupPos != indicatorGroupId) {
                            //下个组视图不是现在的indicatorGroup,这样不能用indicatorGroupHeight
                            showHeight = listView.getChildAt(bottomChildPos - listView.getFirstVisiblePosition()).getTop();
                            Log.e(TAG, PRE + "update the show part height of indicator group:" + showHeight);
                        }
                        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) indicatorGroup.getLayoutParams();
                        mLayoutParams.topMargin = -(indicatorGroupHeight - showHeight);
                        indicatorGroup.setLayoutParams(mLayoutParams);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Subscriber(tag = "UPDATE")
    private void onClickUpdate(int state) {
        // Handles UPDATE: the int is boxed for overDeleteState, where 0 leaves edit mode and any
        // other value enters it; refreshList then writes the mode into every row. Also called
        // directly after a confirmed delete.
        overDeleteState(state);
        refreshList();
        mAdapter.notifyDataSetChanged();

        theCount();
        updateImSelectAll();
    }

    /**
     * 结束控制item编辑或者点击编辑的状态
     */
    @Subscriber(tag = "OVER_DELETE_STATE")
    private void overDeleteState(Integer event) {
        // event must be non-null, since it is unboxed here. 0 hides the delete bar and clears
        // select-all, selection and del flags. Any other value only sets the flag, resets the
        // label and shows the bar; row flags follow on a later refreshList, as onClickUpdate does.
        if (event == 0) {
            mIsShowDelete = false;
            mDeleteFrameLayout.setVisibility(View.GONE);
            mIsSelectAll = false;
            selectAllList();
            refreshList();
            theCount();
            updateImSelectAll();
            mAdapter.notifyDataSetChanged();
        } else {
            mIsShowDelete = true;
            mSelectAllButton.setText("全选");
            mDeleteFrameLayout.setVisibility(View.VISIBLE);
        }
        // Runs in both branches so the start/pause bar follows the mode and stays hidden while
        // editing.
        theCount();
    }


    //DOWNLOAD_FAILED================================================

    @Subscriber(tag = "DOWNLOAD_FAILED")
    private void downloadFailure(MstDownLoadInfo mstDownLoadInfo) {
        // Each download tag has one handler per info type, MstDownLoadInfo for old downloads and
        // NewMstDownLoadInfo for segment downloads, and each delegates to the matching
        // updateCourseListSingle overload.
        updateCourseListSingle(mstDownLoadInfo);
    }

    @Subscriber(tag = "DOWNLOAD_FAILED")
    private void downloadFailure(NewMstDownLoadInfo mstDownLoadInfo) {
        updateCourseListSingle(mstDownLoadInfo);
    }
    //DOWNLOAD_CANCEL================================================

    @Subscriber(tag = "DOWNLOAD_CANCEL")
    private void downloadCancel(MstDownLoadInfo mstDownLoadInfo) {
        updateCourseListSingle(mstDownLoadInfo);
    }

    @Subscriber(tag = "DOWNLOAD_CANCEL")
    private void downloadCancel(NewMstDownLoadInfo mstDownLoadInfo) {
        updateCourseListSingle(mstDownLoadInfo);
    }

    //DOWNLOAD_FINISH================================================

    @Subscriber(tag = "DOWNLOAD_FINISH")
    private void downloadFinished(MstDownLoadInfo mstDownLoadInfo) {
        // Finish and start also reload both lists after the single-row update, so the lists match
        // the manager after rows enter or leave it.
        updateCourseListSingle(mstDownLoadInfo);
        updateCourseList();
    }

    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(NewMstDownLoadInfo mstDownLoadInfo) {
        updateCourseListSingle(mstDownLoadInfo);
        updateCourseList();
    }
    //DOWNLOAD_LOADING================================================

    @Subscriber(tag = "DOWNLOAD_LOADING")
    private void downloadUpdate(MstDownLoadInfo info) {
        updateCourseListSingle(info);
    }

    @Subscriber(tag = "DOWNLOAD_LOADING")
    private void downloadUpdate(NewMstDownLoadInfo info) {
        updateCourseListSingle(info);
    }

    //DOWNLOAD_START================================================

    @Subscriber(tag = "DOWNLOAD_START")
    private void downloadStart(MstDownLoadInfo info) {
        updateCourseListSingle(info);
        updateCourseList();
    }

    @Subscriber(tag = "DOWNLOAD_START")
    private void downloadStart(NewMstDownLoadInfo info) {
        updateCourseListSingle(info);
        updateCourseList();
    }//RESUME_DOWNLOAD_ONE================================================

    // RESUME_DOWNLOAD_ONE(开始按钮) 开始下载，更新单个状态
    @Subscriber(tag = "RESUME_DOWNLOAD_ONE")
    private void resumeDownloadOne(MstDownLoadUiInfo resumeInfo) {
        if (resumeInfo == null) {
            return;
        }
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        }
        // Only cancelled or failed rows are resumed. The row shows WAITING before the call and is
        // set back to FAILURE if the manager throws a DbException. No adapter refresh happens
        // here, so the change shows on the next notifyDataSetChanged.
        if (resumeInfo.getState() == HttpHandler.State.CANCELLED || resumeInfo.getState() == HttpHandler.State.FAILURE) {
            try {
                resumeInfo.setState(HttpHandler.State.WAITING);
                mstDownloadManager.resumeDownload(resumeInfo.getCourseId(), resumeInfo.getLessonId(), resumeInfo.isNewVersion());
            } catch (DbException e) {
                resumeInfo.setState(HttpHandler.State.FAILURE);
                e.printStackTrace();
            }
        }
    }

    //RESUME_DOWNLOAD_TWO================================================

    // RESUME_DOWNLOAD_TWO(开始按钮) 开始下载，更新单个状态
    @Subscriber(tag = "RESUME_DOWNLOAD_TWO")
    private void resumeDownloadTwo(MstDownLoadUiInfo resumeInfo) {
        if (resumeInfo == null) {
            return;
        }
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        }
        // New-version lessons must pass the permission check first, which continues asynchronously
        // into downLoadVideo; old ones are added straight to the manager, with the lesson id
        // passed in two argument positions.
        if (resumeInfo.isNewVersion()) {
            checkDownLoadPermission(resumeInfo);
        } else {
            try {
                mstDownloadManager.addNewDownload(resumeInfo.getCourseId() + "", resumeInfo.getCourseName(), resumeInfo.getLessonId() + "", resumeInfo.getLessonTitle(), resumeInfo.getLessonId() + "", resumeInfo.getDownloadUrl(), resumeInfo.getVideoAllTime());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    private void checkDownLoadPermission(final MstDownLoadUiInfo info) {
        if (utils == null) {
            utils = new CheckAuthorizeUtils();
        }

        // The activity and current user id go to the check; on success the expiry is stored in the
        // field and the download starts, and detachView is called on both outcomes.
        utils.checkDownLoadPermission(getActivity(), null, info.getCourseId(), AccountManager.getUserId(getActivity()), new ICheckAuthorizeUtils() {


            @Override
            public void success(long commodityExpiredTime) {
                commodityExpireTime = commodityExpiredTime;
                utils.detachView();
                downLoadVideo(info, commodityExpireTime);
            }

            @Override
            public void error() {
                utils.detachView();
            }
        });

    }

    private void downLoadVideo(final MstDownLoadUiInfo info, final long commodityExpireTime) {
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        }
        // If the manager already has downloads loading, the lesson is only queued through
        // addTsNewDownload with its duration and expiry, and no network request is made now.
        // Otherwise the playlist chain starts here.
        ArrayList<NewMstDownLoadInfo> list = mstDownloadManager.getLoadingList();
        if (list != null && list.size() != 0) {
            // The duration is turned into a string and parsed back to a long; e.g. 1830 stays
            // 1830.
            String videoAllTime = info.getVideoAllTime() + "";//							课程视频总长度（秒）
            long videoLongTime = Long.parseLong(videoAllTime);
            long expireTime = commodityExpireTime;
            try {
                mstDownloadManager.addTsNewDownload(info.getCourseId(), info.getCourseName(),
                        info.getLessonId() + "", info.getLessonTitle(),
                        videoLongTime, info.getResourceId(), expireTime);

            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            AccountHttp.getVideoUrlNew(info.getResourceId(), new HttpCallbacks.CallBack() {
                @Override
                public void onResult(boolean success, String errorMsg, String s) {
                    // Each failed check below stops the chain, with a toast in every case except a
                    // null first item or null URL list; only a non-empty first URL of the first
                    // item goes further.
                    if (!success) {
                        ToastUtil.show(getActivity(), "获取视频地址" + getString(R.string.net_error));
                        return;
                    }
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.show(getActivity(), "获取视频地址" + getString(R.string.data_error));
                        return;
                    }
                    CdnVideoUrlResponseJsonMapper cdnVideoUrlResponseJsonMapper = null;
                    try {
                        cdnVideoUrlResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(s, CdnVideoUrlResponseJsonMapper.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (cdnVideoUrlResponseJsonMapper == null) {
                        ToastUtil.show(getActivity(), "获取视频地址" + getString(R.string.data_error));
                        return;
                    }
                    if (cdnVideoUrlResponseJsonMapper.failed) {
                        ToastUtil.show(getActivity(), cdnVideoUrlResponseJsonMapper.info);
                        return;
                    }
                    if (cdnVideoUrlResponseJsonMapper.data == null || (cdnVideoUrlResponseJsonMapper.data.size() <= 0)) {
                        if (getActivity() != null) {
                            ToastUtil.show(getActivity(), "课程即将上线，敬请期待哦~ : 数据缺失");
                        }
                        return;
                    }
                    if (cdnVideoUrlResponseJsonMapper.data.get(0) == null || cdnVideoUrlResponseJsonMapper.data.get(0).urls == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(cdnVideoUrlResponseJsonMapper.data.get(0).urls.get(0))) {
                        if (getActivity() != null) {
                            ToastUtil.show(getActivity(), "课程即将上线，敬请期待哦~ : 数据缺失");
                        }
                        return;
                    }
                    String videoUrl = cdnVideoUrlResponseJsonMapper.data.get(0).urls.get(0);//视频下载地址
                    String resID;// 课程视频资源ID
                    String userId;//用户id
                    String lessonId;//课程视频集ID
                    String courseId;//课程ID
                    String tokenName;
                    String webSiteId;

                    resID = info.getResourceId();
                    userId = AccountManager.getUserId(getActivity());
                    tokenName = AccountManager.getUserTokenId(getActivity());
                    lessonId = info.getLessonId() + "";//课程视频集ID
                    courseId = info.getCourseId();//课程ID
                    webSiteId = AccountManager.getUserToken(getActivity());

                    // Combines the CDN URL with the user's ids and tokens; GetM3u8FilePath then
                    // splits the result into the request URL and the playlist's relative file
                    // path.
                    String downloadVideoUrl = Utils.getDownloadVideoUrl(videoUrl, resID, userId, tokenName, lessonId, courseId, webSiteId);
                    GetM3u8FilePath getM3u8FilePath = new GetM3u8FilePath(downloadVideoUrl).invoke();
                    final String m3u8Url = getM3u8FilePath.getM3u8Url();
                    final String m3u8FilePath = getM3u8FilePath.getM3u8FilePath();
                    // An empty URL or path ends the chain without a toast or event.
                    if (TextUtils.isEmpty(m3u8Url) || TextUtils.isEmpty(m3u8FilePath)) {
                        return;
                    }
                    downloadM3u8File(m3u8Url, m3u8FilePath, info, commodityExpireTime);
                }
            });
        }
    }

    private void downloadM3u8File(final String m3u8Url, final String m3u8FilePath, final MstDownLoadUiInfo info, final long commodityExpireTime) {
        HttpLoader.with(getContext()).load(m3u8Url, new HttpLoadCallback<Response, IOException>() {
            @Override
            public void onSuccess(Response data) {
                // On HTTP 200 the playlist is saved under the root path at m3u8FilePath, but only
                // if the resolved file stays inside the root; otherwise the response is closed and
                // DOWNLOAD_FINISH_NEXT is posted.
                if (data.code() == HttpCodes.ok()) {
                    String m3u8LocalPath = FileUtils.getRootPath().concat(m3u8FilePath);
                    if (!isUnderRootPath(FileUtils.getRootPath(), new File(m3u8LocalPath))) {
                        data.close();
                        EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                        return;
                    }
                    File file = FileUtils.createFile(m3u8LocalPath);
                    fileIo(data, file);
                    // fileIo deletes a partial file on a copy error, so a missing file here means
                    // the copy failed.
                    if (!file.exists()) {
                        EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                        return;
                    }
                    // Parsing yields the key URL and path plus a map of segment paths to URLs; an
                    // empty key URL or path ends the chain without posting any event.
                    GetKetPath getKetPath = new GetKetPath(file, m3u8Url, m3u8FilePath).invoke();
                    HashMap<String, String> hashMap = getKetPath.getHashMap();
                    String keyUrl = getKetPath.getKetUrl();
                    String keyPath = getKetPath.getKetPath();
                    if (TextUtils.isEmpty(keyUrl) || TextUtils.isEmpty(keyPath)) {
                        return;
                    }
                    downloadKeyFile(keyUrl, keyPath, hashMap, m3u8LocalPath, m3u8Url, info, m3u8FilePath, commodityExpireTime);
                } else if (data.code() == 401) {
                    //刷新token
                    EventBus.getDefault().post(0, "RELOGIN");
                } else if (data.code() == 403) {
                    // 403 only shows a toast; unlike 404 and other codes it posts no
                    // DOWNLOAD_FINISH_NEXT, and neither does the 401 branch above, which posts
                    // RELOGIN.
                    ToastUtil.show(getActivity(), getString(R.string.str_have_no_buyed));
                } else if (data.code() == 404) {
                    ToastUtil.show(getActivity(), getString(R.string.str_have_no_resid));
                    EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                } else {
                    EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                }
                // Reached by every branch that did not return early; on the 200 path fileIo has
                // already closed the response.
                data.close();

            }

            @Override
            public void onError(IOException e) {
                // A network failure posts DOWNLOAD_FINISH_NEXT, like the non-200 codes other than
                // 401 and 403.
                EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
            }
        });
    }

    private void downloadKeyFile(final String keyUrl, final String keyPath, final HashMap<String, String> hashMap, final String m3u8LocalPath, final String m3u8Url, final MstDownLoadUiInfo info, final String m3u8FilePath, final long commodityExpireTime) {
        try {
            // downloadM3u8File already returns on an empty key URL, so this branch is a guard.
            if (TextUtils.isEmpty(keyUrl)) {
                ToastUtil.show(getContext(), "网络不够通畅，请检查网络");
            } else {
                // Drops a ?v=<digits> query from the request URL; e.g. a/b/k.key?v=2?t=1 becomes
                // a/b/k.key?t=1.
                final String keyUrlPath = keyUrl.replaceAll("\\?v\\=[0-9]+", "");
                // The local key path is rewritten by version: with v=2 the query is dropped and
                // every hls becomes new, with v=1 it becomes old, e.g. hls/k.key?v=2 becomes
                // new/k.key. v=2 is tested first, and any other path is used unchanged.
                if (keyPath.contains("v=") && keyPath.contains("v=2")) {
                    mNewKeyPath = keyPath.replaceAll("\\?v\\=[0-9]+", "");
                    mReplaceKeyPath = mNewKeyPath.replace("hls", "new");
                } else if (keyPath.contains("v=") && keyPath.contains("v=1")) {
                    mNewKeyPath = keyPath.replaceAll("\\?v\\=[0-9]+", "");
                    mReplaceKeyPath = mNewKeyPath.replace("hls", "old");
                } else {
                    mReplaceKeyPath = keyPath;
                }
                final String replaceKeyPath = mReplaceKeyPath;
                // The key is fetched from the stripped URL, which is also what the manager stores
                // as the key URL.
                HttpLoader.with(getContext()).load(keyUrlPath, new HttpLoadCallback<Response, IOException>() {
                    @Override
                    public void onSuccess(Response data) {
                        if (data.code() == HttpCodes.ok()) {
                            // The key path was copied into a local before the request, so this
                            // line uses the path chosen for this lesson.
                            String keyLocalPath = FileUtils.getRootPath().concat(replaceKeyPath);
                            File file = new File(keyLocalPath);
                            // Same containment check as the playlist; a path resolving outside the
                            // root saves nothing and posts DOWNLOAD_FINISH_NEXT.
                            if (!isUnderRootPath(FileUtils.getRootPath(), file)) {
                                data.close();
                                EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                                return;
                            }
                            fileIo(data, file);
                            if (!file.exists()) {
                                EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                                return;
                            }
                            // With playlist and key on disk, the manager receives what it needs to
                            // fetch segments: the segment map, local and remote playlist and key
                            // locations, resource id and expiry. Success counts as one cached
                            // course in analytics.
                            long videoAllTime = info.getVideoAllTime();

                            if (mstDownloadManager == null) {
                                mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
                            }
                            try {
                                mstDownloadManager.addNewDownload(info.getCourseId() + "", info.getCourseName(), info.getLessonId() + "", info.getLessonTitle(), info.getLessonId() + "", hashMap, videoAllTime, m3u8LocalPath, keyLocalPath, m3u8Url, keyUrlPath, info.getResourceId(), m3u8FilePath, commodityExpireTime);
                                AnalyticsEvents.trackCourseCacheSuccessNum(getContext(), 1L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (data.code() == 401) {
                            //刷新token
                            EventBus.getDefault().post(0, "RELOGIN");
                        } else if (data.code() == 403) {
                            // Same status handling as the playlist request: 401 posts RELOGIN, 403
                            // only toasts, 404 and other codes post DOWNLOAD_FINISH_NEXT.
                            ToastUtil.show(getActivity(), getString(R.string.str_have_no_buyed));
                        } else if (data.code() == 404) {
                            ToastUtil.show(getActivity(), getString(R.string.str_have_no_resid));
                            EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                        } else {
                            EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                        }
                        data.close();
                    }

                    @Override
                    public void onError(IOException e) {
                        EventBus.getDefault().post(new NewMstDownLoadInfo(), "DOWNLOAD_FINISH_NEXT");//下载判断上下文
                    }
                });
            }
        } catch (Exception e) {
            // Catches only exceptions thrown while preparing the request in this method; errors
            // inside the callbacks are handled there.
            e.printStackTrace();
        }
    }

    private boolean isUnderRootPath(String rootPath, File file) {
        try {
            // An empty root resolves against the current directory. A separator is appended to the
            // canonical base only when the root is empty or ends with one, and then the prefix
            // test needs a separator after the root. E.g. root /data/r/ gives base /data/r/;
            // /data/r/../x resolves to /data/x and fails, /data/r/a.m3u8 passes. Any IOException
            // counts as outside.
            String base = new File(TextUtils.isEmpty(rootPath) ? "." : rootPath).getCanonicalPath();
            if (TextUtils.isEmpty(rootPath) || rootPath.endsWith(File.separator)) {
                base = base.endsWith(File.separator) ? base : base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void fileIo(Response data, File file) {
        // Copies in 8 KB blocks until read returns -1. On an error the partial file is deleted; the
        // output stream and the response are closed either way and the method returns normally.
        InputStream in = data.body().byteStream();
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int ch = -1;
            while ((ch = in.read(buf)) != -1) {
                fout.write(buf, 0, ch);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            data.close();
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示非wifi提示
     */
    @Subscriber(tag = "SHOW_NO_WIFI_DIALOG")
    private void showNotWifiDialog(MstDownLoadUiInfo resumeInfo) {
        // The field, not the argument, is read when confirm is tapped, so the single dialog
        // resumes the row from the latest call. Cancel only closes it.
        mResumeInfo = resumeInfo;
        if (mNotWifiSeeDialog == null) {
            mNotWifiSeeDialog = new PromptDialog(getActivity(), "温馨提示", getString(R.string.makesure_download),
                    getString(R.string.makesure), getString(R.string.cancel), new PromptDialog.ClickCallBack() {
                @Override
                public void cancel() {
                    mNotWifiSeeDialog.dismiss();
                }

                @Override
                public void success() {
                    mNotWifiSeeDialog.dismiss();
                    resumeDownloadOne(mResumeInfo);
                }
            });
        }
        mNotWifiSeeDialog.show();
    }

    /**
     * 更新下载 全选按钮状态
     */
    @Subscriber(tag = "UPDATE_IM_SELECT_ALL")
    private void updateImSelectAll() {
        // Can only clear mIsSelectAll, never set it: an empty list or any non-null unselected row
        // turns it off. The button label is not changed here.
        if (courseLessonList == null || courseLessonList.size() == 0) {
            mIsSelectAll = false;  //取消全选状态
            return;
        }
        boolean isNotSelect = false;//是否有没选中的item
        for (int i = 0; i < courseLessonList.size(); i++) {
            if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                    if (courseLessonList.get(i).get(j) != null && !courseLessonList.get(i).get(j).isSelected()) {
                        isNotSelect = true;
                        break;
                    }
                }
            }
            if (isNotSelect) {//是否有没选中的item
                break;
            }
        }
        if (isNotSelect) {
            mIsSelectAll = false;
        }
    }

    /**
     * 根据下载个数控制显示
     */
    @Subscriber(tag = "THE_COUNT")
    private void theCount() {
        // No groups shows the empty view and hides both the floating header and the start/pause
        // bar; otherwise the header shows and the bar shows only outside edit mode. Needs mAdapter
        // to be set.
        if (mAdapter.getGroupCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            indicatorGroup.setVisibility(View.GONE);
            mStartOrStopView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            indicatorGroup.setVisibility(View.VISIBLE);
            if (mIsShowDelete) {
                mStartOrStopView.setVisibility(View.GONE);
            } else {
                mStartOrStopView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 有缓存文件被删除了
     */
    @Subscriber(tag = "COURSE_LESSON_FILE_NOT_EXIST_DEL")
    private void cacheFileDel(Integer t) {

        // The Integer only matches the event and its value is not read; a full reload takes the
        // manager's current lists.
        updateCourseList();
    }

    /**
     * Splits a full video download URL: construct with the URL, call invoke, then read both
     * getters, which return null before invoke.
     */
    public class GetM3u8FilePath {
        private String mVideoUrl;
        private String mM3u8Url;
        private String mM3u8FilePath;

        public GetM3u8FilePath(String videoUrl) {
            mVideoUrl = videoUrl;
        }

        public String getM3u8Url() {
            return mM3u8Url;
        }

        public String getM3u8FilePath() {
            return mM3u8FilePath;
        }

        public GetM3u8FilePath invoke() {
            // Turns a /?/ path piece into a query start and takes the third segment from the end
            // as the playlist's relative path. E.g. a/b/index.m3u8/?/t=1 gives URL
            // a/b/index.m3u8?t=1 and path index.m3u8. Needs at least three slash-separated
            // segments.
            mM3u8Url = mVideoUrl.replace("/?/", "?");
            String url[] = mVideoUrl.split("/");
            mM3u8FilePath = url[url.length - 3];
            return this;
        }
    }

    /**
     * Reads a saved playlist and collects the key location and segment map. Construct with the
     * file, playlist URL and relative path, call invoke, then read the getters; key URL and path
     * stay null if no line contains URI.
     */
    public class GetKetPath {
        private File mFile;
        /**
         * Segment path to absolute URL; a repeated segment line overwrites its earlier entry.
         */
        private HashMap<String, String> mHashMap = new HashMap<>();
        private String mKeyUrl;
        private String mKeyPath;
        private String m3u8Url;
        private String mM3u8FilePath;

        public GetKetPath(File file, String m3u8Url, String m3u8FilePath) {
            mFile = file;
            this.m3u8Url = m3u8Url;
            mM3u8FilePath = m3u8FilePath;
        }


        public String getKetUrl() {
            return mKeyUrl;
        }

        public String getKetPath() {
            return mKeyPath;
        }

        public HashMap<String, String> getHashMap() {
            return mHashMap;
        }

        /**
         * Scans the saved playlist line by line. A line containing "URI" gives the key path, taken
         * as the quoted text after `URI=`. If several lines match, the last one wins. Any
         * other non-empty line ending in "ts" is a segment, mapped from its relative path to an
         * absolute URL. Exceptions are only logged, so the caller can receive empty results and
         * must check them.
         */
        public GetKetPath invoke() {
            // 用BufferedReader包装FileReader,带缓冲,提高处理性能。
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(mFile));
                String line = null;// 定义字符串接受readLine()方法返回的行
                while ((line = br.readLine()) != null) {// 如果line为空说明读完了
                    if (line.contains("URI")) {
                        // Splits on double quotes; the last piece is the fallback, replaced by the
                        // piece after one ending in URI=. E.g.
                        // #EXT-X-KEY:METHOD=AES-128,URI="k.key?v=2" splits into the attribute text
                        // and k.key?v=2, giving that key path.
                        String url[] = line.split("\"");
                        mKeyPath = url[url.length - 1];
                        for (int i = 0; i + 1 < url.length; i++) {
                            if (url[i].endsWith("URI=")) {
                                mKeyPath = url[i + 1];
                                break;
                            }
                        }
                        // The key URL swaps the playlist file name inside the playlist URL for the
                        // key path, e.g. a/b/index.m3u8?t=1 becomes a/b/k.key?v=2?t=1;
                        // downloadKeyFile later strips the ?v=2. String.replace swaps every
                        // occurrence of the name.
                        mKeyUrl = m3u8Url.replace(mM3u8FilePath, mKeyPath);
                    } else {
                        if (line.length() > 0 && line.endsWith("ts")) {
                            String tsPath = line;
                            // Same swap for segments: seg0.ts maps to a/b/seg0.ts?t=1.
                            String tsUrl = m3u8Url.replace(mM3u8FilePath, tsPath);
                            mHashMap.put(tsPath, tsUrl);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {// 记得一定要关闭流！！！
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Returns itself even after an error, so the results may be partial.
            return this;
        }
    }
}
