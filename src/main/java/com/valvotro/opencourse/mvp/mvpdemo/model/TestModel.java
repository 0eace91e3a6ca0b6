/*
 * Loads hot-topic data and reports it through an ITestModel callback. getLoginData sends the same
 * LoginRequest twice. One send goes through buildGateway() with a raw listener that casts the
 * result, and the other through buildGateway(true) with a typed listener. Each listener forwards
 * success or error on its own, so one call can reach the callback up to twice.
 */
package com.valvotro.opencourse.mvp.mvpdemo.model;

import com.valvotro.opencourse.entity.HotTopicMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;

public class TestModel {
    public void getLoginData(int page, final ITestModel callBack) {
        LoginRequest request = new LoginRequest("app");

        request.buildGateway().requestGateway(new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String tag, Object data) {
                HotTopicMapper hotTopicMapper = (HotTopicMapper) data;
                callBack.success(hotTopicMapper);
            }

            @Override
            public void onHttpErrorResponse(String tag, String message) {
                callBack.error(message);
            }
        }, HotTopicMapper.class);

        request.buildGateway(true).requestGateway(new HttpRequestListener<HotTopicMapper>() {
            @Override
            public void onHttpSuccessResponse(String tag, HotTopicMapper data) {
                callBack.success(data);
            }

            @Override
            public void onHttpErrorResponse(String tag, String message) {
                callBack.error(message);
            }
        }, HotTopicMapper.class);
    }

}
