/*
 * Shows the user's own courses as a list grouped under subject header rows, with two dropdown
 * filters: a grade-then-subject picker and a condition picker. Filter options come from one
 * request (getGradeSubjectsList) and course rows from another (refreshData). Each response is
 * parsed with Jackson and copied into lists that the adapters hold by reference, so the lists are
 * refilled in place rather than replaced. The current grade, subject and condition ids are shared
 * state sent with every reload; picking in a popup updates them and reloads from page 1. Event bus
 * messages for course updates and payment success trigger the same reload plus a fresh fetch of
 * the filter options.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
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
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.CourseDeatilActivity;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.adapter.RecommendAdapter;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的课
 */
public class MyLessonesFragment extends BaseFragment {

    /**
     * Views below are bound by xUtils ViewUtils.inject in onCreateView, so none of them may be
     * used before that call.
     */
    @ViewInject(R.id.listView)
    ListView mListView;
    @ViewInject(R.id.no_data_view)
    View mNoDataView;
    @ViewInject(R.id.loadingView)
    View mLoadingView;
    @ViewInject(R.id.no_net_view)
    View mNoNetView;
    @ViewInject(R.id.no_course)
    RelativeLayout mNoCourseRelativeLayout;
    @ViewInject(R.id.text_subject)
    TextView mGradeTextView;
    @ViewInject(R.id.text_grade)
    TextView mOrderTextView;
    @ViewInject(R.id.no_course_text)
    TextView mTextNoCourse;
    @ViewInject(R.id.title)
    TextView mTitleView;
    @ViewInject(R.id.title_null)
    TextView mNullTextView;
    @ViewInject(R.id.image_subject)
    ImageView mSubjectImageView;
    @ViewInject(R.id.image_grade)
    ImageView mGradeImageView;

    /**
     * Track whether the condition popup and the grade popup are showing; set by refreshPopWindow
     * and cleared again by each popup's dismiss listener.
     */
    private boolean isOrderShow;
    private boolean isGradeShow;

    /**
     * Both popups are built once in initPopupWindow, which must run after initAdapter because
     * their list views take the adapters at build time.
     */
    private PopupWindow gradePop;
    private PopupWindow orderPop;

    private CommonAdapter gradeAdapter;
    private CommonAdapter orderAdapter;
    private CommonAdapter subjectsAdapter;

    /**
     * Flat list behind mAdapter, mixing subject header rows (type 0) and course rows (type 1) in
     * the order convertData produces.
     */
    private ArrayList<CourseItemEntity> mCourseList;
    /**
     * The next three lists are the backing lists of gradeAdapter, subjectsAdapter and
     * orderAdapter; they are only cleared and refilled, never reassigned, so the adapters stay
     * bound to them.
     */
    private ArrayList<GradeSubjectsEntity> mGradeSubjectsList;
    private ArrayList<SubjectsInfo> mSubjectsList;
    private ArrayList<QueryConditionEntity> mQueryList;

    private RecommendAdapter mAdapter;

    /**
     * Reset to 1 before each reload; refreshData empties the course list only when this is 1.
     */
    private int mPageIndex;
    /**
     * True from the moment the filter request is sent until its callback runs; header taps in that
     * window only show the loading dialog.
     */
    private boolean isGetting;
    /**
     * Set once filter options have loaded; until then a header tap fetches them instead of opening
     * a popup.
     */
    private boolean isHaveGradeList;
    /**
     * Set when the server returns exactly one grade and one condition; refreshPopWindow then shows
     * a hint instead of a popup.
     */
    private boolean isNoCourse;

    /**
     * Minimum gap in milliseconds between a popup's last dismissal and reopening it. Because the
     * popups are outside-touchable, tapping the header while open first dismisses via the
     * listener; without this gap the same tap could reopen it.
     */
    private static final int POP_TIME = 100;
    private long openGradePopDate, closeGradePopDate;
    private long openOrderPopDate, closeOrderPopDate;

