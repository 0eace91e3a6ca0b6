/*
 * Groups the sign-in screen's MVP contracts. The view shows a sign-in result, a monthly record or
 * an already-signed state, and the presenter triggers sign-in or loads the record. emptyView is a
 * do-nothing view whose connector is null.
 */
package com.syverex.la.signin;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.SignInInformation;

public interface SignInContract {

    public interface SignInViewContract extends BaseView {

        void showSignInResult(boolean success, SignInInformation information);

        void showMonthlySignInRecord(SignInInformation information);

        void showHasSigned();
    }

    public interface SignInPresenterContract extends BaseContract {

        void signIn(boolean hasSigned);

        void loadSignInRecord();
    }

    /**
     * Every method body is empty, so calls routed here are silently dropped.
     */
    public static SignInContract.SignInViewContract emptyView = new SignInViewContract() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showSignInResult(boolean success, SignInInformation information) {

        }

        @Override
        public void showMonthlySignInRecord(SignInInformation information) {

        }

        @Override
        public void showHasSigned() {

        }
    };
}
