/*
 * Shows a paginated, two-column list of courses from the server, filtered by grade, subject and a
 * sort condition that the user picks in two drop-down popups. On view creation it builds the lists
 * and adapters, wires up the recycler view and popups, and then requests page one. The grade,
 * subject and sort lists are fetched once, and isHaveGradeList records that they have arrived.
 * Every course request reads the shared currentGradeId, currentSubjectsId and currentQueryId
 * fields and the mPageIndex counter. Its callback then starts the list afresh, appends a page, or
 * replaces the list after a re-sort. The two popups share open flags and close timestamps, so
 * opening one closes the other and a tap just after a dismiss does not reopen it.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.AllCourseResponseJsonMapper;
import com.valvotro.opencourse.entity.CommodityInfo;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.syverex.la.lesson.entity.GradeSubjectsEntity;
import com.valvotro.opencourse.entity.GradeSubjectsMapper;
import com.syverex.la.lesson.entity.QueryConditionEntity;
import com.syverex.la.lesson.entity.SubjectsInfo;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.adapter.AllCourseAdapter;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * 全部课程
 */
public class AllCourseFragment extends BaseFragment {

    //年级和科目的名字
    @ViewInject(R.id.text_subject)
    TextView mGradeTextView;
    //排序的名字
    @ViewInject(R.id.text_grade)
    TextView mOrderTextView;
    //recycleView的布局
    @ViewInject(R.id.all_course_rv)
    LoadMoreRecyclerView mRecyclerView;

    //无网络情况下显示的布局
    @ViewInject(R.id.no_net_view)
    View mNoNetView;

    //加载
    @ViewInject(R.id.emptyView)
    View mLoadingView;

    /**
     * 无数据情况
     */
    @ViewInject(R.id.no_data_view)
    View mNoDataView;


    //年级和科目
    @ViewInject(R.id.image_subject)
    ImageView mSubjectImageView;
    //排序
    @ViewInject(R.id.image_grade)
    ImageView mGradeImageView;

    /**
     * Adapter for the course grid. The response callback may replace it with a new instance built
     * over the same mList, so always go through this field rather than a cached copy.
     */
    private AllCourseAdapter mAdapter;

    /**
     * Popup holding the grade list and the subject list side by side. It is opened from the
     * sort_subject tab.
     */
    private PopupWindow gradePop;

    /**
     * Filter adapters, built in initAdapter over the lists below. The lists are therefore cleared
     * and refilled in place, never reassigned, so the adapters keep seeing the current data.
     */
    private CommonAdapter gradeAdapter, subjectsAdapter,orderAdapter;

    /**
     * Courses currently shown. This is the same list object handed to every AllCourseAdapter this
     * class creates.
     */
    private ArrayList<CommodityInfo> mList;
    private ArrayList<GradeSubjectsEntity> mGradeSubjectsList;
    /**
     * Subjects of the grade currently checked in the grade list. The list is refilled whenever
     * another grade is tapped.
     */
    private ArrayList<SubjectsInfo> mSubjectsList;
    private ArrayList<QueryConditionEntity> mQueryList;

    /**
     * Becomes true once the grade, subject and sort lists have loaded successfully. Until then,
     * tapping either filter tab only starts that request, so a second tap is needed to open a
     * popup.
     */
    private boolean isHaveGradeList;
    //当前选择的年级和科目的ID
    private String currentGradeId = "0", currentSubjectsId = "0";

    /**
     * Popup holding the sort conditions. It is opened from the sort_grade tab.
     */
    private PopupWindow orderPop;
    /**
     * Open flags for the two popups. They are set when a popup is shown and cleared in
     * refreshPopWindow and in each popup's dismiss listener.
     */
    private boolean isGradeShow,isOrderShow;
    /**
     * Millisecond timestamps. The close times are written by the dismiss listeners, and
     * refreshPopWindow compares each open attempt against them.
     */
    private long openGradePopDate,closeGradePopDate;
    private long openOrderPopDate,closeOrderPopDate;
    /**
     * Minimum gap in milliseconds between a popup closing and the same popup reopening. For
     * example, a dismiss at 1000 followed by a tab click at 1040 gives 40, which is below 100, so
     * the popup stays closed.
     */
    private static final int POP_TIME = 100;

    /**
     * 判断是否是重新排序后加载数据
     */
    private boolean isReOrderBy;
    /**
     * 重新排序时应该请求多少条
     */
    private int currentGetNum;
    /**
     * 当前排序规则的ID
     */
    private String currentQueryId;

