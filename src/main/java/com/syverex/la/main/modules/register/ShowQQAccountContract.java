/*
 * Declares the contract for the screen that shows the QQ-linked account: the view can open binding
 * or return to login, and the presenter reacts to the two matching clicks. EMPTY_VIEW does nothing
 * and returns a null MvpConnector.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface ShowQQAccountContract {
  public static final ShowQQAccountView EMPTY_VIEW = new ShowQQAccountView() {
    @Override
    public void openQqBinding() {
    }

    @Override
    public void backToLogin() {
    }

    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }
  };

  public static interface ShowQQAccountView extends BaseContract {

    void openQqBinding();

    void backToLogin();
  }

  public static interface Presenter extends BaseView {

    void onBindClick();

    void onBackClick();
  }
}
