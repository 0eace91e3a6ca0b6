/*
 * Shows a subject's chapters and sections in an expandable list, topped by a header that
 * summarizes challenge statistics. An injected presenter loads the data and answers through
 * showChapters, showLoadFailed and setSubjectTitle. Tapping a section builds an H5 URL from
 * presenter and row data and opens it in WebviewActivity. The title fun button opens subject
 * selection with request code 100, and a successful result reloads the screen. Closing a web view
 * only marks a reload as needed, and onResume asks the presenter to perform it.
 */
package com.syverex.la.training.modules.chapterselect;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.view.widget.CircleProgressView;
import com.syverex.la.global.event.WebViewQuitAction;
import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.ClickableButtonItem;
import com.syverex.la.training.modules.challenges.ChallengesRecordActivity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.http.ApiRequester;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

@Route(path = "/training/homeTrainDetail")
public class ChapterSelectActivity extends MstNewBaseViewActivity implements ChapterSelectContract.View2, ExtraProvider {

    @BindView(R.id.title_tv_back)
    TextView mTvTitleBack;
    @BindView(R.id.title_tv_fun)
    TextView mTvTitleFun;
    @BindView(R.id.title_tv_title)
    TextView mTvTitleName;

    @BindView(R.id.chapter_select_sprl)
    IRefreshView mSwipeRefreshLayout;
    @BindView(R.id.chapter_select_explv)
    ExpandableListView mExpandLv;


    /**
     * initHeader hands this presenter to the header holder, so injection must be done by the time
     * afterViewBind runs.
     */
    @Inject
    ChapterSelectContract.Presenter mPresenter;

