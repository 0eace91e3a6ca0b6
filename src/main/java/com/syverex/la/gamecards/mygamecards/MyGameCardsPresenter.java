/*
 * Loads a user's card sets in the background and drives the list screen through its view. It shows
 * fullscreen loading before the call, passes the sets to showCardSets on success, shows a
 * fullscreen error on failure and dismisses the loading afterwards. The request itself goes
 * through mCardsManager, which is set after construction by field injection.
 */
package com.syverex.la.gamecards.mygamecards;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.gamecards.CardSet;
import com.syverex.la.gamecards.mygamecards.CardsContract.CardsContractPresenter;
import com.syverex.la.gamecards.mygamecards.CardsContract.CardsContractView;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import javax.inject.Inject;

public class MyGameCardsPresenter extends BasePresenter2 implements CardsContractPresenter {

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public MyGameCardsPresenter(CardsContractView mvpView) {
        super(mvpView);
    }

    /**
     * Set after the constructor returns, so loadCardSets must not run before injection has
     * finished.
     */
    @Inject
    GameCardsManager mCardsManager;

    @Override
    public void loadCardSets(final String userId) {
        // The error override below doesn't call super: the error and target go straight to the
        // view as a fullscreen error scene, replacing the base handling.
        submitTask(new BaseProgressCallback<List<CardSet>>() {

            /**
             * execute in background thread
             */
            @Override
            public HttpResponse3<List<CardSet>> onBackground() {
                return queryCardSets();
            }

            /**
             * called when an error happens
             */
            @Override
            public void showErrorScene(String error, Object target) {
                ((CardsContractView) MyGameCardsPresenter.this.getView()).showErrorScene(error, target, true);
            }

            @Override
            public void onBeforeCall(AboveAction action) {
                super.onBeforeCall(action);
                ((CardsContractView) MyGameCardsPresenter.this.getView()).showLoading("", true);
            }

            public HttpResponse3<List<CardSet>> queryCardSets() {
                return mCardsManager.queryGameCards(userId);
            }

            @Override
            public void onSuccess(HttpResponse3<List<CardSet>> response) {
                // response.data() is passed as is, so a null list reaches showCardSets unchanged.
                super.onSuccess(response);
                ((CardsContractView) MyGameCardsPresenter.this.getView()).showCardSets(response.data());
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
                ((CardsContractView) MyGameCardsPresenter.this.getView()).dismissLoading(true);
            }
        });
    }

    /**
     * Protected, so a subclass may return a different no-op view.
     */
    protected CardsContractView createEmptyView() {
        return CardsContract.EMPTY_VIEW;
    }


}
