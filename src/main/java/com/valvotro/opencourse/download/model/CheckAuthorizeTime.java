/*
 * Asks the gateway whether this device may download the given courses, and turns the reply into
 * one of two listener calls. The request object is built on the first call and reused afterwards,
 * so later calls send the first call's info and member id. A reply whose data is null is passed on
 * as an error with the reply's message.
 */
package com.valvotro.opencourse.download.model;

import com.valvotro.opencourse.download.request.CheckAuthorizeRequest;
import com.valvotro.opencourse.entity.CheckAuthorizeMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;

/**
 * Description: 请求下载权限时间
 */

public class CheckAuthorizeTime {

    private CheckAuthorizeRequest request;

    public void checkAuthorizeHttps(CheckAuthorizeInfo checkAuthorizeInfo, String memberId, final ICheckAuthorizeLisener lisener) {
        if (request == null) {
            request = new CheckAuthorizeRequest<>(checkAuthorizeInfo, memberId);
        }
        request.buildGateway().requestGateway(new HttpRequestListener<CheckAuthorizeMapper>() {
            @Override
            public void onHttpSuccessResponse(String code, CheckAuthorizeMapper authorizeTimeInfo) {
                if (authorizeTimeInfo.getData() == null) {
                    lisener.errorData(code, authorizeTimeInfo.message);
                } else {
                    lisener.sucessData(authorizeTimeInfo);
                }
            }

            @Override
            public void onHttpErrorResponse(String code, String message) {
                lisener.errorData(code, message);
            }
        }, CheckAuthorizeMapper.class);
    }
}
