/*
 * Validates response bodies before screens use them. Each method parses or casts a response into
 * BaseMapper or BaseNetWorkMapper, then runs ordered checks: connection state, empty body, parse
 * result, server and success flags, and in some variants a non-null payload. The first failing
 * check ends the call. A nonzero msgId names a string resource that prefixes the toast, while zero
 * keeps failures silent. When the success check fails with error code "244", a RELOGIN event goes
 * to the default EventBus instead of a toast, and jsonVerifyNoToast reports its outcome in a
 * ResultBean rather than toasting.
 */
package com.valvotro.opencourse.jackson;

import android.content.Context;
import android.text.TextUtils;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.entity.BaseNetWorkMapper;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * @Description: data verify, this tool class is deprecated.
 */
@Deprecated
public class ResultVerify {

    /**
     * Parses resultString into clazz and returns it only when getSuccess() is true and getData()
     * is non-null; every other path returns null. clazz must be a BaseMapper subtype, because only
     * IOException is caught and a failed cast would propagate.
     */
    public static <T> T jsonVerify(Context context, boolean isConnection, String statusCode, String resultString, Class<T> clazz, int msgId) {
        BaseMapper result;

        // Without a Context no strings or toasts can be built, so the call fails silently before
        // any other check.
        if (context == null) {
            return null;
        }

        // isConnection comes from the caller; when it is false the body is never examined.
        if (!isConnection) {
            if(0 != msgId){
                // The report through Utils.networkErrorTingyun also depends on a nonzero msgId, so
                // silent calls are not reported either.
                Utils.networkErrorTingyun(context.getApplicationContext().getString(msgId), statusCode, resultString);
                // The toast is the msgId string directly followed by net_error, with no separator;
                // each failure below follows the same prefix-plus-suffix pattern.
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getString(R.string.net_error));
            }
            return null;
        }

