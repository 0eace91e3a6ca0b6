/*
 * Defines the presenter and view pair for an order detail screen. The presenter exposes the
 * backing order list plus refresh and cancel actions, and View2 receives the loaded detail and the
 * cancellation result. noOpView implements every View2 method as doing nothing, with
 * getMvpConnector returning null.
 */
package com.syverex.la.personal;

import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.framework.base.BaseView;
import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.valvotro.opencourse.entity.OrderDetailDataEntity;
import com.valvotro.opencourse.entity.OrderDetailEntity;

import java.util.List;

public interface OrderDetailContract {
    interface Presenter extends BaseView {

        List<OrderDetailEntity> getOrderList();

        void refresh();

        void cancelOrder();

    }

    interface View2 extends IMultiAboveView, BaseContract {

        void showOrderDetail(OrderDetailDataEntity data);

        void onOrderCancelled();
    }


    /**
     * Shared instance whose callbacks ignore all input. Anyone calling getMvpConnector on it gets
     * null back and must handle that.
     */
    View2 noOpView = new View2() {
        @Override public void onOrderCancelled() {

        }

        @Override public void showOrderDetail(OrderDetailDataEntity data) {

        }

        @Override public void dismissLoading(int tag, boolean success) {

        }

        @Override public MvpConnector getMvpConnector() {
            return null;
        }

        @Override public void setAboveAction(int tag, AboveAction action) {

        }

        @Override public void showErrorScene(int tag, String text, Object tag2, boolean singleEntity) {

        }

        @Override public void showLoading(int tag, @Nullable String text, boolean b) {

        }
    };
}
