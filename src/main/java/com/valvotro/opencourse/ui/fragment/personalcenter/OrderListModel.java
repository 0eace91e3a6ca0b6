package com.valvotro.opencourse.ui.fragment.personalcenter;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.HashMap;
import java.util.Map;

public class OrderListModel implements IPersonalCenterContract.IOrderListContract.IModel {

    @Override
    public HttpResponse3 handleReqForOrderList(String station, String page, String num) {
        // The member id is read from the account at each call, so it follows whoever is logged in
        // when the request runs.
        return new ReqOrderList().doReq(AccountManager.getUserId(MstApplication.getInstance()),station,page,num);
    }

    public static class ReqOrderList extends BaseTask{

        public HttpResponse3 doReq(String memberId, String orderStatus,String pageIndex,String pageSize) {

            // All values go as strings under these exact keys.
            Map<String, String> map = new HashMap<>();
            map.put("memberId",memberId);
            map.put("orderStatus",orderStatus);
            map.put("pageIndex",pageIndex);
            map.put("pageSize",pageSize);
            return super.execute(PersonalCenterApi.ORDER_LIST,map);
        }
    }
}
