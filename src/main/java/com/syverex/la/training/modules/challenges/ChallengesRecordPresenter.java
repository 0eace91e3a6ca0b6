/*
 * Loads the challenge record pages for the activity. Its PullRefreshHelper asks
 * ChallengesRecordBiz for each target page, using the ids that handleActivityResult reads from the
 * launch intent. onCreate and pull-to-refresh call loadPage with true, and load-more calls it with
 * false. handleActivityResult also sends the subject name to the view as the title, and
 * onRecordClick exposes the ids as a map.
 */
package com.syverex.la.training.modules.challenges;

import android.content.Intent;
import android.os.Bundle;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.pullrefresh.PullRefreshHelper;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.training.modules.challenges.ChallengesContract.ChallengesPresenter;
import com.syverex.la.training.modules.challenges.ChallengesContract.ChallengesView;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ChallengesRecordPresenter extends BasePresenter2 implements ChallengesPresenter {

    private PullRefreshHelper pullRefreshHelper;

    private String textbookId;
    private String subjectName;
    private String subjectId;
    private String termId;

    /**
     * Injected after the constructor has run. The helper created there reads mBiz only when a page
     * is requested, so this later injection comes in time.
     */
    @Inject
    ChallengesRecordBiz mBiz;

    @Override
    protected EmptyView getEmptyView() {
        return getPresentedView();
    }

    @Inject
    public ChallengesRecordPresenter(ChallengesView presentedView) {
        super(presentedView);
        initPullRefresh();
    }

    private void initPullRefresh() {
        pullRefreshHelper = new PullRefreshHelper<PageList<ChallengesRecordEntity.ChallengeRecord>>(this) {

            @NotNull
            @Override
            public HttpResponse3<PageList<ChallengesRecordEntity.ChallengeRecord>> requestPage(int targetPage) {
                // Reads the ids at call time, so each page uses the latest values from
                // readArguments, and the ids are null until it runs. A request for page 2 asks for
                // pageCurrent 2.
                return mBiz.fetchRecords(String.valueOf(targetPage), subjectId, termId, textbookId);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
        enablePullRefresh(true);
    }

    public void enablePullRefresh(boolean refresh) {
        pullRefreshHelper.loadPage(refresh);
    }

    @Override
    public void handleActivityResult(Intent intent) {
        // Nothing happens when the intent or its extras are null, so the ids and the title stay as
        // they were.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            readArguments(bundle);
            ((ChallengesView) getView()).showTitle(subjectName);

        }
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            // A missing or null extra becomes an empty string.
            textbookId = bundle.getString("textbookId", "");
            subjectName = bundle.getString("subjectName", "");
            subjectId = bundle.getString("subjectId", "");
            termId = bundle.getString("termId", "");
        }
    }

    @Override
    public void loadData() {
        enablePullRefresh(false);
    }

    @Override
    public void onRefresh() {
        enablePullRefresh(true);
    }

    @Override
    public HashMap<String, Object> onRecordClick() {
        // The keys km_id, term_id and ver_id hold the subject, term and textbook ids; a new map is
        // built on each call.
        HashMap<String, Object> params = new HashMap<>();
        params.put("km_id", subjectId);
        params.put("term_id", termId);
        params.put("ver_id", textbookId);
        return params;
    }

    protected ChallengesView getPresentedView() {
        // Returns ChallengesContract.NO_OP_VIEW, not the view given to the constructor, and
        // getEmptyView uses this result.
        return ChallengesContract.NO_OP_VIEW;
    }
}
