package com.syverex.la.mix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

/**
 * Declares the contract between the payment center presenter and its view. It also provides
 * NO_OP_VIEW, a View2 whose methods all do nothing. A presenter can hold this object instead of a
 * real view, so calls made while no screen is attached are silently dropped.
 */
public interface PaymentCenterContract {

  /**
   * Lifecycle and data calls the view side makes on the presenter: intent parsing, refresh,
   * loading, retry and attach.
   */
  public interface Presenter extends BaseView {
    void parseIntent(Intent intent);

    void setRefreshing(boolean refresh);

    void loadData();

    void onRetry();

    void onAttach();
  }

  /**
   * Besides its own methods, View2 takes the loading, error-scene, above-action and connector
   * methods from BaseContract and IMultiAboveView; NO_OP_VIEW overrides those too.
   */
  public interface View2 extends BaseContract, IMultiAboveView {

    void showMessage(String hint);

    void showMessageRes(int message);

    void setLoading(final boolean isLoading);

    Activity getActivity();

    void setAboveIcon(Drawable icon);

    void showTitle(CharSequence subject);

    void setSubtitle(CharSequence message);

    void setTitleRes(int resId);

    void showDialog(CharSequence title,
                    CharSequence message,
                    CharSequence okText);

    void showContent();

    void hideContent();

    void onPayUnfinished();
  }

  /**
   * Every void method here has an empty body. Only getActivity and getMvpConnector return
   * anything, and both return null, so code holding this view must check for null before using
   * either result.
   */
  public static final View2 NO_OP_VIEW = new View2() {
    @Override
    public void showMessage(String hint) {
    }

    @Override
    public void showMessageRes(int message) {
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public Activity getActivity() {
      // Null, because no activity exists behind the no-op view.
      return null;
    }

    @Override
    public void setAboveIcon(Drawable icon) {
    }

    @Override
    public void showTitle(CharSequence subject) {
    }

    @Override
    public void setSubtitle(CharSequence message) {
    }

    @Override
    public void setTitleRes(int resId) {
    }

    @Override
    public void showDialog(CharSequence title, CharSequence message, CharSequence okText) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void onPayUnfinished() {
    }

    @Override
    public void dismissLoading(int id, boolean force) {
    }

    @Override
    public void showErrorScene(int id, String message, Object tag, boolean isSpecialTag) {
    }

    @Override
    public void setAboveAction(int id, AboveAction action) {
    }

    @Override
    public void showLoading(int actionId, @Nullable String message, boolean interrupt) {
    }

    @Override
    public MvpConnector getMvpConnector() {
      // Null as well; callers must not chain calls on the returned connector.
      return null;
    }
  };
}
