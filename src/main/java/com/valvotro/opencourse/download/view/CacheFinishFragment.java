/*
 * Shows finished course downloads as an expandable list, with courses as groups and their lessons
 * as children, and lets the user delete or play them. kklViewCreate and the EventBus subscribers
 * fill two lists from MstDownloadManager in place; the adapter reads those same lists, so every
 * reload is a clear-and-addAll followed by notifyDataSetChanged. Delete mode and selection live as
 * isDel/isSelected flags on each lesson, set by refreshList and selectAllList. Playing a
 * non-fm1000 lesson runs a chain of checks: course time against network time, then download-card
 * expiry, then device authorization, and only then opens the player. onScroll keeps a pinned copy
 * of the topmost group header above the list.
 */
package com.valvotro.opencourse.download.view;

import android.annotation.SuppressLint;
import android.app.Service;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.util.time.DateUtils;
import com.syverex.la.web.BizWebViewActivity;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.bigdata.DeviceUtils;
import com.valvotro.opencourse.download.entity.GroupDownloadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.download.model.CheckAuthorizeInfo;
import com.valvotro.opencourse.download.model.CheckAuthorizeTime;
import com.valvotro.opencourse.download.model.CheckNetTimeModel;
import com.valvotro.opencourse.download.model.ICheckAuthorizeLisener;
import com.valvotro.opencourse.download.model.ICheckNetTimeModel;
import com.valvotro.opencourse.entity.CheckAuthorizeMapper;
import com.valvotro.opencourse.entity.CorrectTimeMapData;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.fragment.NoCrashFragment;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.PromptDialog.ClickCallBack;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog;
import com.valvotro.opencourse.ui.widget.PromptSingleSelectDialog.ClickSureCallBack;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Registers itself as the list's scroll listener so that onScroll can move and rebind the pinned
 * group header.
 */
public class CacheFinishFragment extends NoCrashFragment implements OnScrollListener {

    /**
     * Receives mAdapter and this fragment as its scroll listener in kklViewCreate, and is
     * re-expanded after download-finish reloads.
     */
    @ViewInject(R.id.expandableListView)
    private ExpandableListView listView;

    /**
     * Holds one inflated group header (item_course_cache1_2) that onScroll rebinds to the group of
     * the topmost row and shifts up through its top margin.
     */
    @ViewInject(R.id.topGroup)
    private FrameLayout indicatorGroup;

    /**
     * Bottom bar with the select-all and delete buttons; overDeleteState shows it only while
     * delete mode is on.
     */
    @ViewInject(R.id.delete_all)
    private FrameLayout mDeleteFrameLayout;

    // 创建Inflater用于从XML定义的布局中创建相应的View

    private LayoutInflater mInflater;

    /**
     * Its label switches between two texts in step with mIsSelectAll; other paths reset it to the
     * unselected text when delete mode ends or starts.
     */
    @ViewInject(R.id.im_select_all)
    private Button mSelectAllButton;

    /**
     * Opens the delete confirmation only when at least one lesson is both in delete mode and
     * selected.
     */
    @ViewInject(R.id.im_delete)
    private Button mDeleteButton;

    /**
     * Keeps references to courseList and courseLessonList rather than copies, which is why those
     * lists are refilled in place and never reassigned.
     */
    private MyExpandableListAdapter mAdapter;

    /**
     * Used together with PRE only by the log lines in onScroll.
     */
    private static final String TAG = "iphone";
    private static final String PRE = "IphoneExpandableListActivity--";

    /**
     * Group position the pinned header is currently bound to; -1 means no group has been bound
     * yet, and onScroll stops before moving the header while it is -1.
     */
    private int indicatorGroupId = -1;
    /**
     * Height of a real group row, measured in onScroll when the first visible row is a group;
     * while it is still 0, onScroll returns before binding or moving the header.
     */
    private int indicatorGroupHeight;

    /**
     * Fetched lazily from MstDownloadService; each method that uses it repeats the null check and
     * fetches it with the activity's application context.
     */
    private MstDownloadManager mstDownloadManager;
    /**
     * True while delete mode is on; refreshList copies it onto every lesson's del flag.
     */
    private boolean mIsShowDelete = false;
    /**
     * Value that selectAllList writes onto every lesson; updateImSelectAll only ever resets it to
     * false, and the select-all button toggles it.
     */
    private boolean mIsSelectAll = false;

    // 数据源

    private ArrayList<GroupDownloadInfo> courseList = new ArrayList<>();// 分组数据
    // 子视图的数据来源
    private ArrayList<ArrayList<MstDownLoadUiInfo>> courseLessonList = new ArrayList<>();

    /**
     * Delete confirmation dialog, built on first use in showUpdateDialog and reused afterwards
     * with the same callbacks.
     */
    private PromptDialog mCheckDialog;

    /**
     * Empty-state view; theCount shows it instead of the pinned header when the adapter has no
     * groups.
     */
    @ViewInject(R.id.my_cache_no_data_ll)
    private LinearLayout noGoingCourse;
    @ViewInject(R.id.im_pause_status)
    private ImageView mPauseImageView;
    /**
     * 是否提示下载卡过期了
     */
    private PromptSingleSelectDialog promptSingleSelectDialog;

    /** 服务器下发的时间跟本地时间延后太多 */
    private PromptSingleSelectDialog timeErrorSingleSelectDialog;

    /** 判断是否登入过期dialog */
    private PromptDialog mLocalExpiedDialog;// 本地登录过期时间

    /**
     * Built lazily in showLocalExpiedDialog and shown when the server returns a device end time
     * that is not yet past.
     */
    private PromptSingleSelectDialog promptSingleSuccessDialog;// 判断更新成功

    /**
     * Built lazily in showLocalExpiedDialog and shown when the server returns a device end time
     * that is already past.
     */
    private PromptSingleSelectDialog promptSingleErrorDialog;// 判断更新过期

    /** 判断服务器是否过期 */
    private PromptDialog mDeviceExpiedDialog;

    /*** 获取服务器时间 */
    private CheckAuthorizeTime checkAuthorizeTime;

