/*
 * Shows a paged list of FM items in a RecyclerView that can be narrowed by two single-choice
 * filters, a type list and an anchor list, each picked from its own drop-down PopupWindow.
 * Startup, pull-to-refresh, the reload button and a filter pick all reset to page 1 and go through
 * initData or refreshData. That path fetches the filter lists until isHaveGradeList is set, then
 * requests a page using currentAnchorId, currentTypeId and mCurrentPage. Scrolling to the end
 * while isAll is false bumps mCurrentPage and requests the next page, whose callback merges
 * results into mList. A footer entry with itemType 3 sits at the end of mList while more pages may
 * exist, and it is stripped before each later page is appended.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.FmEntity;
import com.valvotro.opencourse.entity.FmFilterJsonMapper;
import com.syverex.la.fm.entity.FMCategory;
import com.syverex.la.fm.entity.FMStar;
import com.valvotro.opencourse.entity.FmListResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.adapter.FMListAdapter;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

/**
  * 描述：心理成长 --  fm列表
  */
@Route(path = "/play/fmList")
public class PsychologyActivity extends NoCrashActivity {
    @ViewInject(R.id.fm_list_refresh_layout)
    private SwipeRefreshLayout mSwipeRefreshLy;
    @ViewInject(R.id.fm_list_rv)
    private RecyclerView fmListRv;
    @ViewInject(R.id.no_net_view)
    private View mNoNetView;
    @ViewInject(R.id.emptyView)
    private View mLoadingView;
    @ViewInject(R.id.text_grade)
    private TextView mOrderTextView;
    @ViewInject(R.id.title_null)
    private TextView mNullTextView;
    @ViewInject(R.id.text_subject)
    private TextView mGradeTextView;
    @ViewInject(R.id.image_grade)
    private ImageView mGradeImageView;
    @ViewInject(R.id.image_subject)
    private ImageView mSubjectImageView;
    @ViewInject(R.id.rl_empty)
    private RelativeLayout mIvNoData;
    @ViewInject(R.id.tv_back)
    private View mTvBack;
    /**
     * Minimum gap in milliseconds between a popup's dismissal and reopening that same popup,
     * compared in refreshPopWindow against the times recorded by the dismiss listeners.
     */
    private final static int POP_TIME = 100;
    /**
     * 1-based page sent with the list request; reset to 1 by refresh, reload and filter picks, and
     * incremented only by the scroll listener.
     */
    private int mCurrentPage;
    private boolean mHasCreated = false;
    /**
     * Makes sure the automatic first load in initViews happens only once.
     */
    private boolean mFirstVisible = true;
    /**
     * Millisecond timestamps from Date.getTime(): open times are taken on each open attempt, close
     * times in each popup's dismiss listener.
     */
    private long openOrderPopDate, closeOrderPopDate, openGradePopDate, closeGradePopDate;
    /**
     * Backing list shared with mAdapter; holds the loaded items plus, while more pages may exist,
     * a trailing footer entry with itemType 3.
     */
    private ArrayList<FmEntity> mList;
    /**
     * orderPop shows mAnchorList and is toggled from sort_grade; gradePop shows mTypeList and is
     * toggled from sort_subject.
     */
    private PopupWindow orderPop;
    private PopupWindow gradePop;
    private FMListAdapter mAdapter;
    /**
     * Set when a popup opens, cleared by its dismiss listener and by item picks.
     */
    private boolean isOrderShow;
    private boolean isGradeShow;
    /**
     * Becomes true only after getFmFilter receives non-empty anchor and type lists; until then
     * header taps fetch filters instead of opening a popup.
     */
    private boolean isHaveGradeList;
    /**
     * isAll means every item has been loaded, so reaching the end stops page requests; isNotice
     * limits the end-of-list toast to one showing until the next reset.
     */
    private boolean isAll;
    private boolean isNotice;
    private FmListResponseJsonMapper mMapper;
    private ArrayList<FMStar> mAnchorList = new ArrayList<>();
    private ArrayList<FMCategory> mTypeList = new ArrayList<>();
    /**
     * Keys of the selected anchor and type, sent with every list request; empty until the user
     * picks an entry.
     */
    private String currentAnchorId = "";
    private String currentTypeId = "";
    private CommonAdapter gradeAdapter;
    private CommonAdapter orderAdapter;

    @Override
    protected void setContextView() {
        setContentView(R.layout.fragment_psychology);
    }

