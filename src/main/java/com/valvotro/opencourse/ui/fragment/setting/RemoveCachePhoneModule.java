/*
 * Calls the member.VideoAuthFacade.removeCachePhone gateway service with one device ID and turns
 * the HTTP outcome into an UploadLearnListener callback. uploadUnLockDevice wraps the caller's
 * listener in an adapter. The request copies deviceID into the "deviceId" query parameter. The
 * adapter then calls onSuccess, or calls onFailed and shows the error text in a toast.
 */
package com.valvotro.opencourse.ui.fragment.setting;

import android.content.Context;

import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.entity.RemoveCachePhoneResp;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.playmodule.playactivity.UploadLearnListener;

public class RemoveCachePhoneModule {

    private Context mContext;

    public RemoveCachePhoneModule(Context context) {
        this.mContext = context;
    }


    public void uploadUnLockDevice(RemoveCachePhone removeCachePhone,UploadLearnListener listener){
        // The caller's listener may be null, because the adapter checks it before each callback.
        uploadRemoveCachePhone(removeCachePhone,new UploadRemoveCachePhoneListener(listener));
    }

    private void uploadRemoveCachePhone(RemoveCachePhone removeCachePhone ,HttpRequestListener headsetListener) {
        // The response is parsed as RemoveCachePhoneResp, but the success path never reads the
        // parsed object.
        new UploadRemoveCachePhoneReq<RemoveCachePhoneResp>(removeCachePhone).buildGateway(false).requestGateway(headsetListener, RemoveCachePhoneResp.class);
    }

    private class UploadRemoveCachePhoneReq<RemoveCachePhoneResp> extends BaseGatewayRequest {

        public static final String SERVICE_NAME = "member.VideoAuthFacade.removeCachePhone";

        public UploadRemoveCachePhoneReq(RemoveCachePhone removeCachePhone) {
            super(SERVICE_NAME);
            // removeCachePhone must not be null, since its field is read here.
            queryMap.put("deviceId",removeCachePhone.deviceID);
        }
    }

    private class UploadRemoveCachePhoneListener implements HttpRequestListener {
        private UploadLearnListener mListener;
        public UploadRemoveCachePhoneListener(UploadLearnListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onHttpSuccessResponse(String url, Object respObj) {
            if (mListener != null) {
                mListener.onSuccess();
            }
        }

        @Override
        public void onHttpErrorResponse(String url, String error) {
            if (mListener != null) {
                // Every error maps to failure code 1, and the error text reaches only the toast.
                mListener.onFailed(1);
            }
            // The toast is shown even when no listener was given, using the context passed to the
            // constructor.
            ToastUtil.show(mContext, error);
        }
    }
}
