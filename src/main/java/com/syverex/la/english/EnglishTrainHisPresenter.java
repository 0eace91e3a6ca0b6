/*
 * Loads the training history one page at a time for an EnglishTrainHisContract.View2. refresh
 * forwards to a PullRefreshHelper. The helper asks requestPage for each page number, counting from
 * 1, and requestPage fetches that page from the injected TrainHistoryModel. getEmptyView hands the
 * base class the shared no-op view from the contract.
 */
package com.syverex.la.english;

import com.syverex.la.english.model.cache.TrainHistoryModel;
import com.syverex.la.english.model.entity.EnglishTrainHisEntity;
import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.pullrefresh.PullRefreshHelper;
import com.syverex.la.kernal.lf.request.Cursor2;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class EnglishTrainHisPresenter extends BasePresenter2<EnglishTrainHisContract.View2> implements EnglishTrainHisContract.Presenter {

    /**
     * Set after construction by field injection. requestPage reads it only when a page is loaded,
     * so it must be assigned before the first refresh.
     */
    @Inject
    TrainHistoryModel manager;
    /**
     * The pager is given this presenter and is built during field initialisation, before manager
     * is set. That works because manager is read only when a page is requested.
     */
    private PullRefreshHelper pager = new PullRefreshHelper<Cursor2<EnglishTrainHisEntity>>(this) {

        @NotNull
        @Override
        public HttpResponse3<Cursor2<EnglishTrainHisEntity>> requestPage(int page) {
            return manager.fetchTrainHistory(page);
        }

        @Override
        public int getStartPage() {
            // Page numbers start at 1, so the first request is fetchTrainHistory(1).
            return 1;
        }
    };

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public EnglishTrainHisPresenter(EnglishTrainHisContract.View2 view) {
        super(view);
    }

    @Override
    public void refresh(boolean refresh) {
        // The flag is passed through untouched; what it means depends on
        // PullRefreshHelper.loadPage.
        pager.loadPage(refresh);
    }

    protected EnglishTrainHisContract.View2 createEmptyView() {
        return EnglishTrainHisContract.EMPTY_VIEW;
    }
}
