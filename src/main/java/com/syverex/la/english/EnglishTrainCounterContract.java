/*
 * Declares the MVP contract for the training-day counter: a view that shows a day count, a
 * presenter that loads it, and a no-op EMPTY_VIEW whose getMvpConnector returns null.
 */
package com.syverex.la.english;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

public interface EnglishTrainCounterContract {

  public interface View2 extends BaseContract {
    void showTrainDay(int trainDays);
  }

  View2 EMPTY_VIEW = new View2() {

    @Override
    public void showTrainDay(int days) {

    }

    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }
  };

  public interface Presenter extends BaseView {
    void loadTrainDays();
  }

}
