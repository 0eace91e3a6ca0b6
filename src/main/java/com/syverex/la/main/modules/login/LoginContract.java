/*
 * MVP contract for login. LoginMvpView lists the calls a presenter can make on the screen:
 * finishing, error display, success and verify navigation. LoginPresenterContract lists what the
 * screen can ask of the presenter. EMPTY is a LoginMvpView whose every method does nothing, and
 * its getMvpConnector returns null.
 */
package com.syverex.la.main.modules.login;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface LoginContract {

  interface LoginMvpView extends BaseContract, LoadingView2 {

    void finishView();

    /**
     * msg is the value LoginActivity passes to ToastUtil.show. errorDef is limited by the
     * LogiErrorDef annotation.
     */
    void showAccountError(@LogiErrorDef int errorDef, int msg);

    void onLoginSuccess(UserInfo2 user);

    void goToVerifyInfo(String userType, String trueName, String className);

    void showPasswordError(@LogiErrorDef int errorDef, int msg);
  }

  interface LoginPresenterContract extends BaseView {
    /**
     * LoginActivity passes itself and the trimmed account and password.
     */
    void login(Activity context, String account, String password);
  }

  /**
   * Can stand in wherever a LoginMvpView is required but no screen is present. Callers must cope
   * with the null from getMvpConnector.
   */
  LoginContract.LoginMvpView EMPTY = new LoginContract.LoginMvpView() {
    @Override
    public void finishView() {
    }

    @Override
    public void showAccountError(@LogiErrorDef int errorDef, int msg) {
    }

    @Override
    public void onLoginSuccess(UserInfo2 user) {
    }

    @Override
    public void goToVerifyInfo(String userType, String trueName, String className) {
    }

    @Override
    public void showPasswordError(@LogiErrorDef int errorDef, int msg) {
    }

    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }

    @Override
    public void clearAbove() {

    }

    @Override
    public void setAboveAction(AboveAction action) {

    }

    @Override
    public void dismissLoading(boolean force) {

    }

    @Override
    public void showLoading(@Nullable String msg, boolean cancelable) {

    }

    @Override
    public void showErrorScene(String msg, Object label, boolean interceptor) {

    }
  };
}