        // TextUtils.isEmpty covers both null and "", so neither reaches Jackson.
        if (TextUtils.isEmpty(resultString)) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        try {
            // The shared mapper ignores extra JSON keys, so only malformed JSON or type mismatches
            // raise IOException here.
            result = (BaseMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(resultString, clazz);

        } catch (IOException e) {
            // Parse failures are logged and folded into the null branch below, so they get the
            // same data_error toast as a body of the JSON literal null.
            Log2.logThrowable(e);
            result = null;
        }

        if (result == null) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        if (!result.getSuccess()) {
            // Code "244" shows no toast even with a nonzero msgId; it posts Integer 0 under the
            // "RELOGIN" tag instead.
            if ("244".equals(result.errorCode)) {
                EventBus.getDefault().post(Integer.valueOf(0), "RELOGIN");
                return null;
            }
            if(0 != msgId) {
                // The server's getErrMsg() text is shown as is, without the msgId prefix.
                ToastUtil.show(context, result.getErrMsg());
            }
            return null;
        }
        // A true success flag is not enough here: a missing payload is reported as data_lost.
        // jsonVerifyNoData is the variant without this check.
        if (result.getData() == null) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_lost));
            }
            return null;
        }

        return (T) result;
    }

    /**
     * Same pipeline as jsonVerify for BaseNetWorkMapper, which carries two flags: serResult is
     * checked first, then success, then getData().
     */
    public static <T> T jsonVerifyNetWork(Context context, boolean isConnection, String statusCode, String resultString, Class<T> clazz, int msgId) {
        BaseNetWorkMapper result;

        if (context == null) {
            return null;
        }

        if (!isConnection) {
            if(0 != msgId){
                Utils.networkErrorTingyun(context.getApplicationContext().getString(msgId), statusCode, resultString);
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getString(R.string.net_error));
            }
            return null;
        }

        if (TextUtils.isEmpty(resultString)) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        try {
            result = (BaseNetWorkMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(resultString, clazz);
        } catch (IOException e) {
            Log2.logThrowable(e);
            result = null;
        }

        if (result == null) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        // A false serResult is handled before success is looked at. Code 1002001 gets
        // account_error_3 with no msgId prefix, and any other code gets net_work_error.
        if (!result.serResult) {
            if(0 != msgId) {
                if (result.code.equalsIgnoreCase("1002001")) {
                    ToastUtil.show(context, context.getApplicationContext().getString(R.string.account_error_3));
                } else {
                    ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.net_work_error));
                }
            }
            return null;
        }
        if (result.serResult && !result.success) {
            String code = result.code;
            // Only a false success reaches this "244" check, so a 244 arriving with serResult
            // false is toasted as a network error instead.
            if ("244".equals(code)) {
                EventBus.getDefault().post(Integer.valueOf(0), "RELOGIN");
                return null;
            }
            if(0 != msgId) {
                ToastUtil.show(context, result.message);
            }
            return null;
        }
        if (result.getData() == null) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_lost));
            }
            return null;
        }

        return (T) result;
    }

    /**
     * Takes an already-parsed object rather than a JSON string, and uses the MstApplication
     * instance as the Context for strings and toasts.
     */
    public static <T> T jsonVerifyGatway(int msgId, String url, Object resultObject) {
        if (MstApplication.getFMApplication() == null) {
            return null;
        }

        if (resultObject == null) {
            if(0 != msgId) {
                ToastUtil.show(MstApplication.getFMApplication(), MstApplication.getFMApplication().getString(msgId) + MstApplication.getFMApplication().getString(R.string.data_error));
            }
            return null;
        }

        BaseNetWorkMapper result;
        try {
            // An object of another type throws ClassCastException, which is caught here and
            // handled like a null response with the data_error toast.
            result = (BaseNetWorkMapper) resultObject;
        } catch (Exception e) {
            Log2.logThrowable(e);
            result = null;
        }
        if (result == null) {
            if(0 != msgId) {
                ToastUtil.show(MstApplication.getFMApplication(), MstApplication.getFMApplication().getString(msgId) + MstApplication.getFMApplication().getString(R.string.data_error));
            }
            return null;
        }

        // Unlike jsonVerifyNetWork, code 1002001 gets no special message here; each serResult
        // failure shows net_work_error.
        if (!result.serResult) {
            if(0 != msgId) {
                ToastUtil.show(MstApplication.getFMApplication(), MstApplication.getFMApplication().getString(msgId) + MstApplication.getFMApplication().getString(R.string.net_work_error));
            }
            return null;
        }

        if (result.serResult && !result.success) {
            String code = result.code;
            if ("244".equals(code)) {
                EventBus.getDefault().post(Integer.valueOf(0), "RELOGIN");
                return null;
            }

            if(0 != msgId) {
                ToastUtil.show(MstApplication.getFMApplication(), result.message);
            }
            return null;
        }
        if (result.getData() == null) {
            if(0 != msgId) {
                ToastUtil.show(MstApplication.getFMApplication(), MstApplication.getFMApplication().getString(msgId) + MstApplication.getFMApplication().getString(R.string.data_lost));
            }
            return null;
        }

        return (T) result;
    }

    /**
     * Never toasts. The message that would have been shown goes into ResultBean.result instead.
     * The bean starts as (false, ""), so with msgId 0 a failure leaves result empty.
     */
    public static ResultBean jsonVerifyNoToast(Context context, boolean isConnection, String statusCode, String resultString, Class clazz, int msgId) {
        ResultBean resultBean = new ResultBean(false, "");
        BaseMapper result;

        if (context == null) {
            return resultBean;
        }

        if (!isConnection) {
            if(0 != msgId){
                Utils.networkErrorTingyun(context.getApplicationContext().getString(msgId), statusCode, resultString);
                resultBean.result = (context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.net_error));
            }

            return resultBean;
        }

        if (TextUtils.isEmpty(resultString)) {
            if(0 != msgId) {
                resultBean.result = (context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }

            return resultBean;
        }

        try {
            result = (BaseMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(resultString, clazz);
        } catch (IOException e) {
            Log2.logThrowable(e);
            result = null;
        }

        if (result == null) {
            if(0 != msgId) {
                resultBean.result = (context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }

            return resultBean;
        }

        // object is set as soon as parsing succeeds, so callers can inspect the parsed mapper even
        // when getSuccess() is false.
        resultBean.object = (result);
        if (!result.getSuccess()) {
            if ("244".equals(result.errorCode)) {
                EventBus.getDefault().post(Integer.valueOf(0), "RELOGIN");
                return null;
            }
            if(0 != msgId) {
                resultBean.result = (result.getErrMsg());
            }

            return resultBean;
        }
        // isSuccess depends only on getSuccess(); there is no getData() check, so a successful
        // response with null data still counts as success.
        resultBean.isSuccess = true;
        return resultBean;
    }

    /**
     * Same as jsonVerify without the final getData() check, for responses whose success carries no
     * payload.
     */
    public static <T> T jsonVerifyNoData(Context context, boolean isConnection, String statusCode, String resultString, Class<T> clazz, int msgId) {
        BaseMapper result;

        if (context == null) {
            return null;
        }

        if (!isConnection) {
            if(0 != msgId){
                Utils.networkErrorTingyun(context.getApplicationContext().getString(msgId), statusCode, resultString);
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.net_error));
            }
            return null;
        }

        if (TextUtils.isEmpty(resultString)) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        try {
            result = (BaseMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(resultString, clazz);
        } catch (IOException e) {
            Log2.logThrowable(e);
            result = null;
        }

        if (result == null) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        if (!result.getSuccess()) {
            if ("244".equals(result.errorCode)) {
                EventBus.getDefault().post(Integer.valueOf(0), "RELOGIN");
                return null;
            }
            if(0 != msgId) {
                ToastUtil.show(context, result.getErrMsg());
            }
            return null;
        }
        return (T) result;
    }

    /**
     * BaseNetWorkMapper counterpart of jsonVerifyNoData. It checks serResult, then success with
     * the "244" relogin rule, and returns the result even when getData() is null. Code 1002001 is
     * not singled out here.
     */
    public static <T> T jsonVerifyNetWorkNoData(Context context, boolean isConnection, String statusCode, String resultString, Class<T> clazz, int msgId) {
        BaseNetWorkMapper result;

        if (context == null) {
            return null;
        }

        if (!isConnection) {
            if(0 != msgId){
                Utils.networkErrorTingyun(context.getApplicationContext().getString(msgId), statusCode, resultString);
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getString(R.string.net_error));
            }
            return null;
        }

        if (TextUtils.isEmpty(resultString)) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        try {
            result = (BaseNetWorkMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(resultString, clazz);
        } catch (IOException e) {
            Log2.logThrowable(e);
            result = null;
        }

        if (result == null) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.data_error));
            }
            return null;
        }

        if (!result.serResult) {
            if(0 != msgId) {
                ToastUtil.show(context, context.getApplicationContext().getString(msgId) + context.getApplicationContext().getString(R.string.net_work_error));
            }
            return null;
        }
        if (result.serResult && !result.success) {
            String code = result.code;

            if ("244".equals(code)) {
                EventBus.getDefault().post(Integer.valueOf(0), "RELOGIN");
                return null;
            }

            if(0 != msgId) {
                ToastUtil.show(context, result.message);
            }
            return null;
        }

        return (T) result;
    }

    /**
     * Outcome of jsonVerifyNoToast: isSuccess is the verdict, result is the message text, and
     * object is the parsed mapper, which stays null unless parsing succeeded.
     */
    public static class ResultBean {
        public boolean isSuccess;
        public String result;
        public Object object;

        public ResultBean(boolean isSu, String res) {
            isSuccess = isSu;
            result = res;
        }
    }
}
