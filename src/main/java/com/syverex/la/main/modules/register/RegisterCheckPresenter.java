/*
 * Checks on a background task whether an account is already registered and tells the view which of
 * two outcomes to show, and forwards school and grade picking to the view. The view arrives
 * through the constructor, but registerManager is set by field injection afterwards, so
 * checkAccount must not run before that. Every result reaches the view through getView, cast to
 * RegisterContract2.View2.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class RegisterCheckPresenter extends BasePresenter2
        implements RegisterContract2.Presenter {
  /**
   * Set after construction by RegisterCheckPresenterMembersInjector, not by the constructor.
   */
  @Inject RegisterManager registerManager;

  @Inject
  public RegisterCheckPresenter(RegisterContract2.View2 view) {
    super(view);
  }

  @Override
  protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  protected RegisterContract2.View2 createEmptyView() {
    return RegisterContract2.emptyView;
  }

  @Override public void checkAccount(final String account, final int mergeFlag) {
    submitTask(new BaseProgressCallback() {

      @Override
      public Object onBackground() {
        return requestCheck();
      }

      public HttpResponse3<Boolean> requestCheck() {
        return registerManager.queryClassList(account, mergeFlag);
      }

      @Override public void onSuccess(HttpResponse3 response) {
        super.onSuccess(response);
        // Casting the Object data to boolean unboxes it, so a null data throws
        // NullPointerException here; true leads to showAccountRegistered and false to
        // showAccountAvailable.
        if ((boolean) response.data()) {
          ((RegisterContract2.View2) RegisterCheckPresenter.this.getView()).showAccountRegistered();
        } else {
          ((RegisterContract2.View2) RegisterCheckPresenter.this.getView()).showAccountAvailable();
        }
      }
    });
  }

  /**
   * pickSchool and pickGrade only forward to the view's openSchoolPicker and openGradePicker.
   */
  @Override public void pickSchool() {
    ((RegisterContract2.View2) getView()).openSchoolPicker();
  }

  @Override public void pickGrade() {
    ((RegisterContract2.View2) getView()).openGradePicker();
  }
}
