/*
 * Receives the xUtils result of a gateway request, parses the body with Jackson into the requested
 * mapper type and checks it with ResultGatewayVerify before calling the app's HttpRequestListener.
 * A verified result is cached through the request and passed on as success. Otherwise the
 * request's cached copy is passed on as success if one exists, or else an error is reported.
 * Token-expiry codes log the user out through UserSession and the shared UserState.isLoggingOut
 * flag.
 */
package com.valvotro.opencourse.http.gateway;

import android.util.Log;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.BaseNetWorkMapper;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.MstApplication;

import java.io.IOException;

/**
 * Http请求监听封装
 *
 * @param <T>
 */
public class HttpRequestGatewayListenerWrap<T extends BaseNetWorkMapper> extends RequestCallBack<String> {
    BaseGatewayRequest mRequest;
    HttpRequestListener mHttpRequestListener;
    private Class<T> mValueType;

    public HttpRequestGatewayListenerWrap(BaseGatewayRequest request, HttpRequestListener httpRequestListener, Class<T> valueType){
        mRequest = request;
        mHttpRequestListener = httpRequestListener;
        mValueType = valueType;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        try {
            // A cached copy, if any, is delivered as success with status "1000" in place of the
            // failure.
            BaseNetWorkMapper mapper = mRequest.excuteCacheResp();
            if(mapper == null) {
                // Exception code 0 gets a fixed network-error message; other codes pass on the
                // message xUtils supplied.
                if (e.getExceptionCode() == 0) {
                    mHttpRequestListener.onHttpErrorResponse(String.valueOf(e.getExceptionCode()), "网络异常");
                } else {
                    mHttpRequestListener.onHttpErrorResponse(String.valueOf(e.getExceptionCode()), s);
                }
            } else{
                mHttpRequestListener.onHttpSuccessResponse(String.valueOf(1000), mapper);
            }
        }catch (Exception ex){
            ToastUtil.show(MstApplication.getInstance().getApplicationContext(), R.string.activity_onResult_error);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // The raw body is cached only after it has been parsed and verified.
        T verified = null;
        T data = null;
        try {
            data = JacksonObjectMapper.OBJECT_MAPPER.readValue(info.result, mValueType);
            Log.d("出参",info.result);
            verified = (T)ResultGatewayVerify.jsonVerifyGatway(data);
        } catch (IOException e) {
            Log2.logThrowable(e);
        }
        // checkToken runs even after a parse failure, but it returns early for null data or for
        // serResult true, so it acts only on bodies whose outer format failed.
        checkToken(data);

        if(verified == null) {
            try {
                BaseNetWorkMapper mapper = mRequest.excuteCacheResp();
                if (mapper == null) {
                    if (data == null) {
                        mHttpRequestListener.onHttpErrorResponse(HttpConst.NETWORK_ERROR , HttpConst.NETWORK_ERROR_INFO);
                    } else if (data.serResult || isTokenCode(data.code)) {
                        mHttpRequestListener.onHttpErrorResponse(data.code , data.message);
                    }
                } else {
                    mHttpRequestListener.onHttpSuccessResponse(String.valueOf(info.statusCode), mapper);
                }
            } catch (Exception e) {
                ToastUtil.show(MstApplication.getInstance().getApplicationContext(), R.string.activity_onResult_error);
            }
        } else {
            mRequest.storeCacheResp(info.result);
            try {
                mHttpRequestListener.onHttpSuccessResponse(String.valueOf(info.statusCode), verified);
            } catch (Exception e){

                ToastUtil.show(MstApplication.getInstance().getApplicationContext(), R.string.activity_onResult_error);
            }

        }
    }


    /**
     * A non-numeric or null code counts as not a token error.
     */
    private boolean isTokenCode(String code) {
        try {
            int c = Integer.valueOf(code);
            return HttpConst.NETWORK_ERROR_TOKEN_INVALID == c || HttpConst.NETWORK_ERROR_NO_TOKEN == c;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void checkToken(BaseNetWorkMapper result){
        if(result == null || result.serResult) return;

        //服务端出错
        int code = -1;
        try {
            code = Integer.valueOf(result.code);
        } catch (NumberFormatException e){
            Log2.logThrowable(e);
        }
        // This class only sets the flag and never clears it, so the logout toast shows once while
        // the flag stays true, but logout is called on every token error.
        if(HttpConst.NETWORK_ERROR_TOKEN_INVALID == code || HttpConst.NETWORK_ERROR_NO_TOKEN == code){  //TOKEN失效,需要登录
            UserSession.getInstance().logout(true);

            if (!UserState.isLoggingOut) {
                UserState.isLoggingOut = true;
                DialogUtil.dismissLoading();
                ToastUtil.show("你的账号已经在其他终端登录，电脑和手机无法同时登录，请检查后重新登录");
            }
        } else {
            mHttpRequestListener.onHttpErrorResponse(result.code , result.message);
        }
    }
}
