/*
 * Defines the logout MVP pair, in which the view's only reaction is doLogout. It also supplies
 * NO_OP, a view whose getMvpConnector returns null and whose doLogout ignores the call.
 */
package com.syverex.la.main.modules.logout;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface LogoutContract {
    interface View2 extends BaseContract {
        void doLogout();
    }


    interface Presenter extends BaseView {
        void logout();
    }

    View2 NO_OP = new View2() {
        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void doLogout() {
            // DO NOTHING
        }
    };
}
