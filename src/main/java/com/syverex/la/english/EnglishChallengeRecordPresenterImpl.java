/*
 * Loads the challenge record list one page at a time. refresh hands off to a PullRefreshHelper
 * bound to this presenter, and the helper's requestPage fetches the given page number from the
 * injected TrainingListModel. Results reach the view through the helper and the view's showPage.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainingListModel;
import com.syverex.la.english.model.entity.EnglishChallengeRecordEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.pullrefresh.PullRefreshHelper;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class EnglishChallengeRecordPresenterImpl extends BasePresenter2<EnglishChallengeRecordContract.EnglishChallengeRecordView> implements EnglishChallengeRecordContract.EnglishChallengeRecordPresenter {
    /**
     * Created during field initialisation, before manager is injected. requestPage reads manager
     * only when a page is requested, so refresh must not run before injection.
     */
    private PullRefreshHelper<PageList<EnglishChallengeRecordEntity>> pageLoader = new PullRefreshHelper<PageList<EnglishChallengeRecordEntity>>(this) {
        @NotNull
        @Override
        public HttpResponse3<PageList<EnglishChallengeRecordEntity>> requestPage(int pageNo) {
            return manager.fetchChallengeRecords(pageNo);
        }
    };

    @Override
    protected EmptyView getEmptyView() {
        return emptyView();
    }

    @Inject
    TrainingListModel manager;

    @Inject
    public EnglishChallengeRecordPresenterImpl(EnglishChallengeRecordContract.EnglishChallengeRecordView view) {
        super(view);
    }

    @Override
    public void refresh(boolean showLoadingView) {
        // The flag is passed unchanged; the helper decides which page to load.
        pageLoader.loadPage(showLoadingView);
    }

    protected EnglishChallengeRecordContract.EnglishChallengeRecordView emptyView() {
        return EnglishChallengeRecordContract.EMPTY_VIEW;
    }

}
