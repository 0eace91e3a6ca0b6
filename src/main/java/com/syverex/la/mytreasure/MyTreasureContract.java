/*
 * MVP contract for the gems screen: the presenter loads gems for a user id, and the view shows
 * them.
 */
package com.syverex.la.mytreasure;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

interface MyTreasureContract {

  interface Presenter extends BaseView {

    void loadGems(String userId);

  }

  interface View2 extends BaseContract {

    void showGems(MyGems gems);
  }

  /**
   * Placeholder view that ignores showGems and has no connector; the presenter returns it as its
   * empty view.
   */
  View2 NO_OP_VIEW = new View2() {
    @Override
    public void showGems(MyGems gems) {
    }

    @Override
    public MvpConnector getMvpConnector() {
      return null;
    }
  };
}
