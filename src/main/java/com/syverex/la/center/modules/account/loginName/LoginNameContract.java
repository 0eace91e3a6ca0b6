/*
 * Pairs the interfaces for the login-name screen: the presenter takes back and submit actions, and
 * the view toggles its confirm button, reports the new name and closes.
 */
package com.syverex.la.center.modules.account.loginName;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;

public interface LoginNameContract {

    interface View2 extends BaseContract {
        void setConfirmEnabled(boolean flags);

        void modifyLoginName(String loginName);

        void onBackClicked();
    }

    interface Presenter extends BaseView {

        void onBackClicked();

        void modifyLoginName(String loginName);
    }
}
