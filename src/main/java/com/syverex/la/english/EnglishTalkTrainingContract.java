/*
 * Declares the MVP contract for the talk-training screen. The view shows one
 * EnglishTalkTrainingEntity, plus the loading and error states inherited from LoadingView2. The
 * presenter has a single loadData call. EMPTY_VIEW is a view that does nothing.
 */
package com.syverex.la.english;

import android.support.annotation.Nullable;

import com.syverex.la.english.model.entity.EnglishTalkTrainingEntity;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

public interface EnglishTalkTrainingContract {
  interface View2 extends BaseContract, LoadingView2 {

    void showTalkTraining(EnglishTalkTrainingEntity entity);
  }

  /**
   * Every method here ignores its arguments. EnglishTalkTrainingPresenter returns this object from
   * createEmptyView and getEmptyView.
   */
  EnglishTalkTrainingContract.View2 EMPTY_VIEW = new EnglishTalkTrainingContract.View2() {

    @Override
    public MvpConnector getMvpConnector() {
      // Returns null, so nothing that needs a connector can rely on this placeholder.
      return null;
    }

    @Override
    public void showTalkTraining(EnglishTalkTrainingEntity entity) {

    }

    @Override
    public void showLoading(@Nullable String title, boolean resetBusAbove) {

    }

    @Override
    public void setAboveAction(AboveAction aboveAction) {

    }

    @Override
    public void clearAbove() {

    }

    @Override
    public void showErrorScene(String action, Object data, boolean resetBusAbove) {

    }

    @Override
    public void dismissLoading(boolean success) {

    }
  };

  interface Presenter extends BaseView {
    void loadData();
  }
}
