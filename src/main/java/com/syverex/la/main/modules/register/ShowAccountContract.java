/*
 * Declares the account screen's single view callback and its presenter's start method, plus a
 * no-op view for ShowAccountPresenter to hand its base class.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface ShowAccountContract {

  interface View2 extends BaseContract {

    void showAccount();
  }

  View2 emptyView = new View2() {

    @Override
    public void showAccount() {

    }

    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }
  };

  interface Presenter extends BaseView {

    void start();
  }

}
