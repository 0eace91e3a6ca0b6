/*
 * Loads the user's favorites page by page and passes the results to the view. loadFavorites
 * submits a progress callback; its onBackground asks MyFavoritesManager for a page of ten.
 * onBeforeCall, onFinishCall and showErrorScene pass loading and error state to the view, always
 * with task id -1. onSuccess advances currentPage, and currentPage and the isEmpty flag are the
 * state shared across calls.
 */
package com.syverex.la.personal;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.personal.model.MyFavoritesManager;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.MyFavoritesEntity;

import org.apache.commons.collections.CollectionUtils;

import javax.inject.Inject;

public class MyFavoritesPresenter extends BasePresenter2<MyFavoritesContract.MyFavoritesView> implements MyFavoritesContract.MyFavoritesPresenter {
    @Inject
    MyFavoritesManager manager;
    /**
     * Next page a load-more asks for; a successful refresh sets it to 1 and then increments it.
     */
    private int currentPage = 1;
    @Override
    protected EmptyView getEmptyView() {
        // The base class receives the no-op view as its empty view.
        return getNoOpView();
    }
    @Inject
    public MyFavoritesPresenter(MyFavoritesContract.MyFavoritesView view) {
        super(view);
    }


    @Override
    public void loadFavorites(final boolean isRefresh) {
        submitTask(new BaseProgressCallback<PageList<MyFavoritesEntity>>() {
            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                getView().showLoading(-1, null, isEmpty);
                getView().setAboveAction(-1, action);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3<PageList<MyFavoritesEntity>> response) {
                super.onFinishCall(response);
                getView().dismissLoading(-1,response != null && response.success());
            }

            @Override
            public void showErrorScene(String errorCode, Object message) {
                super.showErrorScene(errorCode, message);
                getView().showErrorScene(-1, errorCode, message, isEmpty);
            }
            @Override
            public HttpResponse3<PageList<MyFavoritesEntity>> onBackground() {
                return request();
            }
            public HttpResponse3<PageList<MyFavoritesEntity>> request() {
                // A refresh always asks for page 1, whatever currentPage holds.
                int page = isRefresh ? 1 : currentPage;
                return manager.loadFavorites(page, 10);
            }

            @Override
            public void onSuccess(HttpResponse3<PageList<MyFavoritesEntity>> response) {
                super.onSuccess(response);
                if(isRefresh){
                    currentPage = 1;
                    // An empty first page shows a no_data error scene instead of a list and leaves
                    // currentPage at 1.
                    if(response == null || response.data() == null || CollectionUtils.isEmpty(response.data().getList())){
                        isEmpty = true;
                        getView().showErrorScene(-1, "no_data", AppContext.getString(R.string.notic_no_favorites), isEmpty);
                        return;
                    }
                }
                // Example: a refresh that returns 10 items leaves currentPage at 2 with noMoreData
                // false. The next load-more asks for page 2, and if it returns 4 items currentPage
                // becomes 3 with noMoreData true.
                currentPage++;
                isEmpty = false;
                // A page shorter than the page size means there is nothing more to load.
                getView().showFavorites(isRefresh, response.data().getList(), response.data().getList().size() == 10 ? false : true);
            }

        });
    }

    protected MyFavoritesContract.MyFavoritesView getNoOpView() {
        return MyFavoritesContract.NO_OP_VIEW;
    }
}
