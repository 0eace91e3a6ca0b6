/*
 * Shows the user's purchased recorded lessons in a pull-to-refresh RecyclerView, with two filter
 * drop-downs above it. The injected presenter owns the lesson, grade, subject and condition lists.
 * Each adapter here wraps one of those lists, so the fragment only loads, notifies and reacts.
 * Paging runs on pageIndex: a refresh resets it to 1, the load-more footer requests the current
 * value, and each successful load callback raises it by one. The sort_subject button drives
 * gradeSubjectPopup and mGradeTextView, and sort_grade drives orderPopup and mOrderTextView. Open
 * flags, dismiss listeners and dismiss timestamps keep the two popups consistent.
 */
package com.syverex.la.lesson;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.lesson.adapter.CourseItemAdapter;
import com.syverex.la.lesson.entity.GradeSubjectsEntity;
import com.syverex.la.lesson.entity.QueryConditionEntity;
import com.syverex.la.lesson.entity.SubjectsInfo;
import com.syverex.la.lesson.purchased.RecordLessonContract;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.ClickableButtonItem;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import java.util.Date;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;
import la.syverex.ui.widget.CustomPopupWindow;

/**
 * 购买录播课程列表
 */
public class HasBuyedRecordLessonFragment extends MstNewBaseFragment implements RecordLessonContract.RecordLessonView {

    /**
     * Built in initFilterAdapters over the presenter's grade, subject and condition lists; a
     * selection only needs notifyDataSetChanged to redraw.
     */
    private CommonAdapter gradeAdapter;
    private CommonAdapter subjectAdapter;
    private CommonAdapter orderAdapter;

    /**
     * Written by HasBuyedRecordLessonFragment_MembersInjector; every list and load request in this
     * class goes through it.
     */
    @Inject
    RecordLessonContract.RecordLessonPresenter recordPresenter;

    /**
     * Created in initPopupWindows; they stay null until then, which is why onDestroy checks them.
     */
    private PopupWindow gradeSubjectPopup;
    private PopupWindow orderPopup;

    /**
     * Tracks whether each popup is open; both toggleFilterPopup and the dismiss listeners set it
     * back to false.
     */
    private boolean gradePopupShowing;
    private boolean orderPopupShowing;

    /**
     * Wall-clock milliseconds of the last dismissal. toggleFilterPopup refuses to reopen within
     * 100 ms of it, so a tap on the anchor that has just closed the popup as an outside touch does
     * not open it again.
     */
    private long gradePopupDismissTime;
    private long orderPopupDismissTime;

