/*
 * Loads the live page data in one request and reports the result through ILiveFragmentModel.
 * onSuccess is called only when both the response and its data are present, and onError in every
 * other case. HTTP errors also show a toast.
 */
package com.valvotro.opencourse.live.model;

import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.entity.MainLiveMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.live.request.LiveFragmentRequest;
import com.valvotro.opencourse.ui.MstApplication;

public class LiveFragmentModel {
    public void getLiveFragmentData(final ILiveFragmentModel iLiveFragmentModel) {
        new LiveFragmentRequest<MainLiveMapper>().build(true).request("23001", new HttpRequestListener() {
            @Override
            public void onHttpSuccessResponse(String apiKey, Object map) {

                // A null response and a MainLiveMapper with null data both count as failure, so
                // onSuccess never receives null data.
                if (map == null) {
                    iLiveFragmentModel.onError();
                    return;
                }

                MainLiveMapper mapper = (MainLiveMapper) map;

                if (mapper.getData() == null) {
                    iLiveFragmentModel.onError();
                    return;
                }

                iLiveFragmentModel.onSuccess(mapper);
            }

            @Override
            public void onHttpErrorResponse(String errorApiKey, String errorMsg) {
                // The server's error message is shown before onError is called, so callers need
                // not show it again.
                ToastUtil.show(MstApplication.getFMApplication(), errorMsg);
                iLiveFragmentModel.onError();
            }

        }, MainLiveMapper.class);
    }
}
