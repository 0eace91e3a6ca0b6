/*
 * Loads the test list page by page for one category and pushes the results to the view. onCreate
 * reads the category code from the arguments and requests the first page. refresh resets the page
 * counter to 1 and loadMore asks for the next page, and both go through requestPage, which runs
 * the Biz call via submitTask. That callback reports loading, items, the end of paging or an empty
 * scene. The page field is shared by every request and advances only after a page with data
 * arrives.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListContract.PsychologicalAnalyzeListPresenterContract;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListContract.PsychologicalAnalyzeListViewContract;

import org.apache.commons.collections.CollectionUtils;

import javax.inject.Inject;

/**
 * 心理测试类型列表模块
 */
public class PsychologicalAnalyzeListPresenter extends BasePresenter2 implements PsychologicalAnalyzeListPresenterContract {

    @Inject
    PsychologicalAnalyzeListBiz mBiz;

    private String categoryCode;
    /**
     * The 1-based index of the next page to request, where page 1 counts as a refresh.
     */
    private int page = 1;

    @Inject
    public PsychologicalAnalyzeListPresenter(PsychologicalAnalyzeListViewContract view) {

        super(view);

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
        readArguments(arguments);
        requestPage();
    }

    public void requestPage() {
        submitTask(new BaseProgressCallback() {

            @Override
            public HttpResponse3 onBackground() {
                return queryPage();
            }

            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                ((PsychologicalAnalyzeListViewContract) getView()).showLoading(null, isEmpty);
                ((PsychologicalAnalyzeListViewContract) getView()).setAboveAction(aboveAction);
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 response) {
                super.onFinishCall(response);
                ((PsychologicalAnalyzeListViewContract) getView()).dismissLoading(isEmpty);
            }

            public HttpResponse3<PageList<PsychologicalAnalyzeListEntity.PsychologicalAnalyze>> queryPage() {
                // The page number is sent as a string, and categoryCode stays null if no arguments
                // were given.
                return mBiz.requestAnalyzeList(categoryCode, String.valueOf(page));
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                // Read before page++ runs, so the first page replaces the list and later pages
                // append.
                boolean isRefresh = page == 1;
                PageList<PsychologicalAnalyzeListEntity.PsychologicalAnalyze> pageList = (PageList<PsychologicalAnalyzeListEntity.PsychologicalAnalyze>) response.data();
                // Only an empty first page counts as empty, so an empty later page is not treated
                // as empty.
                isEmpty = isRefresh && (pageList == null || CollectionUtils.isEmpty(pageList.getList()));
                if (isEmpty) {//数据为空，显示空视图
                    ((PsychologicalAnalyzeListViewContract) getView()).showLoadMoreResult(isRefresh);
                    ((PsychologicalAnalyzeListViewContract) getView()).showErrorScene("no_data", response, isEmpty);
                    return;
                } else if (pageList != null) {
                    // hasMore needs a non-empty totalPages, other than "0", that differs from the
                    // current page as text. Page 2 of "3" gives true and page 3 of "3" gives
                    // false.
                    boolean hasMore = !TextUtils.isEmpty(pageList.totalPages) && !TextUtils.equals("0", pageList.totalPages) && !TextUtils.equals(String.valueOf(page), pageList.totalPages);
                    ((PsychologicalAnalyzeListViewContract) getView()).showItems(pageList.resultList, isRefresh, hasMore);
                    // The counter advances only here, so a failed or null page is requested again
                    // with the same index on the next loadMore.
                    page++;
                }

            }

            @Override
            public void showErrorScene(String code, Object response) {
                // While the list is empty the error goes to the view as a critical scene, and
                // otherwise the base callback handles it.
                if (isEmpty) {
                    ((PsychologicalAnalyzeListViewContract) getView()).showErrorScene(code, response, isEmpty);
                } else {
                    super.showErrorScene(code, response);
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the next success replace the list instead of appending to it.
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            // A missing key yields an empty code, and with null arguments the code stays null.
            categoryCode = arguments.getString("tag_psychology_analyze_code", "");
        }
    }

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected PsychologicalAnalyzeListViewContract createEmptyView(){
        return PsychologicalAnalyzeListContract.emptyView;
    }
}
