/*
 * Shows one course's lessons in a pull-to-refresh list, with a pre-study test row above it and an
 * after-class review row below it. Each row shows the lesson's progress, purchase, free-play,
 * cache and practice state. Creating the view binds the download service, and the first page loads
 * either when the connection arrives or when the fragment becomes visible, whichever comes second;
 * mFirstVisible makes sure that load happens once. Loaded lessons are checked against the download
 * service for cache state and then posted over EventBus. EventBus subscribers and public methods
 * called by the host then edit the shared mLessonList and mCourseDetailData and redraw the
 * adapter.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syverex.la.framework.download.DownloadTaskListener;
import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.modules.download.PlayerDownloadService;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkactivity.CheckAnswerActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.entity.AnswerCommitEntity;
import com.valvotro.opencourse.entity.CourseDetailData;
import com.valvotro.opencourse.entity.CourseLessons;
import com.valvotro.opencourse.entity.CourseListResponseJsonMapper;
import com.valvotro.opencourse.entity.LessonPlayPercent;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 课程列表页
 */

public class LessonListFragment extends NoCrashFragment {

    @ViewInject(R.id.prv_lessonlist)
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Adapter over mLessonList, built in kklViewCreate only when course data arrived, so every
     * user checks it for null; onDestroy clears it.
     */
    private CommonAdapter<CourseLessons> mLessonAdapter;
    private View mViewTestBefore;//课程预习view
    private RelativeLayout mRlTestBeforeView;//课程预习相对布局
    private TextView mTvAccuracy;//课程预习正确率
    /**
     * Review row built from the same layout as the pre-study row and relabelled in kklCreateView;
     * it is added as the list footer.
     */
    private View mViewReview;
    private RelativeLayout mRlReviewView;
    private TextView mTvReviewAccuracy;
    private TextView mTvReviewSign;

    /**
     * The same instance is handed to the adapter, so lessons are changed in place and shown
     * through notifyDataSetChanged; it is also posted over EventBus as it stands.
     */
    private ArrayList<CourseLessons> mLessonList;
    /**
     * Page number sent to the server, starting at 1; page 1 replaces the list and any other page
     * appends to it.
     */
    private int mPageIndex = 1;
    /**
     * Lesson total from the last non-empty response; it stays 0 until then, which keeps pull-up
     * from declaring the end.
     */
    private int mTotalLesson = 0;
    private CourseDetailData mCourseDetailData = null;//详情数据
    /**
     * Compared as a string with each lesson's id to colour the lesson being played.
     */
    private String mPlayLessonId = "";//正在播放的课节id

    /**
     * Set at the end of kklCreateView; together with mFirstVisible it gates the first page load in
     * both the connection callback and setUserVisibleHint.
     */
    private boolean mHasCreated = false;//标记视图是否已创建
    private boolean mFirstVisible = true;//标记是否可第一次可见

    /**
     * Non-null only between connection and disconnect or destroy; checkListCached does nothing
     * while it is null.
     */
    private PlayerDownloadService downLoadService;//下载服务
    private MstDownloadManager mstDownloadManager;
    /**
     * Null until initConnection runs, and nulled again on disconnect so initSerVice can bind a
     * second time.
     */
    private ServiceConnection conn;
    /**
     * Key for adding the download listener, and for removing it in onDestroy.
     */
    private String LISTENER_KEY = "lesson_list";

