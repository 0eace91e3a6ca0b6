/*
 * Carries the outcome of a protocol call as a numeric code, a message and optional data. The
 * constructor derives the success flag from the code. When no message is given, it picks a default
 * one for that code. Every factory except failure(int, String) passes a null message, so they all
 * get these defaults.
 */
package com.syverex.la.module.h5.base.model;

import android.support.annotation.Keep;

import com.syverex.la.lib.dispatch.result.ProtocolResult;

@Keep
public class DispatchResult<T> implements ProtocolResult<T> {
    /**
     * Zero means success, and the negative values name kinds of failure. Any code not listed gets
     * the generic failure message.
     */
    public static final int CODE_ARG_ERROR = -997;
    public static final int CODE_NOT_LOGIN = -996;
    public static final int CODE_CANCEL = -995;
    public static final int CODE_METHOD_NOT_SUPPORT = -998;
    public static final int CODE_EXECUTED_SUCCESS = 0;
    public static final int CODE_METHOD_IS_EMPTY = -999;
    public static final int CODE_DECODE_ERROR = -1000;
    public static final int CODE_OTHER = -1001;

    private int code;//结果码
    private String msg;//结果信息
    private T data;//返回结果数据
    private boolean success;

    public DispatchResult(int code, String msg, T data) {
        this.code = code;
        this.data = data;
        this.success = code == CODE_EXECUTED_SUCCESS;
        // A caller's message wins over the defaults, even when it is empty.
        if (msg != null) {
            this.msg = msg;
        } else {
            if (code != CODE_EXECUTED_SUCCESS) {
                // Unlisted codes land in default. For example, CODE_OTHER (-1001) gives "操作失败",
                // while CODE_NOT_LOGIN (-996) gives "用户未登录".
                switch (code) {
                    case CODE_ARG_ERROR:
                        this.msg = "参数非法";
                        break;
                    case CODE_CANCEL:
                        this.msg = "用户取消操作";
                        break;
                    case CODE_NOT_LOGIN:
                        this.msg = "用户未登录";
                        break;
                    case CODE_METHOD_NOT_SUPPORT:
                        this.msg = "该方法不支持，请升级到最新的客户端版本";
                        break;
                    case CODE_METHOD_IS_EMPTY:
                        this.msg = "方法名为空";
                        break;
                    case CODE_DECODE_ERROR:
                        this.msg = "解析失败";
                        break;
                    default:
                        this.msg = "操作失败";
                        break;
                }
            } else {
                this.msg = "操作成功";
            }
        }
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns the flag fixed at construction or by setSuccess. setCode does not update this flag,
     * whereas success() rereads the code.
     */
    public boolean isSuccess() {
        return success;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Data is always null for failures.
     */
    public static DispatchResult<?> failure(int resultCode, String msg) {
        return new DispatchResult<>(resultCode, msg, null);
    }


    public static DispatchResult failureArgError() {
        return failure(CODE_ARG_ERROR, null);
    }


    public static DispatchResult failure() {
        return failure(CODE_OTHER, null);
    }

    public static DispatchResult failure(int code) {
        return failure(code, null);
    }

    public static DispatchResult executeSuccess() {
        return executeSuccess(null);
    }


    public static <T> DispatchResult<T> executeSuccess(T data) {
        return new DispatchResult<>(CODE_EXECUTED_SUCCESS, null, data);
    }

    /**
     * String form of the code, for example "-997" for an argument error.
     */
    public String code() {
        return code + "";
    }

    public T data() {
        return data;
    }

    public String msg() {
        return getMsg();
    }

    /**
     * Computed from the current code, so a setCode call changes the answer.
     */
    @Override
    public boolean success() {
        return code == CODE_EXECUTED_SUCCESS;
    }


}
