/*
 * Extends the login contract with the actions this screen uses. The presenter side adds QQ and
 * guest login. The view side adds setting the account text and two navigation calls. LoginActivity
 * implements LoginViewActions and receives a LoginPresenterActions. EMPTY2 is a no-op
 * LoginViewActions covering both the inherited and the added methods.
 */
package com.syverex.la.main.modules.login;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.framework.model.bean.UserInfo2;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface LoginViewContract extends LoginContract {

  /**
   * LoginActivity calls loginWithQq with itself and calls loginAsTourist with no arguments.
   */
  interface LoginPresenterActions extends LoginPresenterContract {
    void loginWithQq(Activity context);

    void loginAsTourist();
  }

  interface LoginViewActions extends LoginMvpView, LoadingView2 {

    void setAccountText(String account);

    /**
     * LoginActivity stores trueName under "memberExtId" and userType under "uid" when it opens
     * school selection.
     */
    void navigateToSchoolSelect(String userType, String trueName);

    void navigateToMain();
  }

  /**
   * Every method is empty and getMvpConnector returns null, like EMPTY but also covering the view
   * methods added here.
   */
  LoginViewContract.LoginViewActions EMPTY2 = new LoginViewContract.LoginViewActions() {
    @Override
    public void setAccountText(String account) {

    }

    @Override
    public void navigateToSchoolSelect(String userType, String trueName) {

    }

    @Override
    public void navigateToMain() {

    }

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
