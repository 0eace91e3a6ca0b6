/*
 * Declares what the account-check screen's view must show and what its presenter offers, plus a
 * shared no-op view that RegisterCheckPresenter hands to its base class through getEmptyView.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface RegisterContract2 {

  interface View2 extends BaseContract {
    void showAccountRegistered();

    void showAccountAvailable();

    void openSchoolPicker();


    void openGradePicker();

  }

  /**
   * Every callback is empty, so calls made on this instance have no effect; getMvpConnector
   * returns null.
   */
  View2 emptyView = new View2() {
    @Override
    public void showAccountRegistered() {

    }

    @Override
    public void showAccountAvailable() {

    }

    @Override
    public void openSchoolPicker() {

    }

    @Override
    public void openGradePicker() {

    }


    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }
  };

  interface Presenter extends BaseView {
    void checkAccount(String account, int mergeFlag);

    void pickSchool();

    void pickGrade();
  }

}
