/*
 * Shows one homework's details: a scrolling header with subject, title, deadline, question
 * progress and a report entry, followed by a paged video list with swipe refresh and load more.
 * The presenter is created with the activity, receives the intent in kklCreate and answers through
 * the IView methods. Those methods switch between four mutually exclusive states: loading, no
 * network, empty and data. Question state is kept as view tags on the answer row and read back
 * when building web URLs, handling clicks and re-rendering the undone-question count.
 */
package com.valvotro.opencourse.schoolwork.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.syverex.la.web.BizWebViewActivity;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.bigdata.CLogManager;
import com.valvotro.opencourse.entity.EventPage;
import com.valvotro.opencourse.entity.HomeworkVideoListData;
import com.valvotro.opencourse.entity.SchoolWorkDetail;
import com.valvotro.opencourse.entity.SchoolWorkDetailAssistEntity;
import com.valvotro.opencourse.http.HttpCallbacks;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.valvotro.opencourse.schoolwork.SchoolWorkUIUtils;
import com.valvotro.opencourse.ui.activity.NoCrashActivity;
import com.valvotro.push.entity.PushContentEntity;

import java.util.HashMap;

/**
 * 作业详情
 *
 */
public class SchoolWorkDetailActivity extends NoCrashActivity implements ExtraProvider, PageLifecycleListener, ISchoolWorkDetailContract.IView {

    private TextView mTvBack;
    private TextView mTvTitle;

    private TextView mTvSubjectTag;
    private TextView mTvSchoolWorkName;
    private TextView mTvSchoolWorkDesc;
    private TextView mTvSchoolWorkEndTime;
    private TextView mTvSchoolWorkQuestionFinishNum;
    private TextView mTvSchoolWorkQuestionTotalNum;
    private TextView mTvSchoolWorkQuestionFun;
    private TextView mTvTimeCost;
    private TextView mTvTimeTotal;

    /**
     * Its tag holds the report path that formatUrl appends when the row is clicked.
     */
    private RelativeLayout mRlReport;
    /**
     * Acts as the store for question state: the code, total and finished counts, answer and
     * overview URLs, overdue flag and version are all set as tags by refreshQuestionView.
     */
    private RelativeLayout mRlAnswer;
    private View mLayoutLoading;
    private View mLayoutNoNetwork;
    private View mLayoutEmpty;
    /**
     * Inflated without a parent and added as the adapter header, so it scrolls together with the
     * video list.
     */
    private View mHeaderView;

    private TextView mTvEmptyNotify;
    private Button mReload;

    private SwipeRefreshLayout mSrl;
    private RecyclerView mRvList;
    private SchoolWorkDetailAdapter mAdapter;
    private LinearLayout mLlQuestions;
    private LinearLayout mLlVideo;
    private CustomLinearLayoutManager mLayoutManager;

    /**
     * msgId and msgType are filled only when the activity was opened from a push, reported by
     * extra() and cleared in onMosesPageEnd.
     */
    private String msgId = null;
    private String msgType = null;

    private ISchoolWorkDetailContract.IPresenter mPresenter;

