/*
 * Declares the two sides of the card-picking screen. The presenter exposes task builders that
 * deliver balance and game-card data, along with queries for pick eligibility, remaining time and
 * the current card. The view receives balance and card data and two completion callbacks. EMPTY is
 * a view whose methods all do nothing, for use where a View2 is required but nothing should be
 * shown.
 */
package com.syverex.la.center.modules.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;
import com.syverex.la.center.modules.entity.BalanceEntity;
import com.syverex.la.center.modules.entity.GameCardEntity;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.TaskBuilder;

public interface PickCardContract
{
    interface Presenter extends BaseView
    {
        TaskBuilder<BalanceEntity> observeBalance();

        /**
         * The openCard flag is passed through to the presenter's game-card request.
         */
        TaskBuilder<GameCardEntity> observeGameCard(boolean openCard);

        boolean canPickCard();

        long getRemainingTime();

        GameCardEntity getGameCard();

        /**
         * Returns a bitmap for one Lottie image asset, using the supplied Context.
         */
        Bitmap createBitmap(Context context, LottieImageAsset composition);
    }

    interface View2 extends BaseContract, LoadingView2
    {
        void showBalance(BalanceEntity entity);

        void showGameCard(GameCardEntity entity);

        void showLoadingDone();

        void showPickCardDone();
    }

    /**
     * Every callback here is a no-op and getMvpConnector returns null, so code that reads the
     * connector from this view gets null.
     */
    View2 EMPTY = new View2(){
        @Override
        public void showBalance(BalanceEntity entity) {

        }

        @Override
        public void showGameCard(GameCardEntity entity) {

        }

        @Override
        public void showLoadingDone() {

        }

        @Override
        public void showPickCardDone() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void setAboveAction(AboveAction action) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void showLoading(@Nullable String s, boolean b) {

        }

        @Override
        public void dismissLoading(boolean b) {

        }

        @Override
        public void showErrorScene(String s, Object o, boolean b) {

        }
    };
}
