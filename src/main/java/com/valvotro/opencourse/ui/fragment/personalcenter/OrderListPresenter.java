package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.valvotro.opencourse.entity.OrderListEntity;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter2<IPersonalCenterContract.IOrderListContract.IView>
        implements IPersonalCenterContract.IOrderListContract.IPresenter {
    private IPersonalCenterContract.IOrderListContract.IModel mBiz;
    @Inject
    public OrderListPresenter(IPersonalCenterContract.IOrderListContract.IView iView) {
        super(iView);
        mBiz = new OrderListModel();
    }

    @Override
    public void startReq() {
        submitTask( new BaseProgressCallback<OrderListEntity>() {
            @Override
            public HttpResponse3<OrderListEntity> onBackground() {
                // Arguments are orderStatus "2", pageIndex "1", pageSize "10". Only one page is
                // fetched, because the view needs the total, not the rows.
                return mBiz.handleReqForOrderList("2","1","10");
            }

            @Override
            public void onSuccess(HttpResponse3<OrderListEntity> response) {
                super.onSuccess(response);
                OrderListEntity data = response.data();
                // A null body leaves the view unchanged. A null total is still passed through.
                if(data != null){
                     getView().refreshViewForOrderList(data.total);
                }
            }
        });
    }

    /**
     * A view whose methods do nothing and whose connector is null.
     */
    @Override
    protected IPersonalCenterContract.IOrderListContract.IView getEmptyView() {
        return new IPersonalCenterContract.IOrderListContract.IView(){

            @Override
            public MvpConnector getMvpConnector() {
                return null;
            }

            @Override
            public void refreshViewForOrderList(Integer count) {

            }
        };
    }
}