    /**
     * The presenter exists before kklCreate runs, so every listener and callback below can use it
     * without a null check.
     */
    public SchoolWorkDetailActivity() {
        this.mPresenter = new SchoolWorkDetailPresenter(this);
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_schoolwork_detail);
    }

    /**
     * Order matters here: initAdapter needs the list and header created by initView, and loading
     * is shown before the presenter starts its requests so that their callbacks replace it.
     */
    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initPushIntent(getIntent());
        initView();

        initAdapter();
        showLoading();

        mPresenter.handleOnCreate(getIntent(), savedInstanceState);
    }

    private void initView() {
        mTvBack = (TextView) findViewById(R.id.title_tv_back);
        mTvTitle = (TextView) findViewById(R.id.title_tv_title);
        mTvTitle.setText(R.string.str_detail_schoolwork_title);
        mTvBack.setOnClickListener(listener);

        mLayoutLoading = findViewById(R.id.view_layout_loading);
        mLayoutNoNetwork = findViewById(R.id.view_layout_no_net);
        mLayoutEmpty = findViewById(R.id.view_layout_empty);
        mTvEmptyNotify = (TextView) findViewById(R.id.empty_tv_notify);
        mTvEmptyNotify.setText(R.string.str_detail_empty);

        mHeaderView = LayoutInflater.from(this).inflate(R.layout.view_schoolwork_detail_top, null);
        mRlReport = (RelativeLayout) mHeaderView.findViewById(R.id.detail_rl_schoolwork_report);
        mRlReport.setOnClickListener(listener);

        mRlAnswer = (RelativeLayout) mHeaderView.findViewById(R.id.detail_rl_answer);
        mRlAnswer.setOnClickListener(listener);

        mLlQuestions = (LinearLayout) mHeaderView.findViewById(R.id.detail_ll_questions);
        mLlVideo = (LinearLayout) mHeaderView.findViewById(R.id.detail_ll_video);

        mTvSubjectTag = (TextView) mHeaderView.findViewById(R.id.detail_tv_subject);
        mTvSchoolWorkName = (TextView) mHeaderView.findViewById(R.id.detail_tv_schoolwork_name);
        mTvSchoolWorkDesc = (TextView) mHeaderView.findViewById(R.id.detail_tv_schoolwork_desc);
        mTvSchoolWorkEndTime = (TextView) mHeaderView.findViewById(R.id.detail_tv_schoolwork_time);
        mTvSchoolWorkQuestionFinishNum = (TextView) mHeaderView.findViewById(R.id.detail_tv_questions_finish_notify);
        mTvSchoolWorkQuestionTotalNum = (TextView) mHeaderView.findViewById(R.id.detail_tv_questions_total);
        mTvSchoolWorkQuestionFun = (TextView) mHeaderView.findViewById(R.id.detail_tv_questions_fun);
        mTvTimeCost = (TextView) mHeaderView.findViewById(R.id.detail_tv_time_finish);
        mTvTimeTotal = (TextView) mHeaderView.findViewById(R.id.detail_tv_time_total);

        mReload = (Button) findViewById(R.id.reload);
        mReload.setOnClickListener(listener);

        mSrl = (SwipeRefreshLayout) findViewById(R.id.schoolwork_srl_refresh);
        mSrl.setOnRefreshListener(onRefreshListener);
        mRvList = (RecyclerView) findViewById(R.id.schoolwork_rv_list);
    }

    /**
     * The custom layout manager lets onRefresh disable scrolling while a swipe refresh runs; the
     * load-more listener is bound to mRvList so the adapter can detect the list end.
     */
    private void initAdapter() {
        mLayoutManager = new CustomLinearLayoutManager(this);
        mAdapter = new SchoolWorkDetailAdapter();
        mAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRvList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setLoadMoreView(CommonLoadMoreView.ofLayout(R.layout.view_load_more_video_list));
        mAdapter.addHeaderView(mHeaderView);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.addOnItemTouchListener(onItemClickListener);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void refreshViewForReqSuccess(SchoolWorkDetailAssistEntity.Question question, SchoolWorkDetailAssistEntity.Video video, SchoolWorkDetailAssistEntity.Content content, String report) {
        showData();
        hideSwipeRefresh();

        refreshQuestionView(question);
        refreshContentView(content);
        refreshReport(report);
        refreshVideoView(true, video);
    }

    /**
     * An empty or null report hides the entry; otherwise the report path is kept as the tag for
     * the click handler.
     */
    private void refreshReport(String report) {
        if (!TextUtils.isEmpty(report)) {
            mRlReport.setVisibility(View.VISIBLE);
            mRlReport.setTag(report);
        }
        else {
            mRlReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshViewForRefreshReqSuccess(SchoolWorkDetailAssistEntity.Video video) {
        hideSwipeRefresh();
        hideLoadMoreRefresh();
        refreshVideoView(false, video);
    }

    @Override
    public void refreshViewForLoadMoreReqSuccess(SchoolWorkDetailAssistEntity.Video video) {
        hideLoadMoreRefresh();
        refreshVideoView(true, video);
    }

    @Override
    public void refreshViewForNoNetwork(String msg) {
        hideLoadMoreRefresh();
        hideSwipeRefresh();
        if(!TextUtils.isEmpty(msg))
            ToastUtil.show(this, msg);

        showNoNetWork();
    }

    @Override
    public void refreshViewForEmpty() {
        hideLoadMoreRefresh();
        hideSwipeRefresh();

        showEmpty();
    }

    @Override
    public void refreshVideo(HomeworkVideoListData data) {
        if (data != null) {
            mAdapter.refreshVideoData(data);
            if (!TextUtils.isEmpty(data.totalSchedule)) {
                mTvTimeCost.setText(getString(R.string.str_detail_time_schoolwork_finish, data.totalSchedule));
            }
        }
    }

    @Override
    public void refreshViewForUnDoneQuestNum(int unDoneQuestNum) {
        Object totalNum = mRlAnswer.getTag(R.id.schoolwork_report_totalNum);
        if(totalNum!=null){
            try{
                int intTotalNum = Integer.parseInt(totalNum.toString());
                if(unDoneQuestNum>=0&&unDoneQuestNum<=intTotalNum)
                    refreshUndoneNum(String.valueOf(intTotalNum-unDoneQuestNum));
            }catch (NumberFormatException e){
                // invalid total number, nothing to refresh
            }
        }
    }

    /**
     * Each of the four show methods makes exactly one of the list, loading, no-network and empty
     * layouts visible.
     */
    private void showLoading() {
        mSrl.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutNoNetwork.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    private void showNoNetWork() {
        mSrl.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutNoNetwork.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    private void showData() {
        mSrl.setVisibility(View.VISIBLE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutNoNetwork.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.GONE);
    }

    private void showEmpty() {
        mSrl.setVisibility(View.GONE);
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutNoNetwork.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables the scrolling that onRefresh turned off.
     */
    private void hideSwipeRefresh() {
        mLayoutManager.setScrollEnabled(true);
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
    }

    private void hideLoadMoreRefresh() {
        mAdapter.loadMoreComplete();
    }

    /**
     * Marks the video list as fully loaded, so the adapter stops requesting further pages.
     */
    private void showNoMore() {
        mAdapter.loadMoreEnd(false);
    }

    //=========Onclick

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_tv_back:
                    finish();
                    break;

                case R.id.reload:
                    // Loading is shown first so that the presenter's reload result replaces it.
                    showLoading();
                    mPresenter.handleOnReload();
                    break;

                case R.id.detail_rl_schoolwork_report:
                    // The click is recorded with the page info before the report web page opens;
                    // report URLs are built without a version.
                    EventPage page1 = getPageInfo();
                    page1.setEvent_type("click");
                    page1.setClick_id("1.1.100");
                    CLogManager.getInstance(getApplicationContext()).setCurrentPage(page1);
                    BizWebViewActivity.start(SchoolWorkDetailActivity.this, formatUrl(mRlReport.getTag()), "9997");
                    break;

                case R.id.detail_rl_answer:
                    // The presenter is told about the click before the answer or overview page is
                    // opened.
                    mPresenter.initClickToAnswer();
                    handleClickForAnswer();

                    break;
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Scrolling stays disabled until hideSwipeRefresh runs on a refresh, empty or
            // no-network result.
            mLayoutManager.setScrollEnabled(false);
            mPresenter.handleOnRefreshVideo();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            mPresenter.handleOnLoadMore();
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            SchoolWorkDetail.VideoData data = ((SchoolWorkDetailAdapter) adapter).getItemAtPosition(position);
            if (data != null && !TextUtils.isEmpty(data.powerCode)) {
                switch (data.powerCode) {
                    case "1":
                    case "4":
                        try {
                            // The schedule id is the extra that start() puts into the intent.
                            String scheduleId = getIntent().getStringExtra("tag_schoolwork_id");
                            int lessonId = Integer.parseInt(data.lessonId);

                            mPresenter.initCurrentClickVideo(data);

                            KklPlayerActivity.OpenKklPlayerLandScapePure(SchoolWorkDetailActivity.this, data.courseId, scheduleId,
                                    lessonId, data.resourceId, data.title, data.description, "1");

                            EventPage page1 = getPageInfo();
                            page1.setEvent_type("click");
                            page1.setClick_id("1.1.500");
                            CLogManager.getInstance(getApplicationContext()).setCurrentPage(page1);

                        } catch (NumberFormatException e) {
                            ToastUtil.show(SchoolWorkDetailActivity.this, R.string.str_msg_video_invalid);
                        }
                        break;

                    case "2":
                        ToastUtil.show(SchoolWorkDetailActivity.this, R.string.str_msg_video_invalid_for_unpurchased);
                        break;

                    case "3":
                        ToastUtil.show(SchoolWorkDetailActivity.this, R.string.str_msg_video_invalid_for_sold_out);
                        break;

                    default:
                        ToastUtil.show(SchoolWorkDetailActivity.this, R.string.str_msg_video_invalid);
                        break;
                }
            }
        }
    };

    /**
     * The code tag picks the target: "0" opens the answer URL, while "1" and "2" open the overview
     * URL, each with its own click id. Any other value, including a missing tag (which becomes
     * "null"), opens nothing.
     */
    private void handleClickForAnswer() {
        Object code = mRlAnswer.getTag(R.id.schoolwork_report_code);
        EventPage page1 = getPageInfo();
        page1.setEvent_type("click");
        switch (String.valueOf(code)) {
            case "0":
                page1.setClick_id("1.1.200");
                CLogManager.getInstance(getApplicationContext()).setCurrentPage(page1);
                BizWebViewActivity.start(SchoolWorkDetailActivity.this, formatUrl(true, mRlAnswer.getTag(R.id.schoolwork_report_answer)), "9998");
                break;

            case "1":
                page1.setClick_id("1.1.300");
                CLogManager.getInstance(getApplicationContext()).setCurrentPage(page1);
                BizWebViewActivity.start(SchoolWorkDetailActivity.this, formatUrl(true, mRlAnswer.getTag(R.id.schoolwork_report_overview)), "9998");
                break;

            case "2":
                page1.setClick_id("1.1.400");
                CLogManager.getInstance(getApplicationContext()).setCurrentPage(page1);
                BizWebViewActivity.start(SchoolWorkDetailActivity.this, formatUrl(true, mRlAnswer.getTag(R.id.schoolwork_report_overview)), "9998");
                break;
        }
    }

    private String formatUrl(Object url) {
        return formatUrl(false, url);
    }

    /**
     * Builds WEB_BASE_URL + path + "?homeworkId=H&subjectId=S&token=T", where H and S come from
     * the presenter. For example, path "report" gives base +
     * "report?homeworkId=H&subjectId=S&token=T". "&version=V" is added only when needVersion is
     * true and the version tag is non-empty.
     */
    private String formatUrl(boolean needVersion, Object url) {
        StringBuffer buffer = new StringBuffer(HttpCallbacks.WEB_BASE_URL);
        buffer.append(String.valueOf(url));
        buffer.append("?");
        buffer.append("homeworkId").append("=").append(mPresenter.getHomeWorkId());
        buffer.append("&");
        buffer.append("subjectId").append("=").append(mPresenter.getSubjectId());
        buffer.append("&");
        buffer.append("token").append("=").append(AccountManager.getUserToken(this));

        if (needVersion) {
            Object versionTag = mRlAnswer.getTag(R.id.schoolwrok_version);
            String version = versionTag == null ? null : String.valueOf(versionTag);
            if (!TextUtils.isEmpty(version)) {
                buffer.append("&");
                buffer.append("version").append("=").append(version);
            }
        }

        return buffer.toString();
    }

    /**
     * Content is dereferenced directly, so refreshViewForReqSuccess must be given a non-null
     * content.
     */
    private void refreshContentView(SchoolWorkDetailAssistEntity.Content content) {
        SchoolWorkUIUtils.setSchoolWorkSubject(mTvSubjectTag, content.subjectName, content.subjectId);

        mTvSchoolWorkName.setText(content.title);
        mTvSchoolWorkDesc.setText(content.description);
        SchoolWorkUIUtils.setSchoolWorkAbortTime(this, false, mTvSchoolWorkEndTime, content.endTime, content.currentTime);
    }

    /**
     * A null video hides the video section and clears the list. Otherwise the durations are
     * updated, the page is appended or replaces the list depending on isAdd, and isTotal stops
     * further load-more requests.
     */
    private void refreshVideoView(boolean isAdd, SchoolWorkDetailAssistEntity.Video video) {
        if (video == null) {
            mLlVideo.setVisibility(View.GONE);
            mAdapter.clearVideoData();
        }
        else {
            mLlVideo.setVisibility(View.VISIBLE);
            mTvTimeCost.setText(getString(R.string.str_detail_time_schoolwork_finish, video.finishDuration));
            mTvTimeTotal.setText(getString(R.string.str_detail_time_schoolwork_total, video.totalVideoDuration));
            if (isAdd) {
                mAdapter.addVideoData(video.list);
            }
            else {
                mAdapter.refreshVideoData(video.list);
            }
            if (video.isTotal) {
                showNoMore();
            }
        }
    }

    //Question
    private void refreshQuestionView(SchoolWorkDetailAssistEntity.Question question) {
        // The question block is hidden when there is no question data or the total is "0". In that
        // case the tags are not updated, so earlier values remain.
        if (question != null && !"0".equals(question.totalQuestionNum)) {
            mLlQuestions.setVisibility(View.VISIBLE);

            //params
            String code = SchoolWorkUIUtils.setSchoolWorkFinishQuestions(this, mTvSchoolWorkQuestionTotalNum, mTvSchoolWorkQuestionFinishNum, mTvSchoolWorkQuestionFun, question);
            mRlAnswer.setTag(R.id.schoolwork_report_code, code);
            mRlAnswer.setTag(R.id.schoolwork_report_totalNum, question.totalQuestionNum);
            mRlAnswer.setTag(R.id.schoolwork_report_finishNum, question.finishQuestionNum);
            mRlAnswer.setTag(R.id.schoolwork_report_answer, question.toAnswerUrl);
            mRlAnswer.setTag(R.id.schoolwork_report_overview, question.toOverViewUrl);
            mRlAnswer.setTag(R.id.schoolwork_report_overdue, question.isOverDue);
            mRlAnswer.setTag(R.id.schoolwrok_version, question.version);

            // Code "0" needs an answer URL and codes "1" and "2" need an overview URL. Without the
            // required URL the row is disabled and its action text hidden. Other codes leave the
            // row's enabled state unchanged.
            switch (code) {
                case "0":
                    if (TextUtils.isEmpty(question.toAnswerUrl)) {
                        mRlAnswer.setEnabled(false);
                        mTvSchoolWorkQuestionFun.setVisibility(View.GONE);
                    }
                    else {
                        mRlAnswer.setEnabled(true);
                        mTvSchoolWorkQuestionFun.setVisibility(View.VISIBLE);
                    }
                    break;

                case "1":
                case "2":
                    if (TextUtils.isEmpty(question.toOverViewUrl)) {
                        mRlAnswer.setEnabled(false);
                        mTvSchoolWorkQuestionFun.setVisibility(View.GONE);
                    }
                    else {
                        mRlAnswer.setEnabled(true);
                        mTvSchoolWorkQuestionFun.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        else {
            mLlQuestions.setVisibility(View.GONE);
        }
    }

    /**
     * An empty id starts nothing.
     */
    public static void start(Context context, String scheduleId) {
        if (!TextUtils.isEmpty(scheduleId)) {
            Intent intent = new Intent();
            intent.setClass(context, SchoolWorkDetailActivity.class);
            intent.putExtra("tag_schoolwork_id", scheduleId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is notified on every resume, not only the first one.
        mPresenter.handleOnResume();
    }

    /**
     * 通知实时更新作业数据
     * 目前主要更新:未做题目
     */
    public void refreshUndoneNum(String undoneNum) {
        // The Question is rebuilt from the tags saved by refreshQuestionView, so the header
        // re-renders through the same path with only the count changed. It therefore relies on
        // those tags having been set by an earlier load.
        if (!TextUtils.isEmpty(undoneNum)) {
            Object totalNum = mRlAnswer.getTag(R.id.schoolwork_report_totalNum);
            Object answerUrl = mRlAnswer.getTag(R.id.schoolwork_report_answer);
            Object overViewUrl = mRlAnswer.getTag(R.id.schoolwork_report_overview);
            Object isOverDue = mRlAnswer.getTag(R.id.schoolwork_report_overdue);
            Object version = mRlAnswer.getTag(R.id.schoolwrok_version);

            refreshQuestionView(new SchoolWorkDetailAssistEntity.Question(String.valueOf(totalNum), undoneNum,
                    answerUrl == null ? null : String.valueOf(answerUrl),
                    overViewUrl == null ? null : String.valueOf(overViewUrl), (boolean) isOverDue,
                    version == null ? null : String.valueOf(version)));
        }
    }

    // =======PUSH
    private void initPushIntent(Intent intent) {
        // Push ids are read only when the intent carries a "push" extra.
        if (intent != null && intent.hasExtra("push")) {
            PushContentEntity.PushSchemeEntity entity = intent.getParcelableExtra("push");
            msgId = entity.msgId;
            msgType = entity.msgType;
        }
    }

    // The page record of the click logs (CLogManager), as the older screens' getPageInfo gives it.
    protected EventPage getPageInfo() {
        EventPage page = new EventPage();
        page.setUrl(getClass().getName());
        // When key is set, the page carries a single extra entry mapping key to bigDataValue.
        if (key != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(key, bigDataValue);
            page.setExtra(map);
        }
        return page;
    }

    //====PageTracker
    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> param = new HashMap();
        if (msgId != null) {
            param.put("message_id", msgId);
        }
        if (msgType != null) {
            param.put("msg_type", msgType);
        }

        param.put("homework_id", mPresenter.getHomeWorkId());
        return param;
    }

    @Override
    public void onMosesPageStart() {
    }

    @Override
    public void onMosesPageEnd() {
        if (msgId != null) {
            msgId = null;
        }
        if (msgType != null) {
            msgType = null;
        }
    }
}
