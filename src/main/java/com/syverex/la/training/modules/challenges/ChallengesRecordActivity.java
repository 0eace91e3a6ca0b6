/*
 * Shows the member's challenge records for one textbook, subject and term. After the views are
 * bound it wires pull-to-refresh and a paged RecyclerView, then passes the launching intent to the
 * presenter. The presenter reads the ids from the intent, sets the title and pushes each loaded
 * page back through showPage. Pull-to-refresh and load-more both call into the presenter. Tapping
 * a record builds a query-string address from that record and opens it in WebviewActivity. The
 * same ids are also exposed as a map through extra.
 */
package com.syverex.la.training.modules.challenges;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.training.modules.challenges.ChallengesContract.ChallengesPresenter;
import com.syverex.la.training.modules.challenges.ChallengesContract.ChallengesView;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.http.ApiRequester;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener;

import org.jetbrains.annotations.NotNull;

public class ChallengesRecordActivity extends MstNewBaseViewActivity implements ChallengesView, ExtraProvider {


    @BindView(R.id.title_tv_back)
    TextView mTvTitleBack;
    @BindView(R.id.title_tv_name)
    TextView mTvTitleName;
    @BindView(R.id.challenge_record_sprl)
    IRefreshView mSwipeRefreshLayout;
    @BindView(R.id.challenge_record_rv)
    RecyclerView mRecyclerView;
    private CustomLinearLayoutManager layoutManager;
    private ChallengesRecordAdapter adapter;

    /**
     * All loading state and the ids live in the presenter; this activity only forwards events to
     * it and shows what it returns.
     */
    @Inject
    ChallengesPresenter mPresenter;

    /**
     * Delegates to the presenter, which for ChallengesRecordPresenter returns the subject, term
     * and textbook ids under km_id, term_id and ver_id.
     */
    @Override
    public HashMap<String, Object> extra() {
        return mPresenter.onRecordClick();
    }

    @Override
    public void afterViewBind(View parent, Bundle savedInstanceState) {
        super.afterViewBind(parent, savedInstanceState);
        // initViews runs first, so the refresh listener and the adapter are in place before the
        // presenter reads the intent and may start reporting pages.
        initViews();
        handleIntent();
    }

    private void handleIntent() {
        // Passes the launch intent on; the presenter skips it when the intent or its extras are
        // null, and the ids then stay unset.
        mPresenter.handleActivityResult(getIntent());
    }

    private void initViews() {
        initPullRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(this);
        adapter = new ChallengesRecordAdapter();
        // loadMoreListener is already non-null here, because field initializers run when the
        // activity is constructed, before afterViewBind.
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        adapter.openLoadAnimation(1);
        // Uses the shared footer layout, whose loading, failed and end views are named in
        // CommonLoadMoreView.
        adapter.setLoadMoreView(CommonLoadMoreView.create());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Each load-more request asks the presenter for the next page rather than a refresh.
            mPresenter.loadData();
        }
    };
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            ChallengesRecordAdapter recordAdapter = (ChallengesRecordAdapter) adapter;
            // getRecord returns null for a position past the end of the data, and in that case
            // nothing is opened.
            ChallengesRecordEntity.ChallengeRecord record = recordAdapter.getRecord(position);
            if (record != null) {

                // Builds the H5 page address with the record's parameters as query string
                StringBuffer url = new StringBuffer(ApiRequester.H5_BASE_URL);

                try {
                    // Spaces are removed before encoding, so a title such as Unit 1 Review is sent
                    // as Unit1Review; the same value fills both chapterName and sectionName.
                    String title = record.title.replace(" ", "");
                    // Only the title is URL-encoded; the other values are appended as they are,
                    // and a null field appends the text null. The result has the form base address
                    // plus record.url, then ?chapterId=...&...&scenario=...&source=2, with source
                    // always 2.
                    url.append(record.url)
                            .append("?")
                            .append("chapterId")
                            .append("=")
                            .append(record.chapterId)
                            .append("&")
                            .append("chapterName")
                            .append("=")
                            .append(URLEncoder.encode(title, "UTF-8"))
                            .append("&")
                            .append("sectionId")
                            .append("=")
                            .append(record.sectionId)
                            .append("&")
                            .append("sectionName")
                            .append("=")
                            .append(URLEncoder.encode(title, "UTF-8"))
                            .append("&")
                            .append("subjectId")
                            .append("=")
                            .append(record.subjectId)
                            .append("&")
                            .append("termId")
                            .append("=")
                            .append(record.termId)
                            .append("&")
                            .append("textbookId")
                            .append("=")
                            .append(record.textbookId)
                            .append("&")
                            .append("exerciseId")
                            .append("=")
                            .append(record.exerciseId)
                            .append("&")
                            .append("scenario")
                            .append("=")
                            .append(record.scenario)
                            .append("&")
                            .append("source")
                            .append("=")
                            .append("2");
                } catch (UnsupportedEncodingException e) {
                    // If this exception occurs, the page is still opened with whatever part of the
                    // address was built before the failure.
                    Log2.errorWithCause(e, "ChallengesRecordActivity onSimpleItemClick");
                }

                // Opens the full address built above, using this activity as the starting context.
                WebviewActivity.builderForUrl(url.toString())
                        .start(ChallengesRecordActivity.this);
            }
        }
    };
    private PullRefreshListener pullRefreshListener = new PullRefreshListener() {
        @Override
        public void onPullRefresh() {
            // A pull-down goes to the presenter's refresh path, which calls loadPage with true.
            mPresenter.onRefresh();
        }

        @Override
        public void onPullRefreshFinish() {

        }
    };

    private void initPullRefresh() {
        mSwipeRefreshLayout.setPullListener(pullRefreshListener);
    }

    @Override
    public void showTitle(String title) {
        // Inserts the subject name into the joint_challenge_title format string.
        mTvTitleName.setText(getString(R.string.joint_challenge_title, title));
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_training_record;
    }

    @OnClick(R.id.title_tv_back)
    public void onClick(View v) {
        // Only the back title view is bound to this handler, through the view binding; a tap on it
        // closes the screen.
        switch (v.getId()) {
            case R.id.title_tv_back:
                finish();
                break;
        }
    }

    /**
     * The parameters are stored in argument order under textbookId, subjectName, subjectId and
     * termId, the four keys that the presenter's readArguments reads back. As a result, termId
     * lands under subjectName and courseName under termId.
     */
    public static void start(Context context, String versionId, String termId, String courseId, String courseName) {
        Intent intent = new Intent(context, ChallengesRecordActivity.class);
        intent.putExtra("textbookId", versionId);
        intent.putExtra("subjectName", termId);
        intent.putExtra("subjectId", courseId);
        intent.putExtra("termId", courseName);
        context.startActivity(intent);
    }


    @Override
    public void showPage(@NotNull List<?> records, boolean isSuccess, boolean isFirst, boolean hasNext) {
        // Forwards the records and their success, first-page and has-next flags, together with
        // both views, to RefreshHelper; this activity keeps no page state of its own.
        RefreshHelper.refreshData(mSwipeRefreshLayout,
                mRecyclerView,
                records,
                isSuccess,
                isFirst,
                hasNext,
                false

        );
    }
}