    /**
     * Next page number to request, starting at 1. It advances only after a successful non-empty
     * first page or an ordinary later page. A re-sort does not advance it, and a subject change
     * resets it to 1.
     */
    private int mPageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allcourse, container, false);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters. initViews uses the adapter and lists created by initVariables, and
        // loadData needs the wired recycler view.
        initVariables();
        initViews();
        loadData();
    }

    private void initVariables() {
        mList = new ArrayList<>();
        mGradeSubjectsList = new ArrayList<>();
        mSubjectsList = new ArrayList<>();
        mQueryList = new ArrayList<>();

        // The grid adapter shares mList, so adding to or clearing mList changes what it shows once
        // it is notified.
        mAdapter = new AllCourseAdapter(mList, getActivity());
    }

    private void initViews() {
        //注册事件监听
        EventBus.getDefault().register(this);

        // The grade/subject tab and the sort tab start with their generic labels. Picking a
        // subject or a sort condition later overwrites these labels.
        mGradeTextView.setText(getResources().getString(R.string.str_grade));
        mOrderTextView.setText(getResources().getString(R.string.str_order));
        mRecyclerView.setHasFixedSize(true);
        //创建两列的GridLayoutManager
        final GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridManager);
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An item whose type the recycler view reports as 3 takes one of the two columns.
                // Every other type spans the full row.
                return mRecyclerView.getItemType(position) == 3 ? 1 : 2;
            }
        });

        // Opens the detail screen with the id of the tapped course. The position indexes straight
        // into mList.
        mAdapter.setOnRecyclerViewListener(new AllCourseAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CourseDeatilActivity.class);
                intent.putExtra("COURSE_ID", mList.get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // When the user scrolls to the end, the next page of 10 is requested, but only while
        // online. When offline, checkIntenetState shows the no-network view instead.
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (checkIntenetState())
                    refreshData(mPageIndex, 10);
            }
        });

        //初始化adapter
        initAdapter();
        initPopupWindow();
    }

    /**
     * Requests the page in mPageIndex, which is 1 on first display, with a page size of 10.
     */
    private void loadData() {
        if (checkIntenetState())
            refreshData(mPageIndex, 10);
    }

    /**
     * Turns an arrow 0 to 180 degrees when its popup opens and back from 180 to 0 when it closes.
     * The arrow holds its final angle afterwards, and its background switches to the highlighted
     * drawable while open. Any id other than the two tabs does nothing.
     */
    private void rotateImage(int imgId, boolean isShow) {
        RotateAnimation animation = null;
        if (isShow) {
            animation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
        } else {
            animation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
        }
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);

        switch (imgId){
            case R.id.sort_subject:
                mSubjectImageView.startAnimation(animation);
                if (isShow)
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                else
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                break;
            case R.id.sort_grade:
                mGradeImageView.startAnimation(animation);
                if (isShow){
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                }else{
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
        }

    }

    /**
     * Handles the buttons bound by xUtils. Note the crossing of names: sort_subject drives the
     * grade/subject popup and mGradeTextView, while sort_grade drives the sort popup and
     * mOrderTextView.
     */
    @OnClick({R.id.back, R.id.sort_subject, R.id.sort_grade,R.id.reload,R.id.btn_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.btn_search://搜索
                CustomTitleActivity.open(getActivity(),getString(R.string.my_set), SearchInputFragment.class.getName());
                break;
            case R.id.sort_subject:
                MotionEventRecorder.allcoursefilter_gradeclick(getActivity());
                // Before the filter data exists there is nothing to show, so this click only
                // fetches it. No loading dialog is shown on this path, although the callback still
                // closes one.
                if (isHaveGradeList)
                    refreshPopWindow(v);
                else
                    getGradeSubjectsList();
                break;
            case R.id.sort_grade:
                MotionEventRecorder.allcoursefilter_sortclick(getActivity());
                if (isHaveGradeList)
                    refreshPopWindow(v);
                else
                    getGradeSubjectsList();
                break;
            // Retries the current page after the no-network view was shown. With mPageIndex still
            // at 1, this reloads from scratch.
            case R.id.reload:
                MotionEventRecorder.NoNetReload(getActivity());
                if (checkIntenetState()){
                    refreshData(mPageIndex,10);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the popup tied to the clicked tab. It first closes the other popup, so at most one
     * is open. A tap on the tab whose popup is open closes it. Otherwise the popup opens only if
     * at least POP_TIME ms have passed since it last closed, which stops a tap that already
     * dismissed it from also reopening it.
     */
    private void refreshPopWindow(View v) {
        if (v.getId() == R.id.sort_subject) {
            if (isOrderShow){
                orderPop.dismiss();
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                isOrderShow = false;
            }
            if (isGradeShow) {
                gradePop.dismiss();
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                isGradeShow = false;
            } else{
                // A tap falling inside the gap leaves everything unchanged, so no flag, arrow or
                // colour is touched.
                openGradePopDate = new Date().getTime();
                if (openGradePopDate-closeGradePopDate>=POP_TIME) {
                    gradePop.showAsDropDown(v);
                    isGradeShow = true;
                    rotateImage(v.getId(), isGradeShow);
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        } else {
            // Same toggle for the sort popup, with the grade popup closed first.
            if (isGradeShow){
                gradePop.dismiss();
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                isGradeShow = false;
            }
            if (isOrderShow) {
                orderPop.dismiss();
                isOrderShow = false;
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
            } else{
                openOrderPopDate = new Date().getTime();
                if (openOrderPopDate-closeOrderPopDate>=POP_TIME) {
                    orderPop.showAsDropDown(v);
                    isOrderShow = true;
                    rotateImage(v.getId(), isOrderShow);
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        }
    }

    /**
     * The parameter shadows the field of the same name. Here the argument decides whether the list
     * is cleared and the loading view shown, but the response callback decides by the field. A
     * re-sort passes 1 while the field is already past 1, so the list is cleared here and the
     * callback takes its later-page branch.
     */
    private void refreshData(int mPageIndex, int pageSize) {
        if (mPageIndex == 1) {
            mList.clear();
            mLoadingView.setVisibility(View.VISIBLE);
            mNoDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // On the first load, the filter lists are fetched alongside the courses. The loading
        // dialog opened here is closed by that request's callback, whatever its outcome.
        if (!isHaveGradeList) {
            DialogUtils.showLoadingDialog(getActivity());
            getGradeSubjectsList();
        }
        getCourseList(mPageIndex, pageSize);
    }

    /**
     * 年级和科目列表
     */
    private void getGradeSubjectsList() {
        // Fetches grades with their subjects, plus the sort conditions, in one response. On
        // success it replaces all three lists and checks the first entry of each. The subject list
        // is filled from the first grade, matching that default check.
        AccountHttp.getGradeSubjectsList("", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String t) {
                // The dialog is closed before the result is checked, so it also goes away on
                // failure.
                DialogUtils.closeLoadingDialog();
                if (success) {
                    GradeSubjectsMapper mMapper = null;
                    try {
                        mMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(t, GradeSubjectsMapper.class);
                        if (mMapper != null && mMapper.getSuccess() && mMapper.getData() != null &&
                                mMapper.getData().getGradeSubjectsList() != null) {
                            mGradeSubjectsList.clear();
                            mSubjectsList.clear();
                            mQueryList.clear();
                            mGradeSubjectsList.addAll(mMapper.getData().getGradeSubjectsList());
                            // Assumes at least one grade and at least one sort condition, since
                            // element 0 is read and checked without a size test.
                            mSubjectsList.addAll(mGradeSubjectsList.get(0).getSubjectsList());
                            mQueryList.addAll(mMapper.getData().getQueryConditionList());

                            mGradeSubjectsList.get(0).setCheck(true);
                            mSubjectsList.get(0).setCheck(true);
                            mQueryList.get(0).setCheck(true);
                            isHaveGradeList = true;
                        } else {
                            // Shows the server's message and error code together. A parse
                            // IOException only prints its stack trace, and the flag stays false,
                            // so the next tab tap retries.
                            T.showShort(getActivity(), mMapper.getErrMsg() + mMapper.getErrorCode());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    T.showShort(getActivity(), R.string.get_data_failed);
                }
            }
        });
    }

    /**
     * Requests one page with the current filter ids and user id. The callback branches on the
     * field mPageIndex, not on this parameter. If the field is 1, the page starts a new list.
     * Otherwise the result is either appended (normal paging) or replaces everything (when
     * isReOrderBy is set).
     */
    private void getCourseList(final int mPageIndex, final int pageSize) {
        AccountHttp.getAllCourseList(currentGradeId, currentSubjectsId, AccountManager.getUserId(getActivity()), currentQueryId, mPageIndex, pageSize, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String t) {
                if (success) {
                    AllCourseResponseJsonMapper mMapper = null;
                    try {
                        mMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(t, AllCourseResponseJsonMapper.class);
                        if (mMapper != null && mMapper.getSuccess() && mMapper.getData() != null &&
                                mMapper.getData().getCommodityInfo() != null) {
                            // First page with no courses: the no-data view replaces both the list
                            // and the loading view.
                            if (AllCourseFragment.this.mPageIndex == 1) {
                                if (mMapper.getData().getCommodityInfo().size() == 0) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    mNoDataView.setVisibility(View.VISIBLE);
                                    mLoadingView.setVisibility(View.GONE);
                                } else {
                                    mList.addAll(mMapper.getData().getCommodityInfo());
                                    // A fresh adapter is set over mList for a new first page. The
                                    // listener is attached again below, so whichever adapter
                                    // instance is current still opens details.
                                    mAdapter = new AllCourseAdapter(mList, getActivity());
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                    mLoadingView.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    AllCourseFragment.this.mPageIndex++;
                                    // Auto load-more is enabled only when the first page came back
                                    // full. For example, 10 items turn it on, while 7 mean there
                                    // is nothing more and turn it off.
                                    if (mList.size() == 10) {
                                        mRecyclerView.setAutoLoadMoreEnable(true);
                                    } else {
                                        mRecyclerView.setAutoLoadMoreEnable(false);
                                    }
                                }
                            } else {
                                // After a re-sort, the list is refetched in full rather than
                                // extended, so old entries are dropped before the new ones are
                                // added.
                                if (isReOrderBy)
                                    mList.clear();
                                mList.addAll(mMapper.getData().getCommodityInfo());
                                mAdapter.notifyDataSetChanged();
                                mLoadingView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Normal paging: the load-more spinner stops and the page counter
                                // advances. A re-sort refetched pages already counted, so it
                                // leaves the counter alone, rebuilds the adapter, clears the flag
                                // and scrolls back to the top.
                                if (!isReOrderBy) {
                                    mRecyclerView.notifyMoreFinish(true);
                                    AllCourseFragment.this.mPageIndex++;
                                } else {
                                    mAdapter = new AllCourseAdapter(mList, getActivity());
                                    mRecyclerView.setAdapter(mAdapter);
                                    isReOrderBy = false;
                                    mRecyclerView.scrollToPosition(0);
                                }
                                // Once the list holds every course the server reports, for example
                                // 20 of a total of 20, further automatic loading stops.
                                if (mList.size() == mMapper.getData().getTotal()) {
                                    mRecyclerView.setAutoLoadMoreEnable(false);
                                }
                            }
                            // Runs after every successful response, so the adapter currently set,
                            // whether new or reused, opens the tapped course.
                            mAdapter.setOnRecyclerViewListener(new AllCourseAdapter.OnRecyclerViewListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(getActivity(), CourseDeatilActivity.class);
                                    intent.putExtra("COURSE_ID", mList.get(position).getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                        } else {
                            // Parse and mapping failures below also hide the loading view and stop
                            // the load-more spinner, so the list is not stuck in a loading state.
                            // A mapping failure additionally shows a toast.
                            T.showShort(getActivity(), mMapper.getErrMsg() + mMapper.getErrorCode());
                            mLoadingView.setVisibility(View.GONE);
                            mRecyclerView.setLoadingMore(false);
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setLoadingMore(false);
                    } catch (JsonMappingException e) {
                        T.showShort(getActivity(),"JsonMappingException");
                        e.printStackTrace();
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setLoadingMore(false);
                    } catch (IOException e) {
                        e.printStackTrace();
                        mLoadingView.setVisibility(View.GONE);
                        mRecyclerView.setLoadingMore(false);
                    }
                } else {
                    // A failed request shows a generic message and stops the load-more spinner,
                    // but leaves the loading view as it was.
                    T.showShort(getActivity(), R.string.get_data_failed);
                    mRecyclerView.setLoadingMore(false);
                }
            }
        });
    }

    /**
     * Builds the three filter adapters. Each click handler unchecks every entry in its list,
     * checks the tapped one and redraws, so at most one entry per list is highlighted.
     */
    private void initAdapter() {
        // Grade column: a checked grade gets a white background and the others grey.
        gradeAdapter = new CommonAdapter<GradeSubjectsEntity>(getActivity(), mGradeSubjectsList, R.layout.item_course_filter_grade) {
            @Override
            public void convert(ViewHolder viewHolder, final GradeSubjectsEntity gradeSubjectsEntity) {
                if (gradeSubjectsEntity.isCheck()) {
                    viewHolder.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.white);
                } else {
                    viewHolder.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.color_eeeeee);
                }
                viewHolder.setText(R.id.item_course_filter_grade_name_tv, gradeSubjectsEntity.getGradeName());
                viewHolder.setOnClickListener(R.id.item_course_filter_grade_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a grade swaps in that grade's subjects and stores its id, but
                        // does not reload courses. The reload happens only when a subject is then
                        // picked.
                        for (int i = 0; i < mGradeSubjectsList.size(); i++) {
                            mGradeSubjectsList.get(i).setCheck(false);
                        }
                        gradeSubjectsEntity.setCheck(true);
                        notifyDataSetChanged();
                        mSubjectsList.clear();
                        mSubjectsList.addAll(gradeSubjectsEntity.getSubjectsList());
                        subjectsAdapter.notifyDataSetChanged();
                        currentGradeId = gradeSubjectsEntity.getGradeId();
                        MotionEventRecorder.allcoursefilter_gradeselect(getActivity());
                    }
                });
            }
        };
        // Subject column: the checked subject gets green text and a green underline.
        subjectsAdapter = new CommonAdapter<SubjectsInfo>(getActivity(), mSubjectsList, R.layout.item_course_filter_subjects) {
            @Override
            public void convert(ViewHolder viewHolder, final SubjectsInfo subjectsInfo) {
                if (subjectsInfo.isCheck()) {
                    viewHolder.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_6eb92b);
                    viewHolder.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.color_6eb92b);
                } else {
                    viewHolder.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_666666);
                    viewHolder.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.horizontal_divider_line);
                }
                viewHolder.setText(R.id.item_course_filter_subjects_name_tv, subjectsInfo.getSubjectName());

                viewHolder.setOnClickListener(R.id.item_course_filter_subjects_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mSubjectsList.size(); i++) {
                            mSubjectsList.get(i).setCheck(false);
                        }
                        subjectsInfo.setCheck(true);
                        notifyDataSetChanged();
                        // Picking a subject closes the popup, shows the subject name on the tab,
                        // stores its id and restarts paging from page 1. This request uses the
                        // grade id stored by the last grade tap.
                        gradePop.dismiss();
                        mGradeTextView.setText(subjectsInfo.getSubjectName());
                        currentSubjectsId = subjectsInfo.getSubjectId();
                        mPageIndex = 1;
                        if (checkIntenetState()) {
                            refreshData(mPageIndex, 10);
                        }
                        MotionEventRecorder.allcoursefilter_sortselect(getActivity());
                    }
                });
            }
        };
        // Sort list: the checked condition is green and shows its marker image.
        orderAdapter = new CommonAdapter<QueryConditionEntity>(getActivity(), mQueryList, R.layout.item_course_filter_order) {
            @Override
            public void convert(ViewHolder viewHolder, final QueryConditionEntity queryConditionEntity) {
                if (queryConditionEntity.isCheck()) {
                    viewHolder.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_6eb92b);
                    viewHolder.setBackgroundResource(R.id.item_course_filter_order_line, R.color.color_6eb92b);
                    viewHolder.findView(R.id.item_course_filter_order_im).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_666666);
                    viewHolder.setBackgroundResource(R.id.item_course_filter_order_line, R.color.horizontal_divider_line);
                    viewHolder.findView(R.id.item_course_filter_order_im).setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.item_course_filter_order_name_tv, queryConditionEntity.getConditionName());
                // The icon is chosen by matching the condition name against three fixed names. Any
                // other name, including one that differs only slightly, gets the price icon.
                if (queryConditionEntity.getConditionName().equals("默认排序")) {
                    viewHolder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_sort_icon));
                } else if (queryConditionEntity.getConditionName().equals("人气最高")) {
                    viewHolder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_hot_icon));
                } else if (queryConditionEntity.getConditionName().equals("最受好评")) {
                    viewHolder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_praise_icon));
                } else {
                    viewHolder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_price_icon));
                }
                viewHolder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a condition stores its id and refetches as many courses as are
                        // shown now, from page 1. For example, with 20 courses loaded after two
                        // pages, the request is page 1 with size 20. An empty list sends a size of
                        // 0.
                        for (int i = 0; i < mQueryList.size(); i++) {
                            mQueryList.get(i).setCheck(false);
                        }
                        queryConditionEntity.setCheck(true);
                        notifyDataSetChanged();
                        mOrderTextView.setText(queryConditionEntity.getConditionName());
                        currentQueryId = queryConditionEntity.getConditionId();
                        currentGetNum = mList.size();
                        if (checkIntenetState()) {
                            refreshData(1, currentGetNum);
                            // The re-sort flag is set only when a request was actually made, so
                            // the offline path leaves the normal paging branch in place.
                            isReOrderBy = true;
                        }
                        // The dismiss listener also clears isOrderShow, resets the arrow and
                        // colour, and records the close time.
                        orderPop.dismiss();
                        isOrderShow = false;
                    }
                });
            }
        };
    }

    /**
     * Builds both popups at full width and content height. They are not focusable and they close
     * on outside touches. Tapping the dimmed background area inside each layout also dismisses it.
     */
    private void initPopupWindow() {
        View gradeView = getActivity().getLayoutInflater().inflate(R.layout.pop_course_filter_grade, null);
        gradePop = new PopupWindow(gradeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePop.setFocusable(false);
        gradePop.setOutsideTouchable(true);
        ListView grade_lv = (ListView) gradeView.findViewById(R.id.pop_course_filter_grade_lv);
        ListView subjects_lv = (ListView) gradeView.findViewById(R.id.pop_course_subjects_lv);
        RelativeLayout grade_rl = (RelativeLayout) gradeView.findViewById(R.id.pop_course_filter_grade_bg);
        grade_lv.setAdapter(gradeAdapter);
        subjects_lv.setAdapter(subjectsAdapter);
        gradePop.setAnimationStyle(R.style.PopupWindowAnimation);

        grade_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gradePop.dismiss();
            }
        });
        // Every way the grade popup closes ends up here. The flag and arrow are reset, and the
        // close time is recorded for the POP_TIME check in refreshPopWindow.
        gradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isGradeShow = false;
                rotateImage(R.id.sort_subject, isGradeShow);
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                closeGradePopDate = new Date().getTime();
            }
        });

        View orderView = getActivity().getLayoutInflater().inflate(R.layout.pop_course_filter_order, null);
        orderPop = new PopupWindow(orderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        orderPop.setFocusable(false);
        orderPop.setOutsideTouchable(true);
        ListView order_lv = (ListView) orderView.findViewById(R.id.pop_course_order_lv);
        RelativeLayout order_rl = (RelativeLayout) orderView.findViewById(R.id.pop_course_order_bg);
        order_lv.setAdapter(orderAdapter);
        orderPop.setAnimationStyle(R.style.PopupWindowAnimation);

        order_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderPop.dismiss();
            }
        });
        // Same reset for the sort popup, using the sort_grade arrow.
        orderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOrderShow = false;
                rotateImage(R.id.sort_grade,isOrderShow);
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                closeOrderPopDate = new Date().getTime();
            }
        });
    }

    /**
     * Handler bound by xUtils to the custom_grid view. It expects the adapter item to be a
     * CourseItemEntity, opens its detail screen and records the click.
     */
    @OnItemClick(R.id.custom_grid)
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        CourseItemEntity courseItemEntity = (CourseItemEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), CourseDeatilActivity.class);
        intent.putExtra("COURSE_ID", courseItemEntity.id);
        getActivity().startActivity(intent);
        MotionEventRecorder.allListClick(getActivity());
    }

    /**
     * Returns false and shows the no-network view when the device reports offline. Otherwise it
     * hides that view and returns true. Every course request is gated by this check.
     */
    private boolean checkIntenetState() {
        Utils.NETWORK_STATE state = Utils.getNetworkState(getActivity());
        if (state.equals(Utils.NETWORK_STATE.OFFLINE)) {
            if (mNoNetView != null) {
                mNoNetView.setVisibility(View.VISIBLE);
            }
            return false;
        }
        mNoNetView.setVisibility(View.GONE);
        return true;
    }

    /**
     * Reports this page to the analytics helper under the class's simple name. onPause reports the
     * matching pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(AllCourseFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(AllCourseFragment.class.getSimpleName());
    }


    /**
     * Registers with the EventBus and unregisters in onDestroy, matching the fragment's lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
