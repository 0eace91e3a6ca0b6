/*
 * Loads the test history page by page and reports each page to the track view. loadTrackList and
 * loadMoreTrackList submit the same background task. The task shows loading before the call,
 * fetches the current page with size 10 from the remote, and dismisses loading afterwards. On
 * success, an empty first page switches the view to the no_data scene. Otherwise the rows go to
 * showTrackList with a hasMore flag derived from totalPages, and the page index advances.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import org.apache.commons.collections.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class TrackListPresenter extends BasePresenter2<TrackContract.TrackView> implements TrackContract.TrackPresenter {
    @Inject
    TrackListRemote mPsychologicalAnalyzeTrackListManager;

    /**
     * The next page to request, counting from 1. It advances after every successful response
     * except an empty first page, so a failed load asks for the same page again.
     */
    private int pageIndex = 1;

    @Inject
    public TrackListPresenter(TrackContract.TrackView view) {
        super(view);
    }

    /**
     * 加载下一页数据
     */
    public void loadTrackList() {
        submitTask(new BaseProgressCallback<HttpResponse3<PageList<PsychologicalAnalyzeTrackEntity>>>() {
            @Override
            public void onBeforeCall(AboveAction response) {
                // isEmpty is a flag inherited from the callback and is forwarded with the loading
                // call. setAboveAction then gives the view the action object passed to this hook.
                getView().showLoading(null, isEmpty);
                getView().setAboveAction(response);
            }

            @Override
            public HttpResponse3<PageList<PsychologicalAnalyzeTrackEntity>> onBackground() {
                return fetchPage();
            }

            @Override
            protected void onFinishCall(@NonNull HttpResponse3 response) {
                super.onFinishCall(response);
                getView().dismissLoading(isEmpty);
            }

            @Override
            public void onSuccess(HttpResponse3 response) {
                super.onSuccess(response);
                PageList<PsychologicalAnalyzeTrackEntity> trackPage = (PageList<PsychologicalAnalyzeTrackEntity>) response.data();

                List<PsychologicalAnalyzeTrackEntity> list = trackPage.getList();

                boolean isFirstPage = pageIndex == 1;
                // isEmpty is true only when page 1 is empty. An empty page 3, for example, leaves
                // it false and still reaches showTrackList.
                isEmpty = isFirstPage && CollectionUtils.isEmpty(list);
                if (isEmpty) {
                    // isFirstPage is always true in this branch, so this reports success and the
                    // adapter turns load-more off for the short list.
                    getView().showLoadMoreResult(isFirstPage);
                    getView().showErrorScene("no_data", response, isEmpty);
                } else {
                    // hasMore is false when totalPages is empty, equals "0", or equals the current
                    // page index as text. With totalPages "3", pages 1 and 2 give true and page 3
                    // gives false.
                    boolean hasMore = (!TextUtils.isEmpty(trackPage.totalPages))
                            && !TextUtils.equals(String.valueOf("0"),trackPage.totalPages)
                            && !TextUtils.equals(String.valueOf(pageIndex), trackPage.totalPages);
                    getView().showTrackList(list, isFirstPage, hasMore);

                    // The increment comes after the view update, so the hasMore check above
                    // compares against the page just fetched.
                    pageIndex++;
                }
            }

            @Override
            public void showErrorScene(String errorSceneType, Object state) {
                // While the empty state is active, the error goes to the view with the empty flag.
                // Otherwise the callback's own handling runs.
                if (isEmpty) {
                    getView().showErrorScene(errorSceneType, state, isEmpty);
                } else {
                    super.showErrorScene(errorSceneType, state);
                }
            }

            public HttpResponse3<PageList<PsychologicalAnalyzeTrackEntity>> fetchPage() {
                // The page size is always 10.
                return mPsychologicalAnalyzeTrackListManager.fetchTrackPage(pageIndex, Integer.parseInt("10"));
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMoreTrackList() {
        // Load-more reuses the first-page task. Only the stored pageIndex selects the next page.
        loadTrackList();
    }


    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    protected TrackContract.TrackView createEmptyView() {
        // Returns the contract's shared view that does nothing, not a new object.
        return TrackContract.emptyView;
    }
}
