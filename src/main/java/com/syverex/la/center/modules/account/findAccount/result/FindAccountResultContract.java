/*
 * Contract for the find-account result screen. The presenter sets the account and reminder text on
 * View2 and asks it to open login. EmptyView is a View2 that does nothing and whose
 * getMvpConnector returns null.
 */
package com.syverex.la.center.modules.account.findAccount.result;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface FindAccountResultContract {
    interface View2 extends BaseContract {

        void setAccount(String account);

        void openLogin(String account);

        void setRemindText(String text);
    }

    interface Presenter extends BaseView {
        /**
         * 点击登录按钮
         */
        void onLoginClick();
    }

    class EmptyView implements View2 {

        @Override
        public void setAccount(String account) {

        }

        @Override
        public void openLogin(String account) {

        }

        @Override
        public void setRemindText(String text) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    }
}
