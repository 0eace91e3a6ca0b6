/*
 * Unbinds this device on the server and then resets local download state, reporting each stage
 * with toasts. sendUnBindDevice keeps the application context and submits one shared callback
 * through TaskFacade. Its onBackground runs a hand-built gateway request through BaseTask.execute.
 * The response body is judged by a custom parser. On success the callback calls
 * DownloadUtils.resetDownloadState between two toasts. On failure it shows the server message or a
 * generic error.
 */
package com.valvotro.opencourse.ui.fragment.setting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.constants.ServerUrls;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.http.param.SignedParamProvider;
import com.syverex.la.framework.http.parse.BaseResultParser;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.parse.JsonObject;
import com.syverex.la.kernal.parse.ParserProvider;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.kernal.task.pool.Grouped;
import com.syverex.la.kernal.util.StackTraces;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.valvotro.opencourse.R;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/*
* 解锁设备的同时删除缓存
*/
public class UnlockDeviceAndDeleteCache {

    /**
     * Set by sendUnBindDevice before the task is submitted, and read by every callback step.
     */
    private Context mContext;

    /**
     * A single callback object is passed twice to TaskFacade.request and reused on every call of
     * this instance.
     */
    private BaseProgressCallback task = new BaseProgressCallback() {

        @Override
        public void onBeforeCall(AboveAction action) {
            super.onBeforeCall(action);

            ToastUtil.show(mContext, R.string.str_unlock_device_processing);

        }

        @Override

        public Object onBackground() {
            String deviceId = DeviceId.getDeviceId(mContext);
            // A fresh TaskManager and request are built for each run.
            return new TaskManager().uploadUnLockDevice(deviceId);
        }

        @Override
        public void onSuccess(HttpResponse3 response) {
            super.onSuccess(response);
            // The steps run in order: a processing toast, the download state reset, then the final
            // success toast.
            ToastUtil.show(mContext, R.string.str_delete_video_processing);
            //重置对象
            DownloadUtils.resetDownloadState();
            ToastUtil.show(mContext, R.string.str_delete_video_unlock_device_success);
        }

        @Override
        public void onFailure(@NonNull HttpResponse3 response) {
            super.onFailure(response);
            // Falls back to the generic error string when there is no response or its msg is
            // empty.
            if (response != null && !TextUtils.isEmpty(response.msg())) {
                ToastUtil.show(mContext, response.msg());
            } else {
                ToastUtil.show(mContext, mContext.getString(R.string.activity_onResult_error));
            }
        }
    };

    private void deleteAllDatabase() {
        String taskName = getDefaultTaskName();
        // The task name comes from the caller's stack location, while the group is always the
        // default one.
        TaskFacade.request(taskName, Grouped.DEFAULT.groupName(), task, task);
    }

    public void sendUnBindDevice(Context context) {
        // Only the application context is kept, so the callbacks do not hold on to the calling
        // Activity.
        mContext = context.getApplicationContext();
        deleteAllDatabase();
    }

    public String getDefaultTaskName() {
        // The name is taken from a fixed depth in the current stack. Adding or removing a call
        // between the outside caller and this method shifts which frame is used.
        return StackTraces.getCallerLocation(Thread.currentThread().getStackTrace(), 4);
    }

    /**
     * Maps the JSON body to a Result in tiers. Unparsable content fails with a data-empty or parse
     * error, and serResult false fails as a gateway error with the code. success false fails as a
     * server error that carries code and message, and anything else succeeds with the message.
     * Example: {"serResult":true,"success":false,"code":"E1","message":"m"} gives
     * fail("_CODE_SERVER_ERROR","E1") with msg "m" and data and error data "E1".
     */
    private BaseResultParser resultParseBean = new BaseResultParser() {
        @Override
        public Result parseResultCommon(String content, Type resultClzz, ApiEndpoint apiEndpoint) {
            final ParserProvider p = JsonFacade.parseTree(content);
            if (p == null) {
                return Result.fail("_CODE_DATA_EMPTY_ERROR");
            }
            final JsonObject pp = p.getParser();
            if (pp == null) {
                return Result.fail("_CODE_PARSE_ERROR");
            }
            // Missing fields default to false or empty, so a body without serResult counts as a
            // gateway failure.
            boolean netGateResult = pp.getBoolean("serResult", false);
            String code = pp.getString("code", "");
            String message = pp.getString("message", "");
            if (!netGateResult) {
                return Result.fail("_CODE_NETGATE_ERROR", code);
            } else {
                if (!pp.getBoolean("success", false)) {
                    return Result.fail("_CODE_SERVER_ERROR", code).setMsg(message).setData(code).setErrorData(code);
                } else {
                    return Result.success("success").setMsg(message);
                }
            }
        }
    };

    //任务管理类
    private class TaskManager extends BaseTask {
        /**
         * Same gateway service as RemoveCachePhoneModule, but execute returns the response
         * directly instead of calling a listener.
         */
        private String serviceName = "member.VideoAuthFacade.removeCachePhone";

        HttpResponse3 uploadUnLockDevice(String deviceID) {
            // String.class is the declared result type, but resultParseBean never reads it.
            ApiRequest kklApi = new TempKklApi(serviceName, String.class);
            Map<String, Object> params = new HashMap<>();
            params.put("deviceId", deviceID);
            return execute(kklApi, params);
        }
    }

    private class TempKklApi extends ApiRequest {
        private Map normalHeaders;

        public TempKklApi(String serviceCode, Type resultType) {
            normalHeaders = new HashMap<>();
            // Headers are built per request from AppInfo, and Accept-Charset is fixed to utf-8.
            normalHeaders.put("User-Agent", AppInfo.getUserAgent());
            normalHeaders.put("Client-Agent", AppInfo.getSdkUserAgent());
            normalHeaders.put("Accept-Charset", "utf-8");
            this.requestMethod = 2;
            this.paramType = 2;
            // The service name travels in paramData, and SignedParamProvider builds the
            // parameters.
            this.paramData = serviceCode;
            this.resultType = resultType;
            this.paramBuilder = SignedParamProvider.getInstance();
            // Responses go through resultParseBean, so its tiers decide whether onSuccess or
            // onFailure runs.
            this.resultParse = resultParseBean;
            this.host = ServerUrls.apiServer;
            this.headers = normalHeaders;
        }
    }
}
