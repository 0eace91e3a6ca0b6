/*
 * Handles the xUtils result of a BaseRequest call. On success it first checks response headers for
 * forced-logout signals. It then parses the body with Jackson and verifies it with
 * ResultGatewayVerify.jsonVerify, passing whether the status was 200. The result is either cached
 * and delivered, or replaced by the request's cached copy or an error. On failure it also tries
 * the cached copy before reporting the error. Logouts share the static UserState.isLoggingOut flag
 * with the gateway listener.
 */
package com.valvotro.opencourse.http.http_v2;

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
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.http.gateway.HttpConst;
import com.valvotro.opencourse.http.gateway.ResultGatewayVerify;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.MstApplication;

import java.io.IOException;

/**
 * Http请求监听封装
 *
 * @param <T>
 */
public class HttpRequestListenerWrap<T extends BaseMapper> extends RequestCallBack<String> {
    BaseRequest mRequest;
    HttpRequestListener mHttpRequestListener;
    private Class<T> mValueType;

    public HttpRequestListenerWrap(BaseRequest request, HttpRequestListener httpRequestListener, Class<T> valueType){
        mRequest = request;
        mHttpRequestListener = httpRequestListener;
        mValueType = valueType;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        try {
            // A cached copy is delivered as success with status "1000" in place of the network
            // error.
            BaseMapper mapper = (BaseMapper)mRequest.excuteCacheResp();
            if(mapper == null) {
                mHttpRequestListener.onHttpErrorResponse(String.valueOf(e.getExceptionCode()), s);
            } else{
                mHttpRequestListener.onHttpSuccessResponse(String.valueOf(1000), mapper);
            }
        }catch (Exception ex){
            ToastUtil.show(MstApplication.getInstance().getApplicationContext(), R.string.activity_onResult_error);
            mHttpRequestListener.onHttpErrorResponse(String.valueOf(1000), MstApplication.getFMApplication().getResources().getString(R.string.activity_onResult_error));
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // Header checks do not stop processing; the body is still parsed, verified and delivered
        // after a logout.
        EnterLoginActivity(info);
        // Any status other than 200 makes jsonVerify return null, so the body is then treated as
        // failed even if it parsed.
        boolean statusCode = info.statusCode == 200;
        // The raw body is cached only after it has been parsed and verified.
        T data = null;
        T verified = null;
        try {
            data = JacksonObjectMapper.OBJECT_MAPPER.readValue(info.result, mValueType);
            Log.d("出参",info.result);
            verified = (T)ResultGatewayVerify.jsonVerify(statusCode,data);
        } catch (IOException e) {
            Log2.logThrowable(e);
        }

        // A parse failure leaves both values null and also lands in this branch.
        if(verified == null) {
            try {
                BaseMapper mapper = (BaseMapper) mRequest.excuteCacheResp();
                if (mapper == null) {
                    if (data == null) {
                        mHttpRequestListener.onHttpErrorResponse(HttpConst.NETWORK_ERROR , HttpConst.NETWORK_ERROR_INFO);
                    } else {
                        // When verification failed and no cache exists, the parsed body supplies
                        // the error code and message.
                        mHttpRequestListener.onHttpErrorResponse(data.getErrorCode() , data.getErrMsg());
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
     * 判断header里面是否有 需要返回登陆页面的字段
     */
    private void EnterLoginActivity(ResponseInfo<String> info){
        //1.判断是否需要重新登陆
        if (info.getFirstHeader("forbiddenLogin") !=null){
            String login = info.getFirstHeader("forbiddenLogin").getValue();
            if (login!=null && login.equals("1")){
                UserSession.getInstance().logout(true);

                //避免重复处理登出
                if (!UserState.isLoggingOut) {
                    // The method returns only when this call is the one that sets the flag. If the
                    // flag was already true, logout still runs and the later headers are checked
                    // too. Example: forbiddenLogin=1 and sessionTimeout=1 with the flag false give
                    // one logout and the restriction toast; with the flag already true, they give
                    // two logout calls and no toast.
                    UserState.isLoggingOut = true;
                    DialogUtil.dismissLoading();
                    ToastUtil.show("由于违规操作，你的账号已经被限制登录");
                    return;
                }
            }
        }
        //2.判断是否需要重新登陆
        if (info.getFirstHeader("loggedInOtherClient") !=null){
            String value = info.getFirstHeader("loggedInOtherClient").getValue();
            if (value!=null && value.equals("1")){
                UserSession.getInstance().logout(true);

                //避免重复处理登出
                if (!UserState.isLoggingOut) {
                    UserState.isLoggingOut = true;
                    DialogUtil.dismissLoading();
                    // This toast passes the application as its context, unlike the other two.
                    ToastUtil.show(MstApplication.getInstance(),"你的账号已经在其他终端登录，电脑和手机无法同时登录，请检查后重新登录");
                    return;
                }
            }
        }
        //3.判断是否需要重新登录
        if (info.getFirstHeader("sessionTimeout") !=null){
            String value = info.getFirstHeader("sessionTimeout").getValue();
            if (value!=null && value.equals("1")){
                UserSession.getInstance().logout(true);

                //避免重复处理登出
                if (!UserState.isLoggingOut) {
                    UserState.isLoggingOut = true;
                    DialogUtil.dismissLoading();
                    ToastUtil.show(  "登录信息失效，请重新登录");
                    return;
                }
            }
        }
    }

}
