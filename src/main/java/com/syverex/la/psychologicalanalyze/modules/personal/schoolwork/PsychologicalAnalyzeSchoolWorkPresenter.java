/*
 * Loads the school work list page by page and hands the results to the view. onViewCreate starts
 * the first load. Each loadData submits a BaseProgressCallback whose background step requests page
 * currentPage with 10 rows. Its success step decides the empty state, whether this is the first
 * page and whether more pages exist, then calls showSchoolWorkList. currentPage is the shared
 * cursor: it advances only after a successful non-empty page, refreshList resets it to 1, and
 * loadMoreList reuses it as is.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import org.apache.commons.collections.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class PsychologicalAnalyzeSchoolWorkPresenter extends BasePresenter2
        implements PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkPresenter {

    @Inject
    PsychologicalAnalyzeSchoolWorkBiz mBiz;

    /**
     * Next page to request, counted from 1. It moves forward only on success, so after a failed
     * load the next load asks for the same page again.
     */
    private int currentPage = 1;

    @Inject
    public PsychologicalAnalyzeSchoolWorkPresenter(PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView view) {
        super(view);
    }

    @Override
    public void onViewCreate(Bundle bundle, Bundle bundle1) {
        super.onViewCreate(bundle, bundle1);
        loadData();
    }

    private void loadData() {
        submitTask(new BaseProgressCallback<HttpResponse3<PageList<PsychologicalAnalyzeSchoolWorkEntity>>>() {

            @Override
            public HttpResponse3 onBackground() {
                return requestPage();
            }

            // Hands the action to the view and shows loading, passing isEmpty, which still holds
            // the result of the previous load.
            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).setAboveAction(action);
                ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).showLoading("", isEmpty);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 httpResponse) {
                super.onFinishCall(httpResponse);
                ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).dismissLoading(isEmpty);
            }

            public HttpResponse3<PageList<PsychologicalAnalyzeSchoolWorkEntity>> requestPage() {
                // Page size is fixed at 10 rows, and currentPage is read when the background step
                // runs.
                return mBiz.loadSchoolWorkList(String.valueOf(currentPage), "10");
            }

            @Override
            public void onSuccess(HttpResponse3 t) {
                super.onSuccess(t);
                boolean isFirstPage = false;
                // currentPage still names the page just loaded here, because it is incremented
                // only at the end of this method.
                if (currentPage == 1) {
                    isFirstPage = true;
                }

                PageList<PsychologicalAnalyzeSchoolWorkEntity> data = (PageList<PsychologicalAnalyzeSchoolWorkEntity>) t.data();
                // Only an empty first page counts as empty, so an empty later page goes on to
                // showSchoolWorkList.
                isEmpty = isFirstPage && CollectionUtils.isEmpty(data.getList());

                // Returns before currentPage++, so the next load asks for page 1 again.
                if (isEmpty){
                    ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).showLoadMoreResult(isFirstPage);
                    ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).showErrorScene("no_data", t, isEmpty);
                    return;
                }

                List<PsychologicalAnalyzeSchoolWorkEntity> resultList = data.resultList;

                boolean hasMore = false;
                // Example: with totalPages "3", currentPage 2 gives hasMore true and currentPage 3
                // gives false. A missing total or "0" also gives false. The check compares
                // strings, so totalPages must be written as String.valueOf would write the number.
                if (!TextUtils.isEmpty(data.totalPages)
                        && !TextUtils.equals("0", data.totalPages)
                        && !TextUtils.equals(String.valueOf(currentPage), data.totalPages)) {
                    hasMore = true;
                }

                ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).showSchoolWorkList(resultList, isFirstPage, hasMore);

                // Advanced after the view is updated, so the next loadMoreList requests the
                // following page.
                currentPage++;
            }

            @Override
            public void showErrorScene(String errorFlag, Object errorData) {
                // While the list is empty, the error goes to the view's own error scene together
                // with the empty flag. Otherwise the base callback handles it.
                if (isEmpty){
                    ((PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView) getView()).showErrorScene(errorFlag, errorData, isEmpty);
                }else {
                    super.showErrorScene(errorFlag,errorData);
                }
            }
        });
    }

    @Override
    public void refreshList() {
        // Resetting before the load makes the next success treat its page as the first one.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMoreList() {
        // Uses currentPage as the last successful load left it, without changing it.
        loadData();
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    /**
     * Returns the contract's shared static empty view, which getEmptyView supplies to the base
     * presenter.
     */
    protected PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView createEmptyView() {
        return PsychologicalAnalyzeSchoolWorkContract.emptyView;
    }
}
