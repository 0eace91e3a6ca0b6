/*
 * Declares the treasure-list presenter, whose own method is loadList, and a view that combines
 * IMultiAboveView, BaseContract and PullRefreshView. The view therefore carries two sets of
 * loading, error and above-action callbacks, one with an int code and one without, plus showPage
 * and clearAbove. The emptyView constant implements all of them as no-ops, and
 * TreasureListPresenter uses it as its fallback view.
 */
package com.syverex.la.personal;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.pullrefresh.PullRefreshView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TreasureListContract {


    interface TreasureListContractPresenter extends BaseView {
        /**
         * TreasureListPresenter passes clearData unchanged to PullRefreshHelper.loadPage.
         */
        void loadList(boolean clearData);
    }

    /**
     * Declares nothing of its own; every method comes from the three parent interfaces.
     */
    interface TreasureListContractView extends IMultiAboveView, BaseContract, PullRefreshView {
    }


    TreasureListContractView emptyView = new TreasureListContractView() {


        @Override
        public void showLoading(@Nullable String msg, boolean emptyView) {

        }

        @Override
        public void showErrorScene(String tag, Object errData, boolean isEmpty) {

        }

        @Override
        public void dismissLoading(boolean success) {

        }

        @Override
        public void showPage(@NotNull List<?> items, boolean isSuccess, boolean isFirst, boolean hasNext) {

        }

        @Override
        public void clearAbove() {

        }

        @Override
        public void setAboveAction(AboveAction action) {

        }


        @Override
        public MvpConnector getMvpConnector() {
            // Returns null, like the stubs in the other contracts.
            return null;
        }


        @Override
        public void dismissLoading(int code, boolean emptyView) {

        }

        @Override
        public void showLoading(int code, @Nullable String message, boolean emptyView) {

        }

        @Override
        public void setAboveAction(int code, AboveAction action) {

        }

        @Override
        public void showErrorScene(int code, String message, Object errxData, boolean emptyError) {

        }

    };


}
