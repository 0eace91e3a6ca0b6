/*
 * Shows the course list that AccountHttp.getMyCourseList returns for the user id from
 * AccountManager, grouped under subject header rows, with two drop-down filters: one popup pairs a
 * grade list with that grade's subjects, and the other lists query conditions. On view creation
 * the fields are allocated, the list and popups are wired, and, when online, refreshData requests
 * the courses; refreshData also fetches the filter lists once through getGradeSubjectsList.
 * Picking a subject or condition stores its id, resets mPageIndex to 1 and reloads, and
 * convertData flattens each response into rows for RecommendAdapter. isGradeShow, isOrderShow and
 * the open and close timestamps track the popups, while mCourseRequestSeq discards course
 * responses that are out of date.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.bigdata.BigDataCache;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.syverex.la.lesson.entity.GradeSubjectsEntity;
import com.valvotro.opencourse.entity.GradeSubjectsMapper;
import com.syverex.la.lesson.entity.MyCourseEntity;
import com.valvotro.opencourse.entity.MyCourseMapper;
import com.syverex.la.lesson.entity.QueryConditionEntity;
import com.syverex.la.lesson.entity.SubjectsInfo;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.adapter.RecommendAdapter;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Builds its view through the kklCreateView and kklViewCreate overrides it takes from
 * NoCrashFragment.
 */
public class HasBuyedNormalLessonFragment extends NoCrashFragment {

    /**
     * True while the matching popup is showing. refreshPopWindow sets them, and both its toggle
     * branches and the dismiss listeners clear them, so a popup closed by a background tap also
     * resets its flag.
     */
    private boolean isGradeShow;
    private boolean isOrderShow;
    private PopupWindow gradePop;
    private PopupWindow orderPop;
    /**
     * Created in initAdapter over the lists below, then attached to the popup ListViews in
     * initPopupWindow, which is why initAdapter must run first.
     */
    private CommonAdapter gradeAdapter;
    private CommonAdapter subjectsAdapter;
    private CommonAdapter orderAdapter;
    /**
     * These lists are filled in place and never reassigned after initVariables, because the
     * adapters hold these same instances. mSubjectsList mirrors the subjects of the grade that was
     * last clicked.
     */
    private ArrayList<GradeSubjectsEntity> mGradeSubjectsList;
    private ArrayList<SubjectsInfo> mSubjectsList;
    private ArrayList<QueryConditionEntity> mQueryList;
    /**
     * Flattened rows for mAdapter: each subject header row, built with CourseItemEntity(0), is
     * followed by that subject's course rows, built with CourseItemEntity(1).
     */
    private ArrayList<CourseItemEntity> mCourseList;
    private RecommendAdapter mAdapter;

    /**
     * All three ids are sent with every course request. refreshData shows the no-course layout,
     * rather than the no-data view, only when all three still hold these defaults.
     */
    private String currentGradeId = "0";  //0是全部
    private String currentSubjectsId = "0";  //0是全部
    private String currentQueryId = "-1";  //-1是全部

    /**
     * isGetting is true from the moment getGradeSubjectsList issues its request until a callback
     * clears it; while it is set, the sort buttons only show the loading dialog. isHaveGradeList
     * becomes true after the first successful filter response, which stops refreshData from
     * fetching the filters again.
     */
    private boolean isGetting;
    private boolean isHaveGradeList;
    private boolean isNoCourse;
    /**
     * Each course request in refreshData captures this counter. For example, with requests 3 and 4
     * in flight, the response to 3 arrives when the field is already 4 and is dropped.
     */
    private int mCourseRequestSeq;

    /**
     * Millisecond times from Date.getTime. The dismiss listeners write the close times, and
     * refreshPopWindow writes an open time on every attempt and compares it with the matching
     * close time.
     */
    private long openGradePopDate;
    private long openOrderPopDate;
    private long closeGradePopDate;
    private long closeOrderPopDate;