    /**
     * refreshData treats the triple "0", "0", "-1" as the unfiltered state when deciding which
     * empty view to show.
     */
    private String currentGradeId  = "0";
    private String currentSubjectsId = "0";
    private  String currentQueryId = "-1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so the @Subscriber methods receive
        // events for the whole fragment lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics use the class's simple name as the page key, matching the pause call
        // below.
        Utils.analyPageResume(MyLessonesFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(MyLessonesFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mylesson_new, container, false);
        ViewUtils.inject(this, view);
        // The loading view starts visible and stays so until the first course callback reaches
        // hideAllView.
        mLoadingView.setVisibility(View.VISIBLE);
        // The null title view shows only from API 19 upward and only when Build.MANUFACTURER is
        // not the one literal checked; otherwise it is removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equals("OPPO")) {
            mNullTextView.setVisibility(View.VISIBLE);
        }else {
            mNullTextView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setBackgroundResource(R.color.transparent);
        mGradeTextView.setText(getResources().getString(R.string.str_grade));
        mOrderTextView.setText(getResources().getString(R.string.str_order2));
        mTitleView.setText(R.string.my_lessones);
        // Lists and the course adapter must exist before refreshData, which clears mCourseList and
        // notifies mAdapter.
        mCourseList = new ArrayList<>();
        mGradeSubjectsList = new ArrayList<>();
        mSubjectsList = new ArrayList<>();
        mQueryList = new ArrayList<>();
        mAdapter = new RecommendAdapter(getActivity(), mCourseList);
        mPageIndex = 1;
        mListView.setAdapter(mAdapter);
        // When offline the no-net view is shown and nothing is requested; the reload button
        // retries later.
        if (checkIntenetState()) {
            refreshData(mPageIndex);
        }
        // Adapters are built after the first request is fired; that is safe because the request
        // callbacks run later and only touch the lists, which already exist.
        initAdapter();
        initPopupWindow();
    }

