/*
 * Declares the recently-learn screen's view and presenter interfaces, plus NO_OP_VIEW, a view
 * whose methods do nothing and whose getMvpConnector returns null. The view adds list display and
 * an empty-state switch to the loading and error calls it takes from BaseContract and
 * LoadingView2.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.LoadingView2;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface RecentlyLearnContract {

    public interface RecentlyLearnView extends BaseContract,LoadingView2{

        void showRecentlyLearn(@NotNull ArrayList<RecentlyLearnInfo> recentlyLearnInfos);

        void showEmpty(boolean showEmpty);
    }

    public interface RecentlyLearnPresenter extends BaseView{
        void loadRecentlyLearn();

    }

    RecentlyLearnView NO_OP_VIEW = new RecentlyLearnView() {


        @Override
        public void showEmpty(boolean showEmpty) {

        }

        @Override
        public void showRecentlyLearn(@NotNull ArrayList<RecentlyLearnInfo> recentlyLearnInfos) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void setAboveAction(AboveAction aboveAction) {

        }

        @Override
        public void showErrorScene(String s, Object o, boolean b) {

        }

        @Override
        public void showLoading(@Nullable String s, boolean b) {

        }

        @Override
        public void dismissLoading(boolean b) {

        }
    };
}