    /**
     * Inflates the layout, starts the service bind, and builds the header and footer rows that
     * kklViewCreate attaches to the list. mHasCreated is set last so a later connection or
     * visibility callback can start the first load.
     */
    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_list, container, false);
        initSerVice();
        //课程预习
        mViewTestBefore = inflater.inflate(R.layout.item_test_before_head, null, true);
        mRlTestBeforeView = (RelativeLayout) mViewTestBefore.findViewById(R.id.rl_test_before);
        mTvAccuracy = (TextView) mViewTestBefore.findViewById(R.id.tv_test_accuracy);
        // Tour-mode users get a dialog; otherwise the course's pre-study check opens with check
        // type 1. Without course data the click does nothing beyond the analytics event.
        mRlTestBeforeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.trackCourseDetailsPreTestClick(getActivity());
                if (Tools.isTourMode(getActivity())) {
                    Tools.showTourModeDialog(getActivity());
                } else if (mCourseDetailData != null) {
                    Intent intent = new Intent(getActivity(), CheckAnswerActivity.class);
                    intent.putExtra("KEY_COURSE_ID", mCourseDetailData.courseId + "");
                    intent.putExtra("KEY_CHECK_TYPE", 1);
                    intent.putExtra("KEY_CHECK_INTYPE", 1);
                    startActivity(intent);
                }
            }
        });

        //查看课后诊断结果
        mViewReview = inflater.inflate(R.layout.item_test_before_head, null, true);
        mRlReviewView = (RelativeLayout) mViewReview.findViewById(R.id.rl_test_before);
        mTvReviewAccuracy = (TextView) mViewReview.findViewById(R.id.tv_test_accuracy);
        mTvReviewSign = (TextView) mViewReview.findViewById(R.id.tv_test_sign);
        mTvReviewSign.setText(getResources().getString(R.string.str_review_after_class));
        // The review check opens, with check type 3, only when courseBuyStatus is 3, which
        // paySuccess and paySuccessLessonList set; any other status shows a toast.
        mRlReviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.trackCourseReviewDetailReply(getActivity());
                if (Tools.isTourMode(getActivity())) {
                    Tools.showTourModeDialog(getActivity());
                } else if (mCourseDetailData != null) {
                    if (mCourseDetailData.courseBuyStatus == 3) {
                        Intent intent = new Intent(getActivity(), CheckAnswerActivity.class);
                        intent.putExtra("KEY_COURSE_ID", mCourseDetailData.courseId + "");
                        intent.putExtra("KEY_CHECK_TYPE", 3);
                        intent.putExtra("KEY_CHECK_INTYPE", 1);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), R.string.str_cant_do_check);
                    }
                }
            }
        });
        mHasCreated = true;
        return view;
    }

    /**
     * Binds when the view is first created, so the connection callback can start the first load.
     */
    private void initSerVice() {
        // A non-null connection means a bind was already requested, so a second view creation does
        // not bind again.
        if (conn != null) {
            return;
        }
        initConnection();
        PlayerDownloadService.bind(mContext, conn);
    }

    /**
     * Builds the connection whose callbacks register the download listener, start the first load
     * and unbind on disconnect.
     */
    private void initConnection() {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The binder is cast to the service's local binder, so the service must run in
                // this process.
                downLoadService = ((PlayerDownloadService.LocalBinder) iBinder).getService();
                if (downLoadService != null) {
                    // Only a finished download and a deletion change a lesson's cached state, so
                    // those are the only callbacks that refresh; the rest are left empty.
                    downLoadService.addListener(LISTENER_KEY, new DownloadTaskListener() {
                        @Override
                        public void startTaskSuccess(MstCacheInfo downloadTask) {
                        }

                        @Override
                        public void startTaskError(MstCacheInfo downloadTask) {
                        }

                        @Override
                        public void onDownloadInfo(MstCacheInfo downloadTask) {
                        }

                        @Override
                        public void onDownloadCompleted(MstCacheInfo downloadTask) {
                            downloadDelUpdate();
                        }

                        @Override
                        public void onDownloadError(MstCacheInfo downloadTask) {

                        }

                        @Override
                        public void deleteTask(ArrayList<MstCacheInfo> tasks) {
                            downloadDelUpdate();
                        }
                    });
                }
                // The connection can arrive after the fragment is already visible; in that case
                // the first page loads here, otherwise setUserVisibleHint loads it later.
                if (mHasCreated && getUserVisibleHint() && mFirstVisible) {
                    getLessonList(10);
                    mFirstVisible = false;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Unbinds and nulls conn so a later initSerVice can bind afresh; skipped when the
                // service reference was already cleared.
                if (downLoadService != null) {
                    downLoadService = null;
                    mContext.unbindService(conn);
                    conn = null;
                }
            }
        };
    }

    /**
     * Reads the course from the arguments; without it the method returns early and leaves adapter,
     * list and refresh listeners unset.
     */
    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCourseDetailData = (CourseDetailData) bundle.getSerializable("COURSE_DETAIL_DATA");
        } else {
            return;
        }
        if (mCourseDetailData == null) {
            return;
        }
        mLessonList = new ArrayList<>();
        mLessonAdapter = new CommonAdapter<CourseLessons>(getActivity(), mLessonList, R.layout.item_course_lesson) {
            @Override
            public void convert(ViewHolder holder, final CourseLessons item) {
                if (item == null) {
                    return;
                }
                // Bought lessons get a progress icon by percent: 0 or less is empty, 1 to 25 a
                // quarter, 26 to 50 a half, 51 to 75 three quarters, above 75 complete; for
                // example 40 gives the half icon.
                if (item.hasBuyed) {
                    //已经购买过
                    if (item.percent <= 0) {
                        holder.setBackgroundResource(R.id.iv_lesson_progress, R.drawable.course_detail_nothing);
                    } else if (item.percent > 0 && item.percent < 26) {
                        holder.setBackgroundResource(R.id.iv_lesson_progress, R.drawable.course_detail_quarter);
                    } else if (item.percent > 25 && item.percent < 51) {
                        holder.setBackgroundResource(R.id.iv_lesson_progress, R.drawable.course_detail_half);
                    } else if (item.percent > 50 && item.percent < 76) {
                        holder.setBackgroundResource(R.id.iv_lesson_progress, R.drawable.course_detail_quarters);
                    } else if (item.percent > 75) {
                        holder.setBackgroundResource(R.id.iv_lesson_progress, R.drawable.course_detail_complete);
                    }
                    //显示缓存状态
                    if (item.cachedStaus == 1) {
                        holder.setInvisible(R.id.tv_lesson_local, true);
                        holder.setText(R.id.tv_lesson_local, getResources().getString(R.string.str_local));
                    } else {
                        holder.setInvisible(R.id.tv_lesson_local, false);
                    }
                } else {
                    //未购买状态
                    holder.setBackgroundResource(R.id.iv_lesson_progress, R.drawable.course_detail_purchase);
                    // Unbought lessons show the purchase icon; when commodityStatus is 2 the label
                    // is turned off even for free-play lessons, otherwise free-play lessons are
                    // labelled.
                    if (mCourseDetailData.commodityStatus == 2) {
                        holder.setVisible(R.id.tv_lesson_local, false);
                    } else if (item.isFreePlay) {
                        holder.setInvisible(R.id.tv_lesson_local, true);
                        holder.setText(R.id.tv_lesson_local, getResources().getString(R.string.str_free_play));
                    } else {
                        holder.setVisible(R.id.tv_lesson_local, false);
                    }
                }
                //做题状态为2、3、4、5时显示课后练习
                if (item.isPractice == 2 || item.isPractice == 3 || item.isPractice == 4 || item.isPractice == 5) {
                    holder.setVisible(R.id.ll_test_after_lesson, true);
                    if (item.isPractice == 2) {//显示课后正确率
                        holder.setVisible(R.id.tv_test_after_lesson_accuracy, true);
                        holder.setText(R.id.tv_test_after_lesson_accuracy, "(正确率：" + item.testAfterLessonAccuracy + ")");
                    } else {
                        holder.setVisible(R.id.tv_test_after_lesson_accuracy, false);
                    }
                } else {//不展示
                    holder.setVisible(R.id.ll_test_after_lesson, false);
                }
                // Rebound on every bind so the click uses this row's lesson; practice opens with
                // check type 2 and the lesson id, but only for free-play or bought lessons.
                holder.setOnClickListener(R.id.tv_test_after_lesson, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.trackCourseDetailsAfterTestClick(getActivity());
                        if (Tools.isTourMode(getActivity())) {
                            Tools.showTourModeDialog(getActivity());
                        } else if (item.isFreePlay || item.hasBuyed) {
                            Intent intent = new Intent(getActivity(), CheckAnswerActivity.class);
                            intent.putExtra("KEY_COURSE_ID", mCourseDetailData.courseId + "");
                            intent.putExtra("KEY_LESSON_ID", item.lessionId + "");
                            intent.putExtra("KEY_CHECK_TYPE", 2);
                            intent.putExtra("KEY_CHECK_INTYPE", 1);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(getActivity(), R.string.str_cant_do_check);
                        }
                    }
                });
                //是否有课中诊断
                holder.setVisible(R.id.tv_check_on_class_sign, item.isHaveTestOnClass);
                // The playing lesson's title is green and the others dark grey; rows with an empty
                // title get neither text nor colour set here.
                if (!TextUtils.isEmpty(item.title)) {
                    holder.setText(R.id.tv_lesson_name, item.title);
                    if (!TextUtils.isEmpty(mPlayLessonId) && !TextUtils.isEmpty(item.lessionId + "")) {
                        if (mPlayLessonId.equals(item.lessionId + "")) {
                            holder.setTextColor(R.id.tv_lesson_name, 0xff6eb92b);
                        } else {
                            holder.setTextColor(R.id.tv_lesson_name, 0xff333333);
                        }
                        holder.setText(R.id.tv_lesson_name, item.title);
                    } else {
                        holder.setTextColor(R.id.tv_lesson_name, 0xff333333);
                    }
                }
            }
        };

        //把预览和诊断view加到listview的头部和尾部
        refreshHeaderView();
        refreshFootView();
        mPullRefreshListView.getRefreshableView().addHeaderView(mViewTestBefore);
        mPullRefreshListView.getRefreshableView().addFooterView(mViewReview);

        mPullRefreshListView.setAdapter(mLessonAdapter);
        // BOTH lets pull-down reload page 1 and pull-up fetch the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When offline, the spinner is stopped and a toast shown instead of a request.
                if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    if (mPullRefreshListView != null) {
                        mPullRefreshListView.onRefreshComplete();
                    }
                    ToastUtil.show(getActivity(), R.string.str_tip_no_net);
                } else {
                    mPageIndex = 1;
                    getLessonList(10);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //判断下一页是否有数据
                if (mLessonList.size() >= mTotalLesson && mTotalLesson > 0) {
                    ToastUtil.show(getActivity(), "没有更多课节了。。。");
                    mPullRefreshListView.onRefreshComplete();
                } else {
                    if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                        if (mPullRefreshListView != null) {
                            mPullRefreshListView.onRefreshComplete();
                        }
                        ToastUtil.show(getActivity(), R.string.str_tip_no_net);
                    } else {
                        // Next page from the list size at 10 per page, for example 20 lessons
                        // gives page 3.
                        mPageIndex = mLessonList.size() / 10 + 1;
                        getLessonList(10);
                    }
                }
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the row id given by the list, cast to int, for the host to act on.
                EventBus.getDefault().post((int) id, "LESSON_LIST_ITEM_CLICK");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mHasCreated && mFirstVisible) {
            getLessonList(10);
            mFirstVisible = false;
        }
    }

    //刷新课程预习view
    private void refreshHeaderView() {
        if (mCourseDetailData == null) {
            return;
        }
        if (mCourseDetailData.hasDiagnosis) {
            mRlTestBeforeView.setVisibility(View.VISIBLE);
            if (!mCourseDetailData.isDone || TextUtils.isEmpty(mCourseDetailData.testBeforeAccuracy)) {
                mTvAccuracy.setVisibility(View.GONE);
            } else {
                mTvAccuracy.setVisibility(View.VISIBLE);
                mTvAccuracy.setText("( 正确率：" + mCourseDetailData.testBeforeAccuracy + " )");
            }
        } else {
            mRlTestBeforeView.setVisibility(View.GONE);
        }
    }

    /**
     * The review row shows only when the course has an after-class review; its accuracy shows only
     * when non-empty.
     */
    private void refreshFootView() {
        if (mCourseDetailData == null) {
            return;
        }
        if (mCourseDetailData.hasReviewAfterClass) {
            mRlReviewView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mCourseDetailData.reviewAfterClassAccuracy)) {
                mTvReviewAccuracy.setVisibility(View.VISIBLE);
                mTvReviewAccuracy.setText("( 正确率：" + mCourseDetailData.reviewAfterClassAccuracy + " )");
            } else {
                mTvReviewAccuracy.setVisibility(View.GONE);
            }
        } else {
            mRlReviewView.setVisibility(View.GONE);
        }
    }

    /**
     * Records a finished pre-study test so the header shows its accuracy.
     */
    @Subscriber(tag = "TEST_BEFORE_TEST_SUCCESS")
    public void testBeforeSuccess(String accuracy) {
        if (mCourseDetailData != null) {
            mCourseDetailData.isDone = true;
            mCourseDetailData.testBeforeAccuracy = accuracy;
            refreshHeaderView();
        }
    }

    //刷新课后诊断正确率
    @Subscriber(tag = "CHECK_AFTER_COURSE_SUCCESS")
    public void checkAfterCourseSuccess(String accuracy) {
        if (mCourseDetailData != null) {
            mCourseDetailData.reviewAfterClassAccuracy = accuracy;
            refreshFootView();
        }
    }

    /**
     * 获取课程列表
     *
     * @param num 每页数量
     */
    private void getLessonList(int num) {
        // Nothing is requested without course data, since its course id is part of the request.
        if (mCourseDetailData == null) {
            return;
        }
        VideoHttp.CourseListNew(AccountManager.getUserId(getActivity()), mCourseDetailData.courseId + "", mPageIndex, num, new H.CallBack() {
            @Override
            public void onResult(boolean success, String code, String response) {
                // The spinner is stopped first so it ends on errors and empty pages too.
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                CourseListResponseJsonMapper mapper = ResultVerify.jsonVerify(getActivity(), success, code, response, CourseListResponseJsonMapper.class, R.string.get_lesson_list);
                // An unparsed result or an empty page leaves the list, the total and the adapter
                // untouched and posts nothing.
                if (mapper == null || mapper.data == null || mapper.data.getCourseLessions() == null || mapper.data.getCourseLessions().size() == 0) {
                    return;
                }
                mTotalLesson = mapper.data.getTotal();
                if (mLessonList == null) {
                    mLessonList = new ArrayList<>();
                }
                // Page 1 replaces the list, so pull-down and a host request for page 1 both reset
                // it.
                if (mPageIndex == 1) {
                    mLessonList.clear();
                }
                mLessonList.addAll(mapper.data.getCourseLessions());
                // In tour mode the cache check is skipped and the server's cached values are kept.
                if (!Tools.isTourMode(MstApplication.getFMApplication())) {
                    checkListCached();
                }
                // Posts the whole list and the total for other subscribers, then redraws the rows.
                EventBus.getDefault().post(mLessonList, "GET_LESSON_LIST_SUCCESS");
                EventBus.getDefault().post(mTotalLesson, "UPDATE_LESSON_LIST_NUM");
                if (mLessonAdapter != null) {
                    mLessonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 课后练习提交后更新课节做题状态
     *
     * @param data
     */
    @Subscriber(tag = "TEST_AFTER_COMMIT")
    public void testAfterCommit(AnswerCommitEntity data) {
        if (data == null || TextUtils.isEmpty(data.id)) {
            return;
        }
        if (mLessonList == null || mLessonList.size() == 0) {
            return;
        }
        for (int i = 0; i < mLessonList.size(); i++) {
            if (mLessonList.get(i) != null && data.id.equals(mLessonList.get(i).lessionId + "")) {
                mLessonList.get(i).isPractice = 2;
                break;
            }
        }
        if (mLessonAdapter != null) {
            mLessonAdapter.notifyDataSetChanged();
        }
        //通知课程列表已更新
        EventBus.getDefault().post(mLessonList, "GET_LESSON_LIST_SUCCESS");
    }

    /**
     * 下载完成或删除后刷新缓存状态
     */
    public void downloadDelUpdate() {
        checkListCached();
        EventBus.getDefault().post(mLessonList, "GET_LESSON_LIST_SUCCESS");
        if (mLessonAdapter != null) {
            mLessonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 主动支付成功的回调
     */
    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer result) {
        if (mCourseDetailData != null) {
            mCourseDetailData.courseBuyStatus = 3;
            if (mLessonAdapter != null) {
                mLessonAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 刷新当前播放课节
     *
     * @param lessonId
     */
    public void refreshLessonList(String lessonId) {
        // Sets the playing lesson for the title colour in convert and redraws.
        mPlayLessonId = lessonId;
        if (mLessonAdapter != null) {
            mLessonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 通知课程列表已购买状态
     */
    public void paySuccessLessonList(boolean isPurchase) {
        if (mCourseDetailData != null) {
            mCourseDetailData.courseBuyStatus = 3;
        }
        if (mLessonList == null || mLessonAdapter == null) {
            return;
        }
        for (int i = 0; i < mLessonList.size(); i++) {
            if (mLessonList.get(i) != null) {
                mLessonList.get(i).hasBuyed = isPurchase;
            }
        }
        mLessonAdapter.notifyDataSetChanged();
    }

    /**
     * 更新列表播放进度
     *
     * @param data
     */
    public void updateLessonListPercent(LessonPlayPercent data) {
        if (mLessonList == null || mLessonAdapter == null || data == null || TextUtils.isEmpty(data.courseLessonId)) {
            return;
        }
        for (int i = 0; i < mLessonList.size(); i++) {
            if (mLessonList.get(i) != null && data.courseLessonId.equals(mLessonList.get(i).lessionId + "")) {
                mLessonList.get(i).percent = data.percentage;
                mLessonList.get(i).lastPlayTime = data.lastPlayTime;
                break;
            }
        }
        mLessonAdapter.notifyDataSetChanged();
    }

    /**
     * 来自activity调用的方法，设置下一页，获取课程列表
     *
     * @param index
     */
    public void getessonListFromActivity(int index) {
        mPageIndex = index;
        getLessonList(10);
    }

    /**
     * 检查是否被缓存
     */
    private void checkListCached() {
        // Runs only with lessons loaded, a course to build task ids from, the fragment still
        // attached, and the download service connected.
        if (mLessonList == null || mLessonList.size() == 0 || mCourseDetailData == null || getActivity() == null || downLoadService == null) {
            return;
        }
        // Builds each lesson's task id from the course and lesson ids and maps its download
        // status: -1 becomes 0, 5 becomes 1 (shown as local), and any other value becomes 2.
        for (int i = 0; i < mLessonList.size(); i++) {
            if (mLessonList.get(i) != null) {
                String taskId = DownloadUtils.createTaskId(mCourseDetailData.courseId + "", mLessonList.get(i).lessionId + "");
                int status = downLoadService.getTaskStatus(taskId);
                switch (status) {
                    case -1:
                        mLessonList.get(i).cachedStaus = 0;
                        break;
                    case 5:
                        mLessonList.get(i).cachedStaus = 1;
                        break;
                    default:
                        mLessonList.get(i).cachedStaus = 2;
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mLessonAdapter != null) {
            mLessonAdapter = null;
        }
        if (downLoadService != null) {
            downLoadService.removeListener(LISTENER_KEY);
            downLoadService = null;
            mContext.unbindService(conn);
        }
        super.onDestroy();
    }
}