    /**
     * Created in setupListView; the child click listener reads it only when a click arrives, so
     * registering the listener first is fine.
     */
    private ChapterSelectAdapter adapter;
    /**
     * Inflated once, then removed from or re-added to the list by bindHeader depending on whether
     * analysis data exists.
     */
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    /**
     * Ensures the first group is expanded automatically only on the first non-empty load, so later
     * refreshes keep the user's expansion state.
     */
    private boolean hasExpanded = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_training_chapter_select;
    }

    /**
     * Extra data for ExtraProvider comes straight from the presenter's query parameters.
     */
    @Override
    public HashMap<String, Object> extra() {
        return mPresenter.getQueryParams();
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        // Views and listeners are set up before the title is read and chapters are requested, so
        // the header and adapter already exist when showChapters is called.
        initViews();
        loadFromIntent();
        loadData();
    }


    private void loadFromIntent() {
        mPresenter.setupTitle(getIntent());
    }

    @Override
    public void showReloading() {
        showLoading("", true);
    }

    private void initViews() {
        setupRefresh();
        // initHeader must come before setupListView, which adds headerView to the list.
        initHeader();
        setupListView();
        setupNetworkErrorView();
    }

    private void setupNetworkErrorView() {
        // Registered under "network_error", the same key showNetworkError passes to
        // showErrorScene. The retry button shows the loading dialog and requests chapters again.
        DefaultStateConfig networkErrorConfig = new DefaultStateConfig(
                AppContext.getString(R.string.lf_above_show_network_error))
                .withCode(R.drawable.icon_error_unknow);
        networkErrorConfig.withButtons(new ButtonItem[]{
                new ClickableButtonItem(getResources().getString(R.string.lf_above_btn_retry), 1) {
                    @Override
                    public void onClick(View v, StateView stateView, Object extra) {
                        showLoadingDialog();
                        mPresenter.loadChapters();
                    }
                }
        });

        getAboveControl().registerConfig("network_error", networkErrorConfig);
    }

    private void setupRefresh() {
        mSwipeRefreshLayout.setRefreshListener(refreshListener);
    }

    private void initHeader() {
        // Inflated without a parent, because the list attaches it as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_head_chapter_select, null);
        headerViewHolder = new HeaderViewHolder(headerView, mPresenter);
    }

    private void setupListView() {
        // Builds the URL as H5_BASE_URL + presenter url +
        // "?scenario=…&subjectId=…&termId=…&textbookId=…&chapterId=…&chapterName=…&sectionId=…&sectionName=…".
        // Only the two names are URL-encoded; the ids and the scenario are appended as they are.
        mExpandLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition
                    , int childPosition, long id) {
                ChapterSelectModuleEntity.Chapters chapters = (ChapterSelectModuleEntity.Chapters) adapter.getGroup(groupPosition);
                ChapterSelectModuleEntity.Sections sections = (ChapterSelectModuleEntity.Sections) adapter.getChild(groupPosition, childPosition);
                if (chapters != null && sections != null) {
                    StringBuffer sb = new StringBuffer(ApiRequester.H5_BASE_URL);
                    try {
                        // Spaces are stripped before encoding, so a chapter named "Unit 1" is sent
                        // as "Unit1".
                        String chapterName = chapters.chapterName.replace(" ", "");
                        String sectionName = sections.sectionName.replace(" ", "");

                        WebviewActivity.builderForUrl(sb.append(mPresenter.getUrl()).append("?")
                                .append("scenario").append("=").append(sections.scenario)
                                .append("&")
                                .append("subjectId").append("=").append(mPresenter.getSubjectId())
                                .append("&")
                                .append("termId").append("=").append(mPresenter.getTermId())
                                .append("&")
                                .append("textbookId").append("=").append(mPresenter.getTextBookId())
                                .append("&")
                                .append("chapterId").append("=").append(chapters.chapterId)
                                .append("&")
                                .append("chapterName").append("=").append(URLEncoder.encode(chapterName, "UTF-8"))
                                .append("&")
                                .append("sectionId").append("=").append(sections.sectionId)
                                .append("&")
                                .append("sectionName").append("=").append(URLEncoder.encode(sectionName, "UTF-8"))
                                .toString()).start(ChapterSelectActivity.this);
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected.
                        // If it did run, the error is logged and no page opens.
                        Log2.logThrowable(e);
                    }

                }
                // The click is consumed even when the chapter or section lookup returns null.
                return true;
            }
        });
        adapter = ChapterSelectAdapter.newInstance();
        // Attached here so the header is in place from the start; bindHeader later removes it or
        // adds it back.
        mExpandLv.addHeaderView(headerView);
        mExpandLv.setAdapter(adapter);
    }

    private void loadData() {
        showLoadingDialog();
        mPresenter.loadChapters();
    }

    @Override
    public void showLoadFailed() {
        mSwipeRefreshLayout.setRefreshing(false);
        showNetworkError();
    }

    @Override
    public void showChapters(List<ChapterSelectModuleEntity.Chapters> datas, ChallengeAnalyzeEntity analyze,
                             String funText) {
        dismissLoading(true);
        mSwipeRefreshLayout.setRefreshing(false);
        // Content is shown when either part is present. Chapters with no analysis show the list
        // without a header; analysis with an empty list shows only the header. The no-data scene
        // appears only when both are missing.
        if ((datas != null && !datas.isEmpty()) || analyze != null) {
            clearAboveScene();
            updateAnalyze(analyze);
            adapter.setChapters(datas);
            if (!hasExpanded && datas != null && !datas.isEmpty()) {
                mExpandLv.expandGroup(0);
                hasExpanded = true;
            }
        } else {
            showNoData();
        }
        // The title fun text is updated on every result, including the no-data case.
        showTitleFunText(funText);
    }

    private void showNoData() {
        showErrorScene("no_data", null, true);
    }

    private void showTitleFunText(String funText) {
        // INVISIBLE keeps the view's space in the title bar, unlike GONE.
        if (TextUtils.isEmpty(funText)) {
            mTvTitleFun.setVisibility(View.INVISIBLE);
        } else {
            mTvTitleFun.setVisibility(View.VISIBLE);
            mTvTitleFun.setText(funText);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_common_arrow_fun_down);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            mTvTitleFun.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void setSubjectTitle(String subjectName) {
        mTvTitleName.setText(getString(R.string.joint_challenge_chapters_select_title,
                subjectName));
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.title_tv_back, R.id.title_tv_fun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_tv_back:
                finish();
                break;
            case R.id.title_tv_fun:
                // Request code 100 is the value onActivityResult checks before reloading.
                RouterHelper.openSubject(this, mPresenter.getSubjectId(), 100);
                break;
        }
    }

    /**
     * Opens ChallengesRecordActivity with the four values passed in.
     */
    @Override
    public void openChapterPage(String textbookId, String subjectName
            , String subjectId, String termId) {
        ChallengesRecordActivity.start(this, textbookId, subjectName, subjectId, termId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100, coming from the title fun button,
        // triggers a reload. The presenter reads the new selection from data.
        if (RESULT_OK == resultCode && 100 == requestCode) {
            showLoadingDialog();
            mPresenter.reloadFromIntent(data);
        }
    }

    private void updateAnalyze(ChallengeAnalyzeEntity analyze) {
        if (analyze == null) {
            bindHeader(null);
            return;
        }
        bindHeader(analyze);
    }

    /**
     * A null analysis removes the header if any header is attached; otherwise the header is
     * attached if missing and filled in. Only headerView is ever added, so the header count shows
     * whether it is attached.
     */
    private void bindHeader(ChallengeAnalyzeEntity analyze) {
        if (analyze == null) {
            if (0 != mExpandLv.getHeaderViewsCount()) {
                mExpandLv.removeHeaderView(headerView);
            }
            return;
        }
        if (0 == mExpandLv.getHeaderViewsCount()) {
            mExpandLv.addHeaderView(headerView);
        }
        // Empty values fall back to "0", and the cost falls back to "0秒".
        headerViewHolder.mTvHeadAnswerNum
                .setText(TextUtils.isEmpty(analyze.questionCount) ? "0" : analyze.questionCount);
        headerViewHolder.mTvHeadCost
                .setText(TextUtils.isEmpty(analyze.costTime) ? "0".concat("秒") : analyze.costTime);
        headerViewHolder.mTvHeadAnswerRightNum
                .setText(TextUtils.isEmpty(analyze.rightCount) ? "0" : analyze.rightCount);

        // Progress uses the truncated, unclamped value, while the label uses the clamped text;
        // "120" gives progress 120 and the label "100".
        headerViewHolder.mCircleProgressView.setProgress(analyze.parseAccuracy());
        headerViewHolder.mCircleProgressView.setText(analyze.formatAccuracy(getApplicationContext()));

        // Boolean.parseBoolean is true only for "true" in any letter case. null, "1" or "yes" hide
        // the record link together with its spacing.
        if (Boolean.parseBoolean(analyze.isHaveChallenge)) {
            headerViewHolder.mTvHeadFunRecord.setVisibility(View.VISIBLE);
            headerViewHolder.mViewHeadFunRecordSpacing.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.mTvHeadFunRecord.setVisibility(View.GONE);
            headerViewHolder.mViewHeadFunRecordSpacing.setVisibility(View.GONE);
        }
    }

    public void showLoadingDialog() {
        showLoading("", true);
    }

    public void showNetworkError() {
        showErrorScene("network_error", null, true);
    }

    public void clearAboveScene() {
        getAboveControl().showContent();
    }

    private void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Initialized with the instance, so it already exists when setupRefresh registers it.
     * Load-more does nothing.
     */
    private PullRefreshListener2 refreshListener = new PullRefreshListener2() {
        @Override
        public void onPullrefresh(IRefreshView refreshView) {
            showRefreshing();
            mPresenter.loadChapters();
        }

        @Override
        public void onLoadMore(IRefreshView refreshView) {

        }
    };

    /**
     * Inner holder for the header views, bound through ButterKnife. It forwards record clicks to
     * the presenter's openChapterPage.
     */
    class HeaderViewHolder {
        @BindView(R.id.challenge_head_cpv)
        CircleProgressView mCircleProgressView;
        @BindView(R.id.challenge_head_tv_cost_content)
        TextView mTvHeadCost;
        @BindView(R.id.challenge_head_tv_answer_num_content)
        TextView mTvHeadAnswerNum;
        @BindView(R.id.challenge_head_tv_answer_answer_right_num_content)
        TextView mTvHeadAnswerRightNum;
        @BindView(R.id.challenge_head_tv_record)
        TextView mTvHeadFunRecord;
        @BindView(R.id.challenge_head_tv_record_spacing)
        View mViewHeadFunRecordSpacing;

        private ChapterSelectContract.Presenter presenter;

        public HeaderViewHolder(View view, ChapterSelectContract.Presenter presenter) {
            ButterKnife.bind(this, view);
            this.presenter = presenter;
        }

        @OnClick(R.id.challenge_head_tv_record)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.challenge_head_tv_record:
                    presenter.openChapterPage();
                    break;
            }
        }

    }

    /**
     * Only marks a reload as needed; onResume then calls reloadIfNeeded, so the reload happens
     * when this screen returns to the foreground.
     */
    @SuppressWarnings("unused")
    @Subscriber(tag = "tag_event_refresh_for_web_view_quite")
    public void refreshAfterWebViewQuit(WebViewQuitAction event) {
        mPresenter.markNeedReload();
    }

    /**
     * The four extras go into the intent that loadFromIntent later hands to the presenter's
     * setupTitle.
     */
    public static void startActivity(Context context, String textbookId, String subjectName
            , String subjectId, String termId) {
        Intent intent = new Intent(context, ChapterSelectActivity.class);
        intent.putExtra("textbookId", textbookId);
        intent.putExtra("subjectName", subjectName);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("termId", termId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after afterViewBind has already started a
        // load; the presenter decides whether a reload is due.
        mPresenter.reloadIfNeeded();
    }
}