    /**
     * The label bound to text_grade belongs to the sort_grade button and orderPop, and the label
     * bound to text_subject belongs to the sort_subject button and gradePop. The field names
     * follow the popup each label serves, not the view id.
     */
    @ViewInject(R.id.text_grade)
    private TextView mOrderTextView;
    @ViewInject(R.id.text_subject)
    private TextView mGradeTextView;
    /**
     * mSubjectImageView is the arrow that rotateImage turns for sort_subject (gradePop), and
     * mGradeImageView is the arrow for sort_grade (orderPop).
     */
    @ViewInject(R.id.image_subject)
    private ImageView mSubjectImageView;
    @ViewInject(R.id.image_grade)
    private ImageView mGradeImageView;
    @ViewInject(R.id.listView)
    private ListView mListView;
    @ViewInject(R.id.no_net_view)
    private View mNoNetView;
    @ViewInject(R.id.loadingView)
    private View mLoadingView;
    @ViewInject(R.id.no_data_view)
    private View mNoDataView;
    @ViewInject(R.id.no_course)
    private RelativeLayout mNoCourseRelativeLayout;
    @ViewInject(R.id.no_course_text)
    private TextView mTextNoCourse;
    @ViewInject(R.id.iv_back_top)
    private ImageView mIvBackTop;

