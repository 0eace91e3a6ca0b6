/*
 * Defines the order list screen. Presenter loads pages of orders and turns a tapped position into
 * a detail request. View2 shows the accumulated list with a last-page flag and opens the detail
 * from a bundle. EMPTY_VIEW is a View2 that ignores every call.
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

public interface OrderListContract {
    interface Presenter extends BaseView {

        void loadOrders(boolean reload);

        void onItemClick(int pos);
    }

    interface View2 extends IMultiAboveView, BaseContract {

        /**
         * Receives the whole list that OrderListPresenter2 has loaded so far, not just the latest
         * page.
         */
        void showOrders(List<OrderEntity> orders, boolean isLastPage);

        void openOrderDetail(Bundle bundle);
    }

    /**
     * Each method has an empty body and getMvpConnector returns null; OrderListPresenter2 returns
     * this object from getEmptyView.
     */
    View2 EMPTY_VIEW = new View2() {

        @Override
        public void showOrders(List<OrderEntity> orders, boolean isLastPage) {

        }

        @Override
        public void openOrderDetail(Bundle bundle) {

        }

        @Override
        public MvpConnector getMvpConnector() {
            return null;
        }

        @Override
        public void showLoading(int errorCode, @Nullable String jobId, boolean isEmpty) {

        }

        @Override
        public void showErrorScene(int errorCode, String errorStatus, Object reason, boolean isEmpty) {

        }

        @Override
        public void setAboveAction(int errorCode, AboveAction action) {

        }

        @Override
        public void dismissLoading(int errorCode, boolean success) {

        }
    };
}
