/*
 * Declares the two sides of the splash advertisement screen. The presenter side loads the ad,
 * cancels its countdown and reacts to ad clicks. The view side shows the image, the seconds left
 * and a cannot-skip notice, and navigates to a target. NO_OP_VIEW is a view whose callbacks all do
 * nothing.
 */
package com.syverex.la.main.modules.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;

public interface AdvertisementContract {
    interface AdvertisementPresenter extends BaseView {
        void loadAdvertisement(AdvertisementInformationData ad);

        void cancelCountdown();

        void onAdClicked(Context context);
    }

    interface AdvertisementView extends BaseContract {
        void updateCountdown(int leftTime);

        void showImage(Bitmap bitmap);

        void navigateToTarget(Intent intent);

        void showCannotSkip();

        void onCountdownFinished();
    }

    /**
     * A shared view whose callbacks all return without effect, so a presenter can call view
     * methods when there is no screen to update.
     */
    AdvertisementContract.AdvertisementView NO_OP_VIEW = new AdvertisementView() {
        @Override
        public void updateCountdown(int leftTime) {

        }

        @Override
        public void showImage(Bitmap bitmap) {

        }

        @Override
        public void navigateToTarget(Intent intent) {

        }

        @Override
        public void onCountdownFinished() {

        }

        @Override
        public MvpConnector getMvpConnector() {
            // No connector is supplied, so callers of getMvpConnector on this view get null.
            return null;
        }

        @Override
        public void showCannotSkip() {

        }
    };
}
