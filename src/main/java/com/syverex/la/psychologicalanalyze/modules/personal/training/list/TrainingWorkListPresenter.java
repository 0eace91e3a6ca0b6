/*
 * Loads the training list one page at a time and hands each page to the view. loadList submits a
 * BaseProgressCallback whose onBackground asks the loader for the page in currentPage. On success
 * that page goes to showTrainings and currentPage moves forward. refresh resets currentPage to 1
 * before loading, and loadMore just loads again, so currentPage is the only state the two share.
 * The first load starts from onViewCreate.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import org.apache.commons.collections.CollectionUtils;

import javax.inject.Inject;

public class TrainingWorkListPresenter extends BasePresenter2
        implements PsychoAnalyzeTrainingListContract.Presenter {
    @Inject
    PsychoAnalyzeTrainingListLoader mBiz;

    /**
     * Page number of the next request, starting at 1. It goes up after each success that returns a
     * page, and refresh sets it back to 1.
     */
    private int currentPage = 1;

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public TrainingWorkListPresenter(PsychoAnalyzeTrainingListContract.View view) {
        super(view);
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState, Bundle bundle) {
        super.onViewCreate(savedInstanceState, bundle);
        loadList();
    }

    public void loadList() {
        submitTask(new BaseProgressCallback() {
            @Override
            public Object onBackground() {
                return fetchPage();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                ((PsychoAnalyzeTrainingListContract.View) getView()).setAboveAction(aboveAction);
                ((PsychoAnalyzeTrainingListContract.View) getView()).showLoading("", isEmpty);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 rsp) {
                super.onFinishCall(rsp);
                ((PsychoAnalyzeTrainingListContract.View) getView()).dismissLoading(isEmpty);
            }

            public HttpResponse3<PageList<PsychoAnalyzeTrainingEntity>> fetchPage() {
                return mBiz.fetchTrainingList(String.valueOf(currentPage));
            }

            @Override
            public void onSuccess(HttpResponse3 rsp) {
                super.onSuccess(rsp);
                // Only page 1 counts as a refresh, so both the empty check and the
                // replace-or-append choice use currentPage before it is advanced.
                boolean refresh = currentPage == 1;
                PageList<PsychoAnalyzeTrainingEntity> entity =
                        (PageList<PsychoAnalyzeTrainingEntity>) rsp.data();
                // Empty means page 1 came back with no page object or no items. An empty later
                // page is not marked empty here.
                isEmpty = refresh && (entity == null || CollectionUtils.isEmpty(entity.getList()));
                if (isEmpty) {
                    ((PsychoAnalyzeTrainingListContract.View) getView()).onLoadMoreResult(refresh);
                    ((PsychoAnalyzeTrainingListContract.View) getView()).showErrorScene("no_data", rsp, isEmpty);
                    return;
                }
                if (entity != null) {
                    // A next page exists unless totalPages is blank, "0" or equal to the page just
                    // loaded. For example, with totalPages "3" and currentPage 2, isNext is true;
                    // at currentPage 3 it is false. The comparison is by string, so totalPages
                    // must be written the way String.valueOf writes the number.
                    boolean isNext = !TextUtils.isEmpty(entity.totalPages)
                            && !("0".equals(entity.totalPages))
                            && !String.valueOf(currentPage).equals(entity.totalPages);
                    ((PsychoAnalyzeTrainingListContract.View) getView()).showTrainings(entity.resultList, refresh, isNext);

                    // 自增页码
                    currentPage++;
                }
            }

            @Override
            public void showErrorScene(String errorCode, Object originResponse) {
                // When the list is empty, the error goes to the view's three-argument
                // showErrorScene so the view can show its empty-page scene. Otherwise the base
                // handling applies.
                if (isEmpty) {
                    ((PsychoAnalyzeTrainingListContract.View) getView()).showErrorScene(errorCode, originResponse, isEmpty);
                } else {
                    super.showErrorScene(errorCode, originResponse);
                }
            }
        });
    }

    @Override
    public void refresh() {
        // The reset comes first so that the next load requests page 1 and onSuccess treats the
        // result as a refresh.
        currentPage = 1;
        loadList();
    }

    @Override
    public void loadMore() {
        // Requests currentPage, which already points one past the last page loaded.
        loadList();
    }

    protected PsychoAnalyzeTrainingListContract.View createEmptyView() {
        return PsychoAnalyzeTrainingListContract.EMPTY_CALLBACK;
    }
}
