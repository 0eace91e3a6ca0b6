/*
 * Pairs the calls a done-orders screen makes into its presenter (load a page of orders, react to a
 * tapped row) with the calls the presenter makes back (show the orders, open an order's detail,
 * plus the inherited loading, error and above-action hooks). The shared emptyView constant
 * implements every view method as a no-op, and DoneOrderPresenter returns it from getEmptyView as
 * its fallback view.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.OrderEntity;

import java.util.List;

public interface DoneOrderContract {


    interface DoneOrderContractPresenter extends BaseView {
        /**
         * clearData true asks for the first page and discards rows already held; false asks for
         * the next page and appends.
         */
        void loadOrders(boolean clearData);

        void onItemClick(int position);
    }


    interface DoneOrderContractView extends IMultiAboveView, BaseContract {
        /**
         * hasFinish is true once the rows held reach the total the server reports, so no further
         * page is needed.
         */
        void showOrders(List<OrderEntity> entities, boolean hasFinish);

        /**
         * The presenter puts the order number in data under the key orderNo.
         */
        void openOrderDetail(Bundle data);
    }


    //用来初始化，Presenter的EmptyView
    DoneOrderContractView emptyView = new DoneOrderContractView() {


        @Override
        public void dismissLoading(int code, boolean success) {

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

        @Override
        public MvpConnector getMvpConnector() {
            // Returns null, so a caller that reaches this stub gets no connector.
            return null;
        }

        @Override
        public void showOrders(List<OrderEntity> entities, boolean hasFinish) {
        }

        @Override
        public void openOrderDetail(Bundle data) {

        }
    };


}