    /**
     * Inflates the page layout with attachToRoot false, so the returned view is not added to
     * container here.
     */
    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_course_cache2_1, container, false);
    }

    /**
     * Runs once the view exists: loads both lists, binds the adapter, wires the two bottom
     * buttons, fills the pinned header, expands every group and updates the empty state.
     */
    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // The same inflater is used by the adapter for group and child rows and below for the
        // pinned header.
        mInflater = (LayoutInflater) getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        if (mstDownloadManager == null)
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        // Both lists are cleared and refilled rather than replaced, so the adapter created next
        // keeps pointing at the live data.
        if (mstDownloadManager.getGroupDownloadList(true) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getAllGroupDownloadList(true));
        }
        if (mstDownloadManager.getNewChildDownloadList(true) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getNewChildDownloadList(true));
        }
        // The adapter shares these two list objects with the fragment; every later reload mutates
        // them and then calls notifyDataSetChanged.
        mAdapter = new MyExpandableListAdapter(courseList, courseLessonList);
        listView.setAdapter(mAdapter);
        // Needed for the pinned header: onScroll recomputes its group and offset on every scroll
        // callback.
        listView.setOnScrollListener(this);
        // 取消右侧自带的展开收缩按钮
        listView.setGroupIndicator(null);
        // Scans every lesson for one that is both in delete mode and selected; the first hit stops
        // both loops and opens the confirmation, no hit shows a "nothing selected" toast, and an
        // empty list shows the no-course toast.
        mDeleteButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (courseLessonList != null && courseLessonList.size() != 0) {
                    boolean imSelectAll = false;
                    for (int i = 0; i < courseLessonList.size(); i++) {
                        if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                            for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                                if (courseLessonList.get(i).get(j) != null
                                        && courseLessonList.get(i).get(j).isDel()
                                        && courseLessonList.get(i).get(j).isSelected()) {
                                    // Breaks only the inner loop; the check after it leaves the
                                    // outer loop too.
                                    imSelectAll = true;
                                    break;
                                }
                            }
                        }
                        if (imSelectAll) {
                            break;
                        }
                    }
                    if (imSelectAll) {
                        showUpdateDialog();
                    } else {
                        ToastHelper.show(getActivity(), "没有选中任何课程");
                    }
                } else {
                    ToastHelper.show(getActivity(), getString(R.string.str_now_have_no_course));
                }
            }
        });
        // Flips mIsSelectAll and the button text, writes the new value onto every lesson, redraws
        // the list and refreshes the empty state.
        mSelectAllButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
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

            }
        });

        // Inflates a group header into indicatorGroup with attachToRoot true; onScroll later
        // rebinds this child through indicatorGroup.getChildAt(0) instead of inflating another.
        mInflater.inflate(R.layout.item_course_cache1_2, indicatorGroup, true);

        // 将视图添加到可扩展ListView
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            // Every group starts expanded; downloadFinished repeats this after reloads so new
            // groups open too.
            listView.expandGroup(i);
        }
        // 隐藏ExpandableListView中每个item的分隔线
        listView.setDividerHeight(0);
        // Sets the empty view or pinned header visibility for the freshly loaded data.
        theCount();
    };

    // 如果有子项没有选中，就把全选置为false
    private void updateImSelectAll() {
        // Only ever clears the flag: if any non-null lesson is unselected it becomes false, if
        // every lesson is selected it is left unchanged, and an empty list forces false. For
        // example, two groups with one unselected lesson in the second group yield false.
        if (courseLessonList != null && courseLessonList.size() != 0) {
            boolean imSelectAll = false;
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null && !courseLessonList.get(i).get(j).isSelected()) {
                            imSelectAll = true;
                            break;
                        }
                    }
                }
                if (imSelectAll) {
                    break;
                }
            }
            if (imSelectAll) {
                mIsSelectAll = false;
            }
        } else {
            mIsSelectAll = false;
        }
    }

    /**
     * Creates the confirmation once; on confirm the order matters because exiting delete mode
     * clears every lesson's del and selected flags, which delCourseCache needs to find what to
     * remove.
     */
    private void showUpdateDialog() {
        if (mCheckDialog == null) {
            mCheckDialog = new PromptDialog(getActivity(), getString(R.string.str_confirm_delete),
                    getString(R.string.makesure_delete), getString(R.string.ok), getString(R.string.cancel),
                    new ClickCallBack() {
                        @Override
                        public void success() {
                            mCheckDialog.dismiss();
                            // Must run before onClickUpdate(0): that call resets del and selected
                            // on every lesson, after which nothing would match the removal test.
                            delCourseCache();
                            updateImSelectAll();
                            // Broadcasts completed deletion with value 0 under the
                            // COURSE_DEL_SUCCESS tag for other subscribers.
                            EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
                            if (getActivity() != null) {
                                AnalyticsEvents.trackCacheCourseDialogSureClick(getActivity());
                            }
                            // Value 0 takes the exit branch of overDeleteState, hides the bottom
                            // bar and clears lesson flags before redrawing.
                            onClickUpdate(0);
                            EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");
                            mSelectAllButton.setText("全选");
                            // Tells OVER_DELETE_STATE subscribers, with value 0, to leave delete
                            // mode.
                            EventBus.getDefault().post(0, "OVER_DELETE_STATE");
                        }

                        @Override
                        public void cancel() {
                            mCheckDialog.dismiss();
                            if (getActivity() != null) {
                                AnalyticsEvents.trackCacheCourseDialogCancelClick(getActivity());
                            }
                        }
                    });
        }
        mCheckDialog.show();
    }

    /**
     * Called after every data change: no groups shows the empty view and hides the pinned header,
     * any group does the reverse.
     */
    private void theCount() {
        if (mAdapter.getGroupCount() == 0) {
            noGoingCourse.setVisibility(View.VISIBLE);
            indicatorGroup.setVisibility(View.GONE);
        } else {
            noGoingCourse.setVisibility(View.GONE);
            indicatorGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus UPDATE handler: passes the value to overDeleteState (0 leaves delete mode, anything
     * else enters it), then refreshList copies the new mode onto every lesson before the list is
     * redrawn.
     */
    @Subscriber(tag = "UPDATE")
    private void onClickUpdate(int vale) {
        overDeleteState(vale);
        refreshList();
        theCount();
        updateImSelectAll();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Value 0 leaves delete mode and clears every lesson's del and selected flag before redrawing;
     * any other value only shows the bar and resets the button label, leaving lesson flags for a
     * following refreshList as onClickUpdate does.
     */
    @Subscriber(tag = "OVER_DELETE_STATE")
    private void overDeleteState(Integer type) {
        if (type == 0) {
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
    }

    // 全选 或者取消全选
    private void selectAllList() {
        // Writes mIsSelectAll onto every non-null lesson; null groups and null lessons are
        // skipped.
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

    // 刷新列表
    private void refreshList() {
        // Copies mIsShowDelete onto each lesson's del flag; when delete mode is off it also sets
        // selected to false, so leaving delete mode drops any selection.
        if (courseLessonList != null) {
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null) {
                            courseLessonList.get(i).get(j).setDel(mIsShowDelete);
                            if (!mIsShowDelete) {
                                courseLessonList.get(i).get(j).setSelected(mIsShowDelete);
                            }

                        }
                    }
                }
            }
        }

    }

    /**
     * Required by OnScrollListener; nothing depends on the scroll state here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Keeps the pinned header showing the group of the topmost row and pushes it up while the next
     * group's header scrolls underneath it.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ExpandableListView listView = (ExpandableListView) view;
        // Flat position of the row at the top-left corner; INVALID_POSITION, for example with no
        // rows under that point, ends the update.
        int firstPos = view.pointToPosition(0, 0);
        if (firstPos == AdapterView.INVALID_POSITION) {
            return;
        }

        // Converts the flat position to a packed group/child position; a child part of
        // INVALID_POSITION means the top row is itself a group header.
        long firstPOsVal = listView.getExpandableListPosition(firstPos);
        int firstItemChildPosition = ExpandableListView.getPackedPositionChild(firstPOsVal);
        int firstItemGroupPosition = ExpandableListView.getPackedPositionGroup(firstPOsVal);

        // 设置Indicator group的显示方式
        if (firstItemChildPosition == AdapterView.INVALID_POSITION) {// firstItem已经是一个GroupView，则隐藏indicator
                                                                    // GroupView
            View groupView = listView.getChildAt(firstPos - listView.getFirstVisiblePosition());
            // Measures the real group row at the top, converting the flat position to a child
            // index by subtracting the first visible position; the pinned copy is hidden because
            // the real header is already visible.
            this.indicatorGroupHeight = groupView.getHeight();
            indicatorGroup.setVisibility(View.GONE);
        } else {
            indicatorGroup.setVisibility(View.VISIBLE);
        }

        // Until a group row has been measured, the header cannot be positioned, so nothing further
        // is done.
        if (this.indicatorGroupHeight == 0) {
            return;
        }

        // 更新Indicator
        if (firstItemGroupPosition != this.indicatorGroupId) {
            // 设置indicator为firstItem所属group的view
            mAdapter.getGroupView(firstItemGroupPosition, listView.isGroupExpanded(firstItemGroupPosition),
                    indicatorGroup.getChildAt(0), null);
            // Rebinding happens only when the top group changes; getGroupView receives the
            // existing header child as convertView so it refills that view instead of inflating a
            // new one.
            this.indicatorGroupId = firstItemGroupPosition;
            Log.e(TAG, PRE + "bind to new group,group position = " + firstItemGroupPosition);

            // Clicking the pinned header collapses the group whose position indicatorGroupId holds
            // when the click happens.
            indicatorGroup.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.collapseGroup(indicatorGroupId);
                }
            });
        }

        // Returns while no group has been bound to the header yet.
        if (indicatorGroupId == -1)
            return;

        // 移动indicator，造成被Pushed效果

        int groupBottom = 0;
        // Starts from the header fully visible: its bottom edge equals its measured height.
        groupBottom = this.indicatorGroupHeight;

        // Looks at the row lying under the header's bottom edge to see whether the next group has
        // reached it.
        int secondItemPosition = listView.pointToPosition(0, groupBottom); // 寻找第二个可见的item
        if (secondItemPosition == AdapterView.INVALID_POSITION)
            return;

        long secondItemPosVal = listView.getExpandableListPosition(secondItemPosition);
        int secondItemGroupPos = ExpandableListView.getPackedPositionGroup(secondItemPosVal);

        // If that row belongs to another group, the header's bottom becomes that row's top; for
        // example, height 60 and next row top 45 give groupBottom 45.
        if (secondItemGroupPos != this.indicatorGroupId) {
            View view1 = listView.getChildAt(secondItemPosition - listView.getFirstVisiblePosition());
            int top = view1.getTop();
            groupBottom = top;
            Log.e(TAG, PRE + "update the show part height of indicator group:" + groupBottom);
        }

        // topMargin becomes -(height - groupBottom): 60 and 45 give -15, shifting the header up by
        // 15 px, while the same group leaves groupBottom at 60 and the margin at 0.
        MarginLayoutParams params = (MarginLayoutParams) indicatorGroup.getLayoutParams();
        params.topMargin = -(this.indicatorGroupHeight - groupBottom);
        indicatorGroup.setLayoutParams(params);
    }

    // 更新课程列表
    private void updateCourseList() {
        // Reloads both lists from the manager, then applies the current delete mode and select-all
        // value to the new lesson objects before redrawing; unlike downloadFinished it does not
        // re-expand groups.
        if (mstDownloadManager == null)
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        if (mstDownloadManager.getGroupDownloadList(true) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getAllGroupDownloadList(true));
        }
        if (mstDownloadManager.getNewChildDownloadList(true) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getNewChildDownloadList(true));
        }
        // refreshList runs first, setting del and clearing selection when not in delete mode;
        // selectAllList then overwrites every selection with mIsSelectAll.
        refreshList();
        selectAllList();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        theCount();
    }

    /**
     * 课程缓存被删除
     */
    private void delCourseCache() {
        // 点击删数据
        if (courseLessonList != null) {
            // Removes every lesson that is in delete mode and selected, choosing the lookup by
            // lesson type: new-version lessons through getTsDownloadInfoByCourseLessonId, others
            // through getDownloadInfoByCourseLessonId.
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j).isDel() && courseLessonList.get(i).get(j).isSelected()) {
                            if (courseLessonList.get(i).get(j).isNewVersion()) {
                                if (mstDownloadManager == null)
                                    mstDownloadManager = MstDownloadService.getDownloadManager(
                                            getActivity().getApplicationContext());

                                // A failure removing one lesson is printed and the loop goes on
                                // with the next lesson.
                                try {
                                    mstDownloadManager.removeDownload(mstDownloadManager.getTsDownloadInfoByCourseLessonId(courseLessonList.get(i).get(j).getCourseId(), courseLessonList.get(i)
                                            .get(j).getLessonId()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (mstDownloadManager == null)
                                    mstDownloadManager = MstDownloadService.getDownloadManager(
                                            getActivity().getApplicationContext());
                                // DbException from the lookup or removal is printed and the loop
                                // continues.
                                try {
                                    mstDownloadManager.removeDownload(mstDownloadManager
                                            .getDownloadInfoByCourseLessonId(
                                                    courseLessonList.get(i).get(j).getCourseId(), courseLessonList
                                                            .get(i).get(j).getLessonId()));
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // The lists are only read inside the loop and reloaded once afterwards, so indexes
            // stay valid while removing.
            updateCourseList();
        }
    }

    // 下载完成，刷新列表
    @Subscriber(tag = "DOWNLOAD_FINISH")
    private void downloadFinished(MstDownLoadInfo info) {
        // DOWNLOAD_FINISH handler for MstDownLoadInfo payloads: reloads both lists, redraws,
        // expands every group and updates the empty state; it does not call refreshList, so lesson
        // flags come as the manager returns them.
        if (mstDownloadManager == null)
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        if (mstDownloadManager.getGroupDownloadList(true) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getAllGroupDownloadList(true));
        }
        if (mstDownloadManager.getNewChildDownloadList(true) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getNewChildDownloadList(true));
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            for (int i = 0; i < courseList.size(); i++) {
                listView.expandGroup(i);
            }
        }
        theCount();
    }

    // 新版本下载完成，刷新列表
    @Subscriber(tag = "DOWNLOAD_FINISH")
    private void downloadFinished(NewMstDownLoadInfo info) {
        // DOWNLOAD_FINISH handler for NewMstDownLoadInfo payloads; EventBus picks this overload by
        // the payload type, and the body mirrors the other handler.
        if (mstDownloadManager == null)
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity().getApplicationContext());
        if (mstDownloadManager.getAllGroupDownloadList(true) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getAllGroupDownloadList(true));
        }
        if (mstDownloadManager.getNewChildDownloadList(true) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getNewChildDownloadList(true));
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            for (int i = 0; i < courseList.size(); i++) {
                listView.expandGroup(i);
            }
        }
        theCount();
    }

    /**
     * Handles VIDEO_PLAY_TIME_UPDATE by reloading the lists, which refreshes the watched
     * percentage each lesson row shows.
     */
    @Subscriber(tag = "VIDEO_PLAY_TIME_UPDATE")
    private void downloadFinished(int value) {
        updateCourseList();
    }

    /**
     * Reloads the lists when a lesson's file is reported missing and removed.
     */
    @Subscriber(tag = "COURSE_LESSON_FILE_NOT_EXIST_DEL")
    public void cacheFileDel(Integer value) {
        updateCourseList();
    }

    /**
     * Reads group and child data straight from the fragment's lists; ids are plain positions and
     * hasStableIds is false, so rows are rebound after each data change.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Same list object as the fragment's courseList.
         */
        ArrayList<GroupDownloadInfo> groups;
        /**
         * Same list object as courseLessonList; index i holds the lessons of group i.
         */
        ArrayList<ArrayList<MstDownLoadUiInfo>> children;

        public MyExpandableListAdapter(ArrayList<GroupDownloadInfo> groups,
                ArrayList<ArrayList<MstDownLoadUiInfo>> children) {
            this.groups = groups;
            this.children = children;
        }

        // 获取指定组位置、指定子列表项处的子列表项数据
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns null for any position outside groups or children, or when the group's child
            // list is null, so a child list without a matching group is never reached.
            if (groups != null) {
                if (groupPosition >= 0 && groupPosition < groups.size()) {
                    if (children != null && groupPosition >= 0 && groupPosition < children.size()
                            && children.get(groupPosition) != null) {
                        if (childPosition >= 0 && childPosition < children.get(groupPosition).size()) {
                            return children.get(groupPosition).get(childPosition);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Position-based id; reordering data changes ids, which hasStableIds false accounts
            // for.
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 0 when the group index is outside either list or the child list is null.
            if (groupPosition >= 0 && groupPosition < groups.size()) {
                if (children != null && groupPosition >= 0 && groupPosition < children.size()
                        && children.get(groupPosition) != null) {
                    return children.get(groupPosition).size();
                }
            }

            return 0;
        }

        public LinearLayout getGenericView() {
            // Inflates a child-row layout with no parent.
            return (LinearLayout) mInflater.inflate(R.layout.item_course_cache2_3, null);
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
            // 获取给定组中给定子视图的数据用于显示
            final MstDownLoadUiInfo entity = (MstDownLoadUiInfo) getChild(groupPosition, childPosition);
            // A row with no data returns null instead of a view.
            if (entity == null) {
                return null;
            }
            // 返回一个填充了entity信息的视图对象
            ViewHolderChild holder = new ViewHolderChild();
            // Reuses the recycled row when given, but a new holder is filled with findViewById on
            // every bind instead of being stored as a tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_course_cache2_3, null);
            }
            holder.imDelStatus = (ImageView) convertView.findViewById(R.id.im_delete_status);
            holder.tvLessonName = (TextView) convertView.findViewById(R.id.tv_course_detail_name);
            holder.tvLessonFileSize = (TextView) convertView.findViewById(R.id.tv_course_memory);
            holder.tvSeeStatusPresent = (TextView) convertView.findViewById(R.id.tv_see_status_percent);
            holder.imPauseStatus = (ImageView) convertView.findViewById(R.id.im_pause_status);
            holder.courseDetail = convertView.findViewById(R.id.course_detail);
            // Lesson title goes straight into the name view.
            holder.tvLessonName.setText(entity.getLessonTitle());
            // 课件大小换算：1024 1024 1024 之间的关系
            if (entity.isNewVersion()) {
                // New-version lessons show "100%" in the size field instead of a byte count.
                holder.tvLessonFileSize.setText("100%");
            } else {
                // Integer division picks the unit: 900 gives "900B", 1536 gives 1536/1024 = 1
                // "1k", and 5,000,000 gives 4882 k, which is at least 1024, so 4 "M".
                if (entity.getFileLength() < 1024) {

                    holder.tvLessonFileSize.setText(entity.getFileLength() + "B");
                } else {
                    if (entity.getFileLength() / 1024 < 1024) {
                        holder.tvLessonFileSize.setText(entity.getFileLength() / 1024 + "k");
                    } else {
                        holder.tvLessonFileSize.setText(entity.getFileLength() / 1024 / 1024 + "M");
                    }
                }
            }
            // A zero total time would divide by zero, so it shows "0%"; otherwise play*100/all is
            // truncated, e.g. 90 of 600 gives 15%.
            if (entity.getVideoAllTime() == 0) {
                holder.tvSeeStatusPresent.setText("0" + "%");
            } else {
                holder.tvSeeStatusPresent.setText((int) (entity.getVideoPlayTime() * 100 / entity.getVideoAllTime()) + "%");
            }
            // In delete mode the row shows the selection icon (selected or not) and hides the play
            // icon; otherwise only the play icon is shown.
            if (entity.isDel()) {
                if (entity.isSelected()) {
                    holder.imDelStatus.setImageResource(R.drawable.personal_center_course_download_icon_select_s);
                } else {
                    holder.imDelStatus.setImageResource(R.drawable.personal_center_course_download_icon_select_n);
                }
                holder.imDelStatus.setVisibility(View.VISIBLE);
                holder.imPauseStatus.setVisibility(View.GONE);
            } else {
                holder.imDelStatus.setVisibility(View.GONE);
                holder.imPauseStatus.setVisibility(View.VISIBLE);
            }
            // Toggles the lesson's selection by position, then redraws, refreshes the empty state
            // and recomputes mIsSelectAll so a deselection turns it off.
            holder.imDelStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseLessonList.get(groupPosition).get(childPosition) != null) {
                        courseLessonList.get(groupPosition).get(childPosition).setSelected(!entity.isSelected());
                        mAdapter.notifyDataSetChanged();
                        theCount();
                        updateImSelectAll();
                    }
                }
            });
            // Only courses with id "fm1000" react: the lesson id is parsed as an album id and,
            // when above 0, the detail page opens with the flag false; a parse failure is
            // swallowed.
            holder.courseDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseLessonList.get(groupPosition) != null) {
                        // 跳转音频详情页
                        if ("fm1000".equals(courseLessonList.get(groupPosition).get(childPosition)
                                .getCourseId())) {
                            // 跳转播放页
                            try {
                                MstDownLoadUiInfo cur = courseLessonList.get(groupPosition).get(childPosition);
                                if (cur != null) {
                                    int albumId = Integer.parseInt(cur.getLessonId());
                                    String albumName = cur.getLessonTitle();
                                    if (albumId > 0) {
                                        FMItem item = new FMItem();
                                        item.id = albumId;
                                        item.title = albumName;
                                        startActivity(FmDetailActivity.createIntent(getActivity(), albumId, false, item));
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }

                }
            });
            // For "fm1000" courses opens the detail page with the flag true; for other courses
            // builds a playlist of the whole group and runs the expiry checks before playing.
            holder.imPauseStatus.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 开始播放视频
                    if (courseLessonList.get(groupPosition) != null) {
                        if ("fm1000".equals(courseLessonList.get(groupPosition).get(childPosition)
                                .getCourseId())) {
                            // 跳转播放页
                            try {
                                MstDownLoadUiInfo cur = courseLessonList.get(groupPosition).get(childPosition);
                                if (cur != null) {
                                    int albumId = Integer.parseInt(cur.getLessonId());
                                    String albumName = cur.getLessonTitle();
                                    if (albumId > 0) {
                                        FMItem item = new FMItem();
                                        item.id = albumId;
                                        item.title = albumName;
                                        startActivity(FmDetailActivity.createIntent(getActivity(), albumId, true, item));
                                    }
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // Every lesson of the group goes into the playlist and childPosition
                            // is later passed as the start index, so the list order must match the
                            // rows.
                            List<CourseLessons> videoList = new ArrayList<CourseLessons>();
                            for (int i = 0; i < courseLessonList.get(groupPosition).size(); i++) {
                                CourseLessons lesson = new CourseLessons();
                                lesson.title = courseLessonList.get(groupPosition).get(i).getLessonTitle();
                                lesson.lessionId = Integer.valueOf(courseLessonList.get(groupPosition).get(i)
                                        .getLessonId());
                                lesson.duration = String.valueOf(courseLessonList.get(groupPosition).get(i)
                                        .getVideoAllTime());
                                lesson.lastPlayTime = courseLessonList.get(groupPosition).get(i).getVideoPlayTime();
                                lesson.resourceId = courseLessonList.get(groupPosition).get(i).getResourceId();
                                // Each entry is marked bought with isPractice -1 before being
                                // handed to the player.
                                lesson.hasBuyed = true;
                                lesson.isPractice = -1;
                                lesson.isNewVersion = courseLessonList.get(groupPosition).get(i).isNewVersion();
                                if (courseLessonList.get(groupPosition).get(i).getDownloadUrl() != null) {
                                    // The download URL has a fixed prefix and the ".mst" suffix
                                    // removed to form videoUrl; a null URL leaves videoUrl unset.
                                    lesson.videoUrl = courseLessonList.get(groupPosition).get(i).getDownloadUrl().replace("http://appdown.example/media/", "").replace(".mst", "");
                                }

                                // Added in row order so list index equals child position.
                                videoList.add(lesson);
                            }
                            // Course id is parsed as an int, then turned back into a string for
                            // the download lookup and the player.
                            final int courseId = Integer
                                    .valueOf(courseLessonList.get(groupPosition).get(childPosition).getCourseId());
                            final String courseName = courseLessonList.get(groupPosition).get(childPosition)
                                    .getCourseName();
                            String courseLessonId = courseLessonList.get(groupPosition).get(childPosition)
                                    .getLessonId();
                            // 跳转到视频播放页
                            if (mstDownloadManager == null)
                                mstDownloadManager = MstDownloadService.getDownloadManager(getActivity()
                                        .getApplicationContext());
                            // Download record of the tapped lesson; checkCourseExpiedTime reads
                            // its card expiry.
                            final NewMstDownLoadInfo courseDownLoadInfo = mstDownloadManager
                                    .getTsDownloadInfoByCourseLessonId("" + courseId, courseLessonId);
                            // A stored course time that is non-empty, non-zero and later than the
                            // local clock forces a network time check; otherwise the current local
                            // time is stored and the checks go on directly.
                            if (!TextUtils.isEmpty(AccountManager.getCoursexpiredTime())
                                    && (Long.valueOf(AccountManager.getCoursexpiredTime()) != 0)
                                    && (System.currentTimeMillis() < Long.valueOf(AccountManager.getCoursexpiredTime()))) {// 判断课件过期时间
                                // Offline with the local clock behind the stored time only shows a
                                // toast and never plays.
                                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                                    ToastHelper.show(MstApplication.getFMApplication(), R.string.local_time_error);
                                } else {// 有网络获取时间判断是否过期
                                    CheckNetTimeModel checkNetTimeModel = new CheckNetTimeModel();
                                    checkNetTimeModel.getNetTime(new ICheckNetTimeModel() {

                                        @Override
                                        @SuppressLint("StringFormatInvalid")
                                        public void onSuccess(CorrectTimeMapData mapData) {
                                            // Accepts when the local clock is at most 1800000 ms
                                            // (30 minutes) behind server time, e.g. server 10:00
                                            // and local 9:40 pass, while local 9:20 shows the
                                            // time-error dialog; on success the server time is
                                            // stored.
                                            if ((System.currentTimeMillis()) >= mapData.getData().time
                                                    - Long.valueOf("1800000")) {
                                                AccountManager.setCoursexpiredTime(String.valueOf(mapData.getData().time));
                                                checkCourseExpiedTime(courseDownLoadInfo, videoList, "" + courseId,
                                                        courseName, childPosition);
                                            } else {
                                                // The dialog is created once on first need and
                                                // reused, with its message built from that first
                                                // server reply.
                                                if (timeErrorSingleSelectDialog == null) {
                                                    timeErrorSingleSelectDialog = new PromptSingleSelectDialog(
                                                            getActivity(), "", getErrorDialogMessage(mapData),
                                                            getResources().getString(R.string.kk_i_know),
                                                            new ClickSureCallBack() {
                                                                @Override
                                                                public void success() {
                                                                    timeErrorSingleSelectDialog.dismiss();
                                                                }
                                                            });
                                                }
                                                timeErrorSingleSelectDialog.show();
                                            }

                                        }

                                        @Override
                                        public void onError() {
                                            // Network time could not be fetched; only a toast is
                                            // shown and playback does not start.
                                            ToastHelper.show(MstApplication.getFMApplication(), R.string.net_time_error);
                                        }
                                    });

                                }
                            } else {// 获取本地时间
                                // No future course time is stored, so the local time becomes the
                                // new reference before checking the card.
                                AccountManager.setCoursexpiredTime(String.valueOf(System.currentTimeMillis()));
                                checkCourseExpiedTime(courseDownLoadInfo, videoList, "" + courseId, courseName,
                                        childPosition);
                            }
                        }
                    }
                }
            });
            return convertView;
        }

        /** 判断下载卡是否过期，没有过期再判断设备授权 */
        private void checkCourseExpiedTime(NewMstDownLoadInfo courseDownLoadInfo, List<CourseLessons> videoList,
                String courseId, String courseName, int childPosition) {
            try {
                if (!TextUtils.isEmpty(courseDownLoadInfo.getPremeditationOne())
                        && Long.valueOf(courseDownLoadInfo.getPremeditationOne()) != 0) {// 判断下载卡过期时间
                    if ((System.currentTimeMillis()) > Long.valueOf(courseDownLoadInfo.getPremeditationOne())) {
                        // Handled by showCourseExpiedDialog in this fragment, which shows the
                        // card-expired dialog.
                        EventBus.getDefault().post(0, "COURSE_EXPIED_TIME");
                    } else {// 下载卡没有过期再判断设备授权
                        checkTokenTime(videoList, courseId, courseName, childPosition);
                    }
                } else { // 更新当前播放的课件版权信息
                    // 如果下载卡过期时间没有。升级之前下载的数据
                    if (mstDownloadManager == null)
                        mstDownloadManager = MstDownloadService.getDownloadManager(getActivity()
                                .getApplicationContext());
                    // Records expiry data for downloads that lack it before the device check.
                    mstDownloadManager.upDataExpitedTime(courseDownLoadInfo);
                    checkTokenTime(videoList, courseId, courseName, childPosition);
                }
            } catch (Throwable e) {

                Log2.logThrowable(e);
            }
        }

        /**
         * Offline it relies on the stored device expiry: reached marks a time update as needed and
         * posts LOCAL_EXPIED_TIME, not reached plays, and missing stores now plus 2592000000 ms
         * (30 days) without playing this time. Online it plays unless an update is already
         * pending.
         */
        private void checkTokenTime(List<CourseLessons> videoList, String courseId, String courseName,
                int childPosition) {
            // 获取本地时间判断是否过期
            if (Utils.getNetworkState(MstApplication.getFMApplication()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                if (!TextUtils.isEmpty(AccountManager.getDeciceExpiredTime())
                        && Long.valueOf(AccountManager.getDeciceExpiredTime()) != 0) {
                    // 本地时间需要同步
                    if ((System.currentTimeMillis()) >= Long.valueOf(AccountManager.getDeciceExpiredTime())) {
                        AccountManager.setIsNeedUpdataTime(true);
                        EventBus.getDefault().post(0, "LOCAL_EXPIED_TIME");
                    } else {
                        successGoToPlay(videoList, courseId, courseName, childPosition);
                    }
                } else {// 本地没有设备过期时间，设置设备过期时间为现在时间+30天
                    // For example a current time of 1,000,000,000,000 stores 1,002,592,000,000.
                    AccountManager.setDeviceExpiredTime(String.valueOf(Long.valueOf(System.currentTimeMillis()
                            + Long.valueOf("2592000000"))));
                }
            } else {// 有网络实时判断时间
                // A pending update flag, set by failed or cancelled authorization, blocks online
                // playback until showLocalExpiedDialog succeeds.
                if (AccountManager.getIsNeedUpdataTime()) {
                    EventBus.getDefault().post(0, "LOCAL_EXPIED_TIME");
                } else {
                    successGoToPlay(videoList, courseId + "", courseName, childPosition);
                }
            }
        }

        // 获取指定组位置处的组数据
        @Override
        public Object getGroup(int groupPosition) {
            // Bounds-checked lookup used by getGroupView and the "more" click; out of range
            // returns null.
            if (groups != null && groupPosition >= 0 && groupPosition < groups.size())
                return groups.get(groupPosition);
            else
                return null;
        }

        @Override
        public int getGroupCount() {
            // A null group list counts as no groups, which theCount turns into the empty view.
            return groups != null ? groups.size() : 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Position-based id, like getChildId.
            return groupPosition;
        }

        // 获取显示指定组的视图对象
        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Serves both the list rows and onScroll, which passes the pinned header as
            // convertView and a null parent to rebind it.
            GroupDownloadInfo group = (GroupDownloadInfo) getGroup(groupPosition);
            if (group == null) {
                return null;
            }
            ViewHolderGroup holder = new ViewHolderGroup();
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_course_cache1_2, null);
            }
            holder.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            holder.tvCourseName.setText(group.getCourseName());
            holder.tvCourseNum = (TextView) convertView.findViewById(R.id.tv_course_num);
            // Shows the number of lessons through getChildrenCount, so it is 0 for a group without
            // a child list.
            holder.tvCourseNum.setText(getChildrenCount(groupPosition) + "");
            holder.tvCacheMore = (TextView) convertView.findViewById(R.id.tv_cache_more);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.img_entermorecachecourse);
            // "fm1000" groups hide the "more" link and arrow; all other groups show them.
            if ("fm1000".equals(group.getCourseId())) {
                holder.tvCacheMore.setVisibility(View.GONE);
                holder.ivArrow.setVisibility(View.GONE);
            } else {
                holder.tvCacheMore.setVisibility(View.VISIBLE);
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
            // Re-reads the group at click time, then opens GoingListviewFragment in
            // CustomTitleActivity with the course id, name and status value 3.
            holder.tvCacheMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getGroup(groupPosition) != null) {
                        GroupDownloadInfo group = (GroupDownloadInfo) getGroup(groupPosition);
                        if (group != null) {
                            Bundle bundle = new Bundle();
                            // Integer.valueOf throws on a non-numeric course id, so this expects
                            // numeric ids outside the "fm1000" group.
                            bundle.putInt("course_id_cache", Integer.valueOf(group.getCourseId()));
                            bundle.putString("course_name_cache", group.getCourseName());
                            bundle.putInt("course_status_cache", 3);
                            CustomTitleActivity
                                    .open(getActivity(), "", GoingListviewFragment.class.getName(), bundle);
                        }
                        if (getActivity() != null) {
                            AnalyticsEvents.trackCacheCourseCacheMoreClick(getActivity());
                        }
                    }
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row accepts selection.
            return true;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are list positions, so they change whenever the data changes.
            return false;
        }
    }

    /** 时间弹框内容 */
    @SuppressLint("StringFormatInvalid")
    private String getErrorDialogMessage(CorrectTimeMapData mapData) {
        // Fills the resource string with the local time and the server time, both formatted as
        // yyyy-MM-dd HH:mm.
        return getString(R.string.str_time_error_dialog,
                DateUtils.formatTimestamp(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"),
                DateUtils.formatTimestamp(String.valueOf(mapData.getData().time), "yyyy-MM-dd HH:mm"));
    }

    /**
     * 判断完以后跳转播放
     * 
     * @param videoList
     * @param courseName
     * @param courseId
     * @param childPosition
     */
    private void successGoToPlay(List<CourseLessons> videoList, String courseId, String courseName, int childPosition) {
        // Plays only with a non-empty playlist and an attached activity; it logs the click, then
        // opens the landscape player at childPosition with 0 and "0" passed as they are.
        if (videoList != null && videoList.size() > 0 && getActivity() != null) {
            AnalyticsEvents.trackFmControlClick(getActivity());
            KklPlayerActivity.OpenKklPlayerLandScape(getActivity(), courseId, videoList, courseName, childPosition, 0,
                    "0");
        }
    }

    /** 下载卡过期 */
    @Subscriber(tag = "COURSE_EXPIED_TIME")
    public void showCourseExpiedDialog(Integer values) {
        // COURSE_EXPIED_TIME handler: builds the single-button dialog once and shows it on each
        // event.
        if (promptSingleSelectDialog == null) {
            promptSingleSelectDialog = new PromptSingleSelectDialog(getActivity(), "", getResources().getString(
                    R.string.str_course_expied_dialog), getResources().getString(R.string.kk_i_know),
                    new PromptSingleSelectDialog.ClickSureCallBack() {
                        @Override
                        public void success() {
                            promptSingleSelectDialog.dismiss();
                        }
                    });
        }
        promptSingleSelectDialog.show();
    }

    // 提示设备授权过期dialog
    @Subscriber(tag = "LOCAL_EXPIED_TIME")
    public void showLocalExpiedDialog(Integer values) {
        // LOCAL_EXPIED_TIME handler: confirming shows a loading dialog and asks the server for
        // authorization with the device IMEI and user id; cancelling keeps the update pending.
        if (mLocalExpiedDialog == null) {
            mLocalExpiedDialog = new PromptDialog(getActivity(), getResources().getString(
                    R.string.str_local_expied_title), getResources().getString(R.string.str_local_expied_dialog),
                    getResources().getString(R.string.pickerview_submit), getResources().getString(
                            R.string.pickerview_cancel), new ClickCallBack() {
                        // 确认
                        @Override
                        public void success() {
                            mLocalExpiedDialog.dismiss();
                            // 去请求服务器
                            DialogUtils.showLoadingDialog(getActivity());
                            if (checkAuthorizeTime == null) {
                                checkAuthorizeTime = new CheckAuthorizeTime();
                            }
                            checkAuthorizeTime.checkAuthorizeHttps(
                                    new CheckAuthorizeInfo(DeviceUtils.getIMEI(MstApplication.getFMApplication())),
                                    AccountManager.getUserId(MstApplication.getFMApplication()),
                                    new ICheckAuthorizeLisener() {

                                        @Override
                                        public void sucessData(CheckAuthorizeMapper checkAuthorizeMapper) {
                                            DialogUtils.closeLoadingDialog();
                                            // With a result object it stores the server end time
                                            // as device expiry, stores now as course time and
                                            // clears the pending flag, then shows success if the
                                            // end time is not yet past and error otherwise;
                                            // without one only the loading dialog closes.
                                            if (checkAuthorizeMapper.getData().getResultObject() != null) {
                                                long endTime = checkAuthorizeMapper.getData().getResultObject()
                                                        .getEndTime();
                                                AccountManager.setDeviceExpiredTime(String.valueOf(endTime));
                                                AccountManager.setCoursexpiredTime(String.valueOf(System
                                                        .currentTimeMillis()));
                                                AccountManager.setIsNeedUpdataTime(false);
                                                if (endTime >= (System.currentTimeMillis())) {
                                                    // 判断是否成功
                                                    if (promptSingleSuccessDialog == null) {
                                                        promptSingleSuccessDialog = new PromptSingleSelectDialog(
                                                                getActivity(), "", getResources().getString(
                                                                        R.string.str_course_expied_sccuss),
                                                                getResources().getString(R.string.kk_i_know),
                                                                new PromptSingleSelectDialog.ClickSureCallBack() {
                                                                    @Override
                                                                    public void success() {
                                                                        promptSingleSuccessDialog.dismiss();
                                                                    }
                                                                });
                                                    }
                                                    promptSingleSuccessDialog.show();

                                                } else {
                                                    // 判断是否过期
                                                    if (promptSingleErrorDialog == null) {
                                                        promptSingleErrorDialog = new PromptSingleSelectDialog(
                                                                getActivity(), "", getResources().getString(
                                                                        R.string.str_course_expied_error),
                                                                getResources().getString(R.string.kk_i_know),
                                                                new PromptSingleSelectDialog.ClickSureCallBack() {
                                                                    @Override
                                                                    public void success() {
                                                                        promptSingleErrorDialog.dismiss();
                                                                    }
                                                                });
                                                    }
                                                    promptSingleErrorDialog.show();
                                                }

                                            }

                                        }

                                        @Override
                                        public void errorData(String code, String msg) {
                                            // Any error keeps a time update pending, so the next
                                            // online play attempt shows this dialog again.
                                            AccountManager.setIsNeedUpdataTime(true);
                                            DialogUtils.closeLoadingDialog();
                                            // Two specific error codes get their own dialog or
                                            // toast; any other code shows the server's message.
                                            if (TextUtils.equals(code, "2902104")) {// 服务器过期
                                                if (mDeviceExpiedDialog == null) {
                                                    mDeviceExpiedDialog = new PromptDialog(getActivity(),
                                                            getResources().getString(R.string.str_device_expied_title),
                                                            getResources().getString(R.string.str_device_expied_message),
                                                            getResources().getString(R.string.str_go_help),
                                                            getResources().getString(R.string.str_cancel),
                                                            new PromptDialog.ClickCallBack() {
                                                                @Override
                                                                public void success() {
                                                                    mDeviceExpiedDialog.dismiss();
                                                                    // The help button opens a web page with an empty
                                                                    // title and the value "99999".
                                                                    BizWebViewActivity.start(getActivity(), "", "99999");
                                                                }

                                                                @Override
                                                                public void cancel() {
                                                                    mDeviceExpiedDialog.dismiss();
                                                                }
                                                            });
                                                }
                                                mDeviceExpiedDialog.show();
                                            } else if (TextUtils.equals(code, "2902107")) {// 激活码不存在
                                                ToastHelper.show(MstApplication.getFMApplication(),
                                                        R.string.str_download_card_error);
                                            } else {
                                                ToastHelper.show(MstApplication.getFMApplication(), msg);
                                            }
                                        }
                                    });
                        }

                        // 取消
                        @Override
                        public void cancel() {
                            mLocalExpiedDialog.dismiss();
                            // Cancelling keeps the update pending, so online playback stays
                            // blocked.
                            AccountManager.setIsNeedUpdataTime(true);// 重置为true

                        }
                    });
        }
        mLocalExpiedDialog.show();
    }

    /**
     * Views of one child row, looked up again on each bind.
     */
    static class ViewHolderChild {
        public ImageView imDelStatus;
        public TextView tvLessonName;
        public TextView tvLessonFileSize;
        public TextView tvSeeStatusPresent;
        public ImageView imPauseStatus;
        public View courseDetail;

    }

    /**
     * Views of one group row, shared by list rows and the pinned header.
     */
    static class ViewHolderGroup {
        public TextView tvCourseName;
        public TextView tvCourseNum;
        public TextView tvCacheMore;
        public ImageView ivArrow;
    }
}
