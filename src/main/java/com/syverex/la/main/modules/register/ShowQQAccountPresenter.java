/*
 * Maps the two clicks straight to view calls: onBindClick calls openQqBinding and onBackClick
 * calls backToLogin. getEmptyView hands the base class ShowQQAccountContract.EMPTY_VIEW through
 * getDefaultView.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class ShowQQAccountPresenter extends BasePresenter2<ShowQQAccountContract.ShowQQAccountView> implements ShowQQAccountContract.Presenter {

  @Inject
  public ShowQQAccountPresenter(ShowQQAccountContract.ShowQQAccountView view) {
    super(view);
  }

  protected ShowQQAccountContract.ShowQQAccountView getDefaultView() {
    return ShowQQAccountContract.EMPTY_VIEW;
  }

  @Override
  protected EmptyView getEmptyView() {
    return getDefaultView();
  }


  /**
   * Bind only opens QQ binding and back only returns to login; neither sends a request.
   */
  @Override
  public void onBindClick() {
    getView().openQqBinding();
  }

  @Override
  public void onBackClick() {
    getView().backToLogin();
  }
}
