/*
 * Classifies an error into a string key for the state view: Result objects by their code,
 * Throwables by exception type. Some not-login outcomes also show a toast and call UserSession
 * logout before returning not_login. One eagerly created instance is shared through getInstance.
 */
package com.syverex.la.framework.view.control.impl;

import android.text.TextUtils;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.exception.NetWorkException;
import com.syverex.la.kernal.lf.exception.NetworkNotAvailableException;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.a.stateview.Describer;
import com.syverex.la.module.base.ModuleResources;

import java.net.SocketException;
import java.net.UnknownHostException;

public class NetErrorResolver implements Describer {
    private static NetErrorResolver instance = new NetErrorResolver();

    public static NetErrorResolver getInstance() {
        return instance;
    }

    @Override
    public String describe(Object error) {
        if (error instanceof Result) {
            Result result = (Result) error;
            switch (result.code()) {
                case "_CODE_NOTLOGIN":
                    handleNotLogin(result.msg());
                    return "not_login";
                // An empty-data result maps to network_error, so ErrorStateMapper shows the
                // network error config for it.
                case "_CODE_DATA_EMPTY_ERROR":
                    return "network_error";
                case "_CODE_ERROR_DATA_MISS":
                case "_CODE_TASK_CANCELED":
                case "_CODE_SERVER_ERROR":
                case "_CODE_UNKNOW":
                case "_CODE_PARSE_ERROR":
                    Object originalData = result.data();
                    // A string payload of 1002001 is handled like the remote code 1002001 under
                    // _CODE_NETGATE_ERROR: a not-login with the account_error_3 message.
                    if (originalData instanceof String && TextUtils.equals("1002001", (String) originalData)) {
                        handleNotLogin(AppContext.getString(ModuleResources.string.account_error_3));
                        return "not_login";
                    }
                    return "result_error";
                case "_CODE_EXCEPTION":
                    Object errorData = result.errorData();
                    // A missing or non-Throwable errorData passes null, which throwableToErrorKey
                    // maps to unknow.
                    return throwableToErrorKey((errorData instanceof Throwable) ? ((Throwable) errorData) : null);
                case "_CODE_NETGATE_ERROR":
                    String remoteCode = result.getRemoteCode();
                    // With no remote code on the Result, a String errorData stands in as the code;
                    // with neither, the key is unknow.
                    if (remoteCode == null) {
                        Object errorData2 = result.errorData();
                        if (errorData2 != null && (errorData2 instanceof String)) {
                            remoteCode = (String) errorData2;
                        }
                    }
                    if (remoteCode == null) {
                        return "unknow";
                    }
                    switch (remoteCode) {
                        case "1001010":
                            // Passing null means a logout with no toast, because handleNotLogin
                            // skips empty messages.
                            handleNotLogin(null);
                            return "not_login";
                        case "1002001":
                            handleNotLogin(AppContext.getString(ModuleResources.string.account_error_3));
                            return "not_login";
                        default:
                            return "ng_error";
                    }
            }
        } else if (error instanceof Throwable) {
            return throwableToErrorKey((Throwable) error);
        }

        // Reached by Result codes with no case, and by any input that is neither Result nor
        // Throwable, null included.
        return "unknow";
    }

    /**
     * Toasts only a non-empty message, then calls logout(true) in every case.
     */
    private void handleNotLogin(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }

        UserSession.getInstance().logout(true);
    }

    public String throwableToErrorKey(Throwable throwable) {
        // Checked first so this exception gets network_not_open even if it also matched a type
        // below; null matches no instanceof and yields unknow.
        if (throwable instanceof NetworkNotAvailableException) {
            return "network_not_open";
        } else if (throwable instanceof SocketException
                || throwable instanceof UnknownHostException
                || throwable instanceof NetWorkException) {//io错误 -- 网络错误
            return "network_error";
        }
        return "unknow";
    }
}