    /**
     * Set to 1 in initVariables and by every filter pick. It is only passed to refreshData, where
     * the value 1 clears the current rows before the request.
     */
    private int mPageIndex;
    /**
     * Value in milliseconds. For example, after a dismiss at 1000, a click at 1050 gives 50, which
     * is below 100, so the popup stays closed instead of reopening at once.
     */
    private final static int POP_TIME = 100; //防止点击过快导致异常关闭
    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // machinery adds the view itself.
        return inflater.inflate(R.layout.activity_my_lessons,container,false);
    }

    @Override
    protected void kklViewCreate(View rootView, @Nullable Bundle savedInstanceState) {
        // Order matters: initVariables creates mCourseList and mAdapter, which initViews attaches,
        // and initViews builds the adapters and popups before loadData can trigger callbacks that
        // fill them.
        initVariables();
        initViews(savedInstanceState);
        loadData();
    }

    private void initVariables() {
        mCourseList = new ArrayList<>();
        mGradeSubjectsList = new ArrayList<>();
        mSubjectsList = new ArrayList<>();
        mQueryList = new ArrayList<>();
        // mAdapter holds mCourseList itself, so convertData appends to that list and the callers
        // then only call notifyDataSetChanged.
        mAdapter = new RecommendAdapter(mContext,mCourseList);
        mPageIndex = 1;
    }

    private void initViews(Bundle savedInstanceState) {
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside mCourseList and null entries, so a click that arrives
                // after the list was cleared does nothing. Header rows are entries too and pass
                // this check.
                if (mCourseList != null && position >= 0
                        && position <= mCourseList.size() - 1
                        && mCourseList.get(position) != null) {
                    AnalyticsEvents.trackMyLiveCourseVodItem(mContext);

                    // A fixed rid and the course id go into the event map that
                    // BigDataCache.setEventPage records before the player opens; the other three
                    // arguments are empty strings.
                    String rid = "3.1";

                    HashMap<String, Object> obj = new HashMap<>();
                    obj.put("course_id", mCourseList.get(position).id);
                    obj.put("rid", rid);
                    BigDataCache.setEventPage("", "", "", obj);

                    KklPlayerActivity.OpenKklPlayerPortrait(mContext, mCourseList.get(position).id, "0");
                }
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked only when scrolling settles. The button shows when the first visible row
                // is past position 0; for example, first visible 3 shows it and 0 hides it. The
                // child-count test keeps it hidden for an empty list.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (mListView.getChildCount() > 0 && mListView.getFirstVisiblePosition() > 0 ) {
                        showBackTopBtn(true);
                    } else {
                        showBackTopBtn(false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mListView.setBackgroundResource(R.color.transparent);
        // Default labels; later picks overwrite them with the chosen subject name or condition
        // name.
        mGradeTextView.setText(getResources().getString(R.string.str_grade));
        mOrderTextView.setText(getResources().getString(R.string.str_order2));
        // initAdapter must come before initPopupWindow, because the popups attach these adapters
        // to their lists.
        initAdapter();
        initPopupWindow();
    }

    private void loadData() {
        // When offline, checkInternetState shows the no-network view and no request is sent; the
        // reload button retries later.
        if (checkInternetState()) {
            refreshData(mPageIndex);
        }
    }

    /**
     * Returns false and shows mNoNetView when Utils reports OFFLINE, otherwise hides it and
     * returns true. Callers use the result to decide whether to call refreshData.
     */
    private boolean checkInternetState(){
        boolean state = true;
        if(Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)){

            if(mNoNetView != null){
                mNoNetView.setVisibility(View.VISIBLE);
            }

            state =  false;
        }else{
            mNoNetView.setVisibility(View.GONE);
        }
        return  state;
    }

    @OnClick({2131690183, 2131691469, 2131690867, 2131690870, 2131690547, 2131690053})
    public void onClick(View v) {
        // Both sort cases follow the same flow. While isGetting is set, they only show the loading
        // dialog. Once the filter lists are loaded, they toggle a popup. Otherwise they start the
        // fetch with the dialog up, and the popup then opens only on a later tap.
        switch (v.getId()) {
            /**
             * 年级
             */
            case R.id.sort_subject:
                if (isGetting) {
                    DialogUtils.showLoadingDialog(mContext);
                    return;
                }
                AnalyticsEvents.trackMycoursefilterProgressclick(mContext);
                if (isHaveGradeList) {
                    refreshPopWindow(v);
                } else {
                    DialogUtils.showLoadingDialog(mContext);
                    getGradeSubjectsList();
                }
                break;
            /**
             * 排序
             */
            case R.id.sort_grade:
                if (isGetting) {
                    DialogUtils.showLoadingDialog(mContext);
                    return;
                }
                AnalyticsEvents.trackMycoursefilterGradeclick(mContext);
                if (isHaveGradeList) {
                    refreshPopWindow(v);
                } else {
                    DialogUtils.showLoadingDialog(mContext);
                    getGradeSubjectsList();
                }
                break;

            case R.id.reload:
                AnalyticsEvents.trackReloadClick(mContext);
                if(checkInternetState()){
                    // Reloads with the current mPageIndex and the filter ids already selected.
                    refreshData(mPageIndex);
                }
                break;
            case R.id.to_see:
                AnalyticsEvents.trackMyLiveCourseNoCourseToSee(mContext);
                // Opens MainActivity with argument 0 and finishes the hosting activity, so this
                // screen does not remain behind it.
                MainActivity.open(getActivity(), 0);
                getActivity().finish();
                break;

            case R.id.iv_back_top:
                if (mListView != null) {
                    // The button is hidden right away; the idle scroll callback checks the
                    // position again once the smooth scroll stops.
                    mListView.smoothScrollToPosition(0);
                    showBackTopBtn(false);
                }
                break;

        }
    }

    /**
     * Toggles the popup tied to the clicked button and first dismisses the other one, so at most
     * one shows at a time. When isNoCourse is set, it only shows a toast pointing to recommended
     * courses and opens nothing.
     */
    private void refreshPopWindow(View v) {
        if (isNoCourse) {
            ToastUtil.show(mContext, "什么课程都没有，去看看推荐课程吧");
        } else {
            // sort_subject drives gradePop and mGradeTextView; any other id, in practice
            // sort_grade, drives orderPop and mOrderTextView.
            if (v.getId() == R.id.sort_subject) {
                if (isOrderShow) {
                    orderPop.dismiss();
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                    isOrderShow = false;
                }
                if (isGradeShow) {
                    gradePop.dismiss();
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                    isGradeShow = false;
                } else {
                    openGradePopDate = new Date().getTime();

                    // The popup reopens only if at least POP_TIME has passed since it last closed.
                    // A click that fails this test changes nothing except openGradePopDate.
                    if(openGradePopDate - closeGradePopDate >=POP_TIME) {
                        // Below API 24 the popup drops down under v. From API 24 it is placed at
                        // an absolute screen position: x is 0, and y is the top of v plus its
                        // height. For example, a button top at 300 px with height 120 gives 420.
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            gradePop.showAsDropDown(v);
                        }else{
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            gradePop.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1]+v.getHeight());
                        }
                        isGradeShow = true;
                        rotateImage(v.getId(), isGradeShow);
                        mGradeTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                    }
                }
            } else {
                if (isGradeShow) {
                    gradePop.dismiss();
                    isGradeShow = false;
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                }
                if (isOrderShow) {
                    orderPop.dismiss();
                    isOrderShow = false;
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    openOrderPopDate = new Date().getTime();

                    if(openOrderPopDate - closeOrderPopDate >=POP_TIME) {

                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            orderPop.showAsDropDown(v);
                        }else{
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            orderPop.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1]+v.getHeight());
                        }
                        isOrderShow = true;
                        rotateImage(v.getId(), isOrderShow);
                        mOrderTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                    }
                }
            }
        }
    }

    private void initAdapter() {
        // Grade rows get a white background when checked and color_eeeeee otherwise. Clicking a
        // grade checks only that grade, swaps mSubjectsList for its subjects and stores
        // currentGradeId, but does not reload; the reload waits for a subject pick.
        gradeAdapter = new CommonAdapter<GradeSubjectsEntity>(mContext, mGradeSubjectsList, R.layout.item_course_filter_grade) {
            @Override
            public void convert(ViewHolder holder, final GradeSubjectsEntity entity) {

                if (entity.isCheck()) {
                    holder.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.white);
                } else {
                    holder.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.color_eeeeee);
                }
                holder.setText(R.id.item_course_filter_grade_name_tv, entity.getGradeName());
                holder.setOnClickListener(R.id.item_course_filter_grade_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int i = 0; i < mGradeSubjectsList.size(); i++) {
                            mGradeSubjectsList.get(i).setCheck(false);
                        }
                        entity.setCheck(true);
                        // This calls the grade adapter's own notifyDataSetChanged, so the check
                        // backgrounds redraw. The subjects list is refreshed separately below.
                        notifyDataSetChanged();
                        mSubjectsList.clear();
                        // Subject entries keep their own check flags, so the swapped-in list shows
                        // whichever of its subjects was last checked, if any.
                        mSubjectsList.addAll(entity.getSubjectsList());
                        subjectsAdapter.notifyDataSetChanged();
                        currentGradeId = entity.getGradeId();
                        AnalyticsEvents.trackMycoursefilterGradeselect(mContext);
                    }
                });
            }
        };
        subjectsAdapter = new CommonAdapter<SubjectsInfo>(mContext, mSubjectsList, R.layout.item_course_filter_subjects) {
            @Override
            public void convert(ViewHolder holder, final SubjectsInfo subjectsInfo) {

                // A checked subject gets green text and a green underline; the others get
                // color_666666 text and the divider color.
                if (subjectsInfo.isCheck()) {
                    holder.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_6eb92b);
                    holder.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.color_6eb92b);
                } else {
                    holder.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_666666);
                    holder.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.horizontal_divider_line);
                }
                holder.setText(R.id.item_course_filter_subjects_name_tv, subjectsInfo.getSubjectName());
                holder.setOnClickListener(R.id.item_course_filter_subjects_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks only the picked subject and dismisses gradePop, whose listener
                        // resets the arrow, label color and flag. It then shows the subject name,
                        // stores its id and reloads from page 1 if online.
                        for (int i = 0; i < mSubjectsList.size(); i++) {
                            mSubjectsList.get(i).setCheck(false);
                        }
                        subjectsInfo.setCheck(true);
                        notifyDataSetChanged();
                        gradePop.dismiss();
                        mGradeTextView.setText(subjectsInfo.getSubjectName());
                        currentSubjectsId = subjectsInfo.getSubjectId();
                        mPageIndex = 1;
                        if (checkInternetState()) {
                            refreshData(mPageIndex);
                        }
                        AnalyticsEvents.trackMycoursefilterProgressselect(mContext);
                    }
                });
            }
        };
        orderAdapter = new CommonAdapter<QueryConditionEntity>(mContext, mQueryList, R.layout.item_course_filter_order) {
            @Override
            public void convert(ViewHolder holder, final QueryConditionEntity entity) {

                // A checked condition gets green text, a green underline and a visible
                // item_course_filter_order_im; unchecked rows hide that image.
                if (entity.isCheck()) {
                    holder.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_6eb92b);
                    holder.setBackgroundResource(R.id.item_course_filter_order_line, R.color.color_6eb92b);
                    holder.findView(R.id.item_course_filter_order_im).setVisibility(View.VISIBLE);
                } else {
                    holder.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_666666);
                    holder.setBackgroundResource(R.id.item_course_filter_order_line, R.color.horizontal_divider_line);
                    holder.findView(R.id.item_course_filter_order_im).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_course_filter_order_name_tv, entity.getConditionName());

                // The icon is chosen by the literal condition name: "全部" (all), "未开始" (not
                // started) and "进行中" (in progress) each get their own icon, and any other name
                // gets the completed icon.
                if (entity.getConditionName().equals("全部")) {
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_all_icon));
                } else if (entity.getConditionName().equals("未开始")) {
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_notstarted_icon));
                } else if (entity.getConditionName().equals("进行中")) {
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_ongoing_icon));
                }else{
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, mContext.getResources().getDrawable(R.drawable.mycourse_completed_icon));
                }
                holder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks only this condition, shows its name, stores its id and reloads
                        // from page 1 if online, then dismisses orderPop. isOrderShow is cleared
                        // here as well as in the dismiss listener.
                        for (int i = 0; i < mQueryList.size(); i++) {
                            mQueryList.get(i).setCheck(false);
                        }
                        entity.setCheck(true);
                        mOrderTextView.setText(entity.getConditionName());
                        currentQueryId = entity.getConditionId();
                        mPageIndex = 1;
                        if (checkInternetState()) {
                            refreshData(mPageIndex);
                        }
                        orderPop.dismiss();
                        isOrderShow = false;
                    }
                });
            }
        };
    }

    /**
     * Both popups span the full width with wrapped height and are non-focusable and
     * outside-touchable. A tap on each popup's background layout dismisses it explicitly.
     */
    private void initPopupWindow() {

        /**
         * 年级科目列表弹出窗口
         */

        View gradeView = getActivity().getLayoutInflater().inflate(R.layout.pop_course_filter_grade, null);
        gradePop = new PopupWindow(gradeView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        gradePop.setFocusable(false);
        gradePop.setOutsideTouchable(true);

        ListView gradeLv = (ListView) gradeView.findViewById(R.id.pop_course_filter_grade_lv);
        ListView subjectsLv = (ListView) gradeView.findViewById(R.id.pop_course_subjects_lv);
        RelativeLayout gradeRl = (RelativeLayout) gradeView.findViewById(R.id.pop_course_filter_grade_bg);

        gradeLv.setAdapter(gradeAdapter);
        subjectsLv.setAdapter(subjectsAdapter);

        gradePop.setAnimationStyle(R.style.PopupWindowAnimation);
        // This dismissal goes through the dismiss listener below, so the flag, arrow, color and
        // close time update as on any other close.
        gradeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gradePop.dismiss();
            }
        });
        // Runs on every dismissal of gradePop, whether it comes from refreshPopWindow, a subject
        // pick or a background tap, so all close state is recorded in one place.
        gradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isGradeShow = false;
                // Passing sort_subject makes rotateImage turn mSubjectImageView back to its closed
                // state.
                rotateImage(R.id.sort_subject, isGradeShow);
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                // refreshPopWindow reads this time for the POP_TIME check.
                closeGradePopDate = new Date().getTime();
            }
        });

        /**
         * 排序方式列表弹出窗口
         */

        View orderView = getActivity().getLayoutInflater().inflate(R.layout.pop_course_filter_order, null);
        orderPop = new PopupWindow(orderView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        orderPop.setFocusable(false);
        orderPop.setOutsideTouchable(true);

        ListView orderLv = (ListView) orderView.findViewById(R.id.pop_course_order_lv);
        RelativeLayout orderRl = (RelativeLayout) orderView.findViewById(R.id.pop_course_order_bg);
        orderLv.setAdapter(orderAdapter);

        orderPop.setAnimationStyle(R.style.PopupWindowAnimation);
        orderRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderPop.dismiss();
            }
        });
        orderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isOrderShow = false;
                // Passing sort_grade makes rotateImage turn mGradeImageView back to its closed
                // state.
                rotateImage(R.id.sort_grade, isOrderShow);
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                closeOrderPopDate = new Date().getTime();
            }
        });
    }

    /**
     * Requests the grade, subject and condition lists for the user. If ResultVerify.jsonVerify
     * yields null, the method only clears isGetting and closes the dialog. Otherwise it refills
     * all three lists, checks the first entry of each and marks the filter data as loaded.
     */
    private void getGradeSubjectsList() {
        AccountHttp.getGradeSubjectsList(AccountManager.getUserId(mContext), new H.CallBack() {
            @Override
            public void onResult(boolean isOK, String cause, String data) {

                GradeSubjectsMapper mapper = ResultVerify.jsonVerify(mContext, isOK, cause, data, GradeSubjectsMapper.class, R.string.get_grade_subject_list_error);

                if (mapper == null) {
                    isGetting = false;
                    DialogUtils.closeLoadingDialog();
                } else {
                    mGradeSubjectsList.clear();
                    mSubjectsList.clear();
                    mQueryList.clear();
                    mGradeSubjectsList.addAll(mapper.getData().getGradeSubjectsList());
                    // Index 0 is read from the grade, subject and condition lists, so this branch
                    // expects a response with at least one grade, at least one subject in that
                    // grade, and at least one condition.
                    mSubjectsList.addAll(mGradeSubjectsList.get(0).getSubjectsList());
                    mQueryList.addAll(mapper.getData().getQueryConditionList());
                    mGradeSubjectsList.get(0).setCheck(true);
                    mSubjectsList.get(0).setCheck(true);
                    mQueryList.get(0).setCheck(true);
                    isHaveGradeList = true;
                    if (mapper.getData().getGradeSubjectsList() != null) {
                        if (mGradeSubjectsList.get(0).getSubjectsList() != null) {
                            // For example, one grade holding one subject sets isNoCourse, so the
                            // sort buttons only show a toast; one grade with three subjects clears
                            // it.
                            if (mapper.getData().getGradeSubjectsList().size() == 1 && mGradeSubjectsList.get(0).getSubjectsList().size() == 1) {
                                isNoCourse = true;
                            } else isNoCourse = false;
                            // isGetting is cleared and the dialog closed only inside these two
                            // null checks.
                            isGetting = false;
                            DialogUtils.closeLoadingDialog();
                        }
                    }
                }
            }
        });
        // Set after the request call returns; the callback is what sets it back to false.
        isGetting = true;
    }

    /**
     * Works in three passes: it builds course rows, collects the distinct subject names in
     * first-seen order, then appends each header followed by its courses. For example, A(Math),
     * B(no subject), C(Math) become [Math, A, C, "其他", B]. It appends to mCourseList; clearing
     * happens only in refreshData.
     */
    private void convertData(ArrayList<MyCourseEntity> list) {
        ArrayList<CourseItemEntity> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MyCourseEntity entity = list.get(i);
            CourseItemEntity courseItemEntity = new CourseItemEntity(1);
            courseItemEntity.id = entity.getId();
            courseItemEntity.pictureUrl = entity.getSmlImg1Url();
            // An empty or null subject name falls back to the literal "其他", which then groups like
            // any other subject.
            if (TextUtils.isEmpty(entity.getSubjectName())) {
                courseItemEntity.subject = "其他";
            } else {
                courseItemEntity.subject = entity.getSubjectName();
            }
            courseItemEntity.name = entity.getName();
            // Fields that MyCourseEntity does not supply get fixed empty, false or zero values,
            // and isMyCourse is always true for these rows.
            courseItemEntity.grade = "";
            courseItemEntity.comment = "";
            courseItemEntity.vip = false;
            courseItemEntity.numOfLearned = 0;
            courseItemEntity.teacherName = entity.getTeachName();
            courseItemEntity.isMyCourse = true;
            courseItemEntity.lessionCount = entity.getLessionCount();
            courseItemEntity.percent = entity.getPercent();
            temp.add(courseItemEntity);
        }

        ArrayList<CourseItemEntity> subjects = new ArrayList<>();
        for (int j = 0; j < temp.size(); j++) {
            CourseItemEntity entity = temp.get(j);
            String sub = entity.subject;
            boolean exist = false;
            // This is a linear scan over the headers collected so far, so the work grows with the
            // number of courses times the number of distinct subjects.
            for(int k = 0;k<subjects.size();k++){
                if(sub.equals(subjects.get(k).name)) {
                    exist = true;
                    break;
                }
            }
            if(!exist){
                CourseItemEntity course = new CourseItemEntity(0);
                course.name = sub;
                subjects.add(course);
            }
        }

        // Header order follows first appearance, and the courses under each header keep their
        // response order.
        for (int k = 0; k < subjects.size(); k++) {
            mCourseList.add(subjects.get(k));
            for (int t = 0; t < temp.size(); t++) {
                if (temp.get(t).subject.equals(subjects.get(k).name)) {
                    mCourseList.add(temp.get(t));
                }
            }
        }
    }

    /**
     * Shows the loading view first. When the argument is 1, it clears the rows and notifies the
     * adapter before sending the request. If the filter lists are not loaded yet, it fetches them
     * alongside the course request.
     */
    private void refreshData(int dataSize) {
        mLoadingView.setVisibility(View.VISIBLE);
        if(dataSize == 1){
            mCourseList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (!isHaveGradeList) {
            getGradeSubjectsList();
        }
        final int requestSeq = ++mCourseRequestSeq;
        // Sends the three current filter ids; the two numeric arguments are always 0 here.
        AccountHttp.getMyCourseList(AccountManager.getUserId(mContext), currentGradeId, currentSubjectsId, currentQueryId, 0, 0, new H.CallBack() {
            @Override
            public void onResult(boolean isOk, String cause, String data) {
                // Only the most recent course request updates the list.
                if (requestSeq != mCourseRequestSeq) {
                    return;
                }
                // Every state view is hidden before the result is applied, so when jsonVerify
                // yields null none of them stays visible, the list included.
                hideAllView();

                MyCourseMapper mapper = ResultVerify.jsonVerify(mContext,isOk,cause,data,MyCourseMapper.class,R.string.get_my_course_list_error);
                if (mapper != null) {
                    ArrayList<MyCourseEntity> list = mapper.getData().getCommoditylist();
                    if (list==null||list.size()==0) {
                        // An empty result under the default filters shows the no-course layout;
                        // any other selection shows the no-data view. For example, grade "0",
                        // subject "5" and query "-1" show the no-data view.
                        if (currentGradeId.equals("0") && currentSubjectsId.equals("0") && currentQueryId.equals("-1")) {
                            mNoCourseRelativeLayout.setVisibility(View.VISIBLE);
                            mTextNoCourse.setText(getResources().getString(R.string.no_course));
                        } else {
                            mNoDataView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // convertData appends to the list that mAdapter already holds, so showing
                        // the list and notifying the adapter is enough.
                        convertData(list);
                        mListView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();

                    }
                }
            }
        });
    }

    /**
     * Resets the five state views so that exactly one can be shown after each response.
     */
    private void hideAllView() {
        mLoadingView.setVisibility(View.GONE);
        mNoCourseRelativeLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
        mNoNetView.setVisibility(View.GONE);
    }

    /**
     * Opening rotates the arrow from 0 to 180 degrees, and closing rotates it back, both around
     * the view's center over 200 ms. Fill-after keeps the final angle, and the background drawable
     * is swapped to match. An id other than the two sort ids builds the animation but starts
     * nothing.
     */
    private void rotateImage(int viewId, boolean isOpen) {
        RotateAnimation animation = null;
        if (isOpen) {
            animation = new RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(200);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        switch (viewId) {
            case R.id.sort_grade:
                mGradeImageView.startAnimation(animation);
                if (isOpen) {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                } else {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
            case R.id.sort_subject:
                mSubjectImageView.startAnimation(animation);
                if (isOpen) {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                } else {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
        }
    }

    /**
     * Called by the scroll listener when scrolling goes idle and by the back-to-top click; it only
     * switches between VISIBLE and GONE.
     */
    private void showBackTopBtn(boolean isVisable) {
        if (isVisable) {
            mIvBackTop.setVisibility(View.VISIBLE);
        } else {
            mIvBackTop.setVisibility(View.GONE);
        }
    }
}
