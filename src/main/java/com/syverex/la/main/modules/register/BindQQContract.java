/*
 * Declares the bind contract: View2 adds nothing to the login view, and Presenter adds bindAccount
 * to the login presenter contract. EMPTY_VIEW implements every View2 method as a no-op so a
 * presenter has a view to call when no real one is attached. Its getMvpConnector returns null, so
 * callers must not dereference that result.
 */
package com.syverex.la.main.modules.register;

import android.support.annotation.Nullable;

import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.main.modules.login.LoginContract;

public interface BindQQContract {
    View2 EMPTY_VIEW = new View2() {
        @Override
        public void showAccountError(int code, int msgResId) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void onLoginSuccess(UserInfo2 userInfo) {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void finishView() {

        }

        @Override
        public void showErrorScene(String msg, Object scene, boolean removePrevious) {

        }

        @Override
        public void showLoading(@Nullable String msg, boolean forceShow) {

        }

        @Override
        public void dismissLoading(boolean force) {

        }

        @Override
        public void goToVerifyInfo(String account, String userId, String nickName) {

        }

        @Override
        public void showPasswordError(int code, int msgResId) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };

    interface View2 extends LoginContract.LoginMvpView {

    }

    interface Presenter extends LoginContract.LoginPresenterContract {
        /**
         * Takes the login name, the member external id and a plain password; BindQQPresenter
         * checks the password length and encrypts it before anything is sent.
         */
        void bindAccount(String loginName, String memberExtId, String password);
    }
}
