/*
 * Defines the two sides of the unstarted-task badge contract: View2 receives a parsed entity to
 * redraw the count, and Presenter exposes loadBadgeNum.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.kernal.mvp.MvpConnector;

/**
 * 心理测评我的页未开始任务数目
 */
public interface PsychoAnalyzeBadgeContract {

    interface View2 extends BaseContract {
        void refreshViewForUnfinishedNum(PsychoAnalyzeBadgeNumEntity entity);
    }

    interface Presenter extends BaseView {
        void loadBadgeNum();
    }

    /**
     * No-op View2 that the presenter hands back as its empty view; refresh calls do nothing and
     * the connector is null.
     */
    View2 EMPTY_VIEW = new View2() {
        @Override
        public void refreshViewForUnfinishedNum(PsychoAnalyzeBadgeNumEntity entity) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }
    };
}
