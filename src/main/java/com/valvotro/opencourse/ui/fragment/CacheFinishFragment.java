/*
 * Lists finished course downloads as an expandable list, with one group per course and its cached
 * lessons as children, and keeps a pinned copy of the current group row at the top while
 * scrolling. The fragment loads two index-aligned lists from MstDownloadManager, and the adapter
 * holds references to those same list objects, so refreshing means clearing, refilling and then
 * calling notifyDataSetChanged. Delete mode is a pair of flags on each lesson (isDel, isSelected)
 * that refreshList and selectAllList copy from fragment fields. EventBus tags drive mode changes
 * and reloads, so the fragment registers in onCreate and unregisters in onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.entity.MstDownLoadUiInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.activity.PlayerActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.player.fm.FMPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements OnScrollListener only to move and rebind the pinned group header in onScroll;
 * onScrollStateChanged is a required no-op.
 */
public class CacheFinishFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private static final String TAG = "iphone";
    private static final String PRE = "IphoneExpandableListActivity--";
    /**
     * Group position currently bound into the pinned header; -1 until onScroll binds the first
     * group.
     */
    private int indicatorGroupId = -1;
    /**
     * Height of a group row, measured in onScroll whenever a group row sits at the top; while it
     * is still 0, onScroll stops before positioning the header.
     */
    private int indicatorGroupHeight;
    private LayoutInflater mInflater;
    private PromptDialog mCheckDialog;
    MstDownloadManager mstDownloadManager;
    /**
     * Whether delete mode is on; refreshList copies it into every lesson's isDel flag, which
     * switches rows between checkbox and play button.
     */
    boolean mIsShowDelet = false;
    /**
     * Select-all state; selectAllList copies it into every lesson's isSelected, and
     * updateImSelcetAll can only clear it, never set it.
     */
    boolean mIsSelectAll = false;

    @ViewInject(R.id.expandableListView)
    ExpandableListView listView;

    @ViewInject(R.id.my_cache_no_data_ll)
    LinearLayout nogoingcourse;

    /**
     * Overlay holding one inflated group row (see onCreateView); onScroll rebinds that child
     * through getGroupView and shifts it with a negative top margin.
     */
    @ViewInject(R.id.topGroup)
    FrameLayout indicatorGroup;

    @ViewInject(R.id.delete_all)
    FrameLayout mDeleteFrameLayout;
    @ViewInject(R.id.im_select_all)
    Button mSelectAllButton;
    @ViewInject(R.id.im_delete)
    Button mdeleteButton;
    @ViewInject(R.id.im_pause_status)
    ImageView mpauseImageView;

    private MyExpandableListAdapter mAdapter;

    /**
     * Group entries; courseLessonList.get(i) holds the lessons of courseList.get(i), and the
     * adapter bounds-checks a group index against both lists.
     */
    ArrayList<MstDownLoadInfo> courseList = new ArrayList<>();
    ArrayList<ArrayList<MstDownLoadUiInfo>> courseLessonList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must run before any @ViewInject field is used below.
        final View view = inflater.inflate(R.layout.item_course_cache2_1, container, false);
        ViewUtils.inject(this, view);
        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The manager is fetched lazily here and in every reload path, so whichever runs first
        // creates it.
        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        }
        // Contents are copied into the existing lists instead of replacing them, because the
        // adapter keeps references to these exact list objects.
        if (mstDownloadManager.getGroupDownloadList(true) != null) {
            courseList.clear();
            courseList.addAll(mstDownloadManager.getGroupDownloadList(true));
        }
        if (mstDownloadManager.getChildDownloadList(true) != null) {
            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getChildDownloadList(true));
        }

        // Adapter shares courseList and courseLessonList by reference, so later clear/addAll calls
        // become visible after notifyDataSetChanged.
        mAdapter = new MyExpandableListAdapter(courseList, courseLessonList);
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(this);
        listView.setGroupIndicator(null);
        // Confirms deletion only if some non-null lesson is both in delete mode and selected; the
        // inner break plus the outer check stop at the first match, otherwise a short toast is
        // shown, and a different toast when there are no lesson lists at all.
        mdeleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (courseLessonList != null && courseLessonList.size() != 0) {
                    boolean isHaveSelect = false;
                    for (int i = 0; i < courseLessonList.size(); i++) {
                        if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                            for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                                if (courseLessonList.get(i).get(j) != null && courseLessonList.get(i).get(j).isDel()
                                        && courseLessonList.get(i).get(j).isSelected()) {
                                    isHaveSelect = true;
                                    break;
                                }
                            }
                        }
                        if (isHaveSelect) {
                            break;
                        }
                    }
                    if (isHaveSelect) {
                        showUpdateDialog();
                    } else {
                        T.showShort(getActivity(), "没有选中任何课程");
                    }
                } else {
                    T.showShort(getActivity(), "当前没有课程");
                }

            }
        });
        // Flips the select-all flag and its label, pushes the new value into every lesson,
        // redraws, and refreshes the empty-state view.
        mSelectAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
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

        // Puts a group row into the pinned header as its only child; onScroll passes getChildAt(0)
        // as convertView so getGroupView fills this same view.
        mInflater.inflate(R.layout.item_course_cache1_2, indicatorGroup, true);
        // Every group starts expanded; downloadFinished repeats this after a reload.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setDividerHeight(0);
        theCount();
        return view;
    }

    /**
     * Resets the select-all flag and label when the lesson list is empty or any non-null lesson is
     * unselected. Example: groups [selected, selected] and [selected, unselected] stop at group 1,
     * lesson 1, and the flag becomes false. If every lesson is selected the flag is left
     * unchanged.
     */
    public void updateImSelcetAll() {

        if (courseLessonList != null && courseLessonList.size() != 0) {
            boolean isHaveNoSelect = false;
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null && courseLessonList.get(i).size() > 0) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j) != null
                                && !courseLessonList.get(i).get(j).isSelected()) {
                            isHaveNoSelect = true;
                            break;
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
        if (!mIsSelectAll) {
            mSelectAllButton.setText("全选");
        }
    }

    /**
     * The dialog is built once and reused, so its callback always acts on the current fragment
     * fields rather than values captured at creation.
     */
    private void showUpdateDialog() {
        if (mCheckDialog == null) {
            mCheckDialog = new PromptDialog(getActivity(), "确认删除", getString(R.string.makesure_delete), getString(R.string.ok), getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            // Order matters: lessons are removed and lists reloaded first, and
                            // only then do the select-all state and delete mode get reset.
                            mCheckDialog.dismiss();
                            delCourseCache();
                            updateImSelcetAll();
                            EventBus.getDefault().post(0, "COURSE_DEL_SUCCESS");
                            if (getActivity() != null) {
                                MotionEventRecorder.cacheCourseDialogSureClick(getActivity());
                            }
                            // Calling onClickUpdate(0) directly leaves delete mode and clears
                            // isDel and isSelected on every reloaded lesson.
                            onClickUpdate(0);
                            EventBus.getDefault().post(0, "EDIT_DELETE_BT_TEXT");
                            mSelectAllButton.setText("全选");
                            EventBus.getDefault().post(0, "OVER_DELETE_STATE");
                        }

                        @Override
                        public void cancel() {
                            mCheckDialog.dismiss();
                            if (getActivity() != null) {
                                MotionEventRecorder.cacheCourseDialogCancelClick(getActivity());
                            }
                        }
                    }
            );
        }
        mCheckDialog.show();
    }

    /**
     * Shows the empty layout and hides the pinned header when there are no groups, and the reverse
     * otherwise.
     */
    void theCount() {
        if (mAdapter.getGroupCount() == 0) {
            nogoingcourse.setVisibility(View.VISIBLE);
            indicatorGroup.setVisibility(View.GONE);
        } else {
            nogoingcourse.setVisibility(View.GONE);
            indicatorGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so subscriber methods can run for the
        // whole fragment lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles the UPDATE tag: code 0 leaves delete mode and any other code enters it.
     * overDeleteState must run before refreshList, because refreshList copies the newly set flag
     * into each lesson.
     */
    @Subscriber(tag = "UPDATE")
    public void onClickUpdate(int code) {

        overDeleteState(code);
        refreshList();
        theCount();
        updateImSelcetAll();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only changes the flag and the delete bar; lessons pick up the new mode only when refreshList
     * runs. Leaving mode (0) also resets select-all and its label.
     */
    @Subscriber(tag = "OVER_DELETE_STATE")
    public void overDeleteState(Integer integer) {

        if (integer == 0) {
            mIsShowDelet = false;
            mDeleteFrameLayout.setVisibility(View.GONE);
            mIsSelectAll = false;
            mSelectAllButton.setText("全选");
        } else {
            mIsShowDelet = true;
            mDeleteFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 全选功能
     */
    private void selectAllList() {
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
     * Copies delete mode into every non-null lesson. When leaving delete mode it also clears
     * selection, so the next time delete mode is entered no lesson starts selected.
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
     * Keeps a pinned header showing the group of the topmost visible item, and slides it up as the
     * next group's row pushes against it.
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        final ExpandableListView listView = (ExpandableListView) view;

        // Flat list position of the item at the top-left pixel; it is INVALID when no item is
        // there, such as in an empty list.
        int npos = view.pointToPosition(0, 0);
        if (npos == AdapterView.INVALID_POSITION)
            return;
        long pos = listView.getExpandableListPosition(npos);

        int childPos = ExpandableListView.getPackedPositionChild(pos);
        int groupPos = ExpandableListView.getPackedPositionGroup(pos);
        // A child value of INVALID means the top item is itself a group row. Its height is
        // recorded and the overlay is hidden because the real row is visible; when a lesson row is
        // on top, the overlay is shown instead.
        if (childPos == AdapterView.INVALID_POSITION) {
            View groupView = listView.getChildAt(npos - listView.getFirstVisiblePosition());
            indicatorGroupHeight = groupView.getHeight();
            indicatorGroup.setVisibility(View.GONE);
        } else {
            indicatorGroup.setVisibility(View.VISIBLE);
        }
        if (indicatorGroupHeight == 0) {
            return;
        }
        // Rebinds only when the top group changes, which avoids redrawing the header on every
        // scroll callback. The click listener reads indicatorGroupId when clicked, so tapping the
        // header collapses whichever group is bound at that moment.
        if (groupPos != indicatorGroupId) {
            mAdapter.getGroupView(groupPos, listView.isGroupExpanded(groupPos), indicatorGroup.getChildAt(0), null);
            indicatorGroupId = groupPos;
            Log.e(TAG, PRE + "bind to new group,group position = " + groupPos);

            // header点击事件
            indicatorGroup.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    listView.collapseGroup(indicatorGroupId);
                }
            });

        }

        if (indicatorGroupId == AdapterView.INVALID_POSITION) {
            return;
        }
        // Finds the item at the header's bottom edge. If it belongs to another group, that group's
        // row is entering the header area, so only its top's worth of header stays visible.
        // Example: height 120 and next row top 80 give topMargin -(120-80) = -40, so the header is
        // shifted up 40px; within the same group the margin is 0.
        int showHeight = indicatorGroupHeight;
        int nEndPos = listView.pointToPosition(0, indicatorGroupHeight);
        if (nEndPos != AdapterView.INVALID_POSITION) {
            long nChildPos = listView.getExpandableListPosition(nEndPos);
            int nEndGroupPos = ExpandableListView.getPackedPositionGroup(nChildPos);
            if (nEndGroupPos != indicatorGroupId) {
                View child = listView.getChildAt(nEndPos - listView.getFirstVisiblePosition());
                int top = child.getTop();
                showHeight = top;
                Log.e(TAG, PRE + "update the show part height of indicator group:" + top);
            }
            MarginLayoutParams layoutParams = (MarginLayoutParams) indicatorGroup.getLayoutParams();
            layoutParams.topMargin = -(indicatorGroupHeight - showHeight);

            indicatorGroup.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    /**
     * Reloads both lists, then refreshList applies delete mode to the new entities and
     * selectAllList applies the select-all flag. Because selectAllList runs last, a true flag
     * leaves every reloaded lesson selected. The adapter null check covers calls that arrive
     * before onCreateView has built it.
     */
    public void updateCourseList() {

        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        }

        if (mstDownloadManager.getGroupDownloadList(true) != null) {

            courseList.clear();
            courseList.addAll(mstDownloadManager.getGroupDownloadList(true));
        }
        if (mstDownloadManager.getChildDownloadList(true) != null) {

            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getChildDownloadList(true));
        }
        refreshList();
        selectAllList();
        if (mAdapter != null) {

            mAdapter.notifyDataSetChanged();
        }
        theCount();
    }

    /**
     * 删除课程
     */
    public void delCourseCache() {
        if (courseLessonList != null) {
            for (int i = 0; i < courseLessonList.size(); i++) {
                if (courseLessonList.get(i) != null) {
                    for (int j = 0; j < courseLessonList.get(i).size(); j++) {
                        if (courseLessonList.get(i).get(j).isDel()
                                && courseLessonList.get(i).get(j).isSelected()) {
                            if (mstDownloadManager == null) {
                                mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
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
            // 更新课程列表
            updateCourseList();
        }
    }

    /**
     * 下载完成
     */
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(MstDownLoadInfo info) {

        if (mstDownloadManager == null) {
            mstDownloadManager = MstDownloadService.getDownloadManager(getActivity());
        }

        if (mstDownloadManager.getGroupDownloadList(true) != null) {

            courseList.clear();
            courseList.addAll(mstDownloadManager.getGroupDownloadList(true));
        }
        if (mstDownloadManager.getChildDownloadList(true) != null) {

            courseLessonList.clear();
            courseLessonList.addAll(mstDownloadManager.getChildDownloadList(true));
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
     * 播放进度更新后刷新列表
     */
    @Subscriber(tag = "VIDEO_PLAY_TIME_UPDATE")
    public void downloadFinished(int time) {

        updateCourseList();
    }

    /**
     * 适配器
     *
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {

        ArrayList<MstDownLoadInfo> groups;
        ArrayList<ArrayList<MstDownLoadUiInfo>> children;

        public MyExpandableListAdapter(ArrayList<MstDownLoadInfo> grouplist,
                                       ArrayList<ArrayList<MstDownLoadUiInfo>> childList) {
            groups = grouplist;
            this.children = childList;
        }

        /**
         * Returns null unless the group index is valid in both lists and the child index is valid
         * in that group's sublist; getChildView then returns a null view for such positions.
         */
        @Override
        public Object getChild(final int groupPosition, final int childPosition) {
            if (MyExpandableListAdapter.this.groups == null) {
                return null;
            }
            if (groupPosition < 0 || groupPosition >= MyExpandableListAdapter.this.groups.size()) {
                return null;
            }
            if (MyExpandableListAdapter.this.children == null) {
                return null;
            }
            if (groupPosition < 0 || groupPosition >= MyExpandableListAdapter.this.children.size()) {
                return null;
            }
            ArrayList<MstDownLoadUiInfo> subList = MyExpandableListAdapter.this.children.get(groupPosition);
            if (subList == null) {
                return null;
            }
            if (childPosition < 0 || childPosition >= subList.size()) {
                return null;
            }
            return subList.get(childPosition);
        }

        /**
         * Child ids are their positions; together with hasStableIds this means ids stay the same
         * only while lesson order does.
         */
        @Override
        public long getChildId(final int groupPosition, final int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(final int groupPosition) {
            int count = 0;
            if (groupPosition < 0 || groupPosition >= MyExpandableListAdapter.this.groups.size()) {
                return 0;
            }
            if (MyExpandableListAdapter.this.children == null) {
                return 0;
            }
            if (groupPosition < 0 || groupPosition >= MyExpandableListAdapter.this.children.size()) {
                return 0;
            }
            ArrayList<MstDownLoadUiInfo> subList = MyExpandableListAdapter.this.children.get(groupPosition);
            if (subList != null) {
                return subList.size();
            }

            return count;
        }

        /**
         * Inflates the child row layout without a parent.
         */
        public LinearLayout getGenericView() {
            return (LinearLayout) mInflater.inflate(R.layout.item_course_cache2_3, null);
        }

        /**
         * The holder is not stored on the view, so every bind looks up the row's views again. Each
         * bind also replaces both click listeners, so they always capture this call's positions
         * and entity.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild,
                                 View convertView, final ViewGroup parent) {
            final MstDownLoadUiInfo entity = (MstDownLoadUiInfo) getChild(groupPosition, childPosition);
            if (entity != null) {
                ViewHolderChild viewHolderChild = new ViewHolderChild();
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_course_cache2_3, null);
                }
                viewHolderChild.imDelStatus = (ImageView) convertView.findViewById(R.id.im_delete_status);
                viewHolderChild.tvLessonName = (TextView) convertView.findViewById(R.id.tv_course_detail_name);
                viewHolderChild.tvLessonFileSize = (TextView) convertView.findViewById(R.id.tv_course_memory);
                viewHolderChild.tvSeeStausPesent = (TextView) convertView.findViewById(R.id.tv_see_status_percent);
                viewHolderChild.imPauseStatus = (ImageView) convertView.findViewById(R.id.im_pause_status);
                viewHolderChild.tvLessonName.setText(entity.getLessonTitle());

                // Sizes use integer division and truncate. Example: 2048 bytes gives "2k";
                // 5,000,000 bytes gives 5,000,000/1024 = 4882, which is not below 1024, so
                // 5,000,000/1,048,576 = 4 gives "4M".
                if (entity.getFileLength() < 1024) {
                    viewHolderChild.tvLessonFileSize.setText(entity.getFileLength() + "B");
                } else if (entity.getFileLength() / 1024 < 1024) {
                    viewHolderChild.tvLessonFileSize.setText((entity.getFileLength() / 1024) + "k");
                } else {
                    viewHolderChild.tvLessonFileSize.setText((entity.getFileLength() / (1024 * 1024)) + "M");
                }

                // A total duration of 0 is special-cased to avoid dividing by zero. Otherwise the
                // play time is multiplied by 100 before dividing, so 45 of 180 gives 4500/180 =
                // 25%.
                if (entity.getVideoAllTime() == 0) {
                    viewHolderChild.tvSeeStausPesent.setText("0%");
                } else {
                    viewHolderChild.tvSeeStausPesent.setText((int) (entity.getVideoPlayTime() * 100L / entity.getVideoAllTime()) + "%");
                }

                // Delete mode swaps the play button for a checkbox whose icon reflects isSelected;
                // outside delete mode the checkbox is hidden.
                if (entity.isDel()) {
                    if (entity.isSelected()) {
                        viewHolderChild.imDelStatus.setImageResource(R.drawable.personal_center_course_download_icon_select_s);
                    } else {
                        viewHolderChild.imDelStatus.setImageResource(R.drawable.personal_center_course_download_icon_select_n);
                    }
                    viewHolderChild.imDelStatus.setVisibility(View.VISIBLE);
                    viewHolderChild.imPauseStatus.setVisibility(View.GONE);

                } else {

                    viewHolderChild.imDelStatus.setVisibility(View.GONE);
                    viewHolderChild.imPauseStatus.setVisibility(View.VISIBLE);
                }

                // Toggles selection on the list's own entry at this position, which is the same
                // object as entity, then redraws and recomputes the select-all label.
                viewHolderChild.imDelStatus.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(final View arg0) {

                        if (courseLessonList.get(groupPosition).get(childPosition) != null) {

                            courseLessonList.get(groupPosition).get(childPosition).setSelected(!entity.isSelected());
                            mAdapter.notifyDataSetChanged();
                            theCount();
                            updateImSelcetAll();
                        }
                    }
                });
                // Plays a cached lesson. Course id "fm1000" stores the lesson id and the URL with
                // ".mst" removed in preferences and opens FMPlayerActivity. Any other course
                // builds a playlist from every lesson in the group and starts it at the tapped
                // index; for example, tapping lesson 2 of 5 passes 5 items and starting index 2.
                viewHolderChild.imPauseStatus.setOnClickListener(new OnClickListener() {
                    /**
                     * 播放已缓存的课程
                     */
                    @Override
                    public void onClick(final View view) {
                        if (courseLessonList.get(groupPosition) != null) {
                            if ("fm1000".equals(courseLessonList.get(groupPosition).get(childPosition).getCourseId())) {
                                Intent intent = new Intent(getActivity(), FMPlayerActivity.class);
                                PreferenceUtils.put(getActivity(), "key_fm_id", courseLessonList.get(groupPosition).get(childPosition).getLessonId());
                                PreferenceUtils.put(getActivity(), "key_mp3_url", courseLessonList.get(groupPosition).get(childPosition).getDownloadUrl().replace(".mst", ""));
                                startActivity(intent);
                            } else {
                                List<CourseLessons> video_list = new ArrayList<>();
                                for (int i = 0; i < courseLessonList.get(groupPosition).size(); i++) {
                                    CourseLessons course;
                                    course = new CourseLessons();
                                    course.title = courseLessonList.get(groupPosition).get(i).getLessonTitle();
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric lesson or course id, which would end this click
                                    // handler.
                                    course.lessionId = Integer.valueOf(courseLessonList.get(groupPosition).get(i).getLessonId());
                                    course.duration = String.valueOf(courseLessonList.get(groupPosition).get(i).getVideoAllTime());
                                    course.lastPlayTime = courseLessonList.get(groupPosition).get(i).getVideoPlayTime();
                                    if (courseLessonList.get(groupPosition).get(i).getDownloadUrl() != null) {
                                        // Removes every occurrence of the course video URL
                                        // constant and of ".mst", leaving the rest of the stored
                                        // download URL.
                                        String video_url = courseLessonList.get(groupPosition).get(i).getDownloadUrl().replace(H.OPEN_COURSE_VIDEO_URL, "").replace(".mst", "");
                                        course.videoUrl = video_url;
                                    }
                                    video_list.add(course);
                                }
                                int courseId = Integer.valueOf(courseLessonList.get(groupPosition).get(childPosition).getCourseId());
                                if (video_list != null && video_list.size() > 0) {
                                    // Sets the PLAY_CACHE preference to true before the player
                                    // opens.
                                    PreferenceUtils.put(getActivity(), "PLAY_CACHE", true);
                                    PlayerActivity.openLocal(getActivity(), video_list, courseId, childPosition, 0, null);
                                    if (getActivity() != null) {
                                        MotionEventRecorder.cacheFinishedPlayClick(getActivity());
                                    }
                                }
                            }
                        }
                    }
                });
                return convertView;
            }
            return null;
        }

        /**
         * Returns null for a null list or an out-of-range position.
         */
        @Override
        public Object getGroup(final int groupPosition) {
            if (MyExpandableListAdapter.this.groups == null) {
                return null;
            }
            if (groupPosition < 0 || groupPosition >= MyExpandableListAdapter.this.groups.size()) {
                return null;
            }
            return MyExpandableListAdapter.this.groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            if (this.groups != null) {
                return this.groups.size();
            }
            return 0;
        }

        /**
         * Uses the course id's string hash as the group id, falling back to the position when the
         * group or its id is null.
         */
        @Override
        public long getGroupId(final int groupPosition) {
            MstDownLoadInfo group = (MstDownLoadInfo) getGroup(groupPosition);
            if (group != null && group.getCourseId() != null) {
                return group.getCourseId().hashCode();
            }
            return groupPosition;
        }

        /**
         * Also called by onScroll to fill the pinned header, with the header's child as
         * convertView and a null parent, so nothing here may depend on the parent.
         */
        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
            final MstDownLoadInfo entity = (MstDownLoadInfo) getGroup(groupPosition);
            if (entity != null) {
                ViewHolderGroup viewHolderGroup = new ViewHolderGroup();
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.item_course_cache1_2, null);
                }
                viewHolderGroup.tvCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
                viewHolderGroup.tvCourseName.setText(entity.getCourseName());

                viewHolderGroup.tvCourseNum = (TextView) convertView.findViewById(R.id.tv_course_num);
                // The count shown is the number of lesson rows, taken from getChildrenCount.
                viewHolderGroup.tvCourseNum.setText(getChildrenCount(groupPosition) + "");

                viewHolderGroup.tvCacheMore = (TextView) convertView.findViewById(R.id.tv_cache_more);
                viewHolderGroup.ivArrow = (ImageView) convertView.findViewById(R.id.img_entermorecachecourse);

                // For course id "fm1000" the "more" link and arrow are hidden, so its group row
                // offers no way to open the cache list.
                if ("fm1000".equals(entity.getCourseId())) {
                    viewHolderGroup.tvCacheMore.setVisibility(View.GONE);
                    viewHolderGroup.ivArrow.setVisibility(View.GONE);
                } else {
                    viewHolderGroup.tvCacheMore.setVisibility(View.VISIBLE);
                    viewHolderGroup.ivArrow.setVisibility(View.VISIBLE);
                }

                // Opens GoingListviewFragment through UniversalActivity with this group's course
                // id, parsed as an int, its name and a fixed status value. Parsing throws
                // NumberFormatException for a non-numeric id.
                viewHolderGroup.tvCacheMore.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(final View arg0) {
                        // 点击进入更多
                        if (getGroup(groupPosition) != null) {
                            MstDownLoadInfo download = (MstDownLoadInfo) getGroup(groupPosition);

                            if (download != null) {
                                Bundle bund = new Bundle();
                                bund.putInt("course_id_cache", Integer.valueOf(download.getCourseId()));
                                bund.putString("course_name_cache", download.getCourseName());
                                bund.putInt("course_status_cache", 3);
                                UniversalActivity.open(getActivity(), getString(R.string.cache_list), GoingListviewFragment.class.getName(), bund);
                            }
                            if (getActivity() != null) {
                                MotionEventRecorder.cacheCourseCacheMoreClick(getActivity());
                            }
                        }
                    }
                });
                return convertView;
            }
            return null;
        }

        /**
         * Children report as selectable.
         */
        @Override
        public boolean isChildSelectable(final int arg0, final int arg1) {
            return true;
        }

        /**
         * Stable ids rest on getGroupId's course-id hash and getChildId's positions.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

    }

    /**
     * Per-bind holders that only group the looked-up child row views; they are never cached on the
     * row.
     */
    static class ViewHolderChild {
        private ImageView imDelStatus;
        private TextView tvLessonName;
        private TextView tvLessonFileSize;
        private TextView tvSeeStausPesent;
        private ImageView imPauseStatus;
    }

    /**
     * Holder for the group row's views, filled on each getGroupView call.
     */
    static class ViewHolderGroup {
        private TextView tvCourseName;
        private TextView tvCourseNum;
        private TextView tvCacheMore;
        private ImageView ivArrow;
    }

    /**
     * Page analytics are keyed by this class's simple name, paired with the pause call in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(CacheFinishFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(CacheFinishFragment.class.getSimpleName());
    }
}
