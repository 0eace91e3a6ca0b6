/*
 * Shows one course's detail screen: a header with teacher, learner count, duration, price and
 * play/buy controls, then a tab bar that switches an expandable list between a paged lesson list,
 * the course description and the teacher description. When the view is created, the course id from
 * the "item" argument goes to getDetailInfo. Its success fills the header through setInfo and then
 * loads lesson pages through refreshData, and pulling up at the list end asks for further pages.
 * Purchase state is held in mBuyStatus (3 means bought) and gates playback, caching and the buy
 * button; the buy button creates an order and opens the payment screen. EventBus tags posted here
 * and elsewhere reload the detail, store the play list, update the buy status and mark the
 * pre-course diagnosis done.
 */
package com.valvotro.opencourse.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.LastPlayLessonInfoManager;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.valvotro.opencourse.entity.CourseDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListData;
import com.valvotro.opencourse.entity.CourseListResponseJsonMapper;
import com.valvotro.opencourse.entity.CreateOrderResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.PaymentCenterActivity;
import com.valvotro.opencourse.ui.activity.PlayerActivity;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.activity.WebContentNewActivity;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 课程详情
 */

@SuppressLint("ResourceAsColor")
public class DetailFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {
    public static RelativeLayout mRelativeLayoutSubject;
    /**
     * Set in onViewCreated to the course id of the latest opened detail. Being static, it is
     * shared by every instance and outlives this one.
     */
    public static String item_id;

    /**
     * Injected by ViewUtils.inject in onCreateView. The list holds the header view, the single tab
     * group and that group's children.
     */
    @ViewInject(R.id.expandableListView)
    PullToRefreshExpandableListView listView;
    /**
     * Holds the floating copy of the tab bar. onScroll shows it, hides it and shifts it while the
     * list is scrolled past the header.
     */
    @ViewInject(R.id.topGroup)
    FrameLayout indicatorGroup;
    public static boolean mBooleanVip;
    /**
     * Height of the top row, recorded by onScroll while the header is at the top. It stays 0 until
     * then, and onScroll does no positioning while it is 0.
     */
    private int indicatorGroupHeight;
    /**
     * Course header added to the list as a header view. It holds the play icon, the info texts,
     * the price and the buy controls.
     */
    FrameLayout mAdsFrameLayout;
    TextView mTextViewSubject;
    TextView mTextViewIntroduction;
    TextView mTextViewComment;

    ImageView mPlayIcon;
    TextView mPlayLessonName;
    LinearLayout mLinearLayout;
    TextView mTeacher;
    TextView mLearnedNum;
    TextView mClassDuration;
    TextView mPrice;
    TextView mBuyTips;
    TextView mBuyProtocol;
    Button mImmediatelyBuy;
    /**
     * In-list tab bar. The adapter returns it as the view of its only group, and its tabs route
     * their clicks through onClick to onMyButtonClick.
     */
    LinearLayout mAdsLinearLayout;
    View mEmptyView;

    /**
     * Tabs of the floating copy inflated into indicatorGroup. setSelectItem keeps them in step
     * with the in-list tabs.
     */
    TextView mTopGroupTextViewSubject;
    TextView mTopGroupTextViewIntroduction;
    TextView mTopGroupTextViewComment;

    /**
     * Re-inflated for every lesson row the adapter draws, so it only ever refers to the last row
     * built.
     */
    LinearLayout mCourseList;//列表项
    /**
     * Each of these two is inflated once and returned as the only child when tab 1 or tab 2 is
     * shown.
     */
    LinearLayout mCourseIntroduce;//课程介绍项
    LinearLayout mTeacherIntroduce;//教师介绍项
    private LayoutInflater mInflater;
    public static String mCourseName; //课程的名字

    /**
     * Created in onCreateView before any list or network callback uses it. Every tab switch and
     * page load ends in notifyDataSetChanged on it.
     */
    private MyExpandableListAdapter mAdapter;
    /**
     * Group currently drawn in the floating bar. It is -1 until onScroll sees a row that belongs
     * to the group.
     */
    private int indicatorGroupId = -1;

    TextView mWarningBuyProtocol;
    int mCourseId;
    private String mItemId;

    /**
     * All lesson pages loaded so far, read directly by the adapter. It is replaced on page 1 and
     * appended to on later pages.
     */
    private ArrayList<CourseLessons> mItems;
    private int NowPagerIndex = 0;//用来判断当前是哪个  0表示课程目录  1表示课程介绍   2表示讲师介绍

    /**
     * Last successfully loaded detail. getDetailInfo sets it to null before each parse, so a
     * failed load leaves it null.
     */
    CourseDetailData mCourseDetailData = null;
    /**
     * Total lesson count reported by the last lesson page. It is compared with mItems.size() to
     * decide whether more pages remain.
     */
    int mTotalCourse = 0;
    /**
     * mPageIndex is the 1-based number of the last requested page. mPageCount is the page size
     * sent with each request.
     */
    int mPageIndex = 1, mPageCount = 10;

    /**
     * Set only by checkViewRight, and never cleared there.
     */
    private boolean mHasRight;//用于判断是否有点播的权限
    //上次播放课程的列表
    private ArrayList<CourseLessons> mLastPlayList;
    boolean isFree = false;
    //判断课程购买状态  3表示课程已被购买
    int mBuyStatus = 0;
    /**
     * Created on the first call to showUpdateDialog and reused after that.
     */
    private PromptDialog mTestNoticDialog;//诊断提示的对话框
    /**
     * Lesson index that the dialog's cancel path starts playback from. It is set just before each
     * showUpdateDialog call: 0 from the play icon, the row index from a lesson click.
     */
    private int mPlayIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lets the @Subscriber methods below receive the tagged posts.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no posted event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds three separate trees: the main layout holding the list and the floating bar, the
        // header (mAdsFrameLayout), and the in-list tab bar (mAdsLinearLayout). The header and tab
        // bar are inflated without a parent and handed to the list later.
        View view = inflater.inflate(R.layout.fragment_detail_main, container, false);
        mInflater = inflater;

