/*
 * Fetches server time with a single POST to the shared endpoint H.url, carrying msgId 22001 and
 * using a 2000 ms xUtils client. It reports either the parsed CorrectTimeMapData or a bare error.
 */
package com.valvotro.opencourse.download.model;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valvotro.opencourse.entity.CorrectTimeMapData;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.MstApplication;

/**
 * Description: 校正网络时间
 */

public class CheckNetTimeModel {
    public void getNetTime(final ICheckNetTimeModel listener) {
        HttpUtils httpUtils = new HttpUtils(2000);
        RequestParams params = new RequestParams();
        params.addBodyParameter("msgId", "22001");
        httpUtils.send(HttpRequest.HttpMethod.POST, H.url, params, new H.CallBack() {
            @Override
            public void onResult(boolean b, String s1, String s2) {
                if (b) {
                    // ResultVerify parses the two response strings into CorrectTimeMapData; a null
                    // result or null data ends in onError, as a failed call does.
                    CorrectTimeMapData checkNeedTestAfterMapper = ResultVerify.jsonVerify(MstApplication.getFMApplication(), true, s1, s2, CorrectTimeMapData.class, 0);
                    if (checkNeedTestAfterMapper != null && checkNeedTestAfterMapper.getData() != null) {
                        listener.onSuccess(checkNeedTestAfterMapper);
                    } else {
                        listener.onError();
                    }
                } else {
                    listener.onError();
                }
            }

        });
    }


}
