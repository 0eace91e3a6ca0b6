/*
 * Defines the splash screen contract: the Presenter interface the splash view drives, the View2
 * interface the presenter calls to show an ad or the intro or to move on to login, main or home,
 * and EMPTY_VIEW, a View2 that does nothing.
 */
package com.syverex.la.main.modules.splash;

import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;

public interface SplashContract {
    interface Presenter extends com.syverex.la.framework.base.BaseView {
        void waitAndShowAd();

        void navigateNext();

        void showIntroIfNeeded();
    }

    interface View2 extends com.syverex.la.framework.base.BaseContract {

        void showAd(AdvertisementInformationData advertisementInformation);

        void showIntro();

        void goToLogin();

        void goToMain();

        void goToHome();
    }

    /**
     * Every callback is a no-op and getMvpConnector returns null; SplashPresenter hands this
     * object out from getDefaultView and getEmptyView.
     */
    View2 EMPTY_VIEW = new View2() {
        @Override
        public void showAd(AdvertisementInformationData advertisementInformation) {

        }

        @Override
        public void showIntro() {

        }

        @Override
        public void goToLogin() {

        }

        @Override
        public void goToMain() {

        }

        @Override
        public void goToHome() {

        }

        @Override
        public com.syverex.la.kernal.mvp.MvpConnector getMvpConnector() {
            return null;
        }
    };
}
