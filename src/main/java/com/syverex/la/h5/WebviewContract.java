/*
 * Defines the calls between WebviewActivity and its main presenter: the presenter answers flags
 * and builds the fragment's arguments, and the view sets its header and loading state. EMPTY_VIEW
 * is a do-nothing view that the presenter returns from getEmptyView.
 */
package com.syverex.la.h5;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

public interface WebviewContract {
  interface Presenter extends BaseView {
    boolean shouldAutoSetTitle();

    boolean isFromBroadcast();

    Bundle buildArguments();
  }

  interface View2 extends BaseContract, LoadingView2 {
    void setHeader(boolean showHeader, String defaultTitle, boolean isNeedShare);
  }

  /**
   * Every method is a no-op and getMvpConnector returns null, so anything sent to this view is
   * silently dropped.
   */
  View2 EMPTY_VIEW = new View2() {

    @Override public void setHeader(boolean showHeader, String defaultTitle, boolean isNeedShare) {

    }

    @Override public MvpConnector getMvpConnector() {
      return null;
    }

    @Override public void setAboveAction(AboveAction action) {
    }

    @Override public void showErrorScene(String errorTitle, Object config, boolean force) {

    }

    @Override public void showLoading(@Nullable String tip, boolean cancelable) {

    }

    @Override public void dismissLoading(boolean immediate) {

    }

    @Override public void clearAbove() {

    }
  };
}