    /**
     * Order matters: initViews starts the first load, and initAdapter creates the filter adapters
     * that initPopupWindow then attaches to the popups' ListViews.
     */
    @Override
    public void kklCreate(Bundle savedInstanceState) {
        initViews(savedInstanceState);
        initAdapter();
        initPopupWindow();
    }

    private void initViews(Bundle savedInstanceState) {
        mHasCreated = true;
        //初始化当前的页数
        mCurrentPage = 1;
        // mAdapter is built over mList, which the network callbacks change before calling
        // notifyDataSetChanged.
        mList = new ArrayList<>();
        mAdapter = new FMListAdapter(mList, this);
        mSwipeRefreshLy.setColorSchemeResources(R.color.color_6eb92b, R.color.color_4096ee);
        mSwipeRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh hides the list and the swipe layout and shows the loading view;
                // getFmCourseList shows the swipe layout and list again once page 1 arrives.
                mIvNoData.setVisibility(View.GONE);
                fmListRv.setVisibility(View.GONE);
                mSwipeRefreshLy.setRefreshing(false);
                mLoadingView.setVisibility(View.VISIBLE);
                mSwipeRefreshLy.setVisibility(View.GONE);
                // Resetting the page and both end flags lets paging start again from the top.
                mCurrentPage = 1;
                isAll = false;
                isNotice = false;
                initData();
            }
        });
        fmListRv.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        fmListRv.setLayoutManager(layoutManager);
        //滑动到底部加载更多
        fmListRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling stops; with 11 entries (10 items plus the footer) the
                // last index is 10, so seeing position 10 counts as reaching the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem;
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItem >= layoutManager.getItemCount() - 1) {
                        // When everything is loaded a toast appears at most once; otherwise the
                        // next page is requested, but only while online.
                        if (isAll) {
                            if (!isNotice) {
                                ToastUtil.show(PsychologyActivity.this, "");
                                isNotice = true;
                            }
                        } else {
                            mCurrentPage++;
                            if(checkInternetState()){
                                getFmCourseList();
                            }
                        }
                    }
                }
            }
        });
        //配置监听
        mAdapter.setOnRecyclerListener(new FMListAdapter.OnRecyclerListener() {
            @Override
            public void onItemClick(int position) {
                // An id that fails to parse as an integer leaves fmId at 0, and only a positive id
                // opens the detail screen.
                int fmId = 0;
                try {
                    fmId = Integer.parseInt(mList.get(position).id);
                } catch (Exception e) {
                }
                if (fmId > 0) {
                    startActivity(FmDetailActivity.createIntent(PsychologyActivity.this, fmId));
                }
            }
        });
        fmListRv.setAdapter(mAdapter);
        if (mFirstVisible) {
            initData();
            mFirstVisible = false;
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Offline shows the no-network view and sends nothing; online hides the empty and
        // no-network views before loading.
        if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
            mNoNetView.setVisibility(View.VISIBLE);
        } else {
            mIvNoData.setVisibility(View.GONE);
            mNoNetView.setVisibility(View.GONE);
            refreshData();
        }

    }

    @OnClick({R.id.sort_subject, R.id.sort_grade, R.id.tv_back, R.id.reload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.sort_subject:
                AnalyticsEvents.trackMycoursefilterProgressclick(this);
                // Until the filter lists have loaded, tapping either header only requests them and
                // opens no popup; a later tap opens it.
                if (isHaveGradeList) {
                    refreshPopWindow(v);
                } else {
                    getFmFilter();
                }
                break;
            case R.id.sort_grade:
                AnalyticsEvents.trackMycoursefilterGradeclick(this);
                if (isHaveGradeList) {
                    refreshPopWindow(v);
                } else {
                    getFmFilter();
                }
                break;
            case R.id.reload:
                AnalyticsEvents.trackReloadClick(this);
                // Reload restarts from page 1, and initData decides again between the no-network
                // view and a fresh request.
                mCurrentPage = 1;
                initData();
                break;
        }
    }

    //刷新下拉框的显示状态
    private void refreshPopWindow(View view) {
        // sort_subject toggles gradePop (type list) and sort_grade toggles orderPop (anchor list);
        // opening one first dismisses the other.
        if (view.getId() == R.id.sort_subject) {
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
                // Reopening is refused until POP_TIME has passed since the last dismiss: dismissed
                // at 5000 ms and tapped at 5060 ms gives 60 < 100, so nothing opens. Because the
                // popup dismisses on outside touch, a header tap can close it just before this
                // click runs, and the gap keeps that same tap from reopening it.
                if (openGradePopDate - closeGradePopDate >= POP_TIME) {
                    // Below API 24 the popup drops down from the header; from API 24 it is placed
                    // at x 0 and y equal to the header's screen top plus its height, so a top of
                    // 300 px and a height of 120 px give 420 px.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        gradePop.showAsDropDown(view);
                    } else {
                        // API 24 及以上按屏幕坐标显示在控件下方
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        gradePop.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
                    }
                    // Flag, arrow and header colour change only when the popup actually opens.
                    isGradeShow = true;
                    rotateImage(view.getId(), isGradeShow);
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        } else {
            if (isGradeShow) {
                gradePop.dismiss();
                mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                isGradeShow = false;
            }
            if (isOrderShow) {
                orderPop.dismiss();
                isOrderShow = false;
                mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                openOrderPopDate = new Date().getTime();
                // Same POP_TIME gap, measured against the anchor popup's last dismiss time.
                if (openOrderPopDate - closeOrderPopDate >= POP_TIME) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        orderPop.showAsDropDown(view);
                    } else {
                        // API 24 及以上按屏幕坐标显示在控件下方
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        orderPop.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
                    }
                    isOrderShow = true;
                    rotateImage(view.getId(), isOrderShow);
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_6eb92b));
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Filters are requested only while isHaveGradeList is false, with a loading dialog that
        // the filter callback closes; the page request is sent right after without waiting for the
        // filter result.
        mIvNoData.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        if (!isHaveGradeList) {
            DialogUtils.showLoadingDialog(this);
            getFmFilter();
        }
        getFmCourseList();
    }

    /**
     * 初始化下拉框
     */
    private void initPopupWindow() {
        {
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT; the popup is not focusable
            // but touchable outside, so touches outside it dismiss it.
            View commonPopView = getLayoutInflater().inflate(R.layout.pop_course_filter_order, null);
            gradePop = new PopupWindow(commonPopView, -1, -2);
            gradePop.setFocusable(false);
            gradePop.setOutsideTouchable(true);
            ListView listView = (ListView) commonPopView.findViewById(R.id.pop_course_order_lv);
            RelativeLayout clearBg = (RelativeLayout) commonPopView
                    .findViewById(R.id.pop_course_order_bg);
            // gradeAdapter already exists here because kklCreate runs initAdapter before this
            // method.
            listView.setAdapter(gradeAdapter);
            gradePop.setAnimationStyle(R.style.PopupWindowAnimation);
            // Tapping the popup layout's background area also dismisses it.
            clearBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradePop.dismiss();
                }
            });
            // Each call to dismiss ends here: the flag is cleared, the sort_subject arrow turns
            // back, the header colour resets, and the close time is stored for the POP_TIME check.
            gradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isGradeShow = false;
                    rotateImage(R.id.sort_subject, isGradeShow);
                    mGradeTextView.setTextColor(getResources().getColor(R.color.color_333333));
                    closeGradePopDate = new Date().getTime();
                }
            });
        }
        {
            // Same setup for the anchor popup, using orderAdapter and linked to the sort_grade
            // arrow.
            View commonPopView = getLayoutInflater().inflate(R.layout.pop_course_filter_order, null);
            orderPop = new PopupWindow(commonPopView, -1, -2);
            orderPop.setFocusable(false);
            orderPop.setOutsideTouchable(true);
            ListView listView = (ListView) commonPopView.findViewById(R.id.pop_course_order_lv);
            RelativeLayout clearBg = (RelativeLayout) commonPopView
                    .findViewById(R.id.pop_course_order_bg);
            listView.setAdapter(orderAdapter);
            orderPop.setAnimationStyle(R.style.PopupWindowAnimation);
            clearBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderPop.dismiss();
                }
            });
            orderPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isOrderShow = false;
                    rotateImage(R.id.sort_grade, isOrderShow);
                    mOrderTextView.setTextColor(getResources().getColor(R.color.color_333333));
                    closeOrderPopDate = new Date().getTime();
                }
            });
        }
    }

    /**
     * Opening turns the arrow from 0 to 180 degrees about its centre over 200 ms and closing turns
     * it back; setFillAfter keeps the final angle after the animation ends, and the background
     * drawable is swapped to match.
     */
    private void rotateImage(int id, boolean isAdd) {
        RotateAnimation rotateAnimation;
        if (isAdd) {
            rotateAnimation = new RotateAnimation(0, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(180, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        // sort_subject drives mSubjectImageView and sort_grade drives mGradeImageView; any other
        // id does nothing.
        switch (id) {
            case R.id.sort_subject:
                mSubjectImageView.startAnimation(rotateAnimation);
                if (isAdd) {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                } else {
                    mSubjectImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
            case R.id.sort_grade:
                mGradeImageView.startAnimation(rotateAnimation);
                if (isAdd) {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth_h);
                } else {
                    mGradeImageView.setBackgroundResource(R.drawable.mycourse_more_bth);
                }
                break;
        }
    }

    private void initAdapter() {
        {
            // Both adapters draw the checked entry in the highlight colour with its line and check
            // mark shown, and the others in grey with the mark hidden.
            gradeAdapter = new CommonAdapter<FMCategory>(
                    this, mTypeList, R.layout.item_course_filter_order) {
                @Override
                public void convert(final ViewHolder holder, final FMCategory entity) {
                    if (entity.isCheck()) {
                        holder.setTextColorRes(R.id.item_course_filter_order_name_tv,
                                R.color.color_6eb92b);
                        holder.setBackgroundResource(R.id.item_course_filter_order_line,
                                R.color.color_6eb92b);
                        holder.findView(R.id.item_course_filter_order_im).setVisibility(
                                View.VISIBLE);
                    } else {
                        holder.setTextColorRes(R.id.item_course_filter_order_name_tv,
                                R.color.color_666666);
                        holder.setBackgroundResource(R.id.item_course_filter_order_line,
                                R.color.horizontal_divider_line);
                        holder.findView(R.id.item_course_filter_order_im).setVisibility(
                                View.GONE);
                    }
                    holder.setText(R.id.item_course_filter_order_name_tv, entity.getValue());
                    holder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Single selection: every entry is unchecked before the tapped one is
                            // checked; then the header shows its value and its key becomes
                            // currentTypeId.
                            for (int i = 0; i < mTypeList.size(); i++) {
                                mTypeList.get(i).setCheck(false);
                            }
                            entity.setCheck(true);
                            notifyDataSetChanged();
                            mGradeTextView.setText(entity.getValue());
                            currentTypeId = entity.getKey();
                            // Offline, the new filter is stored but no request is sent; the popup
                            // is dismissed either way.
                            if(checkInternetState()){
                                mCurrentPage = 1;
                                isAll = false;
                                isNotice = false;
                                refreshData();
                            }
                            gradePop.dismiss();
                            isGradeShow = false;
                        }
                    });
                }
            };
        }
        {
            orderAdapter = new CommonAdapter<FMStar>(
                    this, mAnchorList, R.layout.item_course_filter_order) {
                @Override
                public void convert(final ViewHolder holder, final FMStar entity) {
                    if (entity.isCheck()) {
                        holder.setTextColorRes(R.id.item_course_filter_order_name_tv,
                                R.color.color_6eb92b);
                        holder.setBackgroundResource(R.id.item_course_filter_order_line,
                                R.color.color_6eb92b);
                        holder.findView(R.id.item_course_filter_order_im).setVisibility(
                                View.VISIBLE);
                    } else {
                        holder.setTextColorRes(R.id.item_course_filter_order_name_tv,
                                R.color.color_666666);
                        holder.setBackgroundResource(R.id.item_course_filter_order_line,
                                R.color.horizontal_divider_line);
                        holder.findView(R.id.item_course_filter_order_im).setVisibility(
                                View.GONE);
                    }
                    holder.setText(R.id.item_course_filter_order_name_tv, entity.getValue());
                    holder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same single selection for anchors, storing the key in
                            // currentAnchorId and the value in mOrderTextView.
                            for (int i = 0; i < mAnchorList.size(); i++) {
                                mAnchorList.get(i).setCheck(false);
                            }
                            entity.setCheck(true);
                            notifyDataSetChanged();
                            mOrderTextView.setText(entity.getValue());
                            currentAnchorId = entity.getKey();
                            if(checkInternetState()){
                                mCurrentPage = 1;
                                isAll = false;
                                isNotice = false;
                                refreshData();
                            }
                            orderPop.dismiss();
                            isOrderShow = false;
                        }
                    });
                }
            };
        }
    }

    /**
     * Returns true only when online, hiding the no-network view; offline it shows that view and
     * returns false.
     */
    private boolean checkInternetState(){
        boolean result = false;
        if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
            if(mNoNetView !=null){
                mNoNetView.setVisibility(View.VISIBLE);
            }
        } else {
            mNoNetView.setVisibility(View.GONE);
            result = true;
        }
        return result;
    }

    /**
     * 获取筛选条件
     */
    public void getFmFilter() {
        AccountHttp.getFmFilter(new H.CallBack() {
            @Override
            public void onResult(boolean flag, String statusCode, String result) {
                // The loading dialog is closed whatever the outcome; a null result from jsonVerify
                // shows the no-network view.
                DialogUtils.closeLoadingDialog();
                FmFilterJsonMapper fmFilterJsonMapper = ResultVerify.jsonVerify(PsychologyActivity.this,
                        flag, statusCode, result, FmFilterJsonMapper.class, R.string.str_fm_filter);
                if (fmFilterJsonMapper == null) {
                    mNoNetView.setVisibility(View.VISIBLE);
                } else {
                    // A missing or empty anchor or type list also shows the no-network view and
                    // leaves isHaveGradeList false, so the next header tap or refresh asks again.
                    if (fmFilterJsonMapper.getData().getAnchorList() == null ||
                            fmFilterJsonMapper.getData().getAnchorList().size() == 0) {
                        mNoNetView.setVisibility(View.VISIBLE);
                    } else {
                        if (fmFilterJsonMapper.getData().getTypeList() == null ||
                                fmFilterJsonMapper.getData().getTypeList().size() == 0) {
                            mNoNetView.setVisibility(View.VISIBLE);
                        } else {
                            // Both lists are cleared and refilled in place; the first entry of
                            // each is pre-checked as the default choice before isHaveGradeList is
                            // set.
                            mAnchorList.clear();
                            mTypeList.clear();
                            mAnchorList.addAll(fmFilterJsonMapper.getData().getAnchorList());
                            mTypeList.addAll(fmFilterJsonMapper.getData().getTypeList());
                            mAnchorList.get(0).setCheck(true);
                            mTypeList.get(0).setCheck(true);
                            isHaveGradeList =true;
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取FM课程列表
     */
    public void getFmCourseList() {
        // Swipe refresh is enabled again on each request, undoing the disable applied when a load
        // finds no items; the page size is fixed at 10.
        mSwipeRefreshLy.setEnabled(true);
        AccountHttp.mstGetFmList(currentAnchorId, currentTypeId, mCurrentPage, 10, new H.CallBack() {
            @Override
            public void onResult(boolean flag, String statusCode, String result) {
                // The loading view is hidden on every response; a null result shows the no-network
                // view.
                mLoadingView.setVisibility(View.GONE);
                mMapper = ResultVerify.jsonVerify(PsychologyActivity.this,
                        flag, statusCode, result, FmListResponseJsonMapper.class, R.string.pa_get_fm_error);
                if(mMapper ==null){
                    mNoNetView.setVisibility(View.VISIBLE);
                }else{
                    mNoNetView.setVisibility(View.GONE);
                    // Page 1 replaces the whole list; later pages first check for completion and
                    // then drop the trailing footer before appending.
                    if (mCurrentPage == 1) {
                        mList.clear();
                        mSwipeRefreshLy.setVisibility(View.VISIBLE);
                        fmListRv.setVisibility(View.VISIBLE);
                    } else {
                        // mList.size() - 1 leaves out the footer: with 10 items plus the footer
                        // (size 11), a page of 5 and a total of 15 give 15 == 11 - 1 + 5, so isAll
                        // is set.
                        if (mMapper.data.total == mList.size() - 1 + mMapper.data.fmList.size()) {
                            isAll = true;
                        }
                        if (mList.size() > 0) {
                            mList.remove(mList.size() - 1);
                        }
                    }
                    if (mMapper.data.fmList != null) { //有数据的情况
                        fmListRv.setVisibility(View.VISIBLE);
                        mIvNoData.setVisibility(View.GONE);
                        mList.addAll(mMapper.data.fmList);
                        // An empty list after merging shows the empty view and disables swipe
                        // refresh.
                        if (mList.size() == 0) { //暂无数据
                            fmListRv.setVisibility(View.GONE);
                            mIvNoData.setVisibility(View.VISIBLE);
                            mSwipeRefreshLy.setEnabled(false);
                        } else {
                            // Fewer than 10 items in all also means everything is loaded, as with
                            // a first page of 7; otherwise a footer FmEntity with itemType 3 is
                            // appended, to be removed when the next page arrives.
                            if (isAll || mList.size() < 10) {
                                isAll = true;
                            } else {
                                FmEntity fmEntity = new FmEntity();
                                fmEntity.itemType = 3;
                                mList.add(fmEntity);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }
}
