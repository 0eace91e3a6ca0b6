/*
 * Loads the current user's trade list twenty rows per page and hands all paging to a
 * PullRefreshHelper bound to this presenter. loadList forwards the reset flag, and the helper
 * calls requestPage with the page number it wants.
 */
package com.syverex.la.personal;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.pullrefresh.PullRefreshHelper;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.personal.model.TradeListManager;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.TradeListEntity;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class TreasureListPresenter extends BasePresenter2 implements TreasureListContract.TreasureListContractPresenter {

    @Inject
    TradeListManager manager;

    /**
     * Created during construction, before manager is injected. requestPage reads manager only when
     * it is called, so loading must wait until injection is done.
     */
    private PullRefreshHelper listLoader = new PullRefreshHelper<TradeListEntity>(this) {
        @NotNull
        @Override
        public HttpResponse3<TradeListEntity> requestPage(int pageIndex) {
            // The user id is read when each page is requested, and 20 is the page size.
            return manager.loadTrades(AccountManager.getUserId(AppContext.getContext()), pageIndex, 20);
        }
    };

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public TreasureListPresenter(TreasureListContract.TreasureListContractView view) {
        super(view);
    }

    protected TreasureListContract.TreasureListContractView createEmptyView() {
        return TreasureListContract.emptyView;
    }


    @Override
    public void loadList(boolean clearData) {
        listLoader.loadPage(clearData);
    }
}
