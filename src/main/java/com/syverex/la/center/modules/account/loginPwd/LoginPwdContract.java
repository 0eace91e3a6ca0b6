/*
 * Interfaces for the password-change screen: the presenter takes back clicks and the three
 * password values, and the view toggles its confirm button, closes itself, and also extends
 * LoadingView2.
 */
package com.syverex.la.center.modules.account.loginPwd;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;

public interface LoginPwdContract {

    interface View2 extends BaseContract,LoadingView2 {
        void setConfirmEnabled(boolean flags);

        void close();
    }

    interface Presenter extends BaseView {
        void onBackClicked();

        void modifyPassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
