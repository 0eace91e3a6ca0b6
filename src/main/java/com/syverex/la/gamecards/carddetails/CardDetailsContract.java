/*
 * Declares the view and presenter sides of the card-details screen, plus a view that does nothing.
 * The presenter reports back to the view through setContentVisible, onImageReady and
 * onCacheCleared, and through the loading and error calls inherited from LoadingView2. EMPTY_VIEW
 * implements every view method with an empty body, so a presenter can return it from
 * createEmptyView.
 */
package com.syverex.la.gamecards.carddetails;

import android.support.annotation.Nullable;
import android.view.View;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

public interface CardDetailsContract {

    interface CardDetailsContractView extends BaseContract, LoadingView2 {

        void setContentVisible(boolean contentVisible);

        /**
         * CardDetailsPresenter calls this with the composite image's absolute file path first and
         * the cardUUID it was given second.
         */
        void onImageReady(String taskImage, String playerImage);

        void onCacheCleared();
    }

    interface CardDetailsContractPresenter extends BaseView {

        void setLoadingVisible(boolean showProgress);

        void clearCompositeCache();

        /**
         * The cards must already be laid out, because their measured heights and drawing caches
         * are used to build the image.
         */
        void composeCardImage(String gameId, String taskId, String playerId, List<View> cards, String cardUUID);
    }

    /**
     * Every method ignores its arguments, and getMvpConnector returns null.
     * CardDetailsPresenter.createEmptyView hands this single instance to its base class.
     */
    CardDetailsContractView EMPTY_VIEW = new CardDetailsContractView() {

        @Override
        public void setContentVisible(boolean contentVisible) {
            // do nothing
        }

        @Override
        public void onImageReady(String taskImage, String playerImage) {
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

        @Override
        public void onCacheCleared() {
            // do nothing
        }
    };

}