        // Inflated with a null parent because addHeaderView attaches it below.
        mAdsFrameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_detail_head, null);

        mPlayIcon = (ImageView) mAdsFrameLayout.findViewById(R.id.play_icon);
        mTeacher = (TextView) mAdsFrameLayout.findViewById(R.id.main_talk);
        mLinearLayout = (LinearLayout) mAdsFrameLayout.findViewById(R.id.head_linear);
        mClassDuration = (TextView) mAdsFrameLayout.findViewById(R.id.class_time);
        mPrice = (TextView) mAdsFrameLayout.findViewById(R.id.kubi);
        mPlayLessonName = (TextView) mAdsFrameLayout.findViewById(R.id.play_screen_text);
        mBuyTips = (TextView) mAdsFrameLayout.findViewById(R.id.warning);
        mBuyProtocol = (TextView) mAdsFrameLayout.findViewById(R.id.warning_buy_protocol);
        mImmediatelyBuy = (Button) mAdsFrameLayout.findViewById(R.id.immediately_buy);
        mLearnedNum = (TextView) mAdsFrameLayout.findViewById(R.id.have_study);
        mWarningBuyProtocol = (TextView) mAdsFrameLayout.findViewById(R.id.warning_buy_protocol);

        // The tab bar is kept as a field because the adapter returns this same instance as its
        // group view.
        mAdsLinearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_detail, null);
        mEmptyView = mAdsLinearLayout.findViewById(R.id.emptyView);
        mTextViewSubject = (TextView) mAdsLinearLayout.findViewById(R.id.tab_subject);
        mTextViewIntroduction = (TextView) mAdsLinearLayout.findViewById(R.id.tab_introduction);
        mTextViewComment = (TextView) mAdsLinearLayout.findViewById(R.id.tab_comment);

        // These clicks go to onClick, which forwards them to onMyButtonClick, where the pull mode
        // is also adjusted.
        mTextViewSubject.setOnClickListener(this);
        mTextViewIntroduction.setOnClickListener(this);
        mTextViewComment.setOnClickListener(this);

        mCourseIntroduce = (LinearLayout) mInflater.inflate(R.layout.fragment_detail_course_introduction, null);
        mTeacherIntroduce = (LinearLayout) mInflater.inflate(R.layout.fragment_detail_teacher_introduction, null);

        // Must run before listView and indicatorGroup are used below, since both are set by this
        // injection.
        ViewUtils.inject(this, view);

        // The header play icon plays only a bought course (status 3). If a diagnosis is pending,
        // it shows the dialog with start index 0. Otherwise it opens a copy of mPlayList in the
        // player from lesson 0. If mCourseDetailData is null, nothing happens.
        mPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    MotionEventRecorder.detailFragmentPlayIconClick(getActivity());

                }
                //判断相应课程是否被购买
                if (mBuyStatus == 3) {
                    if (mCourseDetailData != null) {
                        if (mCourseDetailData.hasDiagnosis && !mCourseDetailData.isDone) {
                            //如果有诊断并且没有做过诊断
                            mPlayIndex = 0;
                            showUpdateDialog();
                        } else {
                            //如果已经做完诊断直接播放
                            List<CourseLessons> video_list = new ArrayList<CourseLessons>();
                            // mPlayList stays null until a GET_LESSON_LIST_SUCCESS post arrives.
                            // In that case the player receives an empty list.
                            if (mPlayList != null) {

                                video_list.addAll(mPlayList);
                            }
                            if (mCourseDetailData != null) {
                                PreferenceUtils.put(getActivity(), "PLAY_CACHE", false);
                                PlayerActivity.open(getActivity(), video_list, mCourseDetailData.courseId, 0, mTotalCourse, null);
                            }
                        }
                    }
                } else {
                    T.showShort(getActivity(), "请先购买此课程");
                }

            }
        });

        mAdapter = new MyExpandableListAdapter();
        // Only pulling at the end of the list is enabled. That gesture is the load-more request
        // handled by the refresh listener below.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // No expand arrow is drawn, because the single group is expanded once and stays open.
        listView.getRefreshableView().setGroupIndicator(null);
        listView.setOnScrollListener(this);
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        listView.getRefreshableView().addHeaderView(mAdsFrameLayout);
        listView.getRefreshableView().setAdapter(mAdapter);
        listView.getRefreshableView().setDividerHeight(0);

        // A lesson row needs status 3. A lesson without a videoUrl shows a message. A pending
        // diagnosis stores the row index for the dialog. Otherwise the player opens at that row.
        // Returning true marks the click as handled; the not-bought branch returns false.
        listView.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (mBuyStatus == 3) {
                    CourseLessons courseLessons = mItems.get(childPosition);
                    if (TextUtils.isEmpty(courseLessons.videoUrl)) {
                        T.showShort(getActivity(), R.string.kk_no_video_url);
                    } else {
                        if (mItems == null || mCourseDetailData == null) {
                            return false;
                        }
                        if (mCourseDetailData.hasDiagnosis && !mCourseDetailData.isDone) {
                            mPlayIndex = childPosition;

                            showUpdateDialog();
                        } else {
                            PreferenceUtils.put(getActivity(), "PLAY_CACHE", false);
                            // Passes the pages loaded so far (mItems), the row as the start index
                            // and mTotalCourse as the full lesson count.
                            PlayerActivity.open(getActivity(), mItems, mCourseId, childPosition, mTotalCourse, null);
                            if (getActivity() != null) {
                                MotionEventRecorder.subjectFragmentItemPlayClick(getActivity());

                            }
                        }
                    }
                } else {
                    T.showShort(getActivity(), R.string.kk_please_buy);
                    return false;
                }
                return true;
            }
        });

        // The second tab bar is inflated directly into indicatorGroup (attach true), which creates
        // the floating copy. Its tabs get their own listeners below.
        View v = mInflater.inflate(R.layout.fragment_detail, indicatorGroup, true);
        mTopGroupTextViewSubject = (TextView) v.findViewById(R.id.tab_subject);
        mTopGroupTextViewIntroduction = (TextView) v.findViewById(R.id.tab_introduction);
        mTopGroupTextViewComment = (TextView) v.findViewById(R.id.tab_comment);

        // Floating-bar tabs switch the tab and scroll back, but unlike onMyButtonClick they leave
        // the pull mode as it is.
        mTopGroupTextViewSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NowPagerIndex = 0;
                listView.scrollTo(0, 0);
                setSelectItem(0);
                mAdapter.notifyDataSetChanged();
            }
        });
        mTopGroupTextViewIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotionEventRecorder.detailFragmentCourseDes(getActivity());
                NowPagerIndex = 1;
                setSelectItem(1);
                listView.scrollTo(0, 0);
                mAdapter.notifyDataSetChanged();
            }
        });
        mTopGroupTextViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotionEventRecorder.detailFragmentTeacherDes(getActivity());
                NowPagerIndex = 2;
                setSelectItem(2);
                listView.scrollTo(0, 0);
                mAdapter.notifyDataSetChanged();
            }
        });



        // getGroupCount is always 1, so this expands the single group. Without it, no lesson or
        // description rows would show.
        for (int i = 0, count = mAdapter.getGroupCount(); i < count; i++) {
            listView.getRefreshableView().expandGroup(i);
        }


        // The download/cache icon stays hidden until setInfo or onStatusChanged sees status 3.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setDownloadVisible(false);
        }
        // The cache icon opens the cache list only for a bought course with loaded detail. Any
        // other status shows a purchase prompt.
        activity.setDownLoadHandle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    MotionEventRecorder.detailFragmentCacheIconClick(getActivity());
                }
                //点击缓存按钮时，判断是否已经购买了该视频
                if (mBuyStatus == 3) {
                    if (mCourseDetailData != null) {
                        // Copies the fragment arguments and adds the course id, the static course
                        // name and status 3 under the cache keys, then opens GoingListviewFragment
                        // inside UniversalActivity.
                        Bundle b = new Bundle(getArguments());
                        b.putInt("course_id_cache", mCourseDetailData.courseId);
                        b.putString("course_name_cache", mCourseName);
                        b.putInt("course_status_cache", 3);
                        UniversalActivity.open(getActivity(), getString(R.string.cache_list), GoingListviewFragment.class.getName(), b);
                    }
                } else {
                    T.showShort(getActivity(), "请先购买此课程");
                }

            }
        });
        EventBus.getDefault().register(this);
        // The play icon stays disabled until onGetLessonFirst receives a list or setInfo finds the
        // course bought.
        mPlayIcon.setEnabled(false);
        // Created before the first load so the adapter and the page callbacks never see it null.
        mItems = new ArrayList<>();
        // Load-more example with 23 lessons and a page size of 10: after page 1 there are 10 < 23,
        // so page 2 is requested; then 20 < 23, so page 3. At 23, nothing more is requested, a "no
        // more" toast appears on the lesson tab, and pulling is disabled.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                if (NowPagerIndex == 0 && mItems.size() < mTotalCourse) {
                    refreshData(++mPageIndex);
                } else {
                    //设置listView 隐藏刷新提示
                    listView.onRefreshComplete();
                    if (NowPagerIndex == 0) {
                        T.showShort(getActivity(), "没有更多了...");
                    }
                    // Once pulling is disabled, only tapping the in-list lesson tab turns it back
                    // on, and only while pages remain.
                    listView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            }
        });
        // The lesson tab starts selected, matching the initial NowPagerIndex of 0.
        setSelectItem(0);
        // The payment-protocol link opens a bundled HTML asset in WebContentNewActivity with type
        // 1 and a fixed title.
        mWarningBuyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebContentNewActivity.class);
                intent.putExtra("url", "file:///android_asset/kklpaymoney.html");
                intent.putExtra("type", 1);
                intent.putExtra("title", "开课啦用户付费协议");
                getActivity().startActivity(intent);

            }
        });
        // Sends a visit record each time the view is built.
        functionDataGather();
        return view;
    }

    /**
     * Keeps the floating tab bar in place. It is hidden while the header is at the top and shown
     * once the list scrolls past the header. When the row just below the bar belongs to a
     * different group, the bar is pushed up.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ExpandableListView listView = (ExpandableListView) view;
        // Flat list position of the row under the top-left pixel, or INVALID_POSITION if there is
        // none.
        int npos=view.pointToPosition(0,0);
        if(npos != AdapterView.INVALID_POSITION) {
            long pos=listView.getExpandableListPosition(npos);
            ExpandableListView.getPackedPositionChild(pos);
            int groupPos = ExpandableListView.getPackedPositionGroup(pos);
            // Group -1 means the top row belongs to no group, which is the header view. Its height
            // is stored and the floating bar is hidden while the header is on top.
            if (groupPos == -1) {
                View groupView = listView.getChildAt(npos-listView.getFirstVisiblePosition());
                indicatorGroupHeight = groupView.getHeight();
                indicatorGroup.setVisibility(View.GONE);
            } else {
                indicatorGroup.setVisibility(View.VISIBLE);
            }

            // Nothing is positioned until the header has been seen at the top with a non-zero
            // height.
            if (indicatorGroupHeight == 0) {
                return;
            }

            final int pos1=groupPos;

            // Runs only when the top group differs from the last one seen, and records it in
            // indicatorGroupId. The empty listener makes taps on the bar itself do nothing.
            if(pos1 != indicatorGroupId) {
                mAdapter.getGroupView(pos1,listView.isGroupExpanded(pos1),indicatorGroup.getChildAt(0),null);
                indicatorGroupId = pos1;
                indicatorGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if(indicatorGroupId!=-1)
            {
                // Example with a height of 120: if the row at y=120 belongs to another group whose
                // top is 80, the margin is -(120-80) = -40 and the bar moves up 40 px. If it is
                // the same group, showHeight stays 120 and the margin is 0.
                int showHeight = indicatorGroupHeight;
                int nEndPos=listView.pointToPosition(0,indicatorGroupHeight);
                if(nEndPos != AdapterView.INVALID_POSITION)
                {
                    int nEndViewPos = ExpandableListView.getPackedPositionGroup(listView.getExpandableListPosition(nEndPos));
                    if(nEndViewPos!=indicatorGroupId) {
                        View endChild = listView.getChildAt(nEndPos - listView.getFirstVisiblePosition());
                        showHeight = endChild.getTop();
                    }
                    ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams)indicatorGroup.getLayoutParams();
                    layoutParams.topMargin=-(indicatorGroupHeight - showHeight);
                    indicatorGroup.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and end to analytics under the class's simple name. onPause sends the
        // matching end.
        Utils.analyPageResume(DetailFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(DetailFragment.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the host activity is closed and no load starts.
        if (getArguments() == null) {
            getActivity().finish();
        } else {
            // The empty view shows until getDetailInfo's callback hides it.
            mEmptyView.setVisibility(View.VISIBLE);

            // This course id string is also the one used for reloads and for creating orders;
            // every opener passes the course as "item".
            item_id = ((com.valvotro.opencourse.entity.CourseItemEntity) getArguments().getSerializable("item")).id;
            mItemId = item_id;

            getDetailInfo(mItemId);
        }
    }

    private void checkViewRight(String right) {
        // A null or empty right changes nothing. Otherwise it shows the activity's button view and
        // sets mHasRight when the card type number is 2, or when it is 1 and right contains "7".
        if (!TextUtils.isEmpty(right)) {
            int cardType = Utils.getCardTypeNo(AccountManager.getCardType(getActivity()));
            if (cardType == 2 || (cardType == 1 && right.contains("7"))) {
                View s = ((ImageView) getActivity().findViewById(R.id.button));
                s.setVisibility(View.VISIBLE);
                mHasRight = true;
            }
        }
    }

    /**
     * course detail
     *
     * @param entity
     */
    private void initViewPager(CourseDetailData entity) {
        // Resets the highlight to the lesson tab and redraws the list.
        setSelectItem(0);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks tab index (0 lessons, 1 introduction, 2 teacher) as selected and bold in both tab bars
     * and resets the other two. An index outside 0–2 resets all three. Both bars must already be
     * inflated, which onCreateView does before its first call.
     */
    void setSelectItem(int index) {
        TextView[] views = {mTextViewSubject, mTextViewIntroduction, mTextViewComment};
        TextView[] views2 = {mTopGroupTextViewSubject, mTopGroupTextViewIntroduction, mTopGroupTextViewComment};
        for (int i = 0, count = views.length; i < count; i++) {
            if (index == i) {
                views[i].setSelected(true);
                views[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                views2[i].setSelected(true);
                views2[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                views[i].setSelected(false);
                views[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                views2[i].setSelected(false);
                views2[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @OnClick({R.id.tab_subject, R.id.tab_introduction, R.id.tab_comment, R.id.play_icon})
    public void onMyButtonClick(View v) {
        // NowPagerIndex decides which content the adapter returns as children, so each tab sets it
        // before notifyDataSetChanged.
        switch (v.getId()) {
            case R.id.tab_subject:
                NowPagerIndex = 0;
                setSelectItem(0);
                mAdapter.notifyDataSetChanged();
                // Pulling is re-enabled only on the lesson tab and only while fewer than
                // mTotalCourse lessons are loaded. Other tabs turn it off.
                if (mItems != null && mItems.size() < mTotalCourse && listView != null) {
                    listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
                }
                break;
            case R.id.tab_introduction:
                NowPagerIndex = 1;
                setSelectItem(1);
                // setSelectItem has already selected this tab; this repeats it for the in-list
                // bar.
                mTextViewIntroduction.setSelected(true);
                mAdapter.notifyDataSetChanged();
                if (listView != null) {
                    listView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                break;
            case R.id.tab_comment:
                NowPagerIndex = 2;
                setSelectItem(2);
                mAdapter.notifyDataSetChanged();
                if (listView != null) {
                    listView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                break;
            // The play icon follows the same rules as its listener in onCreateView: status 3
            // required, diagnosis dialog first if pending, else play from lesson 0.
            case R.id.play_icon:
                if (getActivity() != null) {
                    MotionEventRecorder.detailFragmentPlayIconClick(getActivity());
                }
                //判断相应课程是否被购买
                if (mBuyStatus == 3) {
                    if (mCourseDetailData != null) {
                        if (mCourseDetailData.hasDiagnosis && !mCourseDetailData.isDone) {
                            //如果有诊断并且没有做过诊断
                            mPlayIndex = 0;
                            showUpdateDialog();
                        } else {
                            //如果已经做完诊断直接播放
                            List<CourseLessons> video_list = new ArrayList<CourseLessons>();
                            if (mPlayList != null) {

                                video_list.addAll(mPlayList);
                            }
                            if (mCourseDetailData != null) {
                                PreferenceUtils.put(getActivity(), "PLAY_CACHE", false);
                                PlayerActivity.open(getActivity(), video_list, mCourseDetailData.courseId, 0, mTotalCourse, null);
                            }
                        }
                    }
                } else {
                    T.showShort(getActivity(), "请先购买此课程");
                }

                break;
        }
    }

    /**
     * get the course detail
     */
    private void getDetailInfo(String courseId) {
        // Loads the detail for the given id with the current user id. The callback does nothing if
        // the fragment no longer has an activity.
        VideoHttp.courseDetails(courseId, AccountManager.getUserId(getActivity()), new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if (getActivity() != null) {
                    // The empty view is hidden on every response. When success is false, no
                    // message is shown and the old detail stays.
                    mEmptyView.setVisibility(View.GONE);
                    Boolean isSucess = false;
                    CourseDetailResponseJsonMapper detailResponseJsonMapper = null;
                    if (success) {
                        try {
                            // Any parse error leaves isSucess false and the mapper null, which
                            // leads to the generic failure message.
                            detailResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, CourseDetailResponseJsonMapper.class);
                            if (detailResponseJsonMapper.success) {
                                isSucess = true;
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                        // Set to null before the check, so a failed reload drops the previous
                        // detail, and the play handlers then do nothing.
                        mCourseDetailData = null;
                        if (isSucess) {
                            mCourseDetailData = detailResponseJsonMapper.data;
                            // Both tab bars show the lesson count through the same format string.
                            mTextViewSubject.setText(getString(R.string.format_lesson, mCourseDetailData.lessionCount));
                            mTopGroupTextViewSubject.setText(getString(R.string.format_lesson, mCourseDetailData.lessionCount));
                            setInfo(mCourseDetailData);
                            // mCourseId must be set before refreshData, because the lesson request
                            // sends it as the course id.
                            mCourseId = mCourseDetailData.courseId;

                            // The reload subscribers reset mPageIndex to 1 first, so a reload
                            // replaces the list instead of appending to it.
                            refreshData(mPageIndex);
                        } else {
                            if (detailResponseJsonMapper != null) {
                                T.showShort(getActivity(), detailResponseJsonMapper.errMsg);
                            } else {
                                T.showShort(getActivity(), R.string.get_data_failed);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests lesson page pageindex for mCourseId. On success it stores the page, updates
     * mTotalCourse, posts mItems when non-empty and redraws. On failure it ends the pull indicator
     * and steps mPageIndex back; for example, a failed page 3 sets it to 2, so the next pull asks
     * for page 3 again.
     */
    void refreshData(int pageindex) {
        VideoHttp.CourseListNew(AccountManager.getUserId(getActivity()), (mCourseId + ""), pageindex, mPageCount, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean isSucess = false;
                CourseListResponseJsonMapper courseList = null;
                if (success) {
                    try {
                        courseList = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, CourseListResponseJsonMapper.class);
                        if (courseList.success) {
                            isSucess = true;
                            // Items are stored before mTotalCourse is updated.
                            // init_couse_lesson_list also ends the pull indicator.
                            init_couse_lesson_list(courseList.data);
                            mTotalCourse = courseList.data.getTotal();
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (isSucess) {
                    // Posted only when the first item exists. onGetLessonFirst in this fragment
                    // takes it as the play list.
                    if (mItems != null && mItems.size() > 0 && mItems.get(0) != null) {
                        EventBus.getDefault().post(mItems, "GET_LESSON_LIST_SUCCESS");
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    listView.onRefreshComplete();
                    // Page 1 is never stepped back, so mPageIndex stays at least 1.
                    if (pageindex > 1) {
                        mPageIndex = pageindex - 1;
                    }
                    if (courseList != null) {
                        if (getActivity() != null) {
                            T.showShort(getActivity(), courseList.errMsg);
                        }
                    } else {
                        if (getActivity() != null) {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        }
                    }
                }
            }
        });
    }

    /**
     * Page 1 replaces the list and any later page appends. The choice depends on mPageIndex, not
     * on the page number actually requested. Null data leaves mItems and the pull indicator
     * untouched.
     */
    void init_couse_lesson_list(final CourseListData data) {
        if (data != null) {
            if (mPageIndex == 1) {
                mItems.clear();
            }
            mItems.addAll(data.getCourseLessions());
            listView.onRefreshComplete();
        }
    }

    /**
     * Fills the header from the loaded detail and sets mBuyStatus. A bought course (status 3) gets
     * the play state and the download icon. Any other status gets the price, a disabled play icon
     * and a buy button. The status is then broadcast. Null data changes nothing.
     */
    void setInfo(final CourseDetailData data) {
        if (data != null) {
            BaseActivity activity = (BaseActivity) getActivity();
            mCourseName = data.name;
            // The course name is kept in the static field and in preferences under COURSE_NAME.
            // The cache handler passes on the static copy.
            PreferenceUtils.put(getActivity(), "COURSE_NAME", mCourseName);

            if (activity != null) {
                activity.setTitle2(mCourseName);
            }

            mBuyStatus = data.courseBuyStatus;

            String strTeachername = getString(R.string.kk_speaker) + data.teacherName;
            // Each label is coloured from a fixed start index (4 here, then 6 and 5) to its end.
            mTeacher.setText(Utils.highLightSubStr(strTeachername, 0xFF666666, 4, strTeachername.length()));
            String strLearnNum = getString(R.string.kk_learned_num) + data.numOfLearned + "次";
            mLearnedNum.setText(Utils.highLightSubStr(strLearnNum, 0xFF666666, 6, strLearnNum.length()));
            String strLessonTime = getString(R.string.kk_course_duration) + data.duration + "分钟，共" + data.lessionCount + "节课";
            mClassDuration.setText(Utils.highLightSubStr(strLessonTime, 0xFF666666, 5, strLessonTime.length()));


            if (data.courseBuyStatus == 3) {
                if (activity != null) {
                    activity.setDownloadVisible(true);
                }
                mPrice.setText(getResources().getString(R.string.kk_charged));
                mPlayIcon.setImageResource(R.drawable.course_detail_play);
                // The play line names data.lessionName after the click-to-play prompt.
                mPlayLessonName.setText(getString(R.string.kk_click_to_play) + data.lessionName);
                mBuyTips.setVisibility(View.INVISIBLE);
                mBuyProtocol.setVisibility(View.INVISIBLE);
                mImmediatelyBuy.setVisibility(View.INVISIBLE);
                mPlayIcon.setEnabled(true);
            } else {

                if (activity != null) {

                    activity.setDownloadVisible(false);
                }
                mImmediatelyBuy.setVisibility(View.VISIBLE);
                mPrice.setText(data.suggestedPrice + getResources().getString(R.string.kk_kb));
                mPlayIcon.setImageResource(R.drawable.course_detail_cry);
                mPlayIcon.setClickable(false);
                mPlayIcon.setEnabled(false);

                mPlayLessonName.setText(getString(R.string.can_not_watch));
                // Status 9 makes the button unclickable with the paying label. Status 1 and every
                // other status keep it clickable, with the wait-pay or buy label.
                if (data.courseBuyStatus == 1) {
                    mImmediatelyBuy.setClickable(true);
                    mImmediatelyBuy.setText(getResources().getString(R.string.wait_pay));
                } else if (data.courseBuyStatus == 9) {
                    mImmediatelyBuy.setClickable(false);
                    mImmediatelyBuy.setText(getResources().getString(R.string.paying));
                } else {
                    mImmediatelyBuy.setClickable(true);
                    mImmediatelyBuy.setText(getResources().getString(R.string.immediately_buy));
                }
                mImmediatelyBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is disabled at once to block repeat orders. Only
                        // generateOrder's callback re-enables it. If the status is 3 or 9, or
                        // the course id is empty, no request is sent and the button stays disabled.
                        mImmediatelyBuy.setEnabled(false);
                        if (mBuyStatus != 3 && mBuyStatus != 9) {
                            MotionEventRecorder.detailFragmentBuy(getActivity());
                            generateOrder();
                        }

                    }
                });

            }
            // Posted on every load. onStatusChanged in this fragment receives it too and applies
            // the status again.
            EventBus.getDefault().post(mBuyStatus, "CHANGE_BUY_STATUS");
        }
    }

    /**
     * Fills the same header as setInfo, but colours labels with R.color.text_color. Its buy
     * listener neither disables the button nor checks the status. Data must not be null, since it
     * is read without a check.
     */
    void set_info(CourseDetailData data) {
        BaseActivity activity = (BaseActivity) getActivity();


        if (data.courseBuyStatus == 3) {
            activity.setDownloadVisible(true);
            mPrice.setText(getResources().getString(R.string.kk_charged));
            mPlayIcon.setImageResource(R.drawable.course_detail_play);
            mPlayLessonName.setText(getString(R.string.kk_click_to_play) + data.lessionName);
            mBuyTips.setVisibility(View.INVISIBLE);
            mBuyProtocol.setVisibility(View.INVISIBLE);
            mImmediatelyBuy.setVisibility(View.INVISIBLE);
            mPlayIcon.setEnabled(true);
            mBuyStatus = 1;
            if (activity != null) {
                activity.setDownloadVisible(true);
            }
        } else {

            if (activity != null) {

                activity.setDownloadVisible(false);
            }
            mPrice.setText(data.suggestedPrice + getResources().getString(R.string.kk_kb));
            mPlayIcon.setImageResource(R.drawable.course_detail_cry);
            mPlayIcon.setClickable(false);
            mPlayIcon.setEnabled(false);

            mPlayLessonName.setText(data.lessionName);
            if (data.courseBuyStatus == 1) {
                mImmediatelyBuy.setClickable(true);
                mImmediatelyBuy.setText(getResources().getString(R.string.wait_pay));
            } else if (data.courseBuyStatus == 9) {
                mImmediatelyBuy.setClickable(false);
                mImmediatelyBuy.setText(getResources().getString(R.string.paying));
            } else {
                mImmediatelyBuy.setClickable(true);
                mImmediatelyBuy.setText(getResources().getString(R.string.immediately_buy));
            }
            mImmediatelyBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MotionEventRecorder.detailFragmentBuy(getActivity());
                    generateOrder();
                }
            });

            mPlayLessonName.setText(getString(R.string.can_not_watch));
        }
        // The span runs from index 4 to the full text length, as in setInfo.
        mTeacher.setText(getString(R.string.kk_speaker) + data.teacherName);
        SpannableStringBuilder builder = new SpannableStringBuilder(mTeacher.getText().toString());
        ForegroundColorSpan TextColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_color));
        builder.setSpan(TextColorSpan, 4, mTeacher.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTeacher.setText(builder);
        mLearnedNum.setText(getString(R.string.kk_learned_num) + data.numOfLearned + "次");
        SpannableStringBuilder builder1 = new SpannableStringBuilder(mLearnedNum.getText().toString());
        ForegroundColorSpan TextColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.text_color));
        builder1.setSpan(TextColorSpan1, 6, mLearnedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mLearnedNum.setText(builder1);
        mClassDuration.setText(getString(R.string.kk_course_duration) + data.duration + "分钟，共" + data.lessionCount + "节课");
        SpannableStringBuilder builder2 = new SpannableStringBuilder(mClassDuration.getText().toString());
        ForegroundColorSpan TextColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.text_color));
        builder2.setSpan(TextColorSpan2, 5, mClassDuration.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mClassDuration.setText(builder2);
        //加载完成以后发送消息
        EventBus.getDefault().post(mBuyStatus, "CHANGE_BUY_STATUS");
    }

    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer mAuto) {
        // Payment success reloads the whole detail from page 1, which also refreshes mBuyStatus,
        // the header and the lesson list.
        mPageIndex = 1;
        getDetailInfo(mItemId);
    }

    @Subscriber(tag = "CREATE_ORDER_SUCCESS")
    public void createOrderSuccess(Integer mAuto) {
        // generateOrder in this fragment posts this after an order is created, so the button label
        // follows the server's new status.
        mPageIndex = 1;
        getDetailInfo(mItemId);
    }

    @Subscriber(tag = "UPDATE_COURSE_LIST")
    public void onUpdateCourseList(int mPayStatus) {
        // The same reload from page 1, triggered by a list-update post.
        mPageIndex = 1;
        getDetailInfo(mItemId);
    }

    /**
     * Set by onGetLessonFirst. The play icon, the header play path and the dialog's cancel path
     * all copy it before opening the player.
     */
    public ArrayList<CourseLessons> mPlayList;//播放用的课程列表
    public CourseLessons mCourseLessonsFirst;

    //收到消息，保存详情页中的课程列表
    @Subscriber(tag = "GET_LESSON_LIST_SUCCESS")
    public void onGetLessonFirst(ArrayList<CourseLessons> courseLessonList) {
        // A list posted from refreshData is mItems itself, so later page loads also appear here. A
        // null post disables the play icon.
        if (courseLessonList != null) {
            mPlayList = courseLessonList;
            mPlayIcon.setEnabled(true);
        } else {
            mPlayIcon.setEnabled(false);
        }
    }

    //详情页改变课程状态
    @Subscriber(tag = "CHANGE_BUY_STATUS")
    public void onStatusChanged(int mStatus) {
        // Any status shows or hides the download icon. Only status 3 with loaded detail switches
        // the header to the play state. The buy button is left as it is.
        mBuyStatus = mStatus;
        BaseActivity activity = (BaseActivity) getActivity();
        if (mBuyStatus == 3) {
            if (mCourseDetailData != null) {
                mPlayLessonName.setText(getString(R.string.kk_click_to_play) + mCourseDetailData.lessionName);
                mPlayIcon.setImageResource(R.drawable.course_detail_play);
                mPlayIcon.setClickable(true);
            }
            if (activity != null) {
                activity.setDownloadVisible(true);
            }
        } else {
            if (activity != null) {
                activity.setDownloadVisible(false);
            }
        }
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(final Integer msg) {
        // Logging out closes the host activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    //开始诊断，置isDone为true
    @Subscriber(tag = "TEST_BEFORE_TEST_SUCCESS")
    public void testBeforeSuccess(final Integer msg) {
        // Starting the diagnosis sets isDone, so later play requests skip the dialog and go
        // straight to the player.
        if (mCourseDetailData != null) {
            mCourseDetailData.isDone = true;
        }
    }

    //提交诊断，置isDone为true
    @Subscriber(tag = "TEST_BEFORE_COMMIT_SUCCESS")
    public void testBeforeCommitSuccess(final Integer msg) {
        // Submitting the diagnosis has the same effect: isDone is set and the dialog is no longer
        // shown.
        if (mCourseDetailData != null) {
            mCourseDetailData.isDone = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on the in-list tabs arrive here and go through the same switch as the @OnClick
        // handler.
        onMyButtonClick(v);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    //创建订单
    public void generateOrder() {
        // A request is sent only when mItemId is non-null and non-empty. Otherwise the button
        // disabled by its click stays disabled.
        if (mItemId != null && !mItemId.equals("")) {
            AccountHttp.mstCreateOrder(AccountManager.getUserId(getActivity()), mItemId, 1, new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String result) {
                    // Re-enabled on every response before parsing, so a failed or rejected order
                    // can be tried again.
                    mImmediatelyBuy.setEnabled(true);
                    if (success) {
                        try {
                            CreateOrderResponseJsonMapper createOrderResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, CreateOrderResponseJsonMapper.class);
                            if (createOrderResponseJsonMapper != null) {
                                if (createOrderResponseJsonMapper.success) {
                                    if (createOrderResponseJsonMapper.data != null) {
                                        // Posting first makes createOrderSuccess reload the
                                        // detail. The payment screen then opens with the order
                                        // number, name, total price and count.
                                        EventBus.getDefault().post(0, "CREATE_ORDER_SUCCESS");
                                        if (getActivity() != null) {
                                            Intent intent = new Intent(getActivity(), PaymentCenterActivity.class);
                                            intent.putExtra("orderType", 1);
                                            intent.putExtra("orderNo", createOrderResponseJsonMapper.data.orderNo);
                                            intent.putExtra("commodityName", createOrderResponseJsonMapper.data.commodityName);
                                            intent.putExtra("totalPrice", createOrderResponseJsonMapper.data.totalPrice);
                                            intent.putExtra("totalCount", createOrderResponseJsonMapper.data.totalCount);
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    // A rejected order shows the server's message and opens no
                                    // payment screen.
                                    T.showShort(getActivity(), createOrderResponseJsonMapper.errMsg);
                                }
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (getActivity() != null) {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        }
                    }
                }
            });
        }
    }


    /**
     * Exposes exactly one group, whose view is the in-list tab bar. The children depend on
     * NowPagerIndex: one row per loaded lesson on tab 0, or a single description view on tab 1 or
     * 2.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * Read only by getGroup. The group title is never drawn, because getGroupView returns the
         * tab bar.
         */
        private String[] groups = {"People Names"};
        private String[][] children = {new String[]{}

        };

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Ignores the group, since there is only one, and indexes mItems by child position.
            return mItems == null ? null : mItems.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Examples: tab 0 with 23 loaded lessons gives 23 children; tab 1 or 2 gives 1; a null
            // mItems gives 0.
            return mItems == null ? 0 : (NowPagerIndex == 0 ? mItems.size() : 1);
        }

        /**
         * On tab 0 it builds a new lesson row for every call, with no view reuse. Tabs 1 and 2
         * return the single introduction or teacher layout, filled from mCourseDetailData when it
         * is loaded.
         */
        public LinearLayout getGenericView(final int childPosition) {
            if (NowPagerIndex == 0) {
                mCourseList = (LinearLayout) mInflater.inflate(R.layout.course_detail_list, null);
                // An out-of-range position returns the row inflated but empty.
                if (mItems != null && childPosition >= 0 && childPosition < mItems.size()) {
                    if (mItems.get(childPosition) != null) {
                        ((TextView) mCourseList.findViewById(R.id.lesson_name)).setText(mItems.get(childPosition).title);
                        // The duration is taken as whole minutes. For 75: hour 1, minute 15, shown
                        // as "01:15:00". For 45: "45:00". A non-numeric value makes parseInt throw
                        // NumberFormatException.
                        int Min = Integer.parseInt(mItems.get(childPosition).duration);
                        int hour = Min / 60;
                        int minute = Min - (hour * 60);
                        if (hour == 0) {
                            ((TextView) mCourseList.findViewById(R.id.lesson_duration)).setText(String.format("%02d", minute) + ":00");
                        } else {
                            String mins = String.format("%02d", minute);
                            String h = String.format("%02d", hour);
                            ((TextView) mCourseList.findViewById(R.id.lesson_duration)).setText(h + ":" + mins + ":00");
                        }


                        // Colour priority: the last played lesson is shown in green first, then
                        // lessons watched at least 90 percent in grey, then the default colour.
                        if (isLastPlayedLesson(mItems.get(childPosition).lessionId)) {
                            //如果该项是进入之前刚刚播放过的课程，那么字就显示为绿色
                            ((TextView) mCourseList.findViewById(R.id.lesson_name)).setTextColor(getResources().getColor(R.color.color_598f35));
                            ((TextView) mCourseList.findViewById(R.id.lesson_duration)).setTextColor(getResources().getColor(R.color.color_598f35));
                        } else if (mItems.get(childPosition).percent >= 90) {
                            //如果播放过的课程被看了90%以上，则显示灰色
                            ((TextView) mCourseList.findViewById(R.id.lesson_name)).setTextColor(getResources().getColor(R.color.color_999999));
                            ((TextView) mCourseList.findViewById(R.id.lesson_duration)).setTextColor(getResources().getColor(R.color.color_999999));

                        } else {
                            //没看过显示默认文字颜色
                            ((TextView) mCourseList.findViewById(R.id.lesson_name)).setTextColor(getResources().getColor(R.color.text_color));
                            ((TextView) mCourseList.findViewById(R.id.lesson_duration)).setTextColor(getResources().getColor(R.color.text_color));
                        }
                    }
                }
                return mCourseList;
            } else if (NowPagerIndex == 1) {
                if (mCourseDetailData != null) {
                    ((TextView) mCourseIntroduce.findViewById(R.id.introduction_comment)).setText(mCourseDetailData.description);
                    ((TextView) mCourseIntroduce.findViewById(R.id.light_comment)).setText(mCourseDetailData.ligthSpot);
                }
                return mCourseIntroduce;
            } else {

                // Any index other than 0 or 1 shows the teacher layout.
                if (mCourseDetailData != null) {
                    ((TextView) mTeacherIntroduce.findViewById(R.id.t_introduction)).setText(mCourseDetailData.teacherDescription);
                }
                return mTeacherIntroduce;
            }

        }


        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            // convertView is ignored, and each call takes its content from getGenericView.
            return getGenericView(childPosition);
        }

        @Override
        public Object getGroup(int groupPosition) {
            // groups has one entry, so any group position other than 0 throws
            // ArrayIndexOutOfBoundsException.
            return groups[groupPosition];
        }

        @Override
        public int getGroupCount() {
            // The list always has exactly this one group, which onCreateView expands.
            return 1;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Every call returns the same in-list tab bar instance.
            return mAdsLinearLayout;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean hasStableIds() {
            // The IDs are positions, which stay stable because there is only one group.
            return true;
        }

    }


    //查看上次播放的课程是否是这个课程
    public boolean isLastPlayedLesson(int mLessonId) {
        // True only when the last play was stored for the current user and the stored index points
        // to a lesson with this id. It runs for every lesson row drawn, and each call loads the
        // last-play list again.
        if (AccountManager.getUserId(getActivity()).equals(PreferenceUtils.get(getActivity(), "LAST_PLAY_COURSE_USER_ID", ""))) {
            LastPlayLessonInfoManager playmanager = new LastPlayLessonInfoManager(getActivity());
            mLastPlayList = playmanager.getLastPlayList();
            // This local index shadows the field of the same name. With a stored index of 2 and a
            // last-play list of size 3, entry 2 is compared; an index of 3 or more fails the
            // bounds check.
            int mPlayIndex = (Integer) PreferenceUtils.get(getActivity(), "LAST_PLAY_COURSE_LIST_INDEX", 0);//最近播放课程所在课程列表的序号
            if (mLastPlayList != null && mLastPlayList.size() > 0 && mPlayIndex < mLastPlayList.size() && mLastPlayList.get(mPlayIndex) != null) {
                if (mLastPlayList.get(mPlayIndex).lessionId == mLessonId) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The dialog is built once and reused. Its callbacks read mPlayIndex, mPlayList and
     * mCourseDetailData when clicked, so each show uses the index set just before it.
     */
    private void showUpdateDialog() {
        if (mTestNoticDialog == null) {
            mTestNoticDialog = new PromptDialog(getActivity(), "温馨提示", "为了给你更好的学习体验，我们准备了简单的课前诊断，了解你的知识基础，以便为你提供更合适的课程。是否参加？", "快来考我吧！", "不用，谢谢", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {

                    MotionEventRecorder.pretestdialog_confirm(getActivity());
                    // Confirming opens CheckAnswerActivity with check type 1 and the course id as
                    // a string. isDone is set later, when the diagnosis start or submit event
                    // arrives.
                    Intent intent = new Intent(getActivity(), CheckAnswerActivity.class).putExtra("KEY_CHECK_TYPE", 1);
                    intent.putExtra("KEY_COURSE_ID", mCourseDetailData.courseId + "");
                    startActivity(intent);
                    mTestNoticDialog.dismiss();
                }

                @Override
                public void cancel() {
                    // Declining plays a copy of mPlayList from mPlayIndex. The diagnosis stays
                    // pending, so the dialog will show again next time.
                    MotionEventRecorder.pretestdialog_cancel(getActivity());
                    List<CourseLessons> video_list = new ArrayList<CourseLessons>();
                    if (mPlayList != null) {

                        video_list.addAll(mPlayList);
                    }
                    if (mCourseDetailData != null) {
                        PreferenceUtils.put(getActivity(), "PLAY_CACHE", false);
                        PlayerActivity.open(getActivity(), video_list, mCourseDetailData.courseId, mPlayIndex, mTotalCourse, null);
                    }
                    mTestNoticDialog.dismiss();
                }
            });
        }
        mTestNoticDialog.show();

    }

    //通过消息刷新item的isPractice
    @Subscriber(tag = "TEST_AFTER_COMMIT")
    public void testAfterCommit(String lesson_Id) {
        // Finds the first non-null lesson whose id, as text, equals lesson_Id, sets its isPractice
        // to 2 and redraws. An empty id or an empty list changes nothing, and no match only
        // redraws.
        if (TextUtils.isEmpty(lesson_Id)) {
            return;
        }
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        //更新该课程的诊断状态
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) == null) {
                continue;
            }
            if (lesson_Id.equals(mItems.get(i).lessionId + "")) {
                mItems.get(i).isPractice = 2;
                break;
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void functionDataGather() {
        // Sends a visit record with the OS version, app version, device type and user id plus
        // fixed codes. The response is ignored.
        AccountHttp.functionDataGather("2", Tools.getOsVersion(), Tools.getAppVersion(getActivity()), Tools.getDeviceType(), AccountManager.getUserId(getActivity()), "0102", "visitCourseDesc", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
            }
        });
    }
}
