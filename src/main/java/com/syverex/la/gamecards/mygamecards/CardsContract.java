/*
 * Declares the card-set list screen's contract: a presenter that loads card sets for a user id,
 * and a view that receives them through showCardSets along with the loading and error calls from
 * LoadingView2. EMPTY_VIEW is a view in which every method does nothing;
 * MyGameCardsPresenter.createEmptyView returns it.
 */
package com.syverex.la.gamecards.mygamecards;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.gamecards.CardSet;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface CardsContract {

    interface CardsContractView extends BaseContract, LoadingView2 {

        void showCardSets(List<CardSet> cardGroups);
    }

    interface CardsContractPresenter extends BaseView {

        /**
         * The result arrives later through showCardSets, not as a return value.
         */
        void loadCardSets(String userId);
    }

    /**
     * getMvpConnector returns null rather than a connector; all other methods ignore their
     * arguments.
     */
    CardsContractView EMPTY_VIEW = new CardsContractView() {

        @Override
        public void showCardSets(List<CardSet> cardGroups) {
            // do nothing
        }

        @Override
        public void clearAbove() {
            // do nothing
        }

        @Override
        public void setAboveAction(AboveAction action) {
            // do nothing
        }

        @Override
        public void showLoading(@Nullable String message, boolean fullscreen) {
            // do nothing
        }

        @Override
        public void showErrorScene(@Nullable String error, @Nullable Object target, boolean fullscreen) {
            // do nothing
        }

        @Override
        public void dismissLoading(boolean fullscreen) {
            // do nothing
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

}
