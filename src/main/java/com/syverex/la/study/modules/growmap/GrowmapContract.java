/*
 * Declares the growmap screen's view and presenter interfaces, plus NO_OP_VIEW, a view whose
 * methods all do nothing. GrowmapPresenterImpl returns NO_OP_VIEW from getFallbackView as its
 * empty view.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.study.modules.growmap.bean.SubjectBookInfo;
import com.syverex.la.study.modules.growmap.entity.MapTermEntity;

import java.util.ArrayList;

public interface GrowmapContract {

  interface GrowmapView extends BaseContract, LoadingView2 {

    /**
     * isRestore is true when the presenter replays its cached list from restoreTerms, and false
     * after setTerms finds no selected term.
     */
    void showTerms(ArrayList<MapTermEntity> terms, boolean isRestore);

    /**
     * waitOther is true when the term has at most one subject. subjectDefaultPos is the index of
     * the last shown subject, or -1 when there is none.
     */
    void showSelectedTerm(
        MapTermEntity entity, boolean waitOther, int subjectDefaultPos);
    void hideTip();
  }

  interface GrowmapPresenter extends BaseView {
    void loadTerms();

    void restoreTerms();

    void selectSubject(int position);

    SubjectBookInfo getSubjectInfo(int position);

    void dismissTip();
  }

  GrowmapView NO_OP_VIEW =
      new GrowmapView() {
        @Override
        public void showTerms(ArrayList<MapTermEntity> terms, boolean isRestore) {}

        @Override
        public void showSelectedTerm(MapTermEntity entity, boolean waitOther, int subjectDefaultPos) {

        }

        @Override
        public void hideTip() {

        }

        @Override
        public void clearAbove() {}

        @Override
        public void setAboveAction(AboveAction aboveAction) {}

        @Override
        public MvpConnector getMvpConnector() {
          // Returns null, so callers get no connector from the no-op view.
          return null;
        }

        @Override
        public void showErrorScene(String s, Object o, boolean b) {}

        @Override
        public void showLoading(@Nullable String s, boolean b) {}

        @Override
        public void dismissLoading(boolean success) {


        }
      };
}