    /**
     * Returns true when online. Offline shows the no-net view and returns false; online hides it,
     * so callers need only gate their request on the result.
     */
    private boolean checkIntenetState(){
        boolean netState = false;
        if(Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)){
            if (mNoNetView != null) {
                mNoNetView.setVisibility(View.VISIBLE);
            }
        }else{
            mNoNetView.setVisibility(View.GONE);
            netState = true;
        }
        return netState;
    }

    @OnClick({R.id.button, R.id.to_see, R.id.sort_subject, R.id.sort_grade, R.id.reload, R.id.tv_right, R.id.title_back,R.id.back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:  //搜索
                CustomTitleActivity.open(getActivity(), getString(R.string.my_set), SearchInputFragment.class.getName());
                break;
            case R.id.tv_right: //学习排行
                MotionEventRecorder.myCourseRank(getActivity());
                UniversalActivity.open(getActivity(), getString(R.string.my_learn_ranking),
                        RankingFragment.class.getName());
                break;
            case R.id.to_see: //去推荐页面看看
                MotionEventRecorder.AppAllCoursePageClick(getActivity());
                // Posts the value 0 under the tag SEND_NO_COURSE; nothing in this class subscribes
                // to that tag.
                EventBus.getDefault().post(0, "SEND_NO_COURSE");
                break;
            case R.id.sort_subject:
                /**
                 * 选择科目
                 */
                if (isGetting) {
                    DialogUtils.showLoadingDialog(getActivity());
                } else {
                    MotionEventRecorder.mycoursefilter_gradeclick(getActivity());
                    // With no filter data yet, this tap only starts the fetch; the popup opens on
                    // a later tap once isHaveGradeList is true.
                    if(isHaveGradeList){
                        refreshPopWindow(v);
                    }else {
                        DialogUtils.showLoadingDialog(getActivity());
                        getGradeSubjectsList();
                    }
                }
                break;
            case R.id.sort_grade:
                /**
                 * 排序
                 */
                if (isGetting) {
                    DialogUtils.showLoadingDialog(getActivity());
                } else {
                    MotionEventRecorder.mycoursefilter_progressclick(getActivity());
                    // Same gating as the subject header: in-flight request, loaded data, or start
                    // the fetch.
                    if(isHaveGradeList){
                        refreshPopWindow(v);
                    }else {
                        DialogUtils.showLoadingDialog(getActivity());
                        getGradeSubjectsList();
                    }
                }
                break;
            case R.id.reload: //重新加载
                MotionEventRecorder.NoNetReload(getActivity());
                // Reloads with the current page index and filters kept as they are.
                if(checkIntenetState()){
                    refreshData(mPageIndex);
                }
                break;
        }

    }

    /**
     * Toggles one popup and always closes the other first, so at most one is shown. Opening also
     * requires at least POP_TIME ms since that popup's last dismissal. Example: dismissed at 5000
     * ms, tapped at 5060 ms gives 60 < 100, so nothing opens; a tap at 5150 ms opens it.
     */
    private void refreshPopWindow(View clickV) {
        // With only the default grade and condition there is nothing to filter, so a toast
        // replaces both popups.
        if(isNoCourse){
            T.showShort(getActivity(),"什么课程都没有，去看看推荐课程吧");
            return;
        }
        if (clickV.getId() == R.id.sort_subject) {
            // dismiss also fires the order popup's listener, which resets its arrow and stamps its
            // close time.
            if (isOrderShow) {
                orderPop.dismiss();
                isOrderShow = false;
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
            }
            if (isGradeShow) {
                gradePop.dismiss();
                isGradeShow = false;
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                // The open time is recorded even when the gap check fails, but only the close time
                // stamped by the dismiss listener affects later checks.
                openGradePopDate = new Date().getTime();
                if(openGradePopDate - closeGradePopDate >= POP_TIME) {
                    gradePop.showAsDropDown(clickV);
                    isGradeShow = true;
                    rotateImage(clickV.getId(),isGradeShow);
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        } else {
            // Mirror of the branch above for the condition header, closing the grade popup first.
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
                if(openOrderPopDate - closeOrderPopDate >= POP_TIME) {
                    orderPop.showAsDropDown(clickV);
                    isOrderShow = true;
                    rotateImage(clickV.getId(),isOrderShow);
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        }
    }

    /**
     * Builds the three filter adapters. Picking a grade only swaps the subject list; picking a
     * subject or a condition sets the matching current id and reloads from page 1.
     */
    private void initAdapter() {
        gradeAdapter = new CommonAdapter<GradeSubjectsEntity>(getActivity(), mGradeSubjectsList, R.layout.item_course_filter_grade) {

            @Override
            public void convert(ViewHolder holder, final GradeSubjectsEntity entity) {
                // The checked grade gets a white background and the rest grey, so exactly one row
                // looks selected once the click handler has cleared the others.
                if(entity.isCheck()){
                    holder.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.white);
                }else {
                    holder.setBackgroundResource(R.id.item_course_filter_grade_name_tv, R.color.color_eeeeee);
                }
                holder.setText(R.id.item_course_filter_grade_name_tv, entity.getGradeName());
                holder.setOnClickListener(R.id.item_course_filter_grade_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecks every grade before checking this one, keeping a single
                        // selection.
                        for(int i = 0; i< mGradeSubjectsList.size();i++){
                            mGradeSubjectsList.get(i).setCheck(false);
                        }
                        entity.setCheck(true);
                        notifyDataSetChanged();
                        // Refills the shared subject list in place with this grade's subjects, so
                        // subjectsAdapter redraws without rebinding. No reload happens here; the
                        // grade id takes effect when a subject is chosen.
                        mSubjectsList.clear();
                        mSubjectsList.addAll(entity.getSubjectsList());
                        subjectsAdapter.notifyDataSetChanged();
                        currentGradeId = entity.getGradeId();
                        MotionEventRecorder.mycoursefilter_gradeselect(getActivity());
                    }
                });
            }
        };

        subjectsAdapter = new CommonAdapter<SubjectsInfo>(getActivity(), mSubjectsList, R.layout.item_course_filter_subjects) {
            @Override
            public void convert(ViewHolder holder, final SubjectsInfo subjectsInfo) {
                if(subjectsInfo.isCheck()){
                    holder.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_6eb92b);
                    holder.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.color_6eb92b);
                }else {
                    holder.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_666666);
                    holder.setBackgroundResource(R.id.item_course_filter_subjects_line, R.color.horizontal_divider_line);
                }
                holder.setText(R.id.item_course_filter_subjects_name_tv, subjectsInfo.getSubjectName());
                holder.setOnClickListener(R.id.item_course_filter_subjects_name_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecks all subjects, checks this one, then closes the grade popup and
                        // shows the subject name on the header.
                        for(int i = 0; i< mSubjectsList.size();i++){
                            mSubjectsList.get(i).setCheck(false);
                        }
                        subjectsInfo.setCheck(true);
                        notifyDataSetChanged();
                        gradePop.dismiss();
                        mGradeTextView.setText(subjectsInfo.getSubjectName());
                        currentSubjectsId = subjectsInfo.getSubjectId();
                        // A new filter always restarts at page 1, so refreshData clears the old
                        // rows before the response arrives.
                        mPageIndex = 1;
                        if(checkIntenetState()){
                            refreshData(mPageIndex);
                        }
                        MotionEventRecorder.mycoursefilter_progressselect(getActivity());
                    }
                });
            }
        };

        orderAdapter = new CommonAdapter<QueryConditionEntity>(getActivity(), mQueryList, R.layout.item_course_filter_order) {
            @Override
            public void convert(ViewHolder holder, final QueryConditionEntity entity) {
                // The checked condition gets the accent text colour, accent underline and its
                // marker image; others get grey text, divider line and no marker.
                if(entity.isCheck()){
                    holder.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_6eb92b);
                    holder.setBackgroundResource(R.id.item_course_filter_order_line, R.color.color_6eb92b);
                    holder.findView(R.id.item_course_filter_order_im).setVisibility(View.VISIBLE);
                }else {
                    holder.setTextColorRes(R.id.item_course_filter_order_name_tv, R.color.color_666666);
                    holder.setBackgroundResource(R.id.item_course_filter_order_line, R.color.horizontal_divider_line);
                    holder.findView(R.id.item_course_filter_order_im).setVisibility(View.GONE);
                }
                holder.setText(R.id.item_course_filter_order_name_tv,entity.getConditionName());

                // The icon is chosen by exact match on the condition name: the first three literal
                // names each have their own drawable, and every other name falls through to the
                // completed icon.
                if(entity.getConditionName().equals("全部")){
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_all_icon));
                } else if (entity.getConditionName().equals("未开始")){
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_notstarted_icon));
                } else if (entity.getConditionName().equals("进行中")){
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_ongoing_icon));
                } else {
                    holder.setImageDrawable(R.id.item_course_filter_order_icon_im, getActivity().getResources().getDrawable(R.drawable.mycourse_completed_icon));
                }

                holder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unchecks all conditions and checks this one before recording its id as
                        // the query filter.
                        for(int i=0;i<mQueryList.size();i++){
                            mQueryList.get(i).setCheck(false);
                        }
                        entity.setCheck(true);
                        mOrderTextView.setText(entity.getConditionName());
                        currentQueryId = entity.getConditionId();
                        mPageIndex = 1;
                        if(checkIntenetState()){

                        }
                        // Reloads from page 1 with the new condition, then closes the popup.
                        refreshData(mPageIndex);
                        orderPop.dismiss();
                        isOrderShow = false;
                    }
                });
            }
        };
    }

    private void initPopupWindow() {
        // Both popups are full width and wrap their content. They are not focusable but are
        // outside-touchable, so a touch outside dismisses them without taking focus.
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
        // The popup's background layout also dismisses it when tapped.
        grade_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradePop.dismiss();
            }
        });

        // Every dismissal path (outside touch, background tap, selection, header toggle) runs this
        // listener, which resets the flag, rotates the arrow back, restores the text colour and
        // stamps the close time used by the POP_TIME check.
        gradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isGradeShow = false;
                rotateImage(R.id.sort_subject,isGradeShow);
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                closeGradePopDate = new Date().getTime();
            }
        });

        // Condition popup, built the same way as the grade popup with its single list.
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
            public void onClick(View v) {
                orderPop.dismiss();
            }
        });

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
     * Fetches grades with their subjects, plus the condition list, for the current user id.
     * isGetting is set after the request is issued and cleared at the end of the callback on every
     * path.
     */
    private void getGradeSubjectsList(){
        AccountHttp.getGradeSubjectsList(AccountManager.getUserId(getActivity()),new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (success) {
                    // The loading dialog is closed only on a successful HTTP result; the failure
                    // branch shows a toast without closing it.
                    DialogUtils.closeLoadingDialog();
                    try {
                        GradeSubjectsMapper mMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, GradeSubjectsMapper.class);
                        if (mMapper == null) {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        } else {
                            // A usable response needs the success flag, a data object and a
                            // non-null grade list; anything else shows the server message with the
                            // error code appended.
                            if (mMapper.getSuccess() && mMapper.getData() != null && mMapper.getData().getGradeSubjectsList() != null) {
                                //正常返回
                                mGradeSubjectsList.clear();
                                mSubjectsList.clear();
                                mQueryList.clear();

                                // The subject list starts as the first grade's subjects, and the
                                // first grade, subject and condition are marked checked as the
                                // default selection.
                                mGradeSubjectsList.addAll(mMapper.getData().getGradeSubjectsList());
                                mSubjectsList.addAll(mGradeSubjectsList.get(0).getSubjectsList());
                                mQueryList.addAll(mMapper.getData().getQueryConditionList());

                                mGradeSubjectsList.get(0).setCheck(true);
                                mSubjectsList.get(0).setCheck(true);
                                mQueryList.get(0).setCheck(true);
                                isHaveGradeList = true;
                                // Example: one grade and one condition gives isNoCourse = true;
                                // two grades with one condition gives false.
                                if(mMapper.getData().getGradeSubjectsList().size() == 1 && mMapper.getData().getQueryConditionList().size() == 1){
                                    isNoCourse = true;
                                }else {
                                    isNoCourse = false;
                                }

                            } else {
                                T.showShort(getActivity(), mMapper.getErrMsg() + mMapper.getErrorCode()); //处理错误码
                            }
                        }
                    } catch (IOException e) {
                        T.showShort(getActivity(), R.string.get_data_failed);
                        e.printStackTrace();
                    }
                } else {
                    T.showShort(getActivity(), R.string.get_data_failed);
                }
                isGetting = false;
            }
        });
        isGetting = true;
    }

    /**
     * Turns server course entities into list rows and appends them to mCourseList grouped by
     * subject. Each course becomes a type 1 row with its id, image, subject, name, teacher, lesson
     * count and percent, and fixed blank or zero values elsewhere. Headers follow the order in
     * which subjects first appear.
     */
    private void convertData(ArrayList<MyCourseEntity> list) {
        ArrayList<MyCourseEntity> mEntityList = list;
        ArrayList<CourseItemEntity> mItemList = new ArrayList<>();
        for (int i = 0; i < mEntityList.size(); i++) {
            MyCourseEntity entity = mEntityList.get(i);
            CourseItemEntity item = new CourseItemEntity(1);
            item.id = entity.getId();
            item.pictureUrl = entity.getSmlImg1Url();
            item.subject = entity.getSubjectName();
            item.name = entity.getName();
            item.grade = "";
            item.comment = "";
            item.vip = false;
            item.numOfLearned = 0;
            item.teacherName = entity.getTeachName();
            item.isMyCourse = true;
            item.lessionCount = entity.getLessionCount();
            item.percent = entity.getPercent();
            mItemList.add(item);
        }

        // Builds one type 0 header per distinct subject name, storing the subject in the header's
        // name field; the inner loop skips names already collected.
        ArrayList<CourseItemEntity> subjectNameList = new ArrayList<>();
        for (int i = 0; i < mItemList.size(); i++) {
            String subjectName = mItemList.get(i).subject;
            boolean isHave = false;
            for (int j = 0; j < subjectNameList.size(); j++) {
                if (subjectName.equals(subjectNameList.get(j).name)) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                CourseItemEntity newSubjectNameInfo = new CourseItemEntity(0);
                newSubjectNameInfo.name = subjectName;
                subjectNameList.add(newSubjectNameInfo);
            }
        }

        // Example: courses A(Math), B(English), C(Math) become Math header, A, C, English header,
        // B. The list is appended to, not cleared, so clearing is left to refreshData.
        for (int i = 0; i < subjectNameList.size(); i++) {
            mCourseList.add(subjectNameList.get(i));
            for (int j = 0; j < mItemList.size(); j++) {
                if (mItemList.get(j).subject.equals(subjectNameList.get(i).name)) {
                    mCourseList.add(mItemList.get(j));
                }
            }
        }
    }

    /**
     * Requests the course list with the current grade, subject and condition ids. Page 1 empties
     * the list and redraws first, and the filter options are fetched too if they are still
     * missing. The callback hides every state view and then shows exactly one of the list, the
     * no-course layout, the no-data view, or none with a toast.
     */
    private void refreshData(int pageIndex) {
        mLoadingView.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            mCourseList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if(!isHaveGradeList){
            getGradeSubjectsList();
        }

        // The two zeros are passed as fixed arguments; mPageIndex itself is not sent.
        com.valvotro.opencourse.http.AccountHttp.getMyCourseList(AccountManager.getUserId(getActivity()), currentGradeId,currentSubjectsId,currentQueryId, 0, 0, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                hideAllView();
                if (success) {
                    try {
                        MyCourseMapper mMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, MyCourseMapper.class);
                        if (mMapper == null) {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        } else {
                            if (mMapper.getSuccess() && mMapper.getData() != null && mMapper.getData().getCommoditylist() != null) {
                                ArrayList<MyCourseEntity> mList = mMapper.getData().getCommoditylist();
                                // An empty result under the default filters shows the no-course
                                // layout with its text; under any other filter it shows the
                                // generic no-data view.
                                if (mList.size() == 0) {
                                    if(currentGradeId.equals("0") && currentSubjectsId.equals("0") && currentQueryId.equals("-1")){
                                        mNoCourseRelativeLayout.setVisibility(View.VISIBLE);
                                        mTextNoCourse.setText(getResources().getString(R.string.no_course));
                                    }else {
                                        mNoDataView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Rows are appended by convertData, then the list is made
                                    // visible and the adapter notified.
                                    convertData(mMapper.getData().getCommoditylist());
                                    mListView.setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                T.showShort(getActivity(), mMapper.getErrMsg() + mMapper.getErrorCode());
                            }
                        }
                    } catch (IOException e) {
                        T.showShort(getActivity(), R.string.get_data_failed);
                        e.printStackTrace();
                    }
                } else {
                    T.showShort(getActivity(), R.string.get_data_failed);
                }
            }
        });
    }

    /**
     * Resets every state view to GONE so each callback branch turns on only the view it needs.
     */
    private void hideAllView() {
        mLoadingView.setVisibility(View.GONE);
        mNoCourseRelativeLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
        mNoNetView.setVisibility(View.GONE);
    }

    /**
     * ImageView 旋转
     * @param viewId  ImageView id
     * @param isClick 是否展开
     */
    private void rotateImage(int viewId,boolean isClick){
        RotateAnimation animation;
        if(isClick){
            animation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }else {
            animation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(200);//设置动画持续时间
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        switch (viewId){
            case R.id.sort_subject:
                mSubjectImageView.startAnimation(animation);
                if(isClick) {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                }else {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
            case R.id.sort_grade:
                mGradeImageView.startAnimation(animation);
                if(isClick) {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                }else {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
        }
    }

    @OnItemClick(R.id.listView)
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and course rows are both CourseItemEntity, so the cast holds for any row; the
        // row's id is sent to the detail screen under the key COURSE_ID.
        Object o = parent.getItemAtPosition(position);
        CourseItemEntity courseItem = (CourseItemEntity) o;
        Intent intent = new Intent(getActivity(), CourseDeatilActivity.class);
        intent.putExtra("COURSE_ID", courseItem.id);
        startActivity(intent);
        MotionEventRecorder.myLessonCilck(getActivity());
    }

    /**
     * On a course update event: restart at page 1, reload when online, and refetch filter options
     * unconditionally, which replaces the lists and resets the checked defaults.
     */
    @Subscriber(tag = "UPDATE_MYCOURSE")
    public void onUpdateCourse(int msg) {
        mPageIndex = 1;
        if(checkIntenetState()){
            refreshData(mPageIndex);
        }
        getGradeSubjectsList();
    }

    /**
     * Payment success runs the same reload and filter refetch as the update event.
     */
    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer i){
        mPageIndex = 1;
        if(checkIntenetState()){
            refreshData(mPageIndex);
        }
        getGradeSubjectsList();
    }
}
