/*
 * Drives the account screen: start only tells the view to show the account, with no request and no
 * state beyond the view passed to the base class, and ShowAccountContract.emptyView is supplied
 * through getEmptyView.
 */
package com.syverex.la.main.modules.register;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.kernal.mvp.EmptyView;

import javax.inject.Inject;

public class ShowAccountPresenter extends BasePresenter2
        implements ShowAccountContract.Presenter {
  @Inject
  public ShowAccountPresenter(ShowAccountContract.View2 view2) {
    super(view2);
  }

  @Override protected EmptyView getEmptyView() {
    return createEmptyView();
  }

  protected ShowAccountContract.View2 createEmptyView() {
    return ShowAccountContract.emptyView;
  }

  @Override public void start() {
    ((ShowAccountContract.View2) getView()).showAccount();
  }
}
