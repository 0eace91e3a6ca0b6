/*
 * Declares the calls between the verify-info view and its presenter, plus NO_OP_VIEW, a view whose
 * methods all do nothing. View2 collects what the screen can do: show the info and experience
 * dates, open and dismiss the modify and contact dialogs, and leave for main, settings or login.
 * Presenter collects the clicks it receives. The view also carries the loading, above-layer and
 * error-scene methods it inherits.
 */
package com.syverex.la.main.modules.verify;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

/**
 * The verify-info screen: shows the card holder's info and asks the user to confirm it, modify it
 * later or now, or contact service.
 */
public interface VerifyInfoContract {

    interface View2 extends BaseContract, LoadingView2 {

        void showInfo(String name, String area, String school);

        void showModifyDialog();

        void dismissModifyDialog();

        void showContactDialog();

        void dismissContactDialog();

        void goToMain();

        void goToSettings();

        void goToLogin();

        /**
         * Both values are CharSequence, so styled text can be passed as well as plain strings.
         */
        void showExperience(CharSequence endDate, CharSequence days);

        void setCardVerifyVisible(boolean visible);
    }

    interface Presenter extends BaseView {

        void onModifyClick();

        void onContactClick();

        void onMainClick();

        void onSettingsClick();

        void onContactConfirmClick();

        void onLoginClick();
    }

    /**
     * Every method is empty and getMvpConnector returns null, so a call on NO_OP_VIEW has no
     * effect and a caller must not rely on getting a connector from it.
     */
    View2 NO_OP_VIEW = new View2() {
        @Override
        public void showInfo(String name, String area, String school) {
        }

        @Override
        public void showModifyDialog() {
        }

        @Override
        public void dismissModifyDialog() {
        }

        @Override
        public void showContactDialog() {
        }

        @Override
        public void dismissContactDialog() {
        }

        @Override
        public void goToMain() {
        }

        @Override
        public void goToSettings() {
        }

        @Override
        public void goToLogin() {
        }

        @Override
        public void showExperience(CharSequence endDate, CharSequence days) {
        }

        @Override
        public void setCardVerifyVisible(boolean visible) {
        }

        // The loading, above-layer and error-scene methods come from LoadingView2 and
        // BaseContract, and they are empty here as well.
        @Override
        public void showLoading(@Nullable String message, boolean cancelable) {
        }

        @Override
        public void dismissLoading(boolean immediately) {
        }

        @Override
        public void setAboveAction(AboveAction action) {
        }

        @Override
        public void clearAbove() {
        }

        @Override
        public void showErrorScene(String tag, Object data, boolean isAbove) {
        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };
}