    @BindView(R.id.my_record_list_refresh_layout)
    IRefreshView swipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_subject)
    TextView mGradeTextView;
    @BindView(R.id.text_grade)
    TextView mOrderTextView;
    @BindView(R.id.image_subject)
    ImageView mSubjectImageView;
    @BindView(R.id.image_grade)
    ImageView mGradeImageView;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;

    /**
     * Next page to request. Example: a refresh sets 1 and loads page 1, and onLessonsLoaded makes
     * it 2. Scrolling to the end then loads page 2, and onMoreLessonsLoaded makes it 3. A failed
     * load leaves it unchanged, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Shares the presenter's lesson list instead of holding a copy, so the callbacks below only
     * notify it.
     */
    private CourseItemAdapter recordAdapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_lessons;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // initListView issues the first-page request; here load-more is only held off until it
        // arrives.
        initListView();
        recordAdapter.setEnableLoadMore(false);
    }

    private void initListView() {
        // Pull-to-refresh only reloads page 1; onLoadMore stays empty because paging goes through
        // the adapter's load-more listener.
        swipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {

            @Override
            public void onLoadMore(IRefreshView refreshView) {
            }

            @Override
            public void onPullrefresh(IRefreshView refreshView) {
                loadRecords(true);
                // Stops the pull indicator as soon as the request starts, not when data arrives;
                // the list redraws later in onLessonsLoaded.
                swipeRefreshLayout.finishRefresh(true);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(scrollListener);
        // Only the adapter position is passed on; the presenter holds the list it indexes.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                recordPresenter.onLessonClick(position);
            }
        });
        recordAdapter = new CourseItemAdapter(recordPresenter.getLessonList());
        // Requests the current pageIndex without resetting it; the page counter moves only in the
        // success callbacks.
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(recordAdapter);

        mRecyclerView.setBackgroundResource(R.color.transparent);
        mGradeTextView.setText(getResources().getString(R.string.str_grade));
        mOrderTextView.setText(getResources().getString(R.string.str_order2));
        // Adapters and popups are built before initEmptyViews starts the first load, so
        // refreshSubjects, showSubjectName and showConditionName find them already set.
        initPopupWindows();
        initEmptyViews();
    }

    private void initEmptyViews(){
        // Two empty-state configs are registered under the keys noLessonData and
        // noLessonFilterData; only the first one gets a button.
        DefaultStateConfig state = new DefaultStateConfig(getResources().getString(R.string.no_course)).withCode(R.drawable.icon_error_data_empty);
        state.withButtons(new ButtonItem[]{new ClickableButtonItem(getResources().getString(R.string.to_see), 1) {
            @Override
            public void onClick(View v, StateView stateView, Object tag) {
                AnalyticsEvents.trackAppAllCoursePageClick(mContext);
                // Opens MainActivity with 0 and then finishes the host activity; the null check
                // covers a fragment that is already detached.
                MainActivity.open(getActivity(), 0);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }});
        getAboveControl().registerConfig("noLessonData", state);
        getAboveControl().registerConfig("noLessonFilterData",
                new DefaultStateConfig(getString(R.string.now_no_query_course)).withCode(R.drawable.icon_error_data_empty));

        // loadLessons runs right here with pageIndex 1, which makes it the first-page request. Its
        // return value is wrapped as the retry listener for the state views.
        getAboveControl().setRetryListener(new TaskLifecycleHolder(recordPresenter.loadLessons(pageIndex, mContext)));
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
        }
        // The dismiss listeners are cleared before dismissing, because they call rotateArrow and
        // getResources on views and resources that are being torn down.
        if (gradeSubjectPopup != null && gradeSubjectPopup.isShowing()) {
            gradeSubjectPopup.setOnDismissListener(null);
            gradeSubjectPopup.dismiss();
        }
        if (orderPopup != null && orderPopup.isShowing()) {
            orderPopup.setOnDismissListener(null);
            orderPopup.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Checks only when scrolling stops. The back-to-top button shows once the first visible row is
     * past index 0, and an empty list keeps it hidden.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                setBackTopVisible(mRecyclerView.getChildCount() > 0 && layoutManager.findFirstVisibleItemPosition() > 0);
            }
        }
    };

    private void loadRecords(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            // Load-more is turned off during a reload, so reaching the bottom cannot request a
            // page from the old query; onLessonsLoaded decides again.
            recordAdapter.setEnableLoadMore(false);
        }
        // The value loadLessons returns is not kept here.
        recordPresenter.loadLessons(pageIndex, mContext);
    }

    @OnClick({R.id.iv_back_top, R.id.sort_subject, R.id.sort_grade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:
                if (mRecyclerView != null) {
                    mRecyclerView.scrollToPosition(0);
                    setBackTopVisible(false);
                }
                break;
            case R.id.sort_subject:
                AnalyticsEvents.trackMycoursefilterProgressclick(mContext);
                // Both sort buttons record their own analytics event first, but a popup opens only
                // after the presenter reports its data as loaded.
                if (recordPresenter.isDataLoaded()) {
                    toggleFilterPopup(view);
                }
                break;
            case R.id.sort_grade:
                AnalyticsEvents.trackMycoursefilterGradeclick(mContext);
                if (recordPresenter.isDataLoaded()) {
                    toggleFilterPopup(view);
                }
                break;
        }
    }

    /**
     * Each branch closes the other popup first, so at most one is open, then toggles its own.
     * Example: with the grade popup open, tapping sort_grade closes it and opens orderPopup,
     * provided 100 ms have passed since orderPopup last closed. When the presenter reports a
     * single subject, a toast is shown and neither popup changes.
     */
    private void toggleFilterPopup(View view){
        if (recordPresenter.isSingleSubject()) {
            ToastUtil.show(mContext, "什么课程都没有，去看看推荐课程吧");
            return;
        }
        if (view.getId() == R.id.sort_subject) {
            //点击筛选项
            if (orderPopupShowing) {
                orderPopup.dismiss();
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                orderPopupShowing = false;
            }
            if (gradePopupShowing) {
                // dismiss also fires the dismiss listener, which clears the flag again, turns the
                // arrow back and stamps gradePopupDismissTime.
                gradeSubjectPopup.dismiss();
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                gradePopupShowing = false;
            } else {
                if (new Date().getTime() - gradePopupDismissTime >= 100) {
                    gradeSubjectPopup.showAsDropDown(view);
                    gradePopupShowing = true;
                    // The arrow is turned only on opening; closing turns it back through the
                    // dismiss listener.
                    rotateArrow(view.getId(), gradePopupShowing);
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        } else {
            if (gradePopupShowing) {
                gradeSubjectPopup.dismiss();
                gradePopupShowing = false;
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
            }
            if (orderPopupShowing) {
                orderPopup.dismiss();
                orderPopupShowing = false;
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                if (new Date().getTime() - orderPopupDismissTime >= 100) {
                    orderPopup.showAsDropDown(view);
                    orderPopupShowing = true;
                    rotateArrow(view.getId(), orderPopupShowing);
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        }
    }

    private void initFilterAdapters(){
        // A checked grade row gets a white background and an unchecked one a grey background; a
        // tap passes the entity to the presenter, which updates the check flags.
        gradeAdapter = new CommonAdapter(mContext, recordPresenter.getGradeList(), R.layout.item_course_filter_grade) {
            @Override
            public void convert(ViewHolder helper, final Object item) {
                bindGradeItem(helper, (GradeSubjectsEntity) item);
            }

            public void bindGradeItem(ViewHolder helper, final GradeSubjectsEntity gradeSubjectsEntity) {
                if (gradeSubjectsEntity.isCheck()) {
                    helper.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.white);
                } else {
                    helper.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.color_eeeeee);
                }
                helper.setText(R.id.item_course_filter_grade_name_tv, gradeSubjectsEntity.getGradeName());
                helper.setOnClickListener(R.id.item_course_filter_grade_name_tv, new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       recordPresenter.selectGrade(gradeSubjectsEntity);
                   }
               });
            }
        };
        // A checked subject is drawn green in both text and underline; the tap handler hands the
        // SubjectsInfo to the presenter.
        subjectAdapter = new CommonAdapter(mContext, recordPresenter.getSubjectList(), R.layout.item_course_filter_subjects) {
            @Override
            public void convert(ViewHolder helper, final Object item) {
                bindSubjectItem(helper, (SubjectsInfo) item);
            }

            public void bindSubjectItem(ViewHolder helper, final SubjectsInfo subject) {
                if (subject.isCheck()) {
                    helper.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_6eb92b);
                    helper.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.color_6eb92b);
                } else {
                    helper.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_666666);
                    helper.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.horizontal_divider_line);
                }
                helper.setText(R.id.item_course_filter_subjects_name_tv, subject.getSubjectName());
                helper.setOnClickListener(R.id.item_course_filter_subjects_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recordPresenter.selectSubject(subject);
                    }
                });
            }
        };
        // A checked condition also shows its check image. The icon is chosen by comparing the
        // display name with three fixed strings, and any other name gets the completed icon.
        orderAdapter = new CommonAdapter(mContext, recordPresenter.getConditionList(), R.layout.item_course_filter_order) {
            @Override
            public void convert(ViewHolder helper, final Object item) {
                bindConditionItem(helper, (QueryConditionEntity) item);
            }

            public void bindConditionItem(ViewHolder helper, final QueryConditionEntity condition) {
                if (condition.isCheck()) {
                    helper.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_6eb92b);
                    helper.setBackgroundResource(R.id.item_course_filter_order_line, R.color.color_6eb92b);
                    helper.findView(R.id.item_course_filter_order_im).setVisibility(View.VISIBLE);
                } else {
                    helper.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_666666);
                    helper.setBackgroundResource(R.id.item_course_filter_order_line, R.color.horizontal_divider_line);
                    helper.findView(R.id.item_course_filter_order_im).setVisibility(View.GONE);
                }
                helper.setText(R.id.item_course_filter_order_name_tv, condition.getConditionName());
                if (condition.getConditionName().equals("全部")) {
                    helper.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_all_icon));
                } else if (condition.getConditionName().equals("未开始")) {
                    helper.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_notstarted_icon));
                } else if (condition.getConditionName().equals("进行中")) {
                    helper.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_ongoing_icon));
                } else {
                    helper.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_completed_icon));
                }
                helper.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recordPresenter.selectCondition(condition);
                    }
                });
            }
        };
    }

    private void initPopupWindows() {
        // The adapters must exist before the popup list views take them below.
        initFilterAdapters();
        //筛选科目
        View gradeView = getActivity().getLayoutInflater().inflate(R.layout.pop_course_filter_grade, null);
        gradeSubjectPopup = new CustomPopupWindow(gradeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is non-focusable but touchable outside, so a tap outside closes it without
        // taking focus; the empty BitmapDrawable background is what lets that outside touch close
        // it on older Android versions.
        gradeSubjectPopup.setFocusable(false);
        gradeSubjectPopup.setOutsideTouchable(true);
        gradeSubjectPopup.setBackgroundDrawable(new BitmapDrawable());

        ListView gradeListView = (ListView) gradeView.findViewById(R.id.pop_course_filter_grade_lv);
        ListView subjectListView = (ListView) gradeView.findViewById(R.id.pop_course_subjects_lv);

        gradeListView.setAdapter(gradeAdapter);
        subjectListView.setAdapter(subjectAdapter);

        ((RelativeLayout) gradeView.findViewById(R.id.pop_course_filter_grade_bg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeSubjectPopup.dismiss();
            }
        });

        gradeSubjectPopup.setAnimationStyle(R.style.PopupWindowAnimation);
        // Runs on every kind of dismissal (outside touch, background tap or code), so it alone is
        // enough to reset the flag, arrow and color and to record the time.
        gradeSubjectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gradePopupShowing = false;
                rotateArrow(R.id.sort_subject, gradePopupShowing);
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                gradePopupDismissTime = new Date().getTime();
            }
        });

        //筛选排序
        View orderView = getActivity().getLayoutInflater().inflate(R.layout.pop_course_filter_order, null);
        orderPopup = new CustomPopupWindow(orderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        orderPopup.setFocusable(false);
        orderPopup.setOutsideTouchable(true);
        ((RelativeLayout) orderView.findViewById(R.id.pop_course_filter_order_bg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderPopup.dismiss();
            }
        });
        orderPopup.setBackgroundDrawable(new BitmapDrawable());

        ListView orderListView = (ListView) orderView.findViewById(R.id.pop_course_filter_order_lv);
        orderListView.setAdapter(orderAdapter);
        orderPopup.setAnimationStyle(R.style.PopupWindowAnimation);
        // Mirrors the grade popup's listener, but for the sort_grade arrow and
        // orderPopupDismissTime.
        orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderPopupShowing = false;
                rotateArrow(R.id.sort_grade, orderPopupShowing);
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                orderPopupDismissTime = new Date().getTime();
            }
        });
    }

    @Override
    public void onLessonsLoaded() {
        // First-page success: load-more stays off when the page does not fill the RecyclerView,
        // then pageIndex moves on to the next page.
        recordAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        recordAdapter.notifyDataSetChanged();
        pageIndex ++;
    }

    @Override
    public void onNoMoreLessons() {
        // Passing false keeps the end-of-list footer visible instead of hiding it.
        recordAdapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreFailed() {
        // The footer switches to its failure state; pageIndex is unchanged, so a retry asks for
        // the same page.
        recordAdapter.loadMoreFail();
    }

    @Override
    public void onMoreLessonsLoaded() {
        // Next-page success: redraw, release the footer and move pageIndex on.
        recordAdapter.notifyDataSetChanged();
        recordAdapter.loadMoreComplete();
        pageIndex ++;
    }

    /**
     *
     * @param viewId id of the sort button whose arrow is rotated
     * @param isExpanded true expand； false collapse
     */
    private void rotateArrow(int viewId, boolean isExpanded) {
        RotateAnimation animation;
        if (isExpanded) {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        switch (viewId) {
            case R.id.sort_grade:
                mGradeImageView.startAnimation(animation);
                if(isExpanded) {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                } else {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
            case R.id.sort_subject:
                mSubjectImageView.startAnimation(animation);
                if(isExpanded) {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                } else {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    private void setBackTopVisible(final boolean visible) {
        if (visible) {
            mIvBackTop.setVisibility(View.VISIBLE);
        } else {
            mIvBackTop.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a grade selection: both lists of the popup redraw and the popup stays open for
     * a subject choice.
     */
    @Override
    public void refreshSubjects() {
        gradeAdapter.notifyDataSetChanged();
        subjectAdapter.notifyDataSetChanged();
        AnalyticsEvents.trackMycoursefilterGradeselect(mContext);
    }

    /**
     * After a subject selection, the popup closes (its listener resets flag and arrow), the label
     * shows the name and the list reloads from page 1.
     */
    @Override
    public void showSubjectName(String name) {
        subjectAdapter.notifyDataSetChanged();
        gradeSubjectPopup.dismiss();
        mGradeTextView.setText(name);
        loadRecords(true);
        AnalyticsEvents.trackMycoursefilterProgressselect(mContext);
    }

    /**
     * An order selection reloads from page 1 and closes the popup; setting the flag here repeats
     * what the dismiss listener does.
     */
    @Override
    public void showConditionName(String name) {
        mOrderTextView.setText(name);
        loadRecords(true);
        orderPopup.dismiss();
        orderPopupShowing = false;
    }

    @Override
    public void openLessonDetail(String lessonId){
        AnalyticsEvents.trackMyLessonCilck(mContext);
        // The lesson id goes to PlayLauncher together with "0".
        PlayLauncher.launchCourseDetails(mContext, lessonId, "0");
    }
}
